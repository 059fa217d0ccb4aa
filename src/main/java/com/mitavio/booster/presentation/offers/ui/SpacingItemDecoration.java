/*
 * Gives every RecyclerView item the same left and right insets and a bottom gap, and adds a top
 * gap only above the first item.
 */
package com.mitavio.booster.presentation.offers.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int sideSpacing, verticalSpacing;

    public SpacingItemDecoration(int sideSpacing, int verticalSpacing) {
        this.sideSpacing = sideSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
            RecyclerView.State state) {
        outRect.left = sideSpacing;
        outRect.right = sideSpacing;
        outRect.bottom = verticalSpacing;

        // Add top margin only for the first item to avoid double space between items
        int adapterPosition = parent.getChildAdapterPosition(view);
        // With verticalSpacing 8, item 0 gets 8 above and 8 below, and item 1 gets only 8 below,
        // so 8 separates them. A view whose adapter position is RecyclerView.NO_POSITION gets no
        // top gap.
        if (adapterPosition == 0) {
            outRect.top = verticalSpacing;
        }
    }
}
