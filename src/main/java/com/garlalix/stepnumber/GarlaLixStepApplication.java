package com.garlalix.stepnumber;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBinderMapper;

import com.garlalix.base.BaseApplication;
import com.garlalix.base.TimeChangeReceiver;
import com.garlalix.stepnumber.receiver.AlarmReceiver;
import com.garlalix.stepnumber.service.AllStart;

import unnamed.ActivityFragmentFactory;
import unnamed.AnalyticsManager;
import unnamed.BlindBoxFragmentFactory;
import unnamed.FragmentProvider;
import unnamed.HomeFragmentFactory;
import unnamed.MarketHomePresenter;
import unnamed.PolicyHandler;
import unnamed.PolicyNavigator;
import unnamed.SeedUtils;
import unnamed.ServiceLocator;
import unnamed.SpUtils;

/**
 * The manifest's application: registers the app's services, listens for the minute tick, and
 * starts the outside SDKs and the background work once the user has agreed to the privacy terms.
 */
public class GarlaLixStepApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered in the application's onCreate, before any activity runs. Activities later
        // fetch these with ServiceLocator.get.
        ServiceLocator.register(DataBinderMapper.class, new DataBinderMapperImpl());
        ServiceLocator.register(ActivityFragmentFactory.class, new HomeFragmentFactory());
        ServiceLocator.register(FragmentProvider.class, new BlindBoxFragmentFactory());
        ServiceLocator.register(PolicyHandler.class, new PolicyNavigator());
        ServiceLocator.register(MarketHomePresenter.class, new MarketHomePresenter());
        // ACTION_TIME_TICK is delivered only to receivers registered at run time.
        registerReceiver(new TimeChangeReceiver(), new IntentFilter(Intent.ACTION_TIME_TICK));
        // The fruit guide shows until "fruitGuideShow" is stored as true.
        SeedUtils.showFruitGuide = !SpUtils.getBoolean("fruitGuideShow", false);
        // preInit runs at every start. The full init waits for consent.
        AnalyticsManager.create().preInit();
        // Covers consent given at an earlier start. A first consent reaches initAfterConsent from
        // the splash screen instead.
        if (SpUtils.getBoolean("is_agree")) {
            initAfterConsent();
        }
    }

    /**
     * Starts what needs the user's consent: analytics, the keep-alive service and the half-hourly
     * retention alarm. The splash screen calls it right after consent.
     */
    public void initAfterConsent() {
        AnalyticsManager.create().init();
        try {
            // Caught so that a refused foreground start still leaves the alarm below to be set.
            ContextCompat.startForegroundService(this, new Intent(this, AllStart.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Request code 0 with the same intent yields the same PendingIntent each time, so a later
        // call replaces the alarm instead of adding a second one.
        PendingIntent alarm = PendingIntent.getBroadcast(this, 0, new Intent(this, AlarmReceiver.class),
                PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // ELAPSED_REALTIME does not wake the device. The first delivery comes about 30 minutes
        // from now, then roughly every 30 minutes as the system batches it.
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime()
                + AlarmManager.INTERVAL_HALF_HOUR, AlarmManager.INTERVAL_HALF_HOUR, alarm);
    }
}
