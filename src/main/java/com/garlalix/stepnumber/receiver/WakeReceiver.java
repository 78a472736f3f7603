package com.garlalix.stepnumber.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garlalix.base.BaseApplication;
import com.garlalix.stepnumber.service.AllStart;

import unnamed.EventNames;
import unnamed.EventReporter;
import unnamed.ServiceController;
import unnamed.SpUtils;

/**
 * Target of the alarm AllStart sets during the first ten minutes after install. Starting AllStart
 * again schedules the next alarm, so the chain repeats.
 */
public class WakeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        try {
            context.startService(new Intent(context, AllStart.class));
        }catch (Exception error){
            EventReporter.create().reportEvent(EventNames.startServiceEx);
        }
        // onWake is forwarded only when both conditions hold. The service start above runs
        // regardless.
        if(BaseApplication.instance.skipSplash&&SpUtils.getInt("SP_USER_SHIELD") == 0){
            ServiceController.getInstance().getHandler().onWake(context);
        }
    }
}
