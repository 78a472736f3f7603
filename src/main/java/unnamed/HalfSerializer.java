package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Serializes onNext on one thread against a terminal signal from any thread: a terminal signal
 * that arrives during an onNext is delivered when that onNext returns.
 */
public final class HalfSerializer {

    public static <T> void onNext(RxObserver<? super T> subscriber, T value, AtomicInteger wip, AtomicThrowable error) {
        // wip goes from 0 to 1 for the length of this onNext. A value arriving while a terminal
        // signal holds the counter is dropped.
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            subscriber.onNext(value);
            // A terminal signal that arrived during onNext raised wip to 2, so the count left here
            // is non-zero and this thread delivers that signal.
            if (wip.decrementAndGet() != 0) {
                Throwable ex = error.terminate();
                if (ex != null) {
                    subscriber.onError(ex);
                } else {
                    subscriber.onComplete();
                }
            }
        }
    }

    public static void onError(RxObserver<?> subscriber, Throwable ex, AtomicInteger wip, AtomicThrowable error) {
        // Fails when a terminal error was already taken, so this error goes to the global handler
        // instead of being lost.
        if (error.addThrowable(ex)) {
            // Only 0 means no onNext is running; otherwise the running onNext delivers the error
            // when it returns.
            if (wip.getAndIncrement() == 0) {
                subscriber.onError(error.terminate());
            }
        } else {
            RxErrorHandler.onError(ex);
        }
    }

    public static void onComplete(RxObserver<?> subscriber, AtomicInteger wip, AtomicThrowable error) {
        // terminate also picks up an error added earlier, which is then sent instead of
        // completion.
        if (wip.getAndIncrement() == 0) {
            Throwable ex = error.terminate();
            if (ex != null) {
                subscriber.onError(ex);
            } else {
                subscriber.onComplete();
            }
        }
    }
}
