/*
 * Runs Task objects in the background through one lazily created shared instance. Its cached
 * thread pool starts new threads on demand and reuses idle ones.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AsyncExecutor {
    public static AsyncExecutor instance;
    public final Executor executor = Executors.newCachedThreadPool();

    public static AsyncExecutor getInstance() {
        if (AsyncExecutor.instance == null) {
            synchronized (AsyncExecutor.class) {
                if (AsyncExecutor.instance == null) {
                    AsyncExecutor.instance = new AsyncExecutor();
                }
            }
        }
        return AsyncExecutor.instance;
    }

    /**
     * Returns at once, and the wrapped task runs later on a pool thread.
     */
    public void submit(final Task task) {
        this.executor.execute(new TaskRunnable(task));
    }
}
