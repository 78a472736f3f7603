/*
 * Decides whether the device lacks a heart-rate sensor by probing SensorManager. When the probe
 * throws, it falls back to the PackageManager feature flag.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class HeartRateSensorChecker implements SensorChecker {

    public Context context;

    public HeartRateSensorChecker(Context context) {
        this.context = context;
    }

    /**
     * Listener that ignores every event; it exists only so the probe has something to register.
     */
    public static final SensorEventListener NOOP_SENSOR_LISTENER = new SensorEventListener() {
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
        }
    };

    @Override
    public boolean isSensorAbsent() throws Throwable {
        // The service lookup sits outside the try, but a null manager is first dereferenced inside
        // it, so that case reaches the feature-flag fallback.
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        try {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_HEART_RATE);
            sensorManager.registerListener(NOOP_SENSOR_LISTENER, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            sensorManager.unregisterListener(NOOP_SENSOR_LISTENER, sensor);
            return sensor == null;
        } catch (Throwable throwable) {
            return !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_HEART_RATE);
        }
    }
}
