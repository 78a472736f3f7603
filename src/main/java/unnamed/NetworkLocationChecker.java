/*
 * Reports whether network-based location is unusable, as a DeviceCheck backed by the context's
 * LocationManager.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import java.util.List;

public class NetworkLocationChecker implements DeviceCheck {
    public Context context;

    public NetworkLocationChecker(Context context) {
        this.context = context;
    }

    @Override
    public boolean isNetworkLocationDisabled() throws Throwable {
        LocationManager locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providerList = locationManager.getProviders(true);
        // If the network provider is among the enabled providers, location is available. Otherwise
        // the result is true when the device lacks the network-location feature; when the feature
        // exists, it is true only if that provider is disabled.
        if (providerList.contains(LocationManager.NETWORK_PROVIDER)) {
            return false;
        } else {
            return this.context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION_NETWORK) ? !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) : true;
        }
    }
}
