package com.garlalix.stepnumber.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The drink-water sign strip of the walk tab.
 */
public class MyRecyclerView extends RecyclerView {

    /**
     * Inflation uses the two-argument constructor. No defStyle constructor is declared.
     */
    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
