package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;

import com.garlalix.base.network.ad.dialog.RandomRedBag;
import com.garlalix.base.network.ad.dialog.SignDialog;
import com.garlalix.step.lib.TodayStepService;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSensor;

/**
 * What the phone does for the app in tests: the user allows the permissions, a bind to the step
 * service reaches a running instance, and time passes on the main thread while the server answers.
 */
public class Host {

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A reading of the phone's step counter, as the sensor delivers it. */
    public static void counter(float reading) {
        // Step counters report a running total, so a reading is the total so far, not the steps
        // since the last one. Needs phone() first, which adds the counter sensor this looks up.
        shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors().getDefaultSensor(Sensor.TYPE_STEP_COUNTER)).setValues(new float[]{reading}).build());
    }

    private static SensorManager sensors() {
        return (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
    }

    /** What a new process starts with, for the app's state that lives in statics. */
    public static void freshProcess() {
        AdState.dialogStage = 1;
        SeedUtils.userId = 0;
        SeedUtils.seed = 0;
        SeedUtils.userType = 0;
        WxLoginHelper.refreshReceiver = null;
        // In each class, every static field whose type is that class itself is set to null. A
        // singleton held in a field of any other type is left as it is.
        Class<?>[] singletons = {SignDialog.class, RandomRedBag.class, CacheRewardVideoUtils.class, FeedAdManager.class,
                GoldCoinAd.class, InterstitialAdManager.class, InterstitialAdManager2.class, InterstitialAdManager3.class,
                RewardAd.class, RewardAdManager.class, RewardAdSdk.class, RewardAdUtils.class, RewardVideoManager.class,
                RewardVideoManager2.class, RewardVideoUtils.class, SignAdManager.class, UserManager.class, CountdownTimer.class};
        try {
            for (Class<?> type : singletons) {
                for (Field field : type.getDeclaredFields()) {
                    if (field.getType() == type && Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        field.set(null, null);
                    }
                }
            }
            Field last = ClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, Long.MIN_VALUE);
        } catch (ReflectiveOperationException e) {
            // A renamed field or class fails the test here instead of leaving an earlier test's
            // state behind.
            throw new AssertionError(e);
        }
    }

    public static TodayStepService phone() {
        freshProcess();
        // Frames follow the clock, which moves only when a test lets time pass.
        ShadowChoreographer.setPaused(true);
        // The sensor and the permissions are in place before the service is created, so they are
        // there whenever it looks for them.
        shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        shadowOf(app()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.POST_NOTIFICATIONS);
        Intent intent = new Intent(app(), TodayStepService.class);
        TodayStepService service = Robolectric.buildService(TodayStepService.class, intent).create().get();
        // A bindService to this component gets this instance's binder, so the app and the test
        // work with the same service.
        shadowOf(app()).setComponentNameAndServiceForBindService(intent.getComponent(), service.onBind(intent));
        return service;
    }

    /**
     * Runs the main thread until the condition holds (20 s at most). Its clock moves at half the
     * real pace, so the app's timers do not overtake the server's answers.
     */
    public static boolean until(BooleanSupplier condition) {
        // 2000 rounds. Every other round moves the looper clock 10 ms (10 s in all), while every
        // round sleeps 10 ms of real time (at least 20 s). Hence the half pace.
        for (int i = 0; i < 2000; i++) {
            if (i % 2 == 0) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            } else {
                // Runs what is already due without moving the clock, so answers posted from other
                // threads are delivered.
                shadowOf(Looper.getMainLooper()).idle();
            }
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /** A user's tap: some time after the last one, so the app's double-tap guard lets it through. */
    public static void tap(View view) {
        // Whatever falls due in those 600 ms runs before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
    }

    /** The next activity the app started with an explicit component, once one is started. */
    public static Intent nextActivity() {
        // A one-slot holder, because the lambda can only capture effectively final locals.
        Intent[] next = new Intent[1];
        until(() -> {
            Intent intent = shadowOf(app()).getNextStartedActivity();
            // Intents without a component are taken off the queue and dropped.
            if (intent != null && intent.getComponent() != null) {
                next[0] = intent;
            }
            return next[0] != null;
        });
        // Null when no such activity was started within the 20 s.
        return next[0];
    }
}
