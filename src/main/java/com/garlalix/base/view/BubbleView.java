package com.garlalix.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A blind box's picture in the box grid.
 */
public class BubbleView extends AppCompatImageView {

    /**
     * Both constructors only pass through to the image view's own.
     */
    public BubbleView(Context context) {
        super(context);
    }

    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
