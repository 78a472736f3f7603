package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Set-once and deferred-request rules for subscriptions; CANCELLED marks a cancelled slot.
 */
public enum SubscriptionHelper implements Subscription {
    /**
     * The marker a slot holds after cancel. Its request and cancel do nothing, so calling them on
     * the marker has no effect.
     */
    CANCELLED;

    @Override
    public void request(long n) {
    }

    @Override
    public void cancel() {
    }

    /**
     * True when nothing is set yet; otherwise next is cancelled and the misuse reported.
     */
    public static boolean validate(Subscription current, Subscription next) {
        if (next == null) {
            // A null is reported rather than thrown, and counts as a failed set.
            RxErrorHandler.onError(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            // The newcomer is cancelled so it does not run unobserved; the existing subscription
            // stays.
            next.cancel();
            RxErrorHandler.onError(new IllegalStateException("Subscription already set!"));
            return false;
        }
        return true;
    }

    public static boolean validateRequest(long n) {
        // Zero and negative demand are reported and ignored.
        if (n <= 0) {
            RxErrorHandler.onError(new IllegalArgumentException("n > 0 required but it was " + n));
            return false;
        }
        return true;
    }

    public static boolean setOnce(AtomicReference<Subscription> field, Subscription s) {
        ObjectHelper.requireNonNull(s, "s is null");
        // Fails when anything is already stored, including CANCELLED.
        if (!field.compareAndSet(null, s)) {
            s.cancel();
            // Losing to a cancel is expected and stays silent; only a real double set is reported.
            if (field.get() != CANCELLED) {
                RxErrorHandler.onError(new IllegalStateException("Subscription already set!"));
            }
            return false;
        }
        return true;
    }

    public static boolean cancel(AtomicReference<Subscription> field) {
        Subscription current = field.get();
        if (current != CANCELLED) {
            // getAndSet lets exactly one racing caller see the old value, so it is cancelled only
            // once.
            current = field.getAndSet(CANCELLED);
            if (current != CANCELLED) {
                if (current != null) {
                    current.cancel();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the subscription once and hands it the demand requested before it arrived.
     */
    public static boolean deferredSetOnce(AtomicReference<Subscription> field, AtomicLong requested, Subscription s) {
        if (setOnce(field, s)) {
            // Demand gathered before the subscription arrived is taken out in one step and passed
            // on.
            long r = requested.getAndSet(0L);
            if (r != 0L) {
                s.request(r);
            }
            return true;
        }
        return false;
    }

    /**
     * Requests from the subscription, or keeps the demand until it arrives.
     */
    public static void deferredRequest(AtomicReference<Subscription> field, AtomicLong requested, long n) {
        Subscription s = field.get();
        if (s != null) {
            // Once set, demand goes straight through; n is not validated on this path.
            s.request(n);
        } else if (validateRequest(n)) {
            // Demand is stored first and the slot checked again. If the subscription arrived in
            // between, whatever deferredSetOnce did not drain is requested here. getAndSet sends
            // each unit only once: request(5) before the set and request(3) during it reach s as 5
            // and 3, never 8 twice.
            RequestCounter.add(requested, n);
            s = field.get();
            if (s != null) {
                long r = requested.getAndSet(0L);
                if (r != 0L) {
                    s.request(r);
                }
            }
        }
    }
}
