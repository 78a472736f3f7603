package com.garlalix.stepnumber.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * AllStart registers and unregisters an instance for package installs and removals. onReceive
 * does nothing.
 */
public class AppInstallStateReceiver extends BroadcastReceiver {

    /**
     * Every broadcast is received and dropped; nothing is read from the intent.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
