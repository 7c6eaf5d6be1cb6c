/*
 * Ends a fling once the app bar reaches fully expanded or fully collapsed, so the fling does not
 * keep pushing against an edge it cannot pass. Both nested scroll callbacks let the base class
 * move the bar first and then check the resulting offset.
 */
package com.privilin.etherealsoundelderly.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 惯性滑动到AppBarLayout边界时停止嵌套滚动
 */

public class ScrollAppBarLayoutBehavior extends AppBarLayout.Behavior {

    public ScrollAppBarLayoutBehavior() {
    }

    public ScrollAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        stopNestedScrollIfNeeded(dy, child, target, type);
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        stopNestedScrollIfNeeded(dyUnconsumed, child, target, type);
    }

    /**
     * Only non-touch scrolls are stopped. Offset 0 with dy < 0 means fully expanded. With a total
     * scroll range of 300, offset -300 with dy > 0 means fully collapsed.
     */
    private void stopNestedScrollIfNeeded(int dy, AppBarLayout abl, View target, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            int currentOffset = getTopAndBottomOffset();
            if ((dy < 0 && currentOffset == 0) || (dy > 0 && currentOffset == -abl.getTotalScrollRange())) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }
}
