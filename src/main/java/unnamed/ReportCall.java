package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A cold call with demand: fire-and-forget reports and timers. Plain subscribers are wrapped in a
 * {@link StrictSubscriber}; {@link FlowSubscriber}s keep the rules themselves.
 */
public abstract class ReportCall<T> implements BaseFlowable<T> {

    /**
     * 0, 1, 2, ... on the main thread: the first after initialDelay, then one every period.
     */
    public static ReportCall<Long> interval(long initialDelay, long period, TimeUnit unit) {
        return new IntervalCall(initialDelay, period, unit, AndroidSchedulers.getMainScheduler());
    }

    public final ReportCall<T> doOnNext(ConsumerAction<? super T> onNext) {
        return new DoOnNextCall<>(this, onNext);
    }

    public final ReportCall<T> subscribeOn(Scheduler scheduler) {
        return new SubscribeOnReportCall<>(this, scheduler);
    }

    public final ReportCall<T> unsubscribeOn(Scheduler scheduler) {
        return new SubscribeOnFlowable<>(this, scheduler);
    }

    public final ReportCall<T> observeOn(Scheduler scheduler) {
        return new ObserveOnOperator<>(this, scheduler, false, 128);
    }

    /**
     * Subscribes with unbounded demand and ignores the values; errors go to the global sink.
     */
    public final Disposable subscribe() {
        LambdaSubscriber<T> subscriber = new LambdaSubscriber<>();
        subscribeFlow(subscriber);
        return subscriber;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void subscribe(RxObserver<? super T> subscriber) {
        // Null is not a FlowSubscriber, so it falls through to the null check below.
        if (subscriber instanceof FlowSubscriber) {
            subscribeFlow((FlowSubscriber<? super T>) subscriber);
        } else {
            ObjectHelper.requireNonNull(subscriber, "s is null");
            subscribeFlow(new StrictSubscriber<>(subscriber));
        }
    }

    public final void subscribeFlow(FlowSubscriber<? super T> subscriber) {
        ObjectHelper.requireNonNull(subscriber, "s is null");
        try {
            subscribeActual(subscriber);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Errors that FatalErrors counts as fatal are thrown on rather than logged.
            FatalErrors.throwIfFatal(e);
            RxErrorHandler.onError(e);
        }
    }

    protected abstract void subscribeActual(RxObserver<? super T> subscriber);

    /**
     * Holds its own upstream subscription, and dispose() cancels it. On a terminal signal the
     * reference becomes CANCELLED, so the upstream is no longer held.
     */
    static final class LambdaSubscriber<T> extends AtomicReference<Subscription>
            implements FlowSubscriber<T>, Disposable {

        private static final long serialVersionUID = -7251123623727029452L;

        @Override
        public void onSubscribe(Subscription s) {
            // Only the subscription that setOnce accepts gets the unbounded request.
            if (SubscriptionHelper.setOnce(this, s)) {
                try {
                    UnboundedRequester.INSTANCE.accept(s);
                } catch (Throwable e) {
                    FatalErrors.throwIfFatal(e);
                    // If the request throws, the upstream is cancelled before the error goes to
                    // the sink.
                    s.cancel();
                    onError(e);
                }
            }
        }

        @Override
        public void onNext(T value) {
        }

        @Override
        public void onError(Throwable e) {
            lazySet(SubscriptionHelper.CANCELLED);
            RxErrorHandler.onError(e);
        }

        @Override
        public void onComplete() {
            lazySet(SubscriptionHelper.CANCELLED);
        }

        @Override
        public void dispose() {
            SubscriptionHelper.cancel(this);
        }
    }

    /**
     * Runs the callback on each value before passing it on. If the callback throws, the upstream
     * is cancelled and the error takes that value's place.
     */
    static final class DoOnNextCall<T> extends UpstreamOperator<T, T> {
        final ConsumerAction<? super T> onNext;

        DoOnNextCall(ReportCall<T> source, ConsumerAction<? super T> onNext) {
            super(source);
            this.onNext = onNext;
        }

        @Override
        protected void subscribeActual(final RxObserver<? super T> s) {
            source.subscribeFlow(new FlowSubscriber<T>() {
                Subscription upstream;
                boolean done;

                @Override
                public void onSubscribe(Subscription sub) {
                    upstream = sub;
                    // The upstream subscription is handed straight down, so requests and cancels
                    // go to the source unchanged.
                    s.onSubscribe(sub);
                }

                @Override
                public void onNext(T value) {
                    // After the callback has failed, late values from the upstream are dropped.
                    if (done) {
                        return;
                    }
                    try {
                        onNext.accept(value);
                    } catch (Throwable e) {
                        FatalErrors.throwIfFatal(e);
                        done = true;
                        upstream.cancel();
                        s.onError(e);
                        return;
                    }
                    s.onNext(value);
                }

                @Override
                public void onError(Throwable e) {
                    // A second terminal signal can't reach s again, so it goes to the global sink.
                    if (done) {
                        RxErrorHandler.onError(e);
                        return;
                    }
                    done = true;
                    s.onError(e);
                }

                @Override
                public void onComplete() {
                    // A completion after termination is ignored.
                    if (!done) {
                        done = true;
                        s.onComplete();
                    }
                }
            });
        }
    }

    /**
     * Subscribes to the source on the scheduler; demand made before that is kept until then.
     */
    static final class SubscribeOnReportCall<T> extends UpstreamOperator<T, T> {
        final Scheduler scheduler;

        SubscribeOnReportCall(ReportCall<T> source, Scheduler scheduler) {
            super(source);
            this.scheduler = scheduler;
        }

        @Override
        protected void subscribeActual(RxObserver<? super T> s) {
            final SubscribeOnSubscriber<T> parent = new SubscribeOnSubscriber<>(s);
            // The subscriber gets parent before the source is subscribed, so it can request or
            // cancel at once.
            s.onSubscribe(parent);
            // The task is kept so that cancel() also stops a subscribe that hasn't run yet.
            parent.task.set(scheduler.scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    source.subscribeFlow(parent);
                }
            }));
        }
    }

    static final class SubscribeOnSubscriber<T> extends AtomicReference<Subscription>
            implements FlowSubscriber<T>, Subscription {

        private static final long serialVersionUID = 8094547886072529208L;

        final RxObserver<? super T> actual;
        final AtomicLong requested = new AtomicLong();
        final AtomicReference<Disposable> task = new AtomicReference<>();

        SubscribeOnSubscriber(RxObserver<? super T> actual) {
            this.actual = actual;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // Takes the upstream once and passes on any demand gathered in requested before it
            // came.
            SubscriptionHelper.deferredSetOnce(this, requested, s);
        }

        @Override
        public void onNext(T value) {
            actual.onNext(value);
        }

        @Override
        public void onError(Throwable e) {
            actual.onError(e);
        }

        @Override
        public void onComplete() {
            actual.onComplete();
        }

        @Override
        public void request(long n) {
            if (SubscriptionHelper.validateRequest(n)) {
                SubscriptionHelper.deferredRequest(this, requested, n);
            }
        }

        @Override
        public void cancel() {
            SubscriptionHelper.cancel(this);
            // Also disposes the scheduled subscribe, in case it is still waiting.
            DisposableHelper.dispose(task);
        }
    }

    static final class IntervalCall extends ReportCall<Long> {
        final long initialDelay;
        final long period;
        final TimeUnit unit;
        final Scheduler scheduler;

        IntervalCall(long initialDelay, long period, TimeUnit unit, Scheduler scheduler) {
            this.initialDelay = initialDelay;
            this.period = period;
            this.unit = unit;
            this.scheduler = scheduler;
        }

        @Override
        protected void subscribeActual(RxObserver<? super Long> s) {
            IntervalSubscription ticks = new IntervalSubscription(s);
            // onSubscribe comes before the timer starts, so demand requested there is present on
            // the first tick.
            s.onSubscribe(ticks);
            // resource holds the periodic task, so cancel() stops the timer.
            DisposableHelper.setOnce(ticks.resource,
                    scheduler.schedulePeriodicallyDirect(ticks, initialDelay, period, unit));
        }
    }

    /**
     * Emits the tick count while there is demand; a tick without demand ends with an error.
     */
    static final class IntervalSubscription extends AtomicLong implements Subscription, Runnable {

        private static final long serialVersionUID = -2809475196591179431L;

        final RxObserver<? super Long> actual;
        final AtomicReference<Disposable> resource = new AtomicReference<>();
        long count;

        IntervalSubscription(RxObserver<? super Long> actual) {
            this.actual = actual;
        }

        @Override
        public void request(long n) {
            if (SubscriptionHelper.validateRequest(n)) {
                RequestCounter.add(this, n);
            }
        }

        @Override
        public void cancel() {
            DisposableHelper.dispose(resource);
        }

        @Override
        public void run() {
            // A tick already queued when cancel ran must not emit.
            if (resource.get() == DisposableHelper.DISPOSED) {
                return;
            }
            // This AtomicLong is the outstanding demand. Example: after request(2), two ticks are
            // delivered and the third ends in the error.
            if (get() != 0L) {
                actual.onNext(count++);
                // Long.MAX_VALUE means unbounded and is never decremented.
                if (get() != Long.MAX_VALUE) {
                    decrementAndGet();
                }
            } else {
                // The timer is stopped before the error, so no tick follows it.
                cancel();
                actual.onError(new IllegalStateException("Can't deliver value " + count + " due to lack of requests"));
            }
        }
    }
}
