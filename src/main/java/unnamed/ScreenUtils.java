package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Screen sizes and dp/px conversions from the current display metrics. Widths and heights
 * without "Dp" in the name are pixels.
 */
public class ScreenUtils {

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The pixel width, from the width in dp times the given density.
     */
    public static int getScreenWidth(Context context, float density) {
        // Example: 360 dp at density 3.0 gives 1080 px. With a density other than the display's
        // own, this differs from the real width.
        return Math.round(getScreenWidthDp(context) * density);
    }

    public static String getScreenSize(Context context) {
        // Width by height in pixels, e.g. "1080x2340".
        return context.getResources().getDisplayMetrics().widthPixels + "x" + getScreenHeight(context);
    }

    /**
     * Pixel height from the current display metrics, so it follows the current orientation.
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        // Example: 1080 px at density 3.0 is 360 dp.
        return getScreenWidth(context) / getDensity(context);
    }

    public static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel: 10.5 dp at density 2.0 gives 21, and 0.3 dp at 1.0 gives 0.
        return Math.round(dp * getDensity(context));
    }

    public static int px2dp(Context context, float px) {
        return Math.round(px / getDensity(context));
    }

    /**
     * The width that item sizes are scaled from: the given pixel width, never wider than the screen.
     */
    public static int convertWidth(Context context, int width) {
        // Example: 1200 on a 1080 px wide screen gives 1080.
        return Math.min(width, getScreenWidth(context));
    }

    /**
     * The top offset that centres a view of the given pixel height on the screen.
     */
    public static int adjustTopOffset(Context context, int height) {
        // A view taller than the screen gets 0, not a negative offset. Example: (2340 - 2000) / 2
        // = 170.
        return Math.max(0, (getScreenHeight(context) - height) / 2);
    }

    public static void applyHeight(Activity activity, int height) {
        // The width fills the parent; the height is in pixels.
        activity.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);
    }

    public static void removeFromParent(View view) {
        // A null view, or one without a ViewGroup parent, is left as it is.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
