package com.garlalix.stepnumber.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garlalix.base.BaseActivity;
import com.garlalix.base.TextPageActivity;
import com.garlalix.base.eventbus.CloseSettingActivityEvent;
import com.garlalix.home.FruitGetRuleActivity;
import com.garlalix.stepnumber.R;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBusHelper2;
import unnamed.PolicyHandler;
import unnamed.ServiceLocator;
import unnamed.Subscribe;
import unnamed.TimeUtil;

/**
 * Settings: about, the fruit rules, the agreement and the policy, and the version. It closes when
 * a CloseSettingActivityEvent is posted.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        TextPageActivity.setupTitle(this, R.string.setting_title, R.drawable.user_agreement_bg);
        // Registered here and unregistered in onDestroy, so the close event reaches this screen
        // even when it is not in front.
        EventBusHelper2.getInstance().register(this);
        findViewById(R.id.setting_about).setOnClickListener(v -> startActivity(new Intent(this, MarketAboutUsActivity.class)));
        findViewById(R.id.setting_fruit_rule).setOnClickListener(v -> startActivity(new Intent(this, FruitGetRuleActivity.class)));
        // Both policy pages open through whichever PolicyHandler the application registered.
        findViewById(R.id.setting_user_agreement).setOnClickListener(v -> ServiceLocator.get(PolicyHandler.class).openUserAgreement(this));
        findViewById(R.id.setting_privacy_policy).setOnClickListener(v -> ServiceLocator.get(PolicyHandler.class).openPrivacyPolicy(this));
        ((TextView) findViewById(R.id.setting_version)).setText(getString(R.string.current_version, TimeUtil.getVersionName(this)));
    }

    /**
     * Delivered on the main thread, whichever thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseSetting(CloseSettingActivityEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBusHelper2.getInstance().unregister(this);
        super.onDestroy();
    }
}
