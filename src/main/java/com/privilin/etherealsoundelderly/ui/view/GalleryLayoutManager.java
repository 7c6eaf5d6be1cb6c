package com.privilin.etherealsoundelderly.ui.view;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Gallery: the selected item sits in the middle of the RecyclerView with its neighbours on both
 * sides, a scroll ends with the nearest item moved to the middle, and the item resting there is
 * reported to the OnItemSelectedListener (with setCallbackInFling also while a fling or smooth
 * scroll passes items). Only the items in view are laid out, so very large item counts are fine.
 * The ItemTransformer is given each item's distance from the middle, in item sizes.
 */
public class GalleryLayoutManager extends RecyclerView.LayoutManager implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    private final int orientation;
    private final OrientationHelper helper;
    private RecyclerView recyclerView;
    // the item nearest the middle, and its centre minus the middle (px)
    private int anchor;
    private int anchorOffset;
    private int selected = RecyclerView.NO_POSITION;
    private boolean callbackInFling;
    private ItemTransformer itemTransformer;
    private OnItemSelectedListener onItemSelectedListener;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
            // come to rest with the nearest item in the middle, then report it
            if (anchorOffset != 0) {
                recyclerView.smoothScrollBy(orientation == RecyclerView.HORIZONTAL ? anchorOffset : 0, orientation == RecyclerView.VERTICAL ? anchorOffset : 0);
            } else {
                notifySelected();
            }
        }
    };

    /**
     * @param orientation RecyclerView.HORIZONTAL (0) or RecyclerView.VERTICAL (1)
     */
    public GalleryLayoutManager(int orientation) {
        this.orientation = orientation;
        helper = OrientationHelper.createOrientationHelper(this, orientation);
    }

    /**
     * Makes this the RecyclerView's layout manager (once) and shows selectedPosition in the middle
     * without reporting it.
     */
    public void attach(RecyclerView recyclerView, int selectedPosition) {
        if (this.recyclerView != recyclerView) {
            this.recyclerView = recyclerView;
            if (recyclerView.getLayoutManager() != this) recyclerView.setLayoutManager(this);
            recyclerView.addOnScrollListener(scrollListener);
        }
        anchor = Math.max(0, selectedPosition);
        anchorOffset = 0;
        selected = anchor;
        requestLayout();
    }

    public void setCallbackInFling(boolean callbackInFling) {
        this.callbackInFling = callbackInFling;
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == RecyclerView.HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == RecyclerView.VERTICAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        if (anchor >= state.getItemCount()) {
            anchor = state.getItemCount() - 1;
            anchorOffset = 0;
        }
        fill(recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler, state);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0) return 0;
        // the first and the last item stop in the middle
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int fromMiddle = centerOf(child) - middle();
            if (getPosition(child) == 0 && delta < 0) delta = Math.max(delta, Math.min(fromMiddle, 0));
            if (getPosition(child) == state.getItemCount() - 1 && delta > 0) delta = Math.min(delta, Math.max(fromMiddle, 0));
        }
        anchorOffset -= delta;
        fill(recycler, state);
        return delta;
    }

    @Override
    public void scrollToPosition(int position) {
        anchor = position;
        anchorOffset = 0;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int direction = targetPosition < anchor ? -1 : 1;
        return orientation == RecyclerView.HORIZONTAL ? new PointF(direction, 0) : new PointF(0, direction);
    }

    /**
     * Lays out the anchor item at its offset from the middle, then its neighbours on both sides
     * until the edges, and makes the item then nearest the middle the anchor.
     */
    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        View child = addItem(recycler, anchor);
        int size = helper.getDecoratedMeasurement(child);
        int start = middle() + anchorOffset - size / 2;
        place(child, start, size);
        int anchorEnd = start + size;
        int edge = start;
        for (int position = anchor - 1; position >= 0 && edge > 0; position--) {
            child = addItem(recycler, position);
            size = helper.getDecoratedMeasurement(child);
            edge -= size;
            place(child, edge, size);
        }
        edge = anchorEnd;
        for (int position = anchor + 1; position < state.getItemCount() && edge < helper.getEnd(); position++) {
            child = addItem(recycler, position);
            size = helper.getDecoratedMeasurement(child);
            place(child, edge, size);
            edge += size;
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }

        int nearest = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            child = getChildAt(i);
            int fromMiddle = centerOf(child) - middle();
            if (Math.abs(fromMiddle) < Math.abs(nearest)) {
                nearest = fromMiddle;
                anchor = getPosition(child);
            }
            if (itemTransformer != null) {
                itemTransformer.transformItem(this, child, getPosition(child), fromMiddle / (float) helper.getDecoratedMeasurement(child));
            }
        }
        anchorOffset = nearest;
        if (callbackInFling && recyclerView != null && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
            notifySelected();
        }
    }

    private View addItem(RecyclerView.Recycler recycler, int position) {
        View child = recycler.getViewForPosition(position);
        addView(child);
        measureChildWithMargins(child, 0, 0);
        return child;
    }

    /**
     * Puts the child at start..start + size along the scroll direction, centred across it.
     */
    private void place(View child, int start, int size) {
        int other = helper.getDecoratedMeasurementInOther(child);
        if (orientation == RecyclerView.HORIZONTAL) {
            int top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - other) / 2;
            layoutDecoratedWithMargins(child, start, top, start + size, top + other);
        } else {
            int left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - other) / 2;
            layoutDecoratedWithMargins(child, left, start, left + other, start + size);
        }
    }

    private int middle() {
        return (helper.getStartAfterPadding() + helper.getEndAfterPadding()) / 2;
    }

    private int centerOf(View child) {
        return helper.getDecoratedStart(child) + helper.getDecoratedMeasurement(child) / 2;
    }

    private void notifySelected() {
        View view = findViewByPosition(anchor);
        if (view == null || anchor == selected) return;
        selected = anchor;
        if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(recyclerView, view, anchor);
    }

    public interface ItemTransformer {
        /**
         * @param fraction the item's adapter position
         * @param position the item's distance from the middle in item sizes: 0 in the middle, -1
         *                 one item before it, 1 one item after it
         */
        void transformItem(GalleryLayoutManager layoutManager, View item, int fraction, float position);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }
}
