package com.garlalix.step.lib;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.IBinder;

/**
 * Counts today's steps in the foreground, with the step counter sensor (or the step detector
 * where there is none), and tells bound clients the count. Started after a reboot with
 * {@link #INTENT_NAME_BOOT}, it carries today's count over the counter's restart.
 */
public class TodayStepService extends Service implements SensorEventListener {

    public static final String INTENT_NAME_BOOT = "intent_name_boot";
    public static final String CHANNEL_ID = "today_step";
    public static final int NOTIFICATION_ID = 2001;

    private TodayStepCounter counter;
    private SensorManager sensorManager;
    /** The notification's tap, looked up once. */
    private Intent click;

    /**
     * Computed from the current time on every call; nothing is cached in the stub.
     */
    private final ISportStepInterface.Stub binder = new ISportStepInterface.Stub() {
        @Override
        public int getCurrentTimeSportStep() {
            return counter.todaySteps(System.currentTimeMillis());
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        counter = new TodayStepCounter(getSharedPreferences("today_step", Context.MODE_PRIVATE));
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        click = clickIntent();
        // The step counter is preferred. The step detector is the fallback. With neither sensor,
        // no listener is registered and the sensors never change the count.
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor == null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        }
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only a start that carries the boot extra tells the counter about a reboot. A sticky
        // restart passes a null intent, which this check allows for.
        if (intent != null && intent.getBooleanExtra(INTENT_NAME_BOOT, false)) {
            counter.onBoot(System.currentTimeMillis());
        }
        // From API 34 a foreground service must pass its type, and that type must also be declared
        // in the manifest.
        if (Build.VERSION.SDK_INT >= 34) {
            startForeground(NOTIFICATION_ID, notification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_HEALTH);
        } else {
            startForeground(NOTIFICATION_ID, notification());
        }
        // Sticky: after killing the service, the system recreates it with a null intent.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long now = System.currentTimeMillis();
        // The counter sensor reports a running total as a float in values[0]. The detector reports
        // one event per step.
        if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
            counter.onCounter((long) event.values[0], now);
        } else if (event.sensor.getType() == Sensor.TYPE_STEP_DETECTOR) {
            counter.onStep(now);
        }
        // Rebuilt on every sensor event so that the notification text shows the new count.
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(NOTIFICATION_ID, notification());
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        // Stops the sensor callbacks, which would otherwise go on reaching a destroyed service.
        sensorManager.unregisterListener(this);
        super.onDestroy();
    }

    /** "今日步数 N"; a tap is a broadcast to the app's {@link BaseClickBroadcast} receiver. */
    private Notification notification() {
        Notification.Builder builder = new Notification.Builder(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists changes nothing, so repeating this on every
            // rebuild is allowed.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "计步", NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
            builder.setChannelId(CHANNEL_ID);
        }
        // With no matching receiver, the notification has no tap action.
        if (click != null) {
            builder.setContentIntent(PendingIntent.getBroadcast(this, 0, click, PendingIntent.FLAG_IMMUTABLE));
        }
        return builder.setSmallIcon(getApplicationInfo().icon)
                .setContentTitle("今日步数")
                .setContentText("已走 " + counter.todaySteps(System.currentTimeMillis()) + " 步")
                .setOngoing(true)
                .build();
    }

    /** The receiver of the app's manifest that extends BaseClickBroadcast, or null. */
    private Intent clickIntent() {
        try {
            // The first receiver whose class extends BaseClickBroadcast wins. A receiver class
            // that cannot be loaded ends the whole scan, and null is returned.
            for (ActivityInfo receiver : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_RECEIVERS).receivers) {
                if (BaseClickBroadcast.class.isAssignableFrom(Class.forName(receiver.name))) {
                    return new Intent().setClassName(this, receiver.name);
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
