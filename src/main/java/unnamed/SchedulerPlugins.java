package unnamed;

import java.util.concurrent.Callable;

/**
 * Hooks for the main-thread scheduler: set mainThreadOverride to run main-thread work elsewhere.
 */
public final class SchedulerPlugins {

    public static volatile Scheduler mainThreadOverride;

    public static Scheduler createMainThreadScheduler(Callable<Scheduler> supplier) {
        try {
            return ObjectHelper.requireNonNull(supplier.call(), "Scheduler Callable returned null");
        } catch (Exception e) {
            // Checked exceptions from the supplier leave as unchecked ones.
            throw ExceptionHelper.asRuntimeException(e);
        }
    }

    public static Scheduler applyMainThreadScheduler(Scheduler scheduler) {
        // Read once so the check and the return see the same value.
        Scheduler override = mainThreadOverride;
        return override != null ? override : scheduler;
    }
}
