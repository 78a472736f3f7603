package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Collects errors until terminated; see {@link ExceptionHelper}.
 */
public final class AtomicThrowable extends AtomicReference<Throwable> {

    private static final long serialVersionUID = 3949248817947090603L;

    public boolean addThrowable(Throwable t) {
        return ExceptionHelper.addThrowable(this, t);
    }

    public Throwable terminate() {
        return ExceptionHelper.terminate(this);
    }
}
