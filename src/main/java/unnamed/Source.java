package unnamed;

/**
 * Something that can be subscribed to with a {@link ResponseObserver}.
 */
public interface Source<T> {
    /**
     * Operators such as SubscribeOnCall call this on their source, with their own observer placed
     * in between.
     */
    void subscribe(ResponseObserver<? super T> observer);
}
