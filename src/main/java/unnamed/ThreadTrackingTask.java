/*
 * Runs a wrapped Runnable while recording the executing thread in runner and clears it after both
 * success and failure. On failure it also sets the cancelled state and then hands the error to
 * RxErrorHandler.
 */
package unnamed;

public final class ThreadTrackingTask extends FutureTaskBase implements Runnable {

    private static final long serialVersionUID = 1811839108042568751L;

    public ThreadTrackingTask(Runnable runnable) {
        super(runnable);
    }

    @Override
    public void run() {
        runner = Thread.currentThread();
        try {
            task.run();
            runner = null;
        } catch (Throwable e) {
            runner = null;
            lazySet(cancelledState);
            RxErrorHandler.onError(e);
        }
    }

}
