package com.garlalix.stepnumber.activity;

import com.garlalix.base.TextPageActivity;
import com.garlalix.stepnumber.R;

/**
 * The user agreement, in the market variant's style.
 */
public class MarketUserAgreementActivity extends TextPageActivity {

    @Override
    protected int titleRes() {
        return R.string.user_agreement_title;
    }

    @Override
    protected int textRes() {
        return R.string.user_agreement_text;
    }

    @Override
    protected int titleBarRes() {
        return R.drawable.custom_market_title_bg;
    }
}
