package com.garlalix.stepnumber.activity;

import com.garlalix.base.TextPageActivity;
import com.garlalix.stepnumber.R;

/**
 * The privacy policy, in the market variant's style.
 */
public class MarketPrivacyPolicyActivity extends TextPageActivity {

    @Override
    protected int titleRes() {
        return R.string.privacy_policy_title;
    }

    @Override
    protected int textRes() {
        return R.string.privacy_policy_text;
    }

    @Override
    protected int titleBarRes() {
        return R.drawable.custom_market_title_bg;
    }
}
