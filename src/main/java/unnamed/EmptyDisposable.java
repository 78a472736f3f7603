package unnamed;

/**
 * A handle with nothing to cancel; schedulers return INSTANCE when they refused a task.
 */
public enum EmptyDisposable implements Disposable {
    INSTANCE,
    NEVER;

    /**
     * There is nothing to release, so disposing does nothing and may be repeated.
     */
    @Override
    public void dispose() {
    }
}
