/*
 * Static helpers for null-tolerant equality, null checks, a positive-int check and three-way
 * comparison of ints and longs.
 */
package unnamed;

import java.util.Objects;

public final class ObjectHelper {

    /**
     * Two nulls count as equal, and a null first argument against a non-null second gives false
     * without calling equals.
     */
    public static boolean equals(Object o1, Object o2) {
        return o1 == o2 || (o1 != null && o1.equals(o2));
    }

    public static <T> T requireNonNull(T object, String message) {
        return Objects.requireNonNull(object, message);
    }

    public static int checkPositive(int number, String name) {
        if (number > 0) {
            return number;
        }
        // Zero fails as well as negatives; for example checkPositive(0, "count") throws with the
        // message "count > 0 required but it was 0".
        throw new IllegalArgumentException(name + " > 0 required but it was " + number);
    }

    public static int compareInts(int val1, int val2) {
        // Yields exactly -1, 0 or 1 by comparing, not subtracting, so extreme inputs such as
        // MIN_VALUE against MAX_VALUE cannot overflow.
        return val1 < val2 ? -1 : (val1 == val2 ? 0 : 1);
    }

    public static int compareLongs(long val1, long val2) {
        return val1 < val2 ? -1 : (val1 == val2 ? 0 : 1);
    }
}
