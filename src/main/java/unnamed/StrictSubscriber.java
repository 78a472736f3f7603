/*
 * Wraps a downstream observer and checks the calls its upstream makes: a second onSubscribe or a
 * non-positive request cancels and signals an error. Signals pass through HalfSerializer, which
 * uses this AtomicInteger as the shared counter and errors as the shared error holder. Requests
 * made before the upstream arrives collect in requested until deferredSetOnce hands them over.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class StrictSubscriber<T> extends AtomicInteger implements FlowableObserver<T>, Subscription {

    private static final long serialVersionUID = -4945028590049415624L;

    public final RxObserver<? super T> actual;

    public final AtomicThrowable errors;

    public final AtomicLong requested;

    public final AtomicReference<Subscription> subscription;

    public final AtomicBoolean once;


    public volatile boolean done;

    public StrictSubscriber(RxObserver<? super T> actual) {
        this.actual = actual;
        this.errors = new AtomicThrowable();
        this.requested = new AtomicLong();
        this.subscription = new AtomicReference<>();
        this.once = new AtomicBoolean();
    }

    @Override
    public void onComplete() {
        done = true;
        HalfSerializer.onComplete(actual, this, errors);
    }

    @Override
    public void onSubscribe(Subscription d) {
        if (once.compareAndSet(false, true)) {
            actual.onSubscribe(this);
            // The downstream gets this object first, so its requests can collect in requested
            // before the upstream is stored and they are forwarded.
            SubscriptionHelper.deferredSetOnce(subscription, requested, d);
        } else {
            d.cancel();
            cancel();
            onError(new IllegalStateException("§2.12 violated: onSubscribe must be called at most once"));
        }
    }

    @Override
    public void cancel() {
        // After a terminal signal has set done, cancel does nothing.
        if(!done) {
            SubscriptionHelper.cancel(subscription);
        }
    }

    @Override
    public void onError(Throwable e) {
        done = true;
        HalfSerializer.onError(actual, e, this, errors);
    }

    @Override
    public void onNext(T t) {
        HalfSerializer.onNext(actual, t, this, errors);
    }

    @Override
    public void request(long n) {
        // request(0), for example, cancels and then emits an IllegalArgumentException.
        if (n <= 0L) {
            cancel();
            onError(new IllegalArgumentException("§3.9 violated: positive request amount required but it was " + n));
        } else {
            SubscriptionHelper.deferredRequest(subscription, requested, n);
        }
    }
}
