package com.garlalix.stepnumber.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * AllStart unregisters an instance on destroy. onReceive does nothing.
 */
public class HomeKeyEventReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent){
    }


}
