package com.garlalix.stepnumber.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.phoenix.componet.BaseDaemonProcessService;
import com.garlalix.base.BaseApplication;
import com.garlalix.stepnumber.receiver.AppInstallStateReceiver;
import com.garlalix.stepnumber.receiver.HomeKeyEventReceiver;
import com.garlalix.stepnumber.receiver.WakeReceiver;
import com.garlalix.stepnumber.receiver.WifiLinkStateReceiver;

import unnamed.SpUtils;
import unnamed.TimeUtil;

/**
 * Long-running service kept in the foreground with a notification. Receivers are started through
 * it, and during the first minutes after install it schedules its own restart.
 */
public class AllStart extends BaseDaemonProcessService {
    public HomeKeyEventReceiver homeKeyReceiver;
    public AppInstallStateReceiver appInstallReceiver;
    public WifiLinkStateReceiver wifiLinkReceiver;
    /**
     * Guards onDestroy, since unregistering a receiver that was never registered throws.
     */
    public boolean receiversRegistered;


    @Override
    public Notification createNotification() {
        Notification.Builder builder = new Notification.Builder(this);
        builder.setContentText("计算步数");
        builder.setContentTitle("正在");
        builder.setAutoCancel(true);
        builder.setOngoing(true);
        builder.setTicker("系统优化");
        builder.setWhen(System.currentTimeMillis());
        // Android O and later require a channel for any notification. Creating a channel whose id
        // already exists is a no-op, so calling this again is harmless.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            NotificationChannel channel = new NotificationChannel("CHANNEL_ONE_ID","CHANNEL_ONE_NAME",NotificationManager.IMPORTANCE_LOW);
            NotificationManager nm = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(channel);
            builder.setChannelId("CHANNEL_ONE_ID");
        }
        Notification notification = builder
                .build();
        return notification;
    }

    @Override
    public boolean useForegroundNotification() {
        // The base service uses createNotification() only when this returns true.
        return true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Log.i("lylyly","onCreateService");
        homeKeyReceiver = new HomeKeyEventReceiver();
        appInstallReceiver = new AppInstallStateReceiver();
        wifiLinkReceiver = new WifiLinkStateReceiver();
        register(homeKeyReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        IntentFilter packageFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packageFilter.addDataScheme("package");
        register(appInstallReceiver, packageFilter);
        register(wifiLinkReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        receiversRegistered = true;
    }

    /** The broadcasts come from the system, so the receivers need not be exported. */
    private void register(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // All three receivers are unregistered together. They must therefore be registered
        // together before the flag is set.
        if(receiversRegistered){
            unregisterReceiver(homeKeyReceiver);
            unregisterReceiver(appInstallReceiver);
            unregisterReceiver(wifiLinkReceiver);
        receiversRegistered = false;
    }
        Log.i("lylyly","registerReceiver");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("lylyly","onStartCommand");
        // During the first ten minutes after install, schedule a wake-up broadcast
        if(System.currentTimeMillis() - TimeUtil.getFirstInstallTime(BaseApplication.getContext())<1000*60*10){
            Intent wakeIntent = new Intent(this, WakeReceiver.class);
            // The same request code and intent give the same PendingIntent, so each new alarm
            // replaces the pending one instead of adding another.
            PendingIntent pendingWake = PendingIntent.getBroadcast(this,0,wakeIntent,PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
            // RTC does not wake the device. The broadcast is delivered once the device is next
            // awake.
            alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + SpUtils.getInt("recall",30)*1000, pendingWake);
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
