package unnamed;

import android.util.Log;

/**
 * Writes to logcat at each level.
 */
public class LogUtils {

    public static void debug(String tag, String msg) {
        // String.valueOf makes a null message into the text "null"; every level below does the
        // same.
        Log.d(tag, String.valueOf(msg));
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

}
