package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * An IO worker: one daemon thread that runs this worker's tasks in order. cancel() (from inside a
 * running task) lets that task finish; dispose() also interrupts it.
 */
public class ScheduledRunner extends Scheduler.Worker {

    public final ScheduledThreadPoolExecutor executor;
    public volatile boolean disposed;

    public ScheduledRunner(ThreadFactory threadFactory) {
        executor = new ScheduledThreadPoolExecutor(1, threadFactory);
        // Cancelled delayed tasks leave the queue at once instead of waiting for their time.
        executor.setRemoveOnCancelPolicy(true);
    }

    @Override
    public Disposable scheduleDelayed(final Runnable run, long delay, TimeUnit unit) {
        if (disposed) {
            // After cancel() or dispose(), new work is refused with a no-op disposable.
            return EmptyDisposable.INSTANCE;
        }
        final Runnable task = RxErrorHandler.wrap(run);
        Runnable guarded = new Runnable() {
            @Override
            public void run() {
                // Failures go to the global sink; otherwise they would be held silently in the
                // Future.
                try {
                    task.run();
                } catch (Throwable t) {
                    FatalErrors.throwIfFatal(t);
                    RxErrorHandler.onError(t);
                }
            }
        };
        try {
            // A delay of zero or less runs as soon as the thread is free.
            final Future<?> future = delay <= 0L ? executor.submit(guarded) : executor.schedule(guarded, delay, unit);
            return new Disposable() {
                @Override
                public void dispose() {
                    // true interrupts the task if it is already running.
                    future.cancel(true);
                }
            };
        } catch (RejectedExecutionException e) {
            // The executor can shut down between the check above and here; that counts as refused
            // work.
            return EmptyDisposable.INSTANCE;
        }
    }

    public void cancel() {
        disposed = true;
        // shutdown() takes no new tasks but still runs queued ones, delayed ones included by
        // default.
        executor.shutdown();
    }

    @Override
    public void dispose() {
        disposed = true;
        // shutdownNow() drops queued tasks and interrupts the running one.
        executor.shutdownNow();
    }
}
