package unnamed;

/**
 * A queue a downstream operator may read directly: requestFusion answers 1 (sync), 2 (async) or 0.
 */
public interface FusableQueue<T> extends Countable<T> {
    /**
     * Returns the mode actually granted; 0 means no fusion was granted.
     */
    int requestFusion(int mode);
}
