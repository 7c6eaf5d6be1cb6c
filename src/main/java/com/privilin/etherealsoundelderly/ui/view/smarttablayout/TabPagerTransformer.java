package com.privilin.etherealsoundelderly.ui.view.smarttablayout;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Grows the text of a page's tab from normalTextSize to selectedTextSize (px) as the page moves
 * into the middle of the pager, and shrinks it as the page moves out.
 */
public class TabPagerTransformer implements ViewPager2.PageTransformer {

    private final SmartTabLayout tabLayout;
    private final float normalTextSize, selectedTextSize;

    public TabPagerTransformer(SmartTabLayout tabLayout, float normalTextSize, float selectedTextSize) {
        this.tabLayout = tabLayout;
        this.normalTextSize = normalTextSize;
        this.selectedTextSize = selectedTextSize;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (!(page.getParent() instanceof RecyclerView)) return;
        int index = ((RecyclerView) page.getParent()).getChildAdapterPosition(page);
        if (index == RecyclerView.NO_POSITION) return;
        // where the pager stands, e.g. 1.5 halfway from page 1 to page 2; every tab is sized by its
        // distance from there, so tabs of pages out of view end at the normal size too
        float current = index - position;
        for (int i = 0; i < tabLayout.getTabStrip().getChildCount(); i++) {
            View tab = tabLayout.getTabAt(i);
            if (tab instanceof TextView) {
                float size = selectedTextSize + (normalTextSize - selectedTextSize) * Math.min(1f, Math.abs(i - current));
                ((TextView) tab).setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
        }
    }
}
