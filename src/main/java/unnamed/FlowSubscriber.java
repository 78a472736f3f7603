package unnamed;

/**
 * A subscriber that keeps the rules itself, so it is not wrapped in a {@link StrictSubscriber}.
 */
public interface FlowSubscriber<T> extends RxObserver<T> {
}
