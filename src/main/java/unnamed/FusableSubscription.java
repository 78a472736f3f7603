package unnamed;

/**
 * Adds no members; one object serves as both the queue and the subscription.
 */
public interface FusableSubscription<T> extends FusableQueue<T>, Subscription {
}
