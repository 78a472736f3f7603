/*
 * Checks whether the device's telephony identifiers can be read, given the Context passed in. The
 * result is true whenever the call returns; a failure to read shows up only as a thrown Throwable.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

public class DeviceIdChecker implements DeviceCheck {
    public Context context;

    public DeviceIdChecker(Context context) {
        this.context = context;
    }

    @Override
    public boolean checkDeviceId() throws Throwable {
        // Devices without telephony hardware pass at once, without touching TelephonyManager.
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            return true;
        } else {
            TelephonyManager telephonyManager = (TelephonyManager)this.context.getSystemService(Context.TELEPHONY_SERVICE);
            // The results are unused; only whether these calls throw matters.
            if (Build.VERSION.SDK_INT < 29) {
                // Below API level 29 the device id itself is requested.
                telephonyManager.getDeviceId();
            } else {
                // From API level 29 on, the software version is requested instead of the device
                // id.
                telephonyManager.getDeviceSoftwareVersion();
            }
            return true;
        }
    }
}
