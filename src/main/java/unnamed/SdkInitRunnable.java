/*
 * Runs AppHelper.init with the stored context and callback on whichever thread executes it,
 * passing false for its flag, and logs any Throwable instead of letting it escape.
 */
package unnamed;

import android.content.Context;

public final class SdkInitRunnable implements Runnable {
    public final Context context;
    public final AppConfig callback;

    public SdkInitRunnable(Context context, AppConfig callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            AppHelper.init(this.context, false, this.callback);
        } catch (Throwable e) {
            AppHelper.getLogger().error(e);
        }

    }
}
