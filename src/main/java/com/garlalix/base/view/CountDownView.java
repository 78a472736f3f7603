package com.garlalix.base.view;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlalix.base.R;

/**
 * Hours, minutes and seconds left, each in its own box; the listener hears when it reaches zero.
 */
public class CountDownView extends LinearLayout {

    public interface OnFinishListener {
        void onFinish();
    }

    /**
     * These are hours, minutes and seconds. The children alternate box, colon, box, so the boxes
     * are not at child indexes 0, 1 and 2.
     */
    private final TextView[] boxes = new TextView[3];
    private CountDownTimer timer;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < boxes.length; i++) {
            // A colon goes before every box except the first, which gives box : box : box.
            if (i > 0) {
                TextView colon = new TextView(context);
                colon.setText(":");
                colon.setTextColor(Color.WHITE);
                addView(colon);
            }
            boxes[i] = new TextView(context);
            boxes[i].setBackgroundResource(R.drawable.count_down_bg);
            boxes[i].setTextColor(Color.WHITE);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setText("00");
            addView(boxes[i]);
        }
    }

    /**
     * Margins apply to the three boxes only; the colons keep their defaults. The boxes already
     * hold LinearLayout params from addView, which makes the cast valid.
     */
    public void setItemMargins(int left, int top, int right, int bottom) {
        for (TextView box : boxes) {
            LayoutParams params = (LayoutParams) box.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            box.setLayoutParams(params);
        }
    }

    /** Counts down from the given milliseconds; a running countdown is replaced. */
    public void start(long millis, final OnFinishListener listener) {
        // Cancel first so that an earlier timer cannot keep writing to the boxes or call its
        // listener.
        cancel();
        // Show the full time at once rather than waiting for the first tick.
        show(millis);
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                show(0);
                // Clear this before calling the listener: a listener that starts a new countdown
                // then keeps its new timer.
                timer = null;
                if (listener != null) {
                    listener.onFinish();
                }
            }
        }.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void show(long millis) {
        // Round up so that a partly elapsed second still shows. For example, 1 ms shows 00:00:01
        // and 61500 ms shows 00:01:02.
        long seconds = (millis + 999) / 1000;
        // Hours are not capped at 24, so 100 hours or more prints three digits.
        long[] parts = {seconds / 3600, seconds % 3600 / 60, seconds % 60};
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setText(parts[i] < 10 ? "0" + parts[i] : String.valueOf(parts[i]));
        }
    }

    /** The time shown, as "HH:MM:SS". */
    public String getText() {
        return boxes[0].getText() + ":" + boxes[1].getText() + ":" + boxes[2].getText();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ticking stops once the view is off screen, and the listener of that countdown is then
        // never called.
        cancel();
        super.onDetachedFromWindow();
    }
}
