package com.garlalix.stepnumber.activity;

import com.garlalix.base.TextPageActivity;
import com.garlalix.stepnumber.R;

/**
 * The user agreement.
 */
public class UserAgreementActivity extends TextPageActivity {

    /**
     * Names the title and body string resources that TextPageActivity shows.
     */
    @Override
    protected int titleRes() {
        return R.string.user_agreement_title;
    }

    @Override
    protected int textRes() {
        return R.string.user_agreement_text;
    }
}
