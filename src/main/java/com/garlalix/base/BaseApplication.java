package com.garlalix.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.garlalix.base.eventbus.HomeCountDownEvent;

import java.lang.ref.WeakReference;

import unnamed.EventBusHelper2;
import unnamed.TickCountdownTimer;

/**
 * The application: the app-wide context, foreground tracking, the top activity for code that has
 * none of its own, and the home screen's countdowns.
 */
public class BaseApplication extends Application {

    public static BaseApplication instance;

    /** true: reward videos go through RewardAd; false: through RewardAdUtils. */
    public static boolean useRewardAd;
    /** Chooses onAdClosed over onAdEnded in RewardGoldCoinDialogFullAd. */
    public static boolean isF;
    /** The last sensor step count the home screen read. */
    public static int sportStep;

    /** Set by the splash screen once the first-start gate is passed. */
    public boolean skipSplash;
    /** Latitude and longitude of the last location fix, when there is one. */
    public String latitude;
    public String longitude;

    private int startedActivities;
    /**
     * Weak so the application never keeps a finished activity alive; it starts empty, so there is
     * no top activity before the first one is created.
     */
    private WeakReference<Activity> topActivity = new WeakReference<>(null);

    public BaseApplication() {
        // Set as early as construction so getInstance works before onCreate; getContext still
        // needs the base context, which is attached later.
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        // Throws NullPointerException if no application instance has been constructed yet.
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Taken on creation as well as on resume, so an activity still being created
                // already counts as the top.
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Counts activities that are started and not yet stopped. When the app moves
                // between two of its own activities, the next one starts before the previous one
                // stops, so the count stays above zero.
                startedActivities++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Only the current top is cleared; destroying an older activity must not wipe a
                // newer top.
                if (topActivity.get() == activity) {
                    topActivity = new WeakReference<>(null);
                }
            }
        });
    }

    /**
     * True while at least one activity of the app is started.
     */
    public boolean isForeground() {
        return startedActivities > 0;
    }

    /**
     * The activity last created or resumed, or null when none is alive.
     */
    public Activity getTopActivity() {
        return topActivity.get();
    }

    /**
     * Starts the timer; when it ends, a {@link HomeCountDownEvent} with the timer's tag is posted.
     */
    public void startCountDown(final TickCountdownTimer timer) {
        // Ticks are ignored. Only the finish posts, with the tag the timer has when it ends.
        timer.setListener(new TickCountdownTimer.CountdownListener() {
            @Override
            public void onTick(String d) {
            }

            @Override
            public void onFinish() {
                EventBusHelper2.getInstance().post(new HomeCountDownEvent(timer.getTag()));
            }
        });
        timer.start();
    }

    /**
     * The region the ad requests are bucketed by; none is known here.
     */
    public String getRegionCode() {
        return "";
    }
}
