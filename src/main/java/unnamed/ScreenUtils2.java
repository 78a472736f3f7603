package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils2 {

    public static String getScreenSize(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels + "x" + getScreenHeight(context);
    }

    /**
     * Pixel height from the current display metrics, so it follows the current orientation.
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
