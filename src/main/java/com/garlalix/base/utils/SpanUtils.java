package com.garlalix.base.utils;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LineHeightSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;

/**
 * Builds styled text segment by segment: each setter styles the segment appended last.
 */
public class SpanUtils {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Start of the segment appended last; each setter covers the range from here to the end of the
     * text.
     */
    private int segmentStart;

    public SpanUtils append(CharSequence text) {
        // Each append starts a new segment. append("ab").append("cd").setBold() makes only "cd"
        // bold, over range 2 to 4; after appendLine, a setter styles only the "\n".
        segmentStart = builder.length();
        builder.append(text);
        return this;
    }

    /** Starts a new line (a segment of its own). */
    public SpanUtils appendLine() {
        return append("\n");
    }

    /**
     * @param size the text size, in sp when isSp, else in pixels
     */
    public SpanUtils setFontSize(int size, boolean isSp) {
        // Uses the system display metrics, not the app's. For example, 14 sp at density 2 and font
        // scale 1 gives 28 px.
        int px = isSp ? Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                Resources.getSystem().getDisplayMetrics())) : size;
        return style(new AbsoluteSizeSpan(px));
    }

    public SpanUtils setForegroundColor(int color) {
        return style(new ForegroundColorSpan(color));
    }

    public SpanUtils setBold() {
        return style(new StyleSpan(Typeface.BOLD));
    }

    /** Lines of the segment are at least this many pixels high. */
    public SpanUtils setLineHeight(final int height) {
        return style(new LineHeightSpan() {
            @Override
            public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight,
                                     android.graphics.Paint.FontMetricsInt fm) {
                // Only the line's bottom grows. For example, with 20 px of font and a height of
                // 30, descent gains 10.
                int current = fm.descent - fm.ascent;
                if (current < height) {
                    fm.descent += height - current;
                    fm.bottom = fm.descent;
                }
            }
        });
    }

    /** The next segment starts unstyled (styles never carry over here). */
    public SpanUtils resetStyle() {
        // A setter called before the next append finds an empty range and sets nothing.
        segmentStart = builder.length();
        return this;
    }

    public SpannableStringBuilder create() {
        // The live builder, not a copy: later appends change text that was already handed out.
        return builder;
    }

    private SpanUtils style(Object span) {
        // An empty segment gets no span.
        if (builder.length() > segmentStart) {
            // Exclusive at both ends, so text appended later does not extend the span.
            builder.setSpan(span, segmentStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }
}
