package unnamed;

/**
 * The IO scheduler under the name some screens use.
 */
public final class IoSchedulers {
    public static Scheduler get() {
        return IoScheduler.get();
    }
}
