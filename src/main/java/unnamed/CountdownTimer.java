/*
 * Wraps an interval stream so that each value it emits reaches a caller-supplied callback, and
 * hands back the subscription's Disposable.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public class CountdownTimer {
    public static volatile CountdownTimer instance;

    public static CountdownTimer getInstance() {
        instance = new CountdownTimer();
        return instance;
    }

    public interface TickCallback {
        void onTick(long remainingSeconds);
    }

    /**
     * Both numbers go to interval in seconds. A null callback still subscribes, and the emitted
     * values are simply dropped.
     */
    public Disposable startTimer(int initialDelay, int seconds, TickCallback tickCallback) {
        return ReportCall.interval(initialDelay, seconds, TimeUnit.SECONDS)
                .doOnNext(new ConsumerAction<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (tickCallback != null) {
                            // The emitted Long is passed on unchanged.
                            tickCallback.onTick(aLong);
                        }
                    }
                })
                .subscribe();
    }

    public void cancelTimer(TickCallback tickCallback) {
    }
}
