/*
 * Draws one dot for each page of a ViewPager2's adapter and fills the dot for the current page.
 * setViewPager registers a callback that redraws on every page selection. It also requests a new
 * measure, because the number of dots sets the width.
 */
package com.privilin.etherealsoundelderly.ui.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * A row of dots, one per page of a ViewPager2, with the current page's dot filled.
 */
public class CircleIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager2 viewPager;

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The dot radius is 3 dp in pixels. Each dot takes a slot 4 radii wide.
        radius = 3 * getResources().getDisplayMetrics().density;
    }

    public void setViewPager(ViewPager2 viewPager) {
        this.viewPager = viewPager;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    private int getCount() {
        // There are zero dots until a pager with an adapter is set, so measure and draw still work
        // before setViewPager.
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getItemCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 5 pages at density 2 give radius 6 and 24 px slots, so 120 px plus padding.
        // resolveSize lets the parent's spec cap or override this.
        int w = (int) (getCount() * radius * 4) + getPaddingLeft() + getPaddingRight();
        int h = (int) (radius * 4) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        // dots 4 radii apart, the row centred in the view
        float x = (getWidth() - count * radius * 4) / 2 + radius * 2;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++, x += radius * 4) {
            // This runs only when count is above 0, which means viewPager has been set.
            paint.setColor(i == viewPager.getCurrentItem() ? 0xFFB5000D : 0x4D191A1C);
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}
