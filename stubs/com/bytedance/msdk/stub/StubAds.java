/* Stand-in for the GroMore ad SDK (an ad service, not rebuilt here): called members only. */
package com.bytedance.msdk.stub;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;

/**
 * The stand-in's switches and delivery: every callback is posted to the main looper, never run
 * inside the call that causes it. A test may make the next load fail.
 */
public final class StubAds {

    public static boolean failNextLoad;
    /** Loads and shows since start-up, for whoever wants to know. */
    public static int loads;
    public static int shows;

    private static Handler handler;

    public static void post(Runnable r) {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(r);
    }

    /** Null when the load succeeds; the error otherwise (and the switch is reset). */
    public static AdError nextLoadError() {
        loads++;
        if (failNextLoad) {
            failNextLoad = false;
            return new AdError(20001, "no fill");
        }
        return null;
    }
}
