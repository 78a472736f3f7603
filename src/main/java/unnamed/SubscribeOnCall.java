package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribes to the source on the scheduler; onSubscribe reaches the observer on the caller's
 * thread first, so it can dispose before the call starts.
 */
public final class SubscribeOnCall<T> extends BaseSourceOperator<T, T> {

    public final Scheduler scheduler;

    public SubscribeOnCall(Source<T> source, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(ResponseObserver<? super T> observer) {
        final SubscribeOnObserver<T> parent = new SubscribeOnObserver<>(observer);
        // Runs on the caller's thread before the task is scheduled, so the observer holds the
        // parent before any event can arrive.
        observer.onSubscribe(parent);
        parent.setTask(scheduler.scheduleDirect(new Runnable() {
            @Override
            public void run() {
                // Runs on the scheduler's thread; the source's onSubscribe stores its disposable
                // in upstream.
                source.subscribe(parent);
            }
        }));
    }

    /**
     * The inherited reference holds the scheduled task; upstream holds the source's disposable.
     */
    public static final class SubscribeOnObserver<T> extends AtomicReference<Disposable>
            implements ResponseObserver<T>, Disposable {

        private static final long serialVersionUID = 8094547886072529208L;

        public final ResponseObserver<? super T> downstream;
        /**
         * Separate from the inherited slot, so the source subscription and the scheduled task can
         * each be set once.
         */
        public final AtomicReference<Disposable> upstream = new AtomicReference<>();

        public SubscribeOnObserver(ResponseObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(upstream, d);
        }

        @Override
        public void onNext(T value) {
            downstream.onNext(value);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            // Disposes both the source subscription and the scheduled task, so a dispose before
            // the task runs still stops it.
            DisposableHelper.dispose(upstream);
            // The cast picks the AtomicReference form, acting on the inherited task slot.
            DisposableHelper.dispose((AtomicReference<Disposable>) this);
        }

        public void setTask(Disposable task) {
            // Stores the scheduler's task in the inherited slot, which dispose clears.
            DisposableHelper.setOnce((AtomicReference<Disposable>) this, task);
        }
    }
}
