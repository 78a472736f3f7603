package com.garlalix.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.garlalix.base.R;

/**
 * A horizontal progress bar in the fruit colours.
 */
public class MyProgress extends ProgressBar {

    public MyProgress(Context context) {
        this(context, null);
    }

    public MyProgress(Context context, AttributeSet attrs) {
        // Passing the horizontal style attribute as defStyleAttr makes this a bar; the fruit
        // drawable then replaces its colours.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setProgressDrawable(getResources().getDrawable(R.drawable.fruit_progressbar_color, context.getTheme()));
    }
}
