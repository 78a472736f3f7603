package unnamed;

/**
 * Declares nothing of its own beyond FusableSubscription.
 */
public interface ValueQueue<T> extends FusableSubscription<T> {
}
