/*
 * Moves the items, errors and completion of an upstream source onto a Scheduler worker, with
 * bounded demand. Each subscription gets its own worker and subscriber. The subscriber queues
 * items, or uses the upstream's own queue when fusion is agreed, and asks upstream for prefetch
 * items at a time. Every signal calls schedule, and an inherited atomic counter ensures only one
 * drain runs on the worker at a time. The drain emits up to the downstream's requested count,
 * requests more from upstream after each limit items, and delivers the terminal signal through
 * checkTerminated. The conditional variant counts only items its downstream accepts toward demand.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class ObserveOnOperator<T> extends UpstreamOperator<T, T> {

    public final Scheduler scheduler;

    public final boolean delayError;

    public final int prefetch;

    public ObserveOnOperator(ReportCall<T> source, Scheduler scheduler, boolean delayError, int prefetch) {
        super(source);
        this.scheduler = scheduler;
        this.delayError = delayError;
        this.prefetch = prefetch;
    }

    @Override
    public void subscribeActual(RxObserver<? super T> s) {
        // A new worker per subscription keeps each subscriber's drains serial; the subscriber
        // disposes it on termination or cancel.
        Scheduler.Worker worker = scheduler.createWorker();

        // Downstreams that can reject items get the conditional subscriber, so rejected items do
        // not use up demand.
        if (s instanceof ConditionalObserver) {
            source.subscribeFlow(new ObserveOnConditionalSubscriber<>((ConditionalObserver<? super T>)s, worker, delayError, prefetch));
        } else {
            source.subscribeFlow(new ObserveOnSubscriber<>(s, worker, delayError, prefetch));
        }
    }

    /**
     * Each upstream and downstream signal calls schedule; the inherited counter records how many
     * came in while a drain was running, so the drain loops until it has handled them all.
     */
    public static abstract class BaseObserveOnSubscriber<T> extends AbstractNoOfferQueue<T> implements FlowSubscriber<T>, Runnable {

        private static final long serialVersionUID = -8241002408341274697L;

        public final Scheduler.Worker worker;

        public final boolean delayError;

        public final int prefetch;

        /**
         * Refill threshold of three quarters of prefetch: prefetch 128 gives 128 - 32 = 96, so
         * upstream is asked for 96 more after 96 items are taken.
         */
        public final int limit;

        /**
         * Total downstream demand that is not yet met, added to by request.
         */
        public final AtomicLong requested;

        public Subscription upstream;

        public Countable<T> queue;

        public volatile boolean cancelled;

        public volatile boolean done;

        /**
         * Written before done is set, and read only after done is seen.
         */
        public Throwable error;

        // 1 = sync fusion, 2 = async fusion
        public int fusionMode;

        /**
         * Items taken since the last upstream refill; kept between drain runs so a count is not
         * lost when a run ends.
         */
        public long consumed;

        /**
         * True when the downstream polls this object itself; run then only tells it that data is
         * ready.
         */
        public boolean outputFused;

        public BaseObserveOnSubscriber(Scheduler.Worker worker, boolean delayError, int prefetch) {
            this.worker = worker;
            this.delayError = delayError;
            this.prefetch = prefetch;
            this.requested = new AtomicLong();
            this.limit = prefetch - (prefetch >> 2);
        }

        @Override
        public final void onNext(T t) {
            if (done) {
                return;
            }

            // In async fusion the item already sits in the upstream's queue, so only a drain is
            // needed.
            if (fusionMode == 2) {
                schedule();
                return;
            }

            // A full bounded queue means upstream sent more than was requested; this is turned
            // into an error and upstream is cancelled.
            if (!queue.offer(t)) {
                upstream.cancel();
                error = new QueueOverflowException("Queue is full?!");
                done = true;
            }

            schedule();
        }

        @Override
        public final void onError(Throwable t) {
            // An error after termination cannot reach the downstream, so it goes to the global
            // error handler.
            if (done) {
                RxErrorHandler.onError(t);
                return;
            }
            error = t;
            done = true;
            schedule();
        }

        @Override
        public final void onComplete() {
            if (!done) {
                done = true;
                schedule();
            }
        }

        @Override
        public final void request(long n) {
            // Requests that fail validation are ignored; valid ones add to requested and wake the
            // drain.
            if (SubscriptionHelper.validateRequest(n)) {
                RequestCounter.add(requested, n);

                schedule();
            }
        }

        @Override
        public final void cancel() {
            // Repeated cancels do nothing.
            if (cancelled) {
                return;
            }
            cancelled = true;

            upstream.cancel();
            worker.dispose();

            // The queue is cleared here only if no drain is running; a running drain sees
            // cancelled and clears it. Under output fusion the downstream owns the queue.
            if (!outputFused) {
                if (getAndIncrement() == 0) {
                    queue.clear();
                }
            }
        }


        @Override
        public final void run() {
            // Output fusion takes precedence; otherwise the fusion mode agreed with upstream
            // selects the drain.
            if (outputFused) {
                runBackfill();
            } else if (fusionMode == 1) {
                runSync();
            } else {
                runAsync();
            }
        }

        public abstract void runAsync();

        public abstract void runSync();

        public abstract void runBackfill();

        @Override
        public final int requestFusion(int requestedMode) {
            // Only async fusion is offered downstream; a request without it gets 0 and no fusion.
            if ((requestedMode & 2) != 0) {
                outputFused = true;
                return 2;
            }
            return 0;
        }

        @Override
        public final void clear() {
            queue.clear();
        }

        @Override
        public final boolean isEmpty() {
            return queue.isEmpty();
        }

        public final void schedule() {
            // Only the call that moves the counter from 0 schedules the drain; later calls just
            // raise the count.
            if (getAndIncrement() == 0) {
                worker.schedule(this);
            }
        }

        /**
         * With delayError, both error and completion wait until the queue is empty. Without it, an
         * error is sent at once and the queued items are dropped, while completion still waits for
         * empty. Returns true once the downstream is finished or cancelled.
         */
        public final boolean checkTerminated(boolean d, boolean empty, RxObserver<?> a) {
            if (cancelled) {
                clear();
                return true;
            }
            if (d) {
                if (delayError) {
                    if (empty) {
                        // Setting cancelled before signalling stops any further emission if the
                        // drain is scheduled again.
                        cancelled = true;
                        Throwable e = error;
                        if (e != null) {
                            a.onError(e);
                        } else {
                            a.onComplete();
                        }
                        worker.dispose();
                        return true;
                    }
                } else {
                    Throwable e = error;
                    if (e != null) {
                        cancelled = true;
                        clear();
                        a.onError(e);
                        worker.dispose();
                        return true;
                    } else if (empty) {
                        cancelled = true;
                        a.onComplete();
                        worker.dispose();
                        return true;
                    }
                }
            }

            return false;
        }
    }

    public static final class ObserveOnSubscriber<T> extends BaseObserveOnSubscriber<T> implements FlowSubscriber<T> {

        private static final long serialVersionUID = -4547113800637756442L;

        public final RxObserver<? super T> actual;

        public ObserveOnSubscriber(RxObserver<? super T> actual, Scheduler.Worker worker, boolean delayError, int prefetch) {
            super(worker, delayError, prefetch);
            this.actual = actual;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // validate rejects a second subscription, so the fields below are set only once.
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;

                if (s instanceof FusableSubscription) {
                    FusableQueue f = (FusableSubscription<T>) s;

                    // Asks for fusion with mask 7; only replies 1 and 2 are handled, and any other
                    // reply falls through to a private queue.
                    int m = f.requestFusion(7);
                    // Sync fusion: the upstream queue already holds every item, so done is set at
                    // once and upstream is never asked for items.
                    if (m == 1) {
                        fusionMode = 1;
                        queue = f;
                        done = true;

                        actual.onSubscribe(this);
                        return;
                    }
                    if (m == 2) {
                        fusionMode = 2;
                        queue = f;

                        actual.onSubscribe(this);

                        // Async fusion still needs demand, because upstream fills its queue only
                        // with items it was asked for.
                        s.request(prefetch);

                        return;
                    }
                }

                // The queue is set before actual.onSubscribe, because the downstream may request
                // there, and that request starts a drain that reads the queue.
                queue = new BoundedQueue<T>(prefetch);

                actual.onSubscribe(this);

                s.request(prefetch);
            }
        }

        /**
         * Used by a fused downstream; every limit items taken here, upstream is asked for that
         * many more. Sync mode has no upstream demand, so it skips the count.
         */
        @Override
        public T poll() throws Exception {
            T v = queue.poll();
            if (v != null && fusionMode != 1) {
                long c = consumed + 1;
                if (c == limit) {
                    consumed = 0;
                    upstream.request(c);
                } else {
                    consumed = c;
                }
            }
            return v;
        }

        /**
         * Under output fusion the downstream polls for itself; onNext(null) only tells it to do
         * so.
         */
        @Override
        public void runBackfill() {
            int missed = 1;

            for (;;) {
                if (cancelled) {
                    return;
                }

                // done is read before the signal, so items that arrived before done get polled
                // before the terminal event is sent.
                boolean d = done;

                actual.onNext(null);

                if (d) {
                    cancelled = true;
                    Throwable e = error;
                    if (e != null) {
                        actual.onError(e);
                    } else {
                        actual.onComplete();
                    }
                    worker.dispose();
                    return;
                }

                // Subtracts the signals handled in this run; a nonzero result means more came in,
                // and the loop repeats.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        /**
         * Under sync fusion every item is already in the queue, so a null poll means the source is
         * finished and the downstream is completed.
         */
        @Override
        public void runSync() {
            int missed = 1;
            long consumed = this.consumed;
            Countable<T> q = queue;
            RxObserver<? super T> a = actual;

            for (;;) {
                long r = requested.get();

                while (consumed != r) {
                    T v;

                    try {
                        v = q.poll();
                    } catch (Throwable e) {
                        FatalErrors.throwIfFatal(e);
                        cancelled = true;
                        upstream.cancel();
                        a.onError(e);
                        worker.dispose();
                        return;
                    }

                    if (cancelled) {
                        return;
                    }

                    if (v == null) {
                        cancelled = true;
                        a.onComplete();
                        worker.dispose();
                        return;
                    }

                    a.onNext(v);

                    consumed++;
                }

                if (cancelled) {
                    return;
                }
                // Completes as soon as demand is met and nothing is left, without waiting for
                // another request.
                if (q.isEmpty()) {
                    cancelled = true;
                    a.onComplete();
                    worker.dispose();
                    return;
                }

                // If more signals came in during the pass, the loop repeats with the new count
                // before trying to leave.
                int w = get();
                if (missed == w) {
                    this.consumed = consumed;
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                } else {
                    missed = w;
                }
            }
        }

        /**
         * done is read before each poll: upstream queues an item before it sets done, so done
         * together with an empty poll means nothing more can come.
         */
        @Override
        public void runAsync() {
            int missed = 1;

            long emitted = consumed;
            int limit = this.limit;
            Countable<T> q = queue;
            RxObserver<? super T> a = actual;

            for (;;) {

                long r = requested.get();

                while (emitted != r) {
                    boolean d = done;

                    T v;

                    try {
                        v = q.poll();
                    } catch (Throwable e) {
                        FatalErrors.throwIfFatal(e);
                        cancelled = true;
                        upstream.cancel();
                        q.clear();
                        a.onError(e);
                        worker.dispose();
                        return;
                    }

                    boolean empty = v == null;

                    if (checkTerminated(d, empty, a)) {
                        return;
                    }

                    if (empty) {
                        break;
                    }

                    a.onNext(v);

                    emitted++;
                    // Refill at the threshold: with limit 96 and requested 200, after 96 emits
                    // requested falls to 104, upstream is asked for 96 and emitted goes back to 0.
                    // Unbounded demand of Long.MAX_VALUE is left unchanged.
                    if (emitted == limit) {
                        if (r != Long.MAX_VALUE) {
                            r = requested.addAndGet(-emitted);
                        }
                        upstream.request(emitted);
                        emitted = 0L;
                    }
                }

                // When demand is met, termination is still checked, so completion does not wait
                // for another request.
                if (emitted == r) {
                    if (checkTerminated(done, q.isEmpty(), a)) {
                        return;
                    }
                }

                int w = get();
                if (missed == w) {
                    // Saved so the next run and poll continue the same refill count.
                    consumed = emitted;
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                } else {
                    missed = w;
                }
            }
        }
    }

    /**
     * Demand counts only items that tryOnNext accepts, while upstream refills count every polled
     * item, so the two counts are tracked apart.
     */
    public static final class ObserveOnConditionalSubscriber<T> extends BaseObserveOnSubscriber<T> {

        private static final long serialVersionUID = 644624475404284533L;

        public final ConditionalObserver<? super T> actual;

        /**
         * Items taken since the last upstream refill; shared by poll and runAsync and kept between
         * runs.
         */
        public long produced;

        public ObserveOnConditionalSubscriber(ConditionalObserver<? super T> actual, Scheduler.Worker worker, boolean delayError, int prefetch) {
            super(worker, delayError, prefetch);
            this.actual = actual;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;

                if (s instanceof FusableSubscription) {
                    FusableQueue f = (FusableSubscription<T>) s;

                    int m = f.requestFusion(7);

                    if (m == 1) {
                        fusionMode = 1;
                        queue = f;
                        done = true;

                        actual.onSubscribe(this);
                        return;
                    }
                    if (m == 2) {
                        fusionMode = 2;
                        queue = f;

                        actual.onSubscribe(this);

                        s.request(prefetch);

                        return;
                    }
                }

                queue = new BoundedQueue<T>(prefetch);

                actual.onSubscribe(this);

                s.request(prefetch);
            }
        }

        @Override
        public T poll() throws Exception {
            T v = queue.poll();
            if (v != null && fusionMode != 1) {
                long p = produced + 1;
                if (p == limit) {
                    produced = 0;
                    upstream.request(p);
                } else {
                    produced = p;
                }
            }
            return v;
        }

        @Override
        public void runBackfill() {
            int missed = 1;

            for (;;) {
                if (cancelled) {
                    return;
                }

                boolean d = done;

                actual.onNext(null);

                if (d) {
                    cancelled = true;
                    Throwable e = error;
                    if (e != null) {
                        actual.onError(e);
                    } else {
                        actual.onComplete();
                    }
                    worker.dispose();
                    return;
                }

                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        @Override
        public void runSync() {
            int missed = 1;

            long consumed = this.consumed;
            Countable<T> q = queue;
            ConditionalObserver<? super T> a = actual;

            for (;;) {

                long r = requested.get();

                while (consumed != r) {
                    T t;

                    try {
                        t = q.poll();
                    } catch (Throwable ex) {
                        FatalErrors.throwIfFatal(ex);
                        cancelled = true;
                        upstream.cancel();
                        a.onError(ex);
                        worker.dispose();
                        return;
                    }

                    if (cancelled) {
                        return;
                    }
                    if (t == null) {
                        cancelled = true;
                        a.onComplete();
                        worker.dispose();
                        return;
                    }

                    // A rejected item uses no demand, so the loop keeps polling until that many
                    // items are accepted.
                    if (a.tryOnNext(t)) {
                        consumed++;
                    }
                }

                if (cancelled) {
                    return;
                }
                if (q.isEmpty()) {
                    cancelled = true;
                    a.onComplete();
                    worker.dispose();
                    return;
                }

                int w = get();
                if (missed == w) {
                    this.consumed = consumed;
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                } else {
                    missed = w;
                }
            }
        }

        @Override
        public void runAsync() {
            int missed = 1;

            // emitted is never reset here and is compared against the running total in requested,
            // which this variant does not reduce.
            long emitted = consumed;
            long polled = produced;
            int limit = this.limit;
            Countable<T> q = queue;
            ConditionalObserver<? super T> a = actual;

            for (;;) {

                long r = requested.get();

                while (emitted != r) {
                    boolean d = done;

                    T v;

                    try {
                        v = q.poll();
                    } catch (Throwable e) {
                        FatalErrors.throwIfFatal(e);
                        cancelled = true;
                        upstream.cancel();
                        q.clear();
                        a.onError(e);
                        worker.dispose();
                        return;
                    }

                    boolean empty = v == null;

                    if (checkTerminated(d, empty, a)) {
                        return;
                    }

                    if (empty) {
                        break;
                    }

                    // Ten items polled with three rejected give emitted 7 and polled 10.
                    if (a.tryOnNext(v)) {
                        emitted++;
                    }
                    polled++;

                    // Upstream is refilled by items polled, not items accepted, so rejected items
                    // still free up room in the queue.
                    if (polled == limit) {
                        upstream.request(polled);
                        polled = 0L;
                    }
                }

                if (emitted == r) {
                    if (checkTerminated(done, q.isEmpty(), a)) {
                        return;
                    }
                }

                int w = get();
                if (missed == w) {
                    // Both counters are saved so the next run continues from them.
                    consumed = emitted;
                    produced = polled;
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                } else {
                    missed = w;
                }
            }
        }
    }
}
