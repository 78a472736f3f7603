/*
 * Queue that is always empty: poll returns null, clear and cancel do nothing, and offer throws.
 */
package unnamed;

public enum EmptyFuseableQueue implements FusedQueue<Object> {
    INSTANCE,
    NEVER;

    @Override
    public boolean offer(Object e) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void cancel() {

    }

    @Override
    public void clear() {

    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public Object poll() throws Exception {
        return null;
    }

    @Override
    public int requestFusion(int mode) {
        // Grants only the 2 bit of the requested mode, so mode 3 gives 2 and mode 1 gives 0.
        return mode & 2;
    }
}
