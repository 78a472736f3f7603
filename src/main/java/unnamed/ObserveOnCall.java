package unnamed;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Delivers the source's values and terminal signal on one worker of the scheduler, in order.
 * A null value (an empty response body) is delivered as null. An exception thrown by the
 * observer's onNext disposes the source and goes to its onError instead of up the stack.
 */
public final class ObserveOnCall<T> extends BaseSourceOperator<T, T> {

    public final Scheduler scheduler;

    public ObserveOnCall(Source<T> source, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(ResponseObserver<? super T> observer) {
        // Each subscription gets its own worker, which is disposed on termination or dispose.
        source.subscribe(new ObserveOnObserver<>(observer, scheduler.createWorker()));
    }

    /**
     * The inherited counter lets one drain run at a time; signals during a drain make it loop.
     */
    public static final class ObserveOnObserver<T> extends AtomicInteger
            implements ResponseObserver<T>, Disposable, Runnable {

        private static final long serialVersionUID = 6576896619930983584L;
        /**
         * Stands in for null values, because ConcurrentLinkedQueue rejects null and poll uses null
         * to mean empty.
         */
        private static final Object NULL = new Object();

        public final ResponseObserver<? super T> downstream;
        public final Scheduler.Worker worker;
        public final Queue<Object> queue = new ConcurrentLinkedQueue<>();

        public Disposable upstream;
        public volatile boolean done;
        public volatile boolean disposed;
        public Throwable error;

        public ObserveOnObserver(ResponseObserver<? super T> downstream, Scheduler.Worker worker) {
            this.downstream = downstream;
            this.worker = worker;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.setOnce(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T value) {
            // Values arriving after a terminal signal are dropped.
            if (done) {
                return;
            }
            queue.offer(value == null ? NULL : value);
            schedule();
        }

        @Override
        public void onError(Throwable e) {
            // Only the first terminal signal counts; a later error goes to the global handler.
            if (done) {
                RxErrorHandler.onError(e);
                return;
            }
            // error is written before the volatile done, so a drain that sees done also sees
            // error.
            error = e;
            done = true;
            schedule();
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                schedule();
            }
        }

        @Override
        public void dispose() {
            // Only the first dispose acts.
            if (!disposed) {
                disposed = true;
                if (upstream != null) {
                    upstream.dispose();
                }
                worker.dispose();
                // The queue is cleared here only when no drain is running; a running drain sees
                // disposed and clears it itself. The counter is never lowered afterwards, so no
                // new drain starts.
                if (getAndIncrement() == 0) {
                    queue.clear();
                }
            }
        }

        private void schedule() {
            // Only the 0-to-1 step schedules a drain; later signals just raise the count, which
            // makes the running drain loop again.
            if (getAndIncrement() == 0) {
                worker.schedule(this);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void run() {
            int missed = 1;
            for (;;) {
                for (;;) {
                    if (disposed) {
                        queue.clear();
                        return;
                    }
                    // done is read before polling, so an empty queue together with done really
                    // means all values were delivered.
                    boolean d = done;
                    Throwable e = error;
                    // An error is delivered at once and drops any queued values; completion waits
                    // until the queue is empty.
                    if (d && e != null) {
                        terminate(e);
                        return;
                    }
                    Object v = queue.poll();
                    if (v == null) {
                        if (d) {
                            terminate(null);
                            return;
                        }
                        break;
                    }
                    // A throwing onNext disposes the upstream and ends the stream with that error.
                    try {
                        downstream.onNext(v == NULL ? null : (T) v);
                    } catch (Throwable ex) {
                        FatalErrors.throwIfFatal(ex);
                        if (upstream != null) {
                            upstream.dispose();
                        }
                        terminate(ex);
                        return;
                    }
                }
                // For example, if the counter is 3 when the inner loop stops, subtracting 1 leaves
                // 2 and the drain loops again. The next pass subtracts 2 and exits at 0.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
        }

        private void terminate(Throwable e) {
            // Marked disposed first, so a later dispose does nothing and no further drain delivers
            // anything.
            disposed = true;
            queue.clear();
            worker.dispose();
            try {
                if (e != null) {
                    downstream.onError(e);
                } else {
                    downstream.onComplete();
                }
            } catch (Throwable ex) {
                FatalErrors.throwIfFatal(ex);
                RxErrorHandler.onError(ex);
            }
        }
    }
}
