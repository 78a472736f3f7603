package unnamed;

import android.app.Activity;

public class ActivityUtils {

    /**
     * True when there is no activity, or it is finishing or already destroyed.
     */
    public static boolean isDestroyed(Activity activity) {
        // The null test comes first, so neither call ever runs on null.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
