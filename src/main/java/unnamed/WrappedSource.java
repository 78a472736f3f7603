package unnamed;

/**
 * Makes any {@link Source} an {@link ApiCall}, so the operators can be chained on it.
 */
public final class WrappedSource<T> extends ApiCall<T> {
    public final Source<T> source;

    public WrappedSource(Source<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(ResponseObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
