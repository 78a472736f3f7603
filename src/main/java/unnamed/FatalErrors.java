package unnamed;

/**
 * Errors that must never be swallowed by an error channel.
 */
public final class FatalErrors {

    public static void throwIfFatal(Throwable t) {
        // Any other throwable returns normally, so the caller can pass it to an error channel.
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }
}
