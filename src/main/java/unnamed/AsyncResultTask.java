package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * Runs a callable once and keeps its Result. Listeners are notified on the main thread; a listener
 * added after completion is also called at once on the adding thread.
 */
public class AsyncResultTask<T> {

  /**
   * One cached pool is shared by every task.
   */
  public static Executor THREAD_POOL = Executors.newCachedThreadPool();
  public final Set<Listener<T>> successListeners = new LinkedHashSet<>(1);
  public final Set<Listener<Throwable>> failureListeners = new LinkedHashSet<>(1);
  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  /**
   * volatile so a result written on a pool thread is visible to the main-thread runnable and to
   * the listener-adding methods.
   */
  @Nullable public volatile Result<T> result = null;

  /**
   * Creates an AsyncResultTask so the given Callable will be executed on a shared thread pool.
   */
  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public AsyncResultTask(Callable<Result<T>> callable) {
    this(callable, false);
  }

  /**
   * When runNow is true the callable runs on the calling thread.
   */
  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public AsyncResultTask(Callable<Result<T>> callable, boolean runNow) {
    // With runNow, the result is set before the constructor returns, but listeners are still
    // notified through a main-thread post.
    if (runNow) {
      try {
        setResult(callable.call());
      } catch (Throwable e) {
        setResult(new Result<>(e));
      }
    } else {
      THREAD_POOL.execute(new TaskFuture(callable));
    }
  }

  private void setResult(@Nullable Result<T> result) {
    // A result can be set only once; a second set throws.
    if (this.result != null) {
      throw new IllegalStateException("A task may only be set once.");
    }
    this.result = result;
    notifyResultListeners();
  }

  /**
   * Add a task that will be executed when the async task completes.
   * Will be executed on the main thread.
   */
  public synchronized AsyncResultTask<T> addSuccessListener(Listener<T> listener) {
    // A late listener is called immediately and is also kept, so it may hear the pending
    // main-thread notification too.
    if (result != null && result.getValue() != null) {
      listener.onResult(result.getValue());
    }
    successListeners.add(listener);
    return this;
  }

  /**
   * Remove a task that will be executed when the async task completes.
   */
  public synchronized AsyncResultTask<T> removeSuccessListener(Listener<T> listener) {
    successListeners.remove(listener);
    return this;
  }

  /**
   * Add a task that will be executed if the asynchronous task fails to complete.
   * Will be executed on the main thread.
   */
  public synchronized AsyncResultTask<T> addFailureListener(Listener<Throwable> listener) {
    if (result != null && result.getException() != null) {
      listener.onResult(result.getException());
    }
    failureListeners.add(listener);
    return this;
  }

  /**
   * Remove a task that will be executed if the asynchronous task fails to complete.
   */
  public synchronized AsyncResultTask<T> removeFailureListener(Listener<Throwable> listener) {
    failureListeners.remove(listener);
    return this;
  }

  public final void notifyResultListeners() {
    //post to main thread.
    mainHandler.post(new Runnable() {
      @Override public void run() {
        if (result == null) {
          return;
        }
        T value = result.getValue();
        // A null value counts as failure, so success listeners only ever receive non-null values.
        if (value != null) {
          notifySuccessListeners(value);
        } else {
          notifyFailureListeners(result.getException());
        }
      }
    });
  }

  public final synchronized void notifySuccessListeners(T value) {
    // Iterating over a copy lets listeners remove themselves during the callback.
    for (Listener<T> l : new ArrayList<>(successListeners)) {
      l.onResult(value);
    }
  }

  public final synchronized void notifyFailureListeners(Throwable t) {
    List<Listener<Throwable>> listeners = new ArrayList<>(failureListeners);
    // With no failure listener, the error is only logged, never thrown.
    if (listeners.isEmpty()) {
      DebugLog.warning("Lottie encountered an error but no failure listener was added:", t);
      return;
    }

    for (Listener<Throwable> l : listeners) {
      l.onResult(t);
    }
  }

  public class TaskFuture extends FutureTask<Result<T>> {

    public TaskFuture(Callable<Result<T>> callable) {
      super(callable);
    }

    @Override public void done() {
      // A cancelled task never sets a result, so no listener is ever notified.
      if (isCancelled()) {
        // Do nothing if the task is cancelled.
        return;
      }
      try {
        // If the callable throws, the ExecutionException wrapping it becomes the failure value.
        setResult(get());
      } catch (InterruptedException | ExecutionException e) {
        setResult(new Result<T>(e));
      }
    }
  }

}
