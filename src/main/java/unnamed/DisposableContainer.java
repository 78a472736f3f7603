package unnamed;

/**
 * Add, remove (and dispose) and delete (without disposing) operations on held disposables, each
 * returning a boolean.
 */
public interface DisposableContainer {
    boolean remove(Disposable disposable);

    boolean add(Disposable disposable);

    boolean delete(Disposable disposable);
}
