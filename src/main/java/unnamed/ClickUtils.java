package unnamed;

import android.os.SystemClock;

/**
 * Guards against double taps: a call within 500 ms of the previous one counts as a fast click.
 */
public class ClickUtils {

    public static final long MIN_INTERVAL = 500L;
    private static long lastClickTime = Long.MIN_VALUE;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        long elapsed = now - lastClickTime;
        lastClickTime = now;
        // A clock that went back (a new process) never counts as a fast click.
        return elapsed >= 0 && elapsed < MIN_INTERVAL;
    }

}
