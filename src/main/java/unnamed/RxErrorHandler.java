package unnamed;

/**
 * The global sink for errors that no observer can take any more (after dispose, after a terminal
 * signal, or thrown by a scheduled task). They are logged, or handed to a handler a caller sets.
 */
public final class RxErrorHandler {

    public static volatile ConsumerAction<Throwable> errorHandler;

    public static void onError(Throwable error) {
        // Read once so a concurrent change can't swap the handler between the check and the call.
        ConsumerAction<Throwable> handler = errorHandler;
        if (handler != null) {
            try {
                handler.accept(error);
                return;
            } catch (Throwable e) {
                // A failing handler falls through, so the original error is still logged.
                LogUtils.error("RxErrorHandler", "error handler failed: " + e);
            }
        }
        LogUtils.error("RxErrorHandler", "undeliverable error: " + error);
    }

    /**
     * The task as it will run on a scheduler.
     */
    public static Runnable wrap(Runnable run) {
        // Returns the task unchanged once the null check passes.
        return ObjectHelper.requireNonNull(run, "run is null");
    }
}
