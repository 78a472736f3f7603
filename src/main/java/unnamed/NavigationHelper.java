package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Immersive status bar: the content draws under a transparent bar; each tab picks dark icons
 * (light pages) or light icons (dark pages).
 */
public class NavigationHelper {

    /**
     * @param options unused; callers pass null
     */
    public static void setupWindow(Activity activity, Object options) {
        Window window = activity.getWindow();
        // The status bar colour only applies with the translucent flag cleared and system bar
        // backgrounds enabled.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Replaces every system UI flag, which clears any light-bar setting; call
        // applyDefaultStyle or applyAlternateStyle after this.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Dark status-bar icons, for light pages. */
    public static void applyDefaultStyle(Activity activity) {
        setLightBar(activity, true);
    }

    /** Light status-bar icons, for dark or colourful pages. */
    public static void applyAlternateStyle(Activity activity) {
        setLightBar(activity, false);
    }

    private static void setLightBar(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        // Starts from the current flags so the fullscreen and stable layout flags survive; only
        // the light-bar bit changes.
        int flags = decor.getSystemUiVisibility();
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
