package com.garlalix.stepnumber.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garlalix.base.BaseActivity;
import com.garlalix.base.TextPageActivity;
import com.garlalix.stepnumber.R;

import unnamed.TimeUtil;

/**
 * About the app, with its version.
 */
public class MarketAboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Uses the market variant's title background. The version name fills the current_version
        // placeholder.
        TextPageActivity.setupTitle(this, R.string.about_us_title, R.drawable.custom_market_title_bg);
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.current_version, TimeUtil.getVersionName(this)));
    }
}
