package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The scheduler for network and disk work: each worker gets its own daemon thread, which ends
 * when the worker is done.
 */
public final class IoScheduler extends Scheduler {

    private static final AtomicInteger THREAD_COUNT = new AtomicInteger();

    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            // Numbering starts at 1 and is never reused: garlalix-io-1, garlalix-io-2, and so on.
            Thread thread = new Thread(r, "garlalix-io-" + THREAD_COUNT.incrementAndGet());
            // Daemon threads do not keep the JVM alive.
            thread.setDaemon(true);
            return thread;
        }
    };

    // Declared after the thread factory, which the instance needs.
    private static final IoScheduler INSTANCE = new IoScheduler();

    public static Scheduler io() {
        return INSTANCE;
    }

    @Override
    public Worker createWorker() {
        // Each call creates a new worker; nothing is pooled here.
        return new ScheduledRunner(THREAD_FACTORY);
    }
}
