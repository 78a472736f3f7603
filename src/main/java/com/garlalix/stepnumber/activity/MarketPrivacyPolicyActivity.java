package com.garlalix.stepnumber.activity;

import com.garlalix.stepnumber.R;

/**
 * The privacy policy, in the market variant's style.
 */
public class MarketPrivacyPolicyActivity extends PrivacyPolicyActivity {

    /**
     * Only the title bar background differs from the base privacy page.
     */
    @Override
    protected int titleBarRes() {
        return R.drawable.custom_market_title_bg;
    }
}
