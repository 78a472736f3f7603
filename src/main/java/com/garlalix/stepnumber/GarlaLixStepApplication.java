package com.garlalix.stepnumber;

import android.content.Intent;
import android.content.IntentFilter;

import androidx.databinding.DataBinderMapper;

import com.garlalix.base.BaseApplication;
import com.garlalix.base.TimeChangeReceiver;

import unnamed.AnalyticsManager;
import unnamed.SeedUtils;
import unnamed.ServiceLocator;
import unnamed.SpUtils;

/**
 * The manifest's application: registers the app's services, listens for the minute tick, and
 * starts the outside SDKs once the user has agreed to the privacy terms.
 */
public class GarlaLixStepApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        ServiceLocator.register(DataBinderMapper.class, new DataBinderMapperImpl());
        // ACTION_TIME_TICK is delivered only to receivers registered at run time.
        registerReceiver(new TimeChangeReceiver(), new IntentFilter(Intent.ACTION_TIME_TICK));
        SeedUtils.showFruitGuide = !SpUtils.getBoolean("fruitGuideShow", false);
        AnalyticsManager.create().preInit();
        if (SpUtils.getBoolean("is_agree")) {
            initAfterConsent();
        }
    }

    /**
     * Starts what needs the user's consent; the splash screen calls it right after consent.
     */
    public void initAfterConsent() {
        AnalyticsManager.create().init();
    }
}
