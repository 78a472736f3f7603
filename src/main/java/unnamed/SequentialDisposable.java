package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds one disposable that can be swapped; disposing it disposes the current one and every later
 * one.
 */
public final class SequentialDisposable extends AtomicReference<Disposable> implements Disposable {

    private static final long serialVersionUID = -754898800686245608L;

    public SequentialDisposable() {
    }

    public SequentialDisposable(Disposable initial) {
        // lazySet is enough here because the constructor runs before this object is shared with
        // another thread.
        lazySet(initial);
    }

    /**
     * Swaps in next without disposing the old one; false (next disposed) once this is disposed.
     */
    public boolean replace(Disposable next) {
        // Retries when another thread swapped or disposed in between. The disposed check is made
        // again on every pass, so next is never left set after a dispose.
        for (;;) {
            Disposable current = get();
            if (current == DisposableHelper.DISPOSED) {
                if (next != null) {
                    // next will never be held, so it is disposed here rather than left running.
                    next.dispose();
                }
                return false;
            }
            if (compareAndSet(current, next)) {
                return true;
            }
        }
    }

    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }
}
