package com.garlalix.stepnumber.activity;

import com.garlalix.base.TextPageActivity;
import com.garlalix.stepnumber.R;

/**
 * The privacy policy.
 */
public class PrivacyPolicyActivity extends TextPageActivity {

    /**
     * Subclasses change only the title bar. These two resources are shared with them.
     */
    @Override
    protected int titleRes() {
        return R.string.privacy_policy_title;
    }

    @Override
    protected int textRes() {
        return R.string.privacy_policy_text;
    }
}
