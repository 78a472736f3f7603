package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Records what a call delivers and on which thread; awaits results by running the main looper.
 */
public class Recorder<T> implements ResponseObserver<T> {
    /**
     * Written on whichever thread delivers and read by the test thread, hence copy-on-write lists
     * and volatile fields.
     */
    public final List<T> values = new CopyOnWriteArrayList<>();
    public final List<Thread> threads = new CopyOnWriteArrayList<>();
    public volatile Throwable error;
    public volatile boolean completed;
    public volatile Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(T value) {
        values.add(value);
        threads.add(Thread.currentThread());
    }

    @Override
    public void onError(Throwable e) {
        error = e;
    }

    @Override
    public void onComplete() {
        completed = true;
    }

    /**
     * True after either final signal.
     */
    public boolean done() {
        return completed || error != null;
    }

    /** Runs the main looper until the condition holds; false after five seconds. */
    public static boolean awaitMain(BooleanSupplier condition) {
        long end = System.nanoTime() + 5_000_000_000L;
        while (System.nanoTime() < end) {
            // Deliveries posted to the main looper from io threads run only when it is idled here.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Keeps the interrupt visible to the caller.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }
}
