package com.garlalix.base.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A coin bubble (its icon and text are children in the layout) that floats gently up and down
 * while it is attached and shown.
 */
public class BubbleViewGroup extends FrameLayout {

    private ObjectAnimator floatAnimator;

    public BubbleViewGroup(Context context) {
        super(context);
    }

    public BubbleViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A 6 dp swing each way, e.g. 18 px at density 3, worked out again on every attach.
        float distance = 6 * getResources().getDisplayMetrics().density;
        floatAnimator = ObjectAnimator.ofFloat(this, TRANSLATION_Y, -distance, distance);
        floatAnimator.setDuration(1500);
        floatAnimator.setRepeatMode(ValueAnimator.REVERSE);
        floatAnimator.setRepeatCount(ValueAnimator.INFINITE);
        floatAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // This is null if the view is detached before any attach. An infinite animator runs on
        // after detach unless it is cancelled, and the next attach builds a new one.
        if (floatAnimator != null) {
            floatAnimator.cancel();
            floatAnimator = null;
        }
        super.onDetachedFromWindow();
    }
}
