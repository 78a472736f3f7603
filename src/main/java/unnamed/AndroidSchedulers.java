/*
 * Provides the main-thread Scheduler, a HandlerScheduler on the main looper. It is routed through
 * SchedulerPlugins when created and again on each getMainScheduler call.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

public final class AndroidSchedulers {

    /**
     * This nested holder builds the scheduler only when the Callable first reads it.
     */
    public static final class MainSchedulerHolder {
        public static final Scheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }

    public static final Scheduler mainScheduler =
            SchedulerPlugins.createMainThreadScheduler(new Callable<Scheduler>() {
                @Override public Scheduler call() throws Exception {
                    return MainSchedulerHolder.scheduler;
                }
            });

    public static Scheduler getMainScheduler() {
        return SchedulerPlugins.applyMainThreadScheduler(mainScheduler);
    }

}
