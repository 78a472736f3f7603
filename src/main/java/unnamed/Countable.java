package unnamed;

/**
 * A queue of values between a producer and a drain.
 */
public interface Countable<T> {
    boolean offer(T value);

    T poll() throws Exception;

    boolean isEmpty();

    void clear();
}
