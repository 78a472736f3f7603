package unnamed;

public final class WrappedSource<T> extends BaseObservable<T> {
    public WrappedSource(Source<T> source) {

    }
}
