/* Stand-in for the WeChat SDK's logger (sign-in service, not rebuilt here). */
package unnamed;

import android.util.Log;

public class Logger3 {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
