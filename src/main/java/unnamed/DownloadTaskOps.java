package unnamed;

/**
 * Start, cancel and delete operations on a task, each returning a boolean.
 */
public interface DownloadTaskOps {
    boolean startTask(Disposable task);

    boolean cancelTask(Disposable task);

    boolean delete(Disposable task);
}
