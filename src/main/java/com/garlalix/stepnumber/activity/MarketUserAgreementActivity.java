package com.garlalix.stepnumber.activity;

import com.garlalix.stepnumber.R;

/**
 * The user agreement, in the market variant's style.
 */
public class MarketUserAgreementActivity extends UserAgreementActivity {

    /**
     * Only the title bar background differs from the base agreement page.
     */
    @Override
    protected int titleBarRes() {
        return R.drawable.custom_market_title_bg;
    }
}
