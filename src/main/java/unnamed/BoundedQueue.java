package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * A fixed-size ring for one producer and one consumer; the capacity is rounded up to a power of
 * two, and offer answers false when the ring is full.
 */
public final class BoundedQueue<T> implements Countable<T> {

    private final AtomicReferenceArray<T> buffer;
    private final int mask;
    private final AtomicLong producerIndex = new AtomicLong();
    private final AtomicLong consumerIndex = new AtomicLong();

    public BoundedQueue(int capacity) {
        int size = Integer.highestOneBit(Math.max(1, capacity - 1)) << 1;
        buffer = new AtomicReferenceArray<>(size);
        mask = size - 1;
    }

    @Override
    public boolean offer(T value) {
        ObjectHelper.requireNonNull(value, "Null is not a valid element");
        long index = producerIndex.get();
        int offset = (int) index & mask;
        if (buffer.get(offset) != null) {
            return false;
        }
        buffer.lazySet(offset, value);
        producerIndex.lazySet(index + 1);
        return true;
    }

    @Override
    public T poll() {
        long index = consumerIndex.get();
        int offset = (int) index & mask;
        T value = buffer.get(offset);
        if (value == null) {
            return null;
        }
        buffer.lazySet(offset, null);
        consumerIndex.lazySet(index + 1);
        return value;
    }

    @Override
    public boolean isEmpty() {
        return producerIndex.get() == consumerIndex.get();
    }

    @Override
    public void clear() {
        while (poll() != null) {
            // drop
        }
    }
}
