package com.garlalix.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.garlalix.base.R;

/**
 * A horizontal progress bar out of 10000 that also prints the real percentage on itself, which
 * may differ from the drawn progress.
 */
public class MyPercentProgress extends ProgressBar {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int realProgress;

    public MyPercentProgress(Context context) {
        this(context, null);
    }

    public MyPercentProgress(Context context, AttributeSet attrs) {
        // Passing the horizontal style attribute as defStyleAttr makes this a bar rather than a
        // spinner.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setProgressDrawable(getResources().getDrawable(R.drawable.task_progressbar_color, context.getTheme()));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // This is 10 sp, so it follows the user's font-size setting.
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Only the printed percentage follows this value; the drawn bar follows setProgress.
     */
    public void setRealProgress(int progress) {
        realProgress = progress;
        invalidate();
    }

    /** The percentage printed on the bar, e.g. "35.5%" for 3550 of 10000. */
    public String getPercentText() {
        // Keeps the division valid when max is 0 or negative.
        int max = Math.max(1, getMax());
        // Gives tenths of a percent, truncated by the long division. For example, 3556 of 10000
        // gives 355, printed as 35.5%.
        return Math.round(realProgress * 1000L / max) / 10.0 + "%";
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Ascent is negative, so this puts the middle of the glyphs on the view's vertical centre.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(getPercentText(), getWidth() / 2f, y, textPaint);
    }
}
