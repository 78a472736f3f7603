package unnamed;

import android.content.Context;

/**
 * Where the background receivers report alarms, wake-ups and Wi-Fi changes; it only logs them.
 */
public class ServiceController {

    private static final ServiceController INSTANCE = new ServiceController();
    private static final String TAG = "ServiceController";

    public static ServiceController getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the singleton itself; asking for the handler gives the same object.
     */
    public ServiceController getHandler() {
        return this;
    }

    /**
     * None of these handlers use the context; they only write a debug line.
     */
    public void onAlarm(Context context) {
        LogUtils.debug(TAG, "alarm");
    }

    public void onWake(Context context) {
        LogUtils.debug(TAG, "wake");
    }

    public void onWifiConnected(Context context) {
        LogUtils.debug(TAG, "wifi connected");
    }

    public void onWifiDisconnected(Context context) {
        LogUtils.debug(TAG, "wifi disconnected");
    }
}
