/*
 * An item decoration that spaces a grid of spanCount columns. It derives each item's column as
 * position % spanCount, which assumes every item fills exactly one span. The left and right insets
 * of neighbouring items add up to spacing, so every gap is equal.
 */
package com.garlalix.stepnumber.game;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int spanCount;
    public final int spacing;
    public final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        if (includeEdge) {
            // Example with spanCount 2 and spacing 24: column 0 gets left 24 and right 12, and
            // column 1 gets left 12 and right 24. The middle gap is then 12 + 12 = 24, matching
            // the outer edges.
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)
            // Only items in the first row get a top inset; all others rely on the bottom inset of
            // the row above.
            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // With the same numbers, column 0 gets left 0 and right 12, and column 1 gets left 12
            // and right 0, so the outer edges stay flush.
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
