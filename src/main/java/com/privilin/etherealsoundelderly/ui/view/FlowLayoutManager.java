/*
 * Arranges a RecyclerView's items in wrapped rows. Each layout pass places every adapter item in
 * order, from the left padding towards the right padding edge, and moves to a new row when the
 * next item would cross that edge. Auto-measure lets the RecyclerView take its height from the
 * rows that were laid out.
 */
package com.privilin.etherealsoundelderly.ui.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out left to right and starts a new row when the next item no longer fits (tag
 * lists). The RecyclerView wraps its height around the rows.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every pass starts again from nothing. Attached views go to scrap so that
        // getViewForPosition can hand them back instead of building new ones.
        detachAndScrapAttachedViews(recycler);
        int right = getWidth() - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // A row only wraps once it already holds an item, so an item wider than the space gets
            // a row to itself. Example: with right 300, x 250 and w 80 the item wraps, but with x
            // at the left padding and w 400 it stays and overflows.
            if (x + w > right && x > getPaddingLeft()) {
                x = getPaddingLeft();
                // The new row starts below the tallest item of the row just finished.
                y += rowHeight;
                rowHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y, x + w, y + h);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
