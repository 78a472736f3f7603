package unnamed;

/**
 * Unchecked, so throwing it needs no throws clause on the way up.
 */
public final class QueueOverflowException extends RuntimeException {

    private static final long serialVersionUID = 8517344746016032542L;

    public QueueOverflowException(String message) {
        super(message);
    }
}
