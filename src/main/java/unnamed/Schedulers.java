package unnamed;

/**
 * The IO scheduler under the name some screens use.
 */
public final class Schedulers {
    public static Scheduler io() {
        return IoScheduler.io();
    }
}
