/*
 * Spreads a grid's spacing so every column ends up the same width. getItemOffsets looks up the
 * Prop registered for the item's view type, splits the horizontal space across the columns, and
 * places the vertical space above or below rows. The builders only fill the SparseArray the
 * decoration keeps. Registering the same type twice replaces its Prop.
 */
package com.privilin.etherealsoundelderly.base;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the items of a grid (or list), set per adapter view type:
 * builder().type(t).prop(verticalSpace, horizontalSpace, includeVerticalEdge, includeHorizontalEdge)
 * .buildType().build(). The vertical space separates rows (and, with its edge flag, the first and
 * last row from the top and bottom); the horizontal space separates columns (and the outer
 * columns from the sides). Items of other types get no space.
 */
public class SCommonItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * This is the same array the Builder fills, so types added through that Builder after build()
     * also take effect.
     */
    private final SparseArray<Prop> props;

    private SCommonItemDecoration(SparseArray<Prop> props) {
        this.props = props;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || parent.getAdapter() == null) {
            return;
        }
        Prop prop = props.get(parent.getAdapter().getItemViewType(position));
        if (prop == null) {
            return;
        }
        // Without a GridLayoutManager the list counts as one column, so column stays 0 and each
        // position is its own row.
        int spanCount = 1, column = 0, row = position;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
            spanCount = manager.getSpanCount();
            column = manager.getSpanSizeLookup().getSpanIndex(position, spanCount);
            row = manager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount);
        }
        int h = prop.horizontalSpace;
        if (prop.includeHorizontalEdge) {
            // The right of column c and the left of column c+1 share the term (c+1)*h/spanCount,
            // so each gap is exactly h even after integer truncation. With h=10 and spanCount=3:
            // column 0 gets 10 and 3, column 1 gets 7 and 6, column 2 gets 4 and 10. Both gaps are
            // 10, and the outer edges are 10 each.
            outRect.left = h - column * h / spanCount;
            outRect.right = (column + 1) * h / spanCount;
        } else {
            // Without edges the outer sides get 0. With h=30 and spanCount=3: column 0 gets 0 and
            // 20, column 1 gets 10 and 10, column 2 gets 20 and 0. Both gaps are 30, and each
            // column's total is 20.
            outRect.left = column * h / spanCount;
            outRect.right = h - (column + 1) * h / spanCount;
        }
        if (prop.includeVerticalEdge) {
            // The first row also gets the space on top, and every row gets it below, so the last
            // row ends with one space above the bottom.
            outRect.top = row == 0 ? prop.verticalSpace : 0;
            outRect.bottom = prop.verticalSpace;
        } else {
            outRect.top = row == 0 ? 0 : prop.verticalSpace;
        }
    }

    private static class Prop {
        int verticalSpace, horizontalSpace;
        boolean includeVerticalEdge, includeHorizontalEdge;
    }

    public static class Builder {
        private final SparseArray<Prop> props = new SparseArray<>();

        /**
         * The new Prop is all zeros until prop() fills it. A type left unfilled still matches but
         * adds no space.
         */
        public TypeBuilder type(int viewType) {
            Prop prop = new Prop();
            props.put(viewType, prop);
            return new TypeBuilder(this, prop);
        }

        public SCommonItemDecoration build() {
            return new SCommonItemDecoration(props);
        }
    }

    public static class TypeBuilder {
        private final Builder builder;
        private final Prop prop;

        TypeBuilder(Builder builder, Prop prop) {
            this.builder = builder;
            this.prop = prop;
        }

        public TypeBuilder prop(int verticalSpace, int horizontalSpace, boolean includeVerticalEdge, boolean includeHorizontalEdge) {
            prop.verticalSpace = verticalSpace;
            prop.horizontalSpace = horizontalSpace;
            prop.includeVerticalEdge = includeVerticalEdge;
            prop.includeHorizontalEdge = includeHorizontalEdge;
            return this;
        }

        public Builder buildType() {
            return builder;
        }
    }
}
