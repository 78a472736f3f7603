package unnamed;

/**
 * Subscriber of a {@link ReportCall}.
 */
public interface RxObserver<T> {
    /**
     * The Subscription lets the subscriber request items and cancel.
     */
    void onSubscribe(Subscription s);

    void onNext(T value);

    void onError(Throwable e);

    void onComplete();
}
