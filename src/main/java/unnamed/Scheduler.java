/*
 * Runs Runnables on Workers, once after a delay or repeatedly at a fixed rate, and returns
 * Disposables that cancel them. Direct scheduling creates a new Worker for each task, wraps the
 * task with RxErrorHandler, and ties disposing the task to disposing that worker. Subclasses
 * supply createWorker, and workers supply scheduleDelayed. PeriodicTask builds fixed-rate
 * repetition on top of scheduleDelayed: it reschedules itself after each run and rebases when the
 * wall clock jumps by more than driftToleranceNanos.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler {
    /**
     * Read from the system property rx2.scheduler.drift-tolerance in minutes, with a default of
     * 15, then converted to nanoseconds.
     */
    public static final long driftToleranceNanos = TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15));

    public abstract Worker createWorker();

    public Disposable scheduleDirect(Runnable run) {
        return scheduleDirect(run, 0L, TimeUnit.NANOSECONDS);
    }

    /**
     * ScheduledRunnable disposes its worker once it has run, so each direct call uses one worker
     * for one run.
     */
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        final Worker w = createWorker();

        final Runnable decoratedRun = RxErrorHandler.wrap(run);
        ScheduledRunnable task = new ScheduledRunnable(decoratedRun, w);

        w.scheduleDelayed(task, delay, unit);
        return task;

    }

    public Disposable schedulePeriodicallyDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
        final Worker w = createWorker();

        final Runnable decoratedRun = RxErrorHandler.wrap(run);
        DisposableRunnable disposable = new DisposableRunnable(decoratedRun, w);
        Disposable d = w.schedulePeriodically(disposable, initialDelay, period, unit);
        // When the worker returns EmptyDisposable that value is passed on unchanged; otherwise
        // disposing the returned DisposableRunnable also disposes the worker.
        if (d == EmptyDisposable.INSTANCE) {
            return d;
        } else {
            return disposable;
        }
    }

    /**
     * A Scheduler Worker is used to schedule Runnables and return Disposables.
     */
    public abstract static class Worker implements Disposable {

        public Disposable schedule(Runnable run) {
            return scheduleDelayed(run, 0L, TimeUnit.NANOSECONDS);
        }

        /**
         * Each tick is start + count × period, so time spent running the task does not pile up as
         * delay. For example, with start 10000 ns and period 1000 ns, the first run schedules
         * 11000; if it finishes at 10200, the delay is 800.
         */
        public final class PeriodicTask implements Runnable {
            public final Runnable decoratedRun;
            public final long period;
            public final SequentialDisposable sd;

            public long count;
            public long lastNowNanoseconds;
            public long startInNanoseconds;

            public PeriodicTask(long firstStartInNanoseconds, Runnable decoratedRun, long firstNowNanoseconds,
                         SequentialDisposable sd, long periodInNanoseconds) {
                this.decoratedRun = decoratedRun;
                this.sd = sd;
                this.period = periodInNanoseconds;
                this.lastNowNanoseconds = firstNowNanoseconds;
                this.startInNanoseconds = firstStartInNanoseconds;
            }

            @Override
            public void run() {
                decoratedRun.run();

                if (!sd.isDisposed()) {
                    long nextTick;

                    long nowNanoseconds = now(TimeUnit.NANOSECONDS);
                    // If the clock moved in a direction quite a bit, rebase the repetition period
                    if (nowNanoseconds + driftToleranceNanos < lastNowNanoseconds
                            || nowNanoseconds >= lastNowNanoseconds + period + driftToleranceNanos) {
                        nextTick = nowNanoseconds + period;
                        /*
                         * Shift the start point back by the drift as if the whole thing
                         * started count periods ago.
                         */
                        startInNanoseconds = nextTick - (period * ++count);
                    } else {
                        nextTick = startInNanoseconds + (++count * period);
                    }
                    lastNowNanoseconds = nowNanoseconds;

                    long delay = nextTick - nowNanoseconds;

                    // Each reschedule replaces the previous handle in sd, so disposing sd cancels
                    // whichever run is pending.
                    sd.replace(scheduleDelayed(this, delay, TimeUnit.NANOSECONDS));
                }
            }
        }

        public Disposable schedulePeriodically(Runnable run, long initialDelay, long period, TimeUnit unit) {
            final SequentialDisposable first = new SequentialDisposable();

            // first holds the handle of the initial delayed run, and sd wraps it. first is filled
            // only after scheduleDelayed returns, and later runs put their handles into sd.
            final SequentialDisposable sd = new SequentialDisposable(first);

            final Runnable decoratedRun = RxErrorHandler.wrap(run);

            long periodInNanoseconds = unit.toNanos(period);
            long firstNowNanoseconds = now(TimeUnit.NANOSECONDS);
            // The start is kept in nanoseconds, but the first delay below is passed in the
            // caller's unit.
            long firstStartInNanoseconds = firstNowNanoseconds + unit.toNanos(initialDelay);

            PeriodicTask task = new PeriodicTask(firstStartInNanoseconds, decoratedRun, firstNowNanoseconds,
                    sd, periodInNanoseconds);

            Disposable d = scheduleDelayed(task, initialDelay, unit);

            if (d == EmptyDisposable.INSTANCE) {
                return d;
            }

            first.replace(d);

            return sd;
        }

        public abstract Disposable scheduleDelayed(Runnable run, long delay, TimeUnit unit);

        public long now(TimeUnit unit) {
            // Built on the millisecond wall clock, so any unit has millisecond precision and
            // follows clock changes, which is why PeriodicTask checks for drift.
            return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }
    }

    public static final class DisposableRunnable implements Disposable, Runnable {
        public final Runnable delegate;

        public final Worker worker;

        public volatile boolean disposed;

        public DisposableRunnable(Runnable delegate, Worker worker) {
            this.delegate = delegate;
            this.worker = worker;
        }

        @Override
        public void run() {
            // Once disposed, later scheduled runs return at once without running the task.
            if (disposed) {
                return;
            }
            try {
                delegate.run();
            } catch (Throwable t) {
                // The error is reported first, then the worker is disposed so no further runs are
                // scheduled, and then it is rethrown as a runtime exception.
                RxErrorHandler.onError(t);
                worker.dispose();
                throw ExceptionHelper.asRuntimeException(t);
            }
        }

        @Override
        public void dispose() {
            disposed = true;
            worker.dispose();
        }
    }

    public static final class ScheduledRunnable implements Disposable, Runnable {
        public final Runnable delegate;

        public final Worker worker;

        public Thread runner;

        public ScheduledRunnable(Runnable delegate, Worker w) {
            this.delegate = delegate;
            this.worker = w;
        }

        @Override
        public void run() {
            // The runner thread is recorded so that a dispose made during the run, on that same
            // thread, can tell it apart from an outside dispose.
            runner = Thread.currentThread();
            try {
                delegate.run();
            } finally {
                // Runs even when the task throws, so the worker is always released after a single
                // run.
                dispose();
                runner = null;
            }
        }

        @Override
        public void dispose() {
            // On the running thread with a ScheduledRunner worker it calls cancel; from any other
            // thread, or with any other worker, it disposes the worker.
            if (runner == Thread.currentThread() && worker instanceof ScheduledRunner) {
                ((ScheduledRunner)worker).cancel();
            } else {
                worker.dispose();
            }
        }
    }
}
