/*
 * Holds a group of Disposable items and disposes them together. add, delete and dispose take the
 * object's lock and recheck the volatile disposed flag inside it. Once dispose has swapped out the
 * list, later adds dispose their item at once and deletes return false. The list is created on the
 * first add, and its items are disposed outside the lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class CompositeDisposable implements Disposable, DisposableContainer {

    // Removes the item and disposes it.
    @Override
    public boolean remove(Disposable disposable) {
        // delete returns false for an item not held, or after dispose; nothing is disposed then.
        if (delete(disposable))
        {
            disposable.dispose();
            return true;
        }
        return false;
    }

    // Adds the item, or disposes it at once if this container is already disposed.
    @Override
    public boolean add(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "d is null");
        if (!disposed)
        {
            synchronized (this)
            {
                // Rechecked inside the lock so an item cannot join a list that a concurrent
                // dispose has already taken; such an item is disposed below instead.
                if (!disposed)
                {
                    List<Disposable> set = disposables;
                    if (set == null)
                    {
                        set = new LinkedList<>();
                        disposables = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }

        disposable.dispose();
        return false;
    }

    @Override
    public void dispose() {
        if (disposed)
        {
            return;
        }
        List<Disposable> set;
        synchronized (this)
        {
            if (disposed)
            {
                return;
            }
            // The list is swapped out under the lock, and its items are disposed after the lock is
            // released.
            disposed = true;
            set = disposables;
            disposables = null;
        }

        disposeAll(set);
    }

    /**
     * Disposes every item in the {@link List} and rethrows any collected errors.
     * @param set the {@link List} to iterate
     */
    public void disposeAll(List<Disposable> set)
    {
        if (set == null)
        {
            return;
        }
        List<Throwable> errors = null;
        for (Disposable o : set)
        {
            try
            {
                o.dispose();
            }
            catch (Throwable ex)
            {
                // Fatal errors propagate at once and stop the loop; other errors are collected so
                // every item still gets its dispose call.
                FatalErrors.throwIfFatal(ex);
                if (errors == null)
                {
                    errors = new ArrayList<>();
                }
                errors.add(ex);
            }
        }
        if (errors != null)
        {
            // A single error is rethrown on its own; two or more are wrapped together in a
            // CompositeException.
            if (errors.size() == 1)
            {
                throw ExceptionHelper.asRuntimeException(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public boolean delete(Disposable item) {
        ObjectHelper.requireNonNull(item, "Disposable item is null");
        if (disposed)
        {
            return false;
        }
        synchronized (this)
        {
            if (disposed)
            {
                return false;
            }

            List<Disposable> set = disposables;
            // Removes the first matching entry without disposing it.
            if (set != null && set.remove(item))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Null until the first add, and null again after dispose.
     */
    public List<Disposable> disposables;

    public volatile boolean disposed;

}
