/* Stand-in for the keep-alive library's base service (not served): a plain foreground service. */
package com.phoenix.componet;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Runs in the foreground with the subclass's notification when it asks to.
 */
public abstract class BaseDaemonProcessService extends Service {

    public abstract Notification createNotification();

    public boolean useForegroundNotification() {
        return true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (useForegroundNotification()) {
            startForeground(1, createNotification());
        }
        return START_STICKY;
    }
}
