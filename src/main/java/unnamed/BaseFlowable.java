package unnamed;

public interface BaseFlowable<T> {
    void subscribe(RxObserver<? super T> subscriber);
}
