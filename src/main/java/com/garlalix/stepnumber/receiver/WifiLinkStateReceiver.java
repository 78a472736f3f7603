package com.garlalix.stepnumber.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import unnamed.ServiceController;

/**
 * Tracks Wi-Fi link state so that each connect and each disconnect is forwarded once.
 */
public class WifiLinkStateReceiver extends BroadcastReceiver {
    /**
     * Held per receiver instance. Repeated broadcasts with the same state are ignored, and a new
     * instance starts as disconnected.
     */
    public boolean isConnected; // 是否连接上

    @Override
    public void onReceive(final Context context, Intent intent) {
        String action = intent.getAction();
        switch (action) {
            case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                NetworkInfo info = intent
                        .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // Only CONNECTED and DISCONNECTED change the flag. Intermediate states such as
                // CONNECTING leave it unchanged.
                if (info.getState().equals(NetworkInfo.State.DISCONNECTED)) {
                    if(isConnected){
                        isConnected = false;
                        ServiceController.getInstance().getHandler().onWifiDisconnected(context);
                    }
                } else if (info.getState().equals(NetworkInfo.State.CONNECTED)) {
                    // This broadcast is sticky, so registering while already on Wi-Fi delivers a
                    // CONNECTED state at once and triggers onWifiConnected.
                    if(!isConnected){
                        isConnected = true;
                        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                        System.out.println("连接到网络 " + wifiInfo.getSSID());
                        ServiceController.getInstance().getHandler().onWifiConnected(context);
                    }
                }
                break;
        }

    }
}
