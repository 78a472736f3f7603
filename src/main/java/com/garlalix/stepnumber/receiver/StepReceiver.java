package com.garlalix.stepnumber.receiver;

import android.content.Context;
import android.content.Intent;

import com.garlalix.step.lib.BaseClickBroadcast;
import com.garlalix.stepnumber.GarlaLixStepApplication;
import com.garlalix.stepnumber.activity.SplashActivity;

/**
 * Brings the app forward when the broadcast arrives while no screen of it is in front.
 */
public class StepReceiver extends BaseClickBroadcast {

    @Override
    public void onReceive(Context context, Intent arg) {
        GarlaLixStepApplication application = (GarlaLixStepApplication) context.getApplicationContext();
        if(!application.isForeground()){
            Intent intent = new Intent(context, SplashActivity.class);
            // NEW_TASK is required to start an activity from a receiver context. CLEAR_TOP drops
            // screens above an existing SplashActivity.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
