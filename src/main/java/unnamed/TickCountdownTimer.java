/*
 * Android CountDownTimer that forwards ticks and finish to a CountdownListener, giving the
 * remaining time as whole seconds in a string. It carries an int tag read through getTag, and any
 * exception from the listener is swallowed.
 */
package unnamed;

import android.os.CountDownTimer;

public class TickCountdownTimer extends CountDownTimer {

    public int tag;
    public CountdownListener listener;

    public TickCountdownTimer(int tag,long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.tag = tag;

    }

    public void stop() {
        cancel();
    }

    public int getTag() {
        return tag;
    }

    public void setListener(CountdownListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFinish() {
        try {
            if (listener != null) {
                listener.onFinish();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        try {
            // Ticks arrive a few ms short of whole seconds, so 15 ms is added before the integer
            // division. For example, 2990 becomes 3005, then 3; without it the result would be 2.
            long finallyTime = millisUntilFinished + 15;
            String secondsLeft = (finallyTime / 1000) + "";
            if (listener != null) {
                listener.onTick(secondsLeft);
            }
        } catch (Exception e) {
        }
    }

    public interface CountdownListener {
        public void onTick(String secondsLeft);

        public void onFinish();
    }

}
