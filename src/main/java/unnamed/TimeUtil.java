package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

/**
 * Device and install facts the requests and reports carry.
 */
public class TimeUtil {

    /**
     * When the app was first installed, in milliseconds since the epoch; 0 when unknown.
     */
    public static long getFirstInstallTime(Context context) {
        try {
            // firstInstallTime stays the same across updates; only a package that cannot be found
            // gives 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            // versionName can itself be null when the manifest sets none.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Apps cannot read the IMEI on current Android versions, so this is always "".
     */
    public static String getImei(Context context) {
        return "";
    }

    public static String getAndroidId(Context context) {
        // ANDROID_ID can be null, so callers always get a string, possibly "".
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * No OAID provider is built in, so there is no OAID to report.
     */
    public static String getOaid(Context context) {
        return "";
    }

    public static String getUmengAppKey() {
        return metaData("UMENG_APPKEY");
    }

    public static String getUmengChannel() {
        return metaData("UMENG_CHANNEL");
    }

    public static boolean isDebuggable(Context context) {
        // Reads the manifest's debuggable flag, not whether a debugger is attached.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    private static String metaData(String key) {
        try {
            // The application context is used, so these lookups need no context from the caller.
            Context context = com.garlalix.base.BaseApplication.getContext();
            Bundle data = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Only a missing bundle gives "". A key absent from the bundle gives the text "null",
            // because String.valueOf turns a null value into that string.
            return data == null ? "" : String.valueOf(data.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
