package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class RequestCounter {

    /**
     * Adds n to the outstanding demand, capped at Long.MAX_VALUE (unbounded); returns the old value.
     */
    public static long add(AtomicLong requested, long n) {
        // Callers pass n > 0. A lost compareAndSet race retries with the fresh value.
        for (;;) {
            long current = requested.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long next = current + n;
            // The sum overflowed, so it is capped at unbounded. Example: MAX_VALUE - 1 plus 5
            // wraps negative and becomes MAX_VALUE.
            if (next < 0L) {
                next = Long.MAX_VALUE;
            }
            if (requested.compareAndSet(current, next)) {
                return current;
            }
        }
    }
}
