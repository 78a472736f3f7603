package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A task run by an executor; the reference holds its Future, or cancelledState once it is over.
 * Disposing cancels the Future, interrupting only when called from another thread.
 */
public abstract class FutureTaskBase extends AtomicReference<Future<?>> implements Disposable {

    /**
     * Needed because AtomicReference is Serializable.
     */
    private static final long serialVersionUID = 1811839108042568752L;

    /**
     * A sentinel that never runs; once stored, the reference marks the task as finished or
     * disposed.
     */
    public static final FutureTask<Void> cancelledState = new FutureTask<>(new Runnable() {
        @Override
        public void run() {
        }
    }, null);

    public final Runnable task;

    /**
     * Compared against the calling thread so that a task disposing itself does not interrupt its
     * own thread.
     */
    public Thread runner;

    public FutureTaskBase(Runnable task) {
        this.task = task;
    }

    @Override
    public void dispose() {
        // getAndSet lets only the first dispose cancel the Future; later calls see cancelledState
        // and do nothing.
        Future<?> future = getAndSet(cancelledState);
        if (future != null && future != cancelledState) {
            future.cancel(runner != Thread.currentThread());
        }
    }
}
