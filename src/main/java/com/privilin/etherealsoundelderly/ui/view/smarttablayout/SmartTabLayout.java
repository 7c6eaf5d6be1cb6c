/*
 * Builds one tab view per pager title inside an inner LinearLayout, makes each tab's click select
 * its page, and registers a page callback that moves the underline, keeps the current tab scrolled
 * to the middle and passes every event on to the caller's listener. setCustomTabView must come
 * before setViewPager, because tabs are built only in setViewPager from the stored layout ids.
 * Calling setViewPager again rebuilds the tabs and replaces the callback, so only the last pager
 * drives the strip.
 */
package com.privilin.etherealsoundelderly.ui.view.smarttablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.privilin.etherealsoundelderly.R;

import java.util.List;

/**
 * Tab strip for a ViewPager2: one tab per title (sharing out any spare width), a tap selects its
 * page, and a line under the tabs follows the pager as it scrolls. Tabs are plain TextViews unless setCustomTabView gives a layout,
 * whose textViewId view gets the pager title and whose text_tibet view the matching Tibetan title.
 */
public class SmartTabLayout extends HorizontalScrollView {

    private final TabStrip tabStrip;
    private int tabLayoutId, tabTextViewId;
    private List<String> tibetTitles;
    /**
     * The caller's listener, which may be null; each pager event reaches it after the strip has
     * updated itself.
     */
    private ViewPager2.OnPageChangeCallback pageChangeListener;
    /**
     * The pager and callback registered last, kept so the next setViewPager can unregister that
     * callback before adding a new one; otherwise the old pager would go on moving the line.
     */
    private ViewPager2 boundPager;
    private ViewPager2.OnPageChangeCallback pagerCallback;

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the strip to at least this view's width, so the tabs' weight of
        // 1 can share out the spare width when the titles are narrow.
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        addView(tabStrip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setCustomTabView(int layoutResId, int textViewId, List<String> tibetTitles, List<String> titles) {
        this.tabLayoutId = layoutResId;
        this.tabTextViewId = textViewId;
        this.tibetTitles = tibetTitles;
    }

    public void setOnPageChangeListener(ViewPager2.OnPageChangeCallback listener) {
        this.pageChangeListener = listener;
    }

    public ViewGroup getTabStrip() {
        return tabStrip;
    }

    public View getTabAt(int position) {
        return tabStrip.getChildAt(position);
    }

    public void setViewPager(ViewPager2 viewPager, List<String> titles) {
        // Clears tabs from an earlier call so titles are not added twice.
        tabStrip.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            View tab;
            // A layout id of 0 means setCustomTabView never gave one, so a padded, centred
            // TextView is built instead.
            if (tabLayoutId != 0) {
                tab = LayoutInflater.from(getContext()).inflate(tabLayoutId, tabStrip, false);
                ((TextView) tab.findViewById(tabTextViewId)).setText(titles.get(i));
                TextView tibet = tab.findViewById(R.id.text_tibet);
                // The Tibetan title is set only when the layout has that view and the list reaches
                // this index; otherwise the view keeps its inflated text.
                if (tibet != null && tibetTitles != null && i < tibetTitles.size()) tibet.setText(tibetTitles.get(i));
            } else {
                TextView text = new TextView(getContext());
                int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
                text.setPadding(pad, 0, pad, 0);
                text.setGravity(Gravity.CENTER);
                text.setText(titles.get(i));
                tab = text;
            }
            final int position = i;
            // Only the page changes here; the callback below then moves the line and scrolls the
            // strip as the pager scrolls.
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            tabStrip.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // Puts the line under the current page before any scroll event arrives.
        tabStrip.selected = viewPager.getCurrentItem();
        if (boundPager != null && pagerCallback != null) boundPager.unregisterOnPageChangeCallback(pagerCallback);
        pagerCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // While scrolling, position is the page on the left and positionOffset runs from 0
                // to 1 towards the next page.
                tabStrip.selected = position;
                tabStrip.offset = positionOffset;
                tabStrip.invalidate();
                // Example: tab left 300, width 100, offset 0.5 and this view 400 wide give
                // scrollTo(300 + 50 - 150) = 200, which centres the point halfway across the tab.
                View tab = getTabAt(position);
                if (tab != null) {
                    // keep the current tab in the middle of the strip
                    scrollTo(tab.getLeft() + (int) (tab.getWidth() * positionOffset) - (getWidth() - tab.getWidth()) / 2, 0);
                }
                if (pageChangeListener != null) pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                if (pageChangeListener != null) pageChangeListener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) pageChangeListener.onPageScrollStateChanged(state);
            }
        };
        boundPager = viewPager;
        viewPager.registerOnPageChangeCallback(pagerCallback);
    }

    /**
     * The row of tabs; draws the line under the selected tab, moved along by the scroll offset.
     */
    private static class TabStrip extends LinearLayout {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float lineHeight;
        private int selected;
        private float offset;

        TabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw by default; clearing this flag lets the underline be
            // drawn.
            setWillNotDraw(false);
            setGravity(Gravity.CENTER_VERTICAL);
            paint.setColor(0xFFB5000D);
            lineHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            View tab = getChildAt(selected);
            // No tab at that index, as when the strip is empty, means nothing is drawn.
            if (tab == null) return;
            float left = tab.getLeft(), right = tab.getRight();
            View next = getChildAt(selected + 1);
            // Both edges slide toward the next tab's edges by the offset: tab 0..100, next
            // 100..250 and offset 0.5 give 50..175, and trimming a quarter of 125 from each side
            // leaves a line from 81.25 to 143.75.
            if (next != null && offset > 0) {
                left += (next.getLeft() - left) * offset;
                right += (next.getRight() - right) * offset;
            }
            // a line half as wide as the tab, centred under it
            float quarter = (right - left) / 4;
            canvas.drawRect(left + quarter, getHeight() - lineHeight, right - quarter, getHeight(), paint);
        }
    }
}
