package com.garlalix.home;

import com.garlalix.base.TextPageActivity;

/**
 * How to earn coins (赚钱攻略).
 */
public class GetCashStrategy extends TextPageActivity {

    /**
     * Only the title and text resources set this page apart.
     */
    @Override
    protected int titleRes() {
        return R.string.cash_strategy_title;
    }

    @Override
    protected int textRes() {
        return R.string.cash_strategy_text;
    }
}
