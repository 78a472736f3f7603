package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The active connection's type and the device's IPv4 address.
 */
public class NetworkChecker {

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the service is missing or nothing is active; every check above then reads as
        // not connected.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    private static boolean isConnected(Context context, int type) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == type;
    }

    public static boolean isWifiConnected(Context context) {
        return isConnected(context, ConnectivityManager.TYPE_WIFI);
    }

    public static boolean isMobileConnected(Context context) {
        return isConnected(context, ConnectivityManager.TYPE_MOBILE);
    }

    /**
     * "wifi", "mobile", or "none" when nothing is connected.
     */
    public static String getNetworkType(Context context) {
        // Wi-Fi is checked first. Any other active type, such as ethernet, also reads as "none".
        if (isWifiConnected(context)) {
            return "wifi";
        }
        return isMobileConnected(context) ? "mobile" : "none";
    }

    /**
     * The first non-loopback IPv4 address, or "" when there is none.
     */
    public static String getIpAddress(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // Interfaces are read in the order the system lists them; the first match
                    // wins, and IPv6 addresses are skipped.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.error("NetworkChecker", e.getMessage());
        }
        return "";
    }

}
