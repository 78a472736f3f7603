package com.garlalix.base.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Today's steps as a ring: the arc from the start to the end angle is the goal, and the filled
 * part is the steps walked, never more than the whole arc. The steps and the goal are printed in
 * the middle.
 */
public class SportView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Degrees clockwise from 3 o'clock, as Canvas.drawArc uses them. The arc from -235 to 55 spans
     * 290°, leaving a 70° gap at the bottom.
     */
    private float startAngle = -235f;
    private float endAngle = 55f;
    private int progress;
    private int avg = 8000;
    /** 0..1 of the filled part drawn now (animated towards the real value). */
    private float shown;
    private ValueAnimator animator;

    public SportView(Context context) {
        this(context, null);
    }

    public SportView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(10 * density);
        trackPaint.setColor(Color.rgb(0xE0, 0xE0, 0xE0));
        progressPaint.set(trackPaint);
        progressPaint.setColor(Color.rgb(0xFF, 0x8A, 0x00));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.rgb(0x33, 0x33, 0x33));
        textPaint.setTextSize(28 * density);
    }

    public void setProgress(int steps) {
        // Negative counts are stored and shown as 0.
        progress = Math.max(0, steps);
        invalidate();
    }

    public void setStartAngle(float angle) {
        startAngle = angle;
        invalidate();
    }

    public void setEndAngle(float angle) {
        endAngle = angle;
        invalidate();
    }

    /** The day's goal in steps. */
    public void setAvg(int goal) {
        // The goal is at least 1, so getFraction never divides by zero.
        avg = Math.max(1, goal);
        invalidate();
    }

    /** The part of the goal reached, 0 to 1. */
    public float getFraction() {
        // Capped at 1, so steps past the goal fill the whole arc and no more. For example, 4000 of
        // 8000 gives 0.5.
        return Math.min(1f, progress / (float) avg);
    }

    /** Fills the arc from empty up to the steps. */
    public void startAnimation() {
        if (animator != null) {
            animator.cancel();
        }
        // Animates only up to the fraction at call time. A later setProgress redraws but does not
        // move shown upwards.
        animator = ValueAnimator.ofFloat(0f, getFraction());
        animator.setDuration(800);
        animator.addUpdateListener(a -> {
            shown = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A full stroke width is inset on each side, so the round-capped stroke, half of which
        // lies outside the oval, stays inside the view.
        float inset = trackPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight()) - 2 * inset;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        oval.set(left, top, left + size, top + size);
        canvas.drawArc(oval, startAngle, endAngle - startAngle, false, trackPaint);
        // The min stops the fill from passing the current fraction if the steps drop or the goal
        // rises after the animation.
        canvas.drawArc(oval, startAngle, (endAngle - startAngle) * Math.min(shown, getFraction()), false, progressPaint);
        float cy = getHeight() / 2f;
        canvas.drawText(String.valueOf(progress), getWidth() / 2f, cy, textPaint);
        // The goal line uses half the text size and sits one full size below the centre. The size
        // is restored afterwards so that each draw starts from the same size.
        float size2 = textPaint.getTextSize();
        textPaint.setTextSize(size2 / 2);
        canvas.drawText("目标 " + avg + " 步", getWidth() / 2f, cy + size2, textPaint);
        textPaint.setTextSize(size2);
    }
}
