/*
 * Wraps a source so the downstream observer gets its events through SubscribeOnObserver. Once
 * disposed, that wrapper hands the upstream disposal to the given scheduler. subscribeActual
 * subscribes the source at once, on the calling thread, with the wrapper.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SubscribeOnObservable<T> extends BaseSourceOperator<T, T> {

    public final Scheduler scheduler;

    public SubscribeOnObservable(Source<T> source, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override public void subscribeActual(final ResponseObserver<? super T> observer){
        source.subscribe(new SubscribeOnObserver<T>(observer, scheduler));
    }

    /**
     * The inherited boolean is the disposed flag. Once it is true, values and completion are
     * dropped and errors go to RxErrorHandler.
     */
    public static final class SubscribeOnObserver<T> extends AtomicBoolean implements ResponseObserver<T>, Disposable {

        private static final long serialVersionUID = 1015244841293359600L;

        public final ResponseObserver<? super T> downstream;

        public Disposable upstream;

        public final Scheduler scheduler;

        public SubscribeOnObserver(ResponseObserver<? super T> downstream, Scheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override public void onSubscribe(Disposable disposable){
            // Upstream is stored, and downstream is handed this wrapper, only when
            // DisposableHelper.setOnce accepts the new disposable.
            if(DisposableHelper.setOnce(upstream, disposable)){
                upstream = disposable;
                downstream.onSubscribe(this);
            }
        }

        @Override public void onNext(T value){
            if(!get()){
                downstream.onNext(value);
            }
        }

        @Override public void onComplete(){
            if(!get()){
                downstream.onComplete();
            }
        }

        @Override public void onError(Throwable e){
            if(get()){
                RxErrorHandler.onError(e);
            } else {
                downstream.onError(e);
            }

        }

        /**
         * compareAndSet lets only the first call schedule DisposeTask, so the upstream is disposed
         * once, through the scheduler.
         */
        @Override public void dispose(){
            if(compareAndSet(false, true)){
                scheduler.scheduleDirect(new DisposeTask());
            }
        }

        public final class DisposeTask implements Runnable {
            @Override
            public void run() {
                upstream.dispose();
            }
        }

    }
}
