package unnamed;

/**
 * A handle that cancels a running task or subscription.
 */
public interface Disposable {
    void dispose();
}
