/*
 * Subscribes the source on the caller's thread and wraps each subscriber so that only cancelling
 * the upstream runs on the scheduler. CancelOnSubscriber uses its own AtomicBoolean as the
 * cancelled flag. Once the flag is set, onNext and onComplete are dropped and onError goes to
 * RxErrorHandler, while requests still pass straight to the upstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SubscribeOnFlowable<T> extends UpstreamFlowable<T, T> {

    public final Scheduler scheduler;

    public SubscribeOnFlowable(BaseFlowable<T> source, Scheduler scheduler){
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(RxObserver<? super T> s) {
        source.subscribe(new CancelOnSubscriber<>(s, scheduler));
    }


    /**
     * Its boolean value is the cancelled flag that the signal methods check before forwarding.
     */
    public static final class CancelOnSubscriber<T> extends AtomicBoolean
            implements FlowableObserver<T>, Subscription {

        private static final long serialVersionUID = 1015244841293359600L;
        public final RxObserver<? super T> actual;
        public final Scheduler worker;

        public Subscription subscription;

        public CancelOnSubscriber(RxObserver<? super T> actual, Scheduler worker) {
            this.actual = actual;
            this.worker = worker;
        }

        @Override public void onComplete() {
            if (!this.get()) {
                this.actual.onComplete();
            }
        }

        @Override
        public void onSubscribe(Subscription s) {
            // The subscription is stored and passed downstream only when validate accepts it.
            if (SubscriptionHelper.validate(this.subscription, s)) {
                this.subscription = s;
                this.actual.onSubscribe(this);
            }
        }

        @Override
        public void cancel() {
            // Only the first cancel wins the compare-and-set, so the cancel task is scheduled
            // once.
            if (this.compareAndSet(false, true)) {
                this.worker.scheduleDirect(new CancelTask());
            }
        }

        @Override
        public void onError(Throwable e) {
            if(this.get()) {
                // Errors that arrive after cancellation go to the global handler instead of
                // downstream.
                RxErrorHandler.onError(e);
            } else {
                this.actual.onError(e);
            }
        }

        @Override public void onNext(T t) {
            if (!this.get()){
                this.actual.onNext(t);
            }
        }

        @Override
        public void request(long n) {
            // Relies on onSubscribe having stored the subscription first.
            this.subscription.request(n);
        }

        public final class CancelTask implements Runnable {

            @Override
            public void run() {
                // Runs on the scheduler and cancels the stored upstream subscription.
                subscription.cancel();
            }
        }
    }
}
