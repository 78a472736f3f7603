/*
 * Base for value queues that refuse offer, which always throws UnsupportedOperationException.
 * Extending AtomicInteger gives subclasses one atomic int of shared state.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractNoOfferQueue<T> extends AtomicInteger implements ValueQueue<T> {
    private static final long serialVersionUID = -6671519529404341862L;

    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

}
