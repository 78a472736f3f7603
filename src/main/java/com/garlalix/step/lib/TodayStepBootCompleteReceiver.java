/*
 * On any broadcast it receives, it starts TodayStepService as a foreground service with the boot
 * extra set to true. Any exception from starting the service is caught and printed, so onReceive
 * returns normally.
 */
package com.garlalix.step.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

public class TodayStepBootCompleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        //监听到开机广播的处理
        try {
            Intent stepService = new Intent(context, TodayStepService.class);
            stepService.putExtra(TodayStepService.INTENT_NAME_BOOT, true);
            ContextCompat.startForegroundService(context, stepService);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

}
