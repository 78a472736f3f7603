/*
 * Collects errors in an AtomicReference and converts Throwables. addThrowable and terminate share
 * the TERMINATED sentinel, which closes the reference to further errors.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ExceptionHelper {

    public static final class TerminatedException extends Throwable{
        private static final long serialVersionUID = -4649703670690200604L;

        public TerminatedException(){
            super("No further exceptions");
        }

        /**
         * Skipping the stack trace keeps the shared sentinel cheap to create.
         */
        @Override public Throwable fillInStackTrace(){
            return this;
        }
    }

    public static final Throwable TERMINATED = new TerminatedException();

    /**
     * Retries until its compare-and-set wins. A first error is stored as is, and a later one is
     * wrapped together with the stored value: A then B gives CompositeException(A, B). Returns
     * false once the reference is terminated.
     */
    public static <T> boolean addThrowable(AtomicReference<Throwable> field, Throwable exception){
        for(;;){
            Throwable ex = field.get();

            if(ex == TERMINATED){
                return false;
            }

            Throwable next;
            if(ex == null){
                next = exception;
            } else {
                next = new CompositeException(ex, exception);
            }

            if(field.compareAndSet(ex, next)){
                return true;
            }
        }
    }

    /**
     * Returns the value held before closing: null, the collected error, or TERMINATED if it was
     * already closed.
     */
    public static <T> Throwable terminate(AtomicReference<Throwable> field){
        Throwable existing = field.get();
        if(existing != TERMINATED){
            existing = field.getAndSet(TERMINATED);
        }
        return existing;
    }

    @SuppressWarnings("unchecked")
    public static <E extends Throwable> Exception toException(Throwable error) throws E {
        if(!(error instanceof Exception)){
            throw (E) error;
        }
        return (Exception) error;
    }

    /**
     * Errors are thrown, RuntimeExceptions are returned unchanged, and other throwables are
     * wrapped.
     */
    public static RuntimeException asRuntimeException(Throwable error){
        if(error instanceof Error){
            throw (Error) error;
        }
        if(error instanceof RuntimeException){
            return (RuntimeException) error;
        }
        return new RuntimeException(error);
    }
}
