package com.garlalix.stepnumber.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.garlalix.stepnumber.R;

/**
 * The day's cups as a gauge of eight cells, filled from the left by the cups drunk.
 */
public class CupProgressView extends View {

    /**
     * CUPS drives both the clamp in setValue and the number of cells drawn.
     */
    public static final int CUPS = 8;

    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int value;

    public CupProgressView(Context context) {
        this(context, null);
    }

    public CupProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyPaint.setColor(getResources().getColor(R.color.drink_cup_empty, context.getTheme()));
        fullPaint.setColor(getResources().getColor(R.color.drink_cup_count, context.getTheme()));
    }

    /** Cups drunk, 0 to 8; other values are clamped. */
    public void setValue(int cups) {
        // Out-of-range values are clamped, for example -2 becomes 0 and 11 becomes 8.
        value = Math.max(0, Math.min(CUPS, cups));
        invalidate();
    }

    public int getValue() {
        return value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The gap is 4dp. At density 2 and a width of 400px the gap is 8px and each cell is (400 -
        // 7 * 8) / 8 = 43px, so the last cell ends exactly at 400.
        float gap = 4 * getResources().getDisplayMetrics().density;
        float cell = (getWidth() - gap * (CUPS - 1)) / CUPS;
        for (int i = 0; i < CUPS; i++) {
            float left = i * (cell + gap);
            // Cells with an index below value are filled, so a value of 3 fills the three
            // leftmost.
            canvas.drawRect(left, 0, left + cell, getHeight(), i < value ? fullPaint : emptyPaint);
        }
    }
}
