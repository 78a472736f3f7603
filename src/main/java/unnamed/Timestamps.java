/*
 * Returns 0 for any launcher without reading it.
 */
package unnamed;

public final class Timestamps {
    public static long getTimestamp(Launcher launcher) {
        return 0L;
    }
}
