package unnamed;

/**
 * Adds no members; as a FlowSubscriber it is not wrapped in a StrictSubscriber.
 */
public interface FlowableObserver<T> extends FlowSubscriber<T> {
}
