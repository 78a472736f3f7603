package com.garlalix.stepnumber.activity;

import com.garlalix.base.TextPageActivity;
import com.garlalix.stepnumber.R;

/**
 * The cash-out rules.
 */
public class GetCashDescActivity extends TextPageActivity {

    /**
     * Only these two string resources differ from the base text page.
     */
    @Override
    protected int titleRes() {
        return R.string.get_cash_desc_title;
    }

    @Override
    protected int textRes() {
        return R.string.get_cash_desc_text;
    }
}
