package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

/**
 * Runs tasks on a Handler's looper (the main thread for AndroidSchedulers). Each worker tags its
 * messages with itself, so disposing the worker removes all its pending tasks.
 */
public final class HandlerScheduler extends Scheduler {

    public final Handler handler;
    public final boolean async;

    public HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public Worker createWorker() {
        return new HandlerWorker(handler, async);
    }

    public static final class HandlerWorker extends Worker {
        public final Handler handler;
        public final boolean async;
        /**
         * Volatile, because dispose may run on another thread than the one scheduling.
         */
        public volatile boolean disposed;

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @Override
        public Disposable scheduleDelayed(Runnable run, long delay, TimeUnit unit) {
            // A disposed worker accepts no tasks and returns the empty handle.
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }
            HandlerTask task = new HandlerTask(handler, RxErrorHandler.wrap(run));
            Message message = Message.obtain(handler, task);
            // Tags the message with this worker, so removeCallbacksAndMessages(this) in dispose
            // finds it.
            message.obj = this;
            // An asynchronous message is not held back by the looper's synchronization barriers.
            if (async) {
                message.setAsynchronous(true);
            }
            // A negative delay is clamped to 0 and posts the task to run as soon as possible.
            handler.sendMessageDelayed(message, Math.max(0L, unit.toMillis(delay)));
            // A dispose racing with the post must not leave the task behind.
            if (disposed) {
                handler.removeCallbacks(task);
                return EmptyDisposable.INSTANCE;
            }
            return task;
        }

        @Override
        public void dispose() {
            // disposed is set before the messages are removed, so a schedule that posts in between
            // sees it and removes its own task.
            disposed = true;
            handler.removeCallbacksAndMessages(this);
        }
    }

    public static final class HandlerTask implements Runnable, Disposable {
        public final Handler handler;
        public final Runnable delegate;
        public volatile boolean disposed;

        public HandlerTask(Handler handler, Runnable delegate) {
            this.handler = handler;
            this.delegate = delegate;
        }

        @Override
        public void run() {
            try {
                delegate.run();
            } catch (Throwable t) {
                // Fatal errors are rethrown. Any other failure goes to the global handler and does
                // not escape into the looper.
                FatalErrors.throwIfFatal(t);
                RxErrorHandler.onError(t);
            }
        }

        @Override
        public void dispose() {
            handler.removeCallbacks(this);
            disposed = true;
        }
    }
}
