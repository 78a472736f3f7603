/*
 * Starts and binds the step-counting TodayStepService, swallowing exceptions from either call.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import androidx.core.content.ContextCompat;

import com.garlalix.step.lib.TodayStepService;

/**
 * 数字计步器服务启动调用类
 */
public class StepServiceLauncher {

    public static void startStepService(Application application){
        try {
            // ContextCompat starts it as a foreground service on Android O and later, and as a
            // plain service before that.
            ContextCompat.startForegroundService(application, new Intent(application,
                    TodayStepService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean bindService(Activity activity, ServiceConnection connection) {
        try {
            // BIND_AUTO_CREATE creates the service if it is not running. A false result means the
            // bind was refused or threw.
            return activity.bindService(new Intent(activity,
                    TodayStepService.class), connection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
