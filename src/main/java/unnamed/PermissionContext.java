/*
 * Adapts a plain Context to PermissionSource for permission flows that have no Activity. Rationale
 * queries go through reflection on the PackageManager, activities are started as new tasks, and
 * result-based launches are refused with an exception.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.reflect.Method;

public class PermissionContext extends PermissionSource {

    public Context context;

    public PermissionContext(Context context) {
        this.context = context;
    }

    @Override
    public boolean shouldShowRationale(String permission) {
        // Runtime permissions start at API 23, so older devices never show a rationale. Any
        // failure to find or call the method by reflection also yields false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        PackageManager packageManager = this.context.getPackageManager();
        try {
            Method method = packageManager.getClass().getMethod("shouldShowRequestPermissionRationale", String.class);
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
            return (Boolean)method.invoke(packageManager, permission);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public void startActivity(Intent intent) {
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, otherwise Android may throw.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        throw new UnsupportedOperationException("Unsupported operation.");
    }
}
