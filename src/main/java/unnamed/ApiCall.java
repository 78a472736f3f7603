package unnamed;

/**
 * A cold call: nothing runs until {@link #subscribe}, and each subscription runs it anew.
 */
public abstract class ApiCall<T> implements Source<T> {

    /** Runs the subscription, and so the call, on the given scheduler. */
    public final ApiCall<T> subscribeOn(Scheduler scheduler) {
        // Each operator only wraps this call. Nothing starts until the outermost call is
        // subscribed.
        return new SubscribeOnCall<>(this, scheduler);
    }

    /** Disposes the upstream on the given scheduler. */
    public final ApiCall<T> unsubscribeOn(Scheduler scheduler) {
        return new SubscribeOnObservable<>(this, scheduler);
    }

    /** Delivers every signal after onSubscribe on the given scheduler. */
    public final ApiCall<T> observeOn(Scheduler scheduler) {
        return new ObserveOnCall<>(this, scheduler);
    }

    @Override
    public final void subscribe(ResponseObserver<? super T> observer) {
        // A null observer throws at once, before any work starts.
        ObjectHelper.requireNonNull(observer, "observer is null");
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // The observer may already have a terminal signal; the error goes to the global sink.
            FatalErrors.throwIfFatal(e);
            RxErrorHandler.onError(e);
        }
    }

    /**
     * Anything thrown from here is caught by subscribe and is never passed to the observer.
     */
    protected abstract void subscribeActual(ResponseObserver<? super T> observer);
}
