/*
 * Listens for the once-a-minute ACTION_TIME_TICK broadcast, which the system delivers only to
 * receivers registered in code. When DateUtils.formatTime gives exactly "00:00" for the current
 * time, it writes 0 to "water_cup" and posts UpdateDrinkWaterCupEvent. All other actions are
 * ignored.
 */
package com.garlalix.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garlalix.base.eventbus.UpdateDrinkWaterCupEvent;

import unnamed.DateUtils;
import unnamed.EventBusHelper2;
import unnamed.LogUtils;
import unnamed.SpUtils;

public class TimeChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_TIME_TICK.equals(action)) {
            long todayStartMillis = DateUtils.todayStartMillis();
            String formatTime = DateUtils.formatTime(System.currentTimeMillis());
            LogUtils.debug("opp", "todayZero: " + todayStartMillis + " time: " + formatTime);
            // The reset happens only on the tick that formats as "00:00", so if that tick is not
            // delivered the count carries over until the next midnight tick.
            if ("00:00".equals(formatTime)) {
                // The stored value is written before the event is posted, so subscribers that read
                // "water_cup" on the event see 0.
                SpUtils.putInt("water_cup", 0);
                EventBusHelper2.getInstance().post(new UpdateDrinkWaterCupEvent());
            }
        }
    }
}
