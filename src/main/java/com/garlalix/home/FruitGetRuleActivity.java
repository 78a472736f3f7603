package com.garlalix.home;

import com.garlalix.base.TextPageActivity;

/**
 * The fruit garden's rules.
 */
public class FruitGetRuleActivity extends TextPageActivity {

    /**
     * Only the title and text resources set this page apart.
     */
    @Override
    protected int titleRes() {
        return R.string.fruit_rule_title;
    }

    @Override
    protected int textRes() {
        return R.string.fruit_rule_text;
    }
}
