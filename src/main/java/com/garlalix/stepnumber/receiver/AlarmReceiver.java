package com.garlalix.stepnumber.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garlalix.base.RemoteConfig;
import com.garlalix.stepnumber.service.AllStart;

import java.util.List;

import unnamed.EventNames;
import unnamed.EventReporter;
import unnamed.ServiceController;
import unnamed.SpUtils;
import unnamed.TimeUtil;

/**
 * Broadcast target for the scheduled alarm. It restarts AllStart and, only while the app is in the
 * background, forwards the alarm and reports install-age milestones.
 */
public class AlarmReceiver extends BroadcastReceiver {


    /**
     * True only when a process of this app is marked foreground and its name matches the
     * application's process name. Other foreground processes of the app do not count.
     */
    public static boolean isAppInForeground(Context context){
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (processInfo.processName.equals(context.getApplicationInfo().processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    // Reports only the first span since first install that has passed and was not reported yet
    public final void reportInactivity(final Context context){
        boolean min30Reported = SpUtils.getBoolean("min30");
        boolean hour1Reported = SpUtils.getBoolean("hour1");
        boolean hour8Reported = SpUtils.getBoolean("hour8");
        boolean hour24Reported = SpUtils.getBoolean("hour24");
        boolean hour48Reported = SpUtils.getBoolean("hour48");
        if(!min30Reported && System.currentTimeMillis() - TimeUtil.getFirstInstallTime(context)>1000*60*30){
            EventReporter.create().reportEvent(EventNames.abcLive30min);
            SpUtils.putBoolean("min30", true);
        }else if(!hour1Reported && System.currentTimeMillis() - TimeUtil.getFirstInstallTime(context)>1000*60*60){
            EventReporter.create().reportEvent(EventNames.abcLive1hour);
            SpUtils.putBoolean("hour1", true);
        }else if(!hour8Reported && System.currentTimeMillis() - TimeUtil.getFirstInstallTime(context)>1000*60*60*8){
            EventReporter.create().reportEvent(EventNames.abcLive8hour);
            SpUtils.putBoolean("hour8", true);
        }else if(!hour24Reported && System.currentTimeMillis() - TimeUtil.getFirstInstallTime(context)>1000*60*60*24){
            EventReporter.create().reportEvent(EventNames.abcLive24hour);
            SpUtils.putBoolean("hour24", true);
        }else if(!hour48Reported && System.currentTimeMillis() - TimeUtil.getFirstInstallTime(context)>1000*60*60*48){
            EventReporter.create().reportEvent(EventNames.abcLive48hour);
            SpUtils.putBoolean("hour48", true);
        }
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        // On newer Android versions a background startService can throw. The failure is reported
        // as an event and the rest of the alarm still runs.
        try {
            context.startService(new Intent(context, AllStart.class));
        }catch (Exception error){
            EventReporter.create().reportEvent(EventNames.startServiceEx);
        }
        // Set before the foreground check, so it is recorded even when the alarm is otherwise
        // ignored.
        RemoteConfig.alarmTriggered = true;
        if(isAppInForeground(context)){
            return;
        }
        ServiceController.getInstance().getHandler().onAlarm(context);
        reportInactivity(context);
    }
}
