package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Set-once rules for disposables; DISPOSED marks a slot whose owner is disposed.
 */
public enum DisposableHelper implements Disposable {
    DISPOSED;

    /**
     * True when nothing is set yet; otherwise next is disposed and the misuse is reported.
     */
    public static boolean setOnce(Disposable current, Disposable next) {
        ObjectHelper.requireNonNull(next, "next is null");
        if (current != null) {
            next.dispose();
            if (current != DISPOSED) {
                RxErrorHandler.onError(new IllegalStateException("Disposable already set!"));
            }
            return false;
        }
        return true;
    }

    public static boolean setOnce(AtomicReference<Disposable> field, Disposable next) {
        ObjectHelper.requireNonNull(next, "next is null");
        if (!field.compareAndSet(null, next)) {
            return setOnce(field.get(), next);
        }
        return true;
    }

    public static boolean isDisposed(Disposable d) {
        return d == DISPOSED;
    }

    public static boolean dispose(AtomicReference<Disposable> field) {
        Disposable current = field.get();
        if (current != DISPOSED) {
            current = field.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void dispose() {
    }
}
