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
        View tab = tabLayout.getTabAt(((RecyclerView) page.getParent()).getChildAdapterPosition(page));
        if (tab instanceof TextView) {
            float size = selectedTextSize + (normalTextSize - selectedTextSize) * Math.min(1f, Math.abs(position));
            ((TextView) tab).setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
