package com.garlalix.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garlalix.base.eventbus.UpdateDrinkWaterCupEvent;

import unnamed.DateUtils;
import unnamed.EventBusHelper2;
import unnamed.LogUtils;
import unnamed.SpUtils;

/**
 * Clears the stored water_cup count on the first minute tick of a new day. The day of the count
 * is stored beside it, so a missed midnight tick is caught up by the next tick.
 */
public class TimeChangeReceiver extends BroadcastReceiver {

    public static final String KEY_WATER_CUP_DAY = "water_cup_day";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_TIME_TICK.equals(action)) {
            long todayStartMillis = DateUtils.todayStartMillis();
            String formatTime = DateUtils.formatTime(System.currentTimeMillis());
            LogUtils.debug("opp", "todayZero: " + todayStartMillis + " time: " + formatTime);
            String today = String.valueOf(todayStartMillis);
            String countDay = SpUtils.getString(KEY_WATER_CUP_DAY);
            SpUtils.putString(KEY_WATER_CUP_DAY, today);
            // The first tick ever only records the day; a tick on a later day resets.
            if (!countDay.isEmpty() && !today.equals(countDay)) {
                // The zero is stored before the event is posted, so subscribers read the reset
                // value.
                SpUtils.putInt("water_cup", 0);
                EventBusHelper2.getInstance().post(new UpdateDrinkWaterCupEvent());
            }
        }
    }
}
