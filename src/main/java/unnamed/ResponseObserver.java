package unnamed;

/**
 * Receives a call's result: onSubscribe first, then values, then onComplete or onError.
 */
public interface ResponseObserver<T> {
    /**
     * The Disposable lets the receiver stop the call before it ends.
     */
    void onSubscribe(Disposable d);

    void onNext(T value);

    void onError(Throwable e);

    void onComplete();
}
