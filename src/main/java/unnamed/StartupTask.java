/*
 * Runnable that builds a StartupContext from the given configs and the loaded settings, then hands
 * it to StartupTaskRunner.
 */
package unnamed;

import android.content.Context;

public final class StartupTask implements Runnable {

    public final Context context;
    public final AppConfig config;
    public final AdConfig adConfig;

    public StartupTask(Context context,
                       AppConfig config,
                       AdConfig adConfig
    ) {
        this.context = context;
        this.config = config;
        this.adConfig = adConfig;
    }

    @Override
    public final void run() {
        // Any Throwable is logged and passed to handleError, so run never throws to the thread
        // running it.
        try {
            StartupContext startupContext = new StartupContext(
                    context,
                    unnamed.AppHelper.loadSettings(context, false, config),
                    adConfig.options,
                    config
            );

            // Extras are copied into the state before execute, so they are already in place when
            // the runner starts.
            startupContext.getState().extras = adConfig.extras;

            new StartupTaskRunner(startupContext).execute();
        } catch (Throwable e) {
            unnamed.AppHelper.getLogger().e(e);
            unnamed.AppHelper.handleError(context, e);
        }
    }
}
