/*
 * Builds a row of small square dots inside a given LinearLayout and, as a ViewPager page listener,
 * highlights the dot that matches the selected page. The constructor creates every dot once;
 * onPageSelected then only swaps the background of each dot, so page count and dot list never
 * change after construction.
 */
package com.privilin.etherealsoundelderly.ui.view.indicator;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单方形指示器实现
 */
public class SquareIndicator implements ViewPager.OnPageChangeListener {

    private int mPageCount = 0;
    private List<ImageView> mImgList;
    private int img_select;
    private int img_unSelect;

    /**
     * Adds one ImageView per page to indicatorLayout, in page order, and keeps them in mImgList so
     * that index i matches page i; dot 0 starts selected.
     */
    public SquareIndicator(Context context, LinearLayout indicatorLayout, int count, int imgWidth, int imgHeight) {
        this.mPageCount = count;
        mImgList = new ArrayList<ImageView>();
        LinearLayout.LayoutParams params;
        img_select = R.drawable.shape_square_dot_select;
        img_unSelect = R.drawable.shape_square_dot_unselect;
        for (int i = 0; i < mPageCount; i++) {
            ImageView img = new ImageView(context);
            params = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            // The margins are fixed values, while the height and width come from imgHeight and
            // imgWidth passed through Util.dip2px.
            params.leftMargin = 3;
            params.rightMargin = 3;
            params.height = Util.dip2px(context,imgHeight);
            params.width = Util.dip2px(context,imgWidth);
            if (i == 0) {
                img.setBackgroundResource(img_select);
            } else {
                img.setBackgroundResource(img_unSelect);
            }
            indicatorLayout.addView(img, params);
            mImgList.add(img);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < mPageCount; i++) {
            // The modulo wraps larger positions onto the dots: with 3 dots, position 7 gives 7 % 3
            // = 1, so the second dot is selected.
            if ((position % mPageCount) == i) {
                mImgList.get(i).setBackgroundResource(img_select);
            } else {
                mImgList.get(i).setBackgroundResource(img_unSelect);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
