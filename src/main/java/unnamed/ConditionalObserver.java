package unnamed;

public interface ConditionalObserver<T> extends FlowSubscriber<T> {
    /**
     * @return false when the value was dropped, so it does not use up a request
     */
    boolean tryOnNext(T value);
}
