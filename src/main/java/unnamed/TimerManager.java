package unnamed;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Second-by-second countdowns on the main thread: onTick gets the seconds elapsed (0, 1, 2 ...),
 * and onFinish runs once the whole time has passed.
 */
public class TimerManager {

    public interface TimerCallback {
        void onTick(long elapsedSeconds);

        void onFinish();
    }

    private static final TimerManager INSTANCE = new TimerManager();

    public static TimerManager getInstance() {
        return INSTANCE;
    }

    public Disposable startCountdown(long millis, final TimerCallback callback) {
        // Whole seconds only: 2500 ms gives ticks 0 and 1 and finishes at the third emission.
        // Anything under 1000 ms finishes at once.
        final long seconds = millis / 1000;
        // The array lets the callback reach the disposable that subscribe only returns afterwards.
        final Disposable[] self = new Disposable[1];
        self[0] = ReportCall.interval(0, 1, TimeUnit.SECONDS)
                .doOnNext(new ConsumerAction<Long>() {
                    @Override
                    public void accept(Long elapsed) {
                        // The interval emits 0 first with no delay, so 3000 ms ticks 0, 1 and 2,
                        // then finishes at 3.
                        if (elapsed < seconds) {
                            callback.onTick(elapsed);
                        } else {
                            self[0].dispose();
                            callback.onFinish();
                        }
                    }
                })
                .subscribe();
        return self[0];
    }

    /** Stops a countdown; null (never started) is fine. */
    public void cancel(Disposable timer) {
        if (timer != null) {
            timer.dispose();
        }
    }

    /** mm:ss, or HH:mm:ss from one hour up. */
    public static String formatTime(long millis) {
        // Sub-second rest is dropped, so 59999 ms shows "00:59". Negative input shows "00:00".
        long total = Math.max(0, millis / 1000);
        // For example, 3725000 ms is 3725 s: 1 h, 2 min and 5 s, shown as "01:02:05".
        long hours = total / 3600;
        long minutes = total % 3600 / 60;
        long seconds = total % 60;
        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
