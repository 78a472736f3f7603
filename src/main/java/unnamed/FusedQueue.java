package unnamed;

/**
 * A fusable queue that can be cancelled without a demand side.
 */
public interface FusedQueue<T> extends FusableQueue<T> {
    /**
     * Stops the source where there is no Subscription to cancel through.
     */
    void cancel();
}
