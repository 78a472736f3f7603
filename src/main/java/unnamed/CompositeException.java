package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Several errors reported as one; the first is the cause, all are suppressed entries.
 */
public final class CompositeException extends RuntimeException {

    private static final long serialVersionUID = 3026362227162912146L;

    public final List<Throwable> exceptions;

    public CompositeException(Throwable... exceptions) {
        this(Arrays.asList(exceptions));
    }

    public CompositeException(Iterable<? extends Throwable> errors) {
        super("Multiple exceptions");
        List<Throwable> list = new ArrayList<>();
        for (Throwable t : errors) {
            list.add(t == null ? new NullPointerException("Throwable was null!") : t);
        }
        this.exceptions = Collections.unmodifiableList(list);
        if (!list.isEmpty()) {
            initCause(list.get(0));
        }
        for (Throwable t : list) {
            addSuppressed(t);
        }
    }
}
