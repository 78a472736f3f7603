package unnamed;

import android.app.Activity;

/**
 * Status-bar set-up for the fragments, over NavigationHelper.
 */
public class StatusBarUtils {

    /** A transparent status bar with light icons. */
    public static void setTransparent(Activity activity) {
        // Window set-up first, then the icon style on top of it.
        NavigationHelper.setupWindow(activity, null);
        NavigationHelper.applyAlternateStyle(activity);
    }

    /** A transparent status bar with dark icons. */
    public static void setStatusBar(Activity activity) {
        // Same set-up as setTransparent; only the style applied after it differs.
        NavigationHelper.setupWindow(activity, null);
        NavigationHelper.applyDefaultStyle(activity);
    }
}
