/*
 * Runnable that reports an app pause to AppHelper with the current network type and the given
 * AppConfig. A null Context is logged as a warning and nothing is reported.
 */
package unnamed;

import android.content.Context;

public final class PauseStatTask implements Runnable {
    public final Context context;
    public final AppConfig statConfig;

    public PauseStatTask(Context context, AppConfig statConfig) {
        this.context = context;
        this.statConfig = statConfig;
    }

    @Override
    public final void run() {
        // The warning names StatService.onPause(), where the Context originates.
        if (this.context == null) {
            AppHelper.getLogger().warn("The Context of StatService.onPause() can not be null!");
            return;
        }

        // The network type is read when the task runs, not when it is created.
        AppHelper.reportPause(this.context, NetworkUtil.getNetworkType(this.context), this.statConfig);
    }
}
