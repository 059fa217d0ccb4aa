/*
 * Adds topSpacing pixels above only the first item of a RecyclerView, so the list starts with a
 * gap while the other items get no extra spacing.
 */
package com.mitavio.booster.presentation.main.views;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class TopSpacingDecoration extends RecyclerView.ItemDecoration {

    private int topSpacing;

    public TopSpacingDecoration(int topSpacing) {
        this.topSpacing = topSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every other position, including NO_POSITION for a view being removed, leaves the offsets
        // untouched.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = topSpacing;
        }
    }

}
