package com.garlalix.step.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import com.garlalix.stepnumber.activity.SplashActivity;
import com.garlalix.stepnumber.receiver.AppInstallStateReceiver;
import com.garlalix.stepnumber.receiver.HomeKeyEventReceiver;
import com.garlalix.stepnumber.receiver.WifiLinkStateReceiver;
import com.garlalix.stepnumber.service.AllStart;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import unnamed.Host;

@RunWith(RobolectricTestRunner.class)
public class StepCountingTest {

    /**
     * One day in milliseconds: 86,400,000.
     */
    private static final long DAY = 24 * 3600_000L;
    /**
     * A fixed wall time, so day boundaries don't depend on when the test runs.
     */
    private final long morning = java.sql.Timestamp.valueOf("2026-12-12 08:00:00").getTime();
    private final SharedPreferences prefs = Host.app().getSharedPreferences("test_steps", Context.MODE_PRIVATE);

    private final SensorManager sensors = (SensorManager) Host.app().getSystemService(Context.SENSOR_SERVICE);
    /**
     * Tests that build the service add this sensor to the manager first.
     */
    private final Sensor counterSensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);

    private void counter(float reading) {
        // values[0] carries the counter's cumulative count.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(counterSensor).setValues(new float[]{reading}).setTimestamp(1).build());
    }

    private static int stepsFrom(TodayStepService service) throws Exception {
        // Reads through the AIDL Stub, as a bound client would.
        return ISportStepInterface.Stub.asInterface(service.onBind(new Intent())).getCurrentTimeSportStep();
    }

    @Test
    public void counterReadingsBecomeTodaysStepsThroughTheBoundInterface() throws Exception {
        shadowOf(sensors).addSensor(counterSensor);
        // startCommand has run, so the foreground notification read below exists.
        TodayStepService service = Robolectric.buildService(TodayStepService.class).create().startCommand(0, 1).get();
        counter(5000);
        counter(5120);
        // 5120 - 5000 = 120.
        assertEquals(120, stepsFrom(service));
        // A tap on the step notification goes through the app's StepReceiver, which opens the splash.
        shadowOf(service).getLastForegroundNotification().contentIntent.send();
        // send() queues the broadcast. Idling the main looper delivers it before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SplashActivity.class.getName(), shadowOf(Host.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewDayStartsFromZero() {
        TodayStepCounter counter = new TodayStepCounter(prefs);
        counter.onCounter(1000, morning);
        counter.onCounter(1300, morning + 14 * 3600_000L);
        assertEquals(300, counter.todaySteps(morning + 14 * 3600_000L));
        // A new day reads 0 until a reading arrives. Then 1350 - 1300 = 50, so the previous day's
        // last reading becomes the baseline.
        assertEquals(0, counter.todaySteps(morning + DAY));
        counter.onCounter(1350, morning + DAY);
        assertEquals(50, counter.todaySteps(morning + DAY));
    }

    @Test
    public void afterARebootTheCountCarriesOnFromTheSavedBaseline() throws Exception {
        shadowOf(sensors).addSensor(counterSensor);
        TodayStepService before = Robolectric.buildService(TodayStepService.class).create().get();
        counter(8000);
        counter(8400);
        before.onDestroy();

        // The boot receiver must start the service with the boot flag set.
        new TodayStepBootCompleteReceiver().onReceive(Host.app(), new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent boot = shadowOf(Host.app()).getNextStartedService();
        assertTrue(boot.getBooleanExtra(TodayStepService.INTENT_NAME_BOOT, false));
        TodayStepService after = Robolectric.buildService(TodayStepService.class, boot).create().startCommand(0, 1).get();
        assertEquals(400, stepsFrom(after));
        // The counter restarted from zero, so 30 is added to the saved 400.
        counter(30);
        assertEquals(430, stepsFrom(after));
    }

    @Test
    public void aCounterThatGoesBackCountsAsAReboot() {
        TodayStepCounter counter = new TodayStepCounter(prefs);
        counter.onCounter(700, morning);
        counter.onCounter(900, morning);
        // A reading below 900 is taken as a restart. 900 - 700 = 200 is kept, and 10 is counted
        // from zero, giving 210.
        counter.onCounter(10, morning);
        assertEquals(210, counter.todaySteps(morning));
    }

    private static List<Class<?>> registered() {
        List<Class<?>> types = new ArrayList<>();
        // Only receivers registered with the app at call time are listed.
        for (ShadowApplication.Wrapper wrapper : shadowOf(Host.app()).getRegisteredReceivers()) {
            BroadcastReceiver receiver = wrapper.getBroadcastReceiver();
            types.add(receiver.getClass());
        }
        return types;
    }

    @Test
    public void allStartRegistersItsReceiversAndUnregistersThem() {
        ServiceController<AllStart> controller = Robolectric.buildService(AllStart.class).create();
        assertTrue(registered().containsAll(List.of(HomeKeyEventReceiver.class, AppInstallStateReceiver.class, WifiLinkStateReceiver.class)));
        controller.destroy();
        assertFalse(registered().contains(HomeKeyEventReceiver.class));
        assertFalse(registered().contains(WifiLinkStateReceiver.class));
    }
}
