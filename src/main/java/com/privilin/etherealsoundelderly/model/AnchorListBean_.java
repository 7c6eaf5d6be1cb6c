/*
 * Wraps a single AnchorpersonListEntity with an item type for BaseListBean, and adds title text, a
 * title flag and an optional click listener held as focusClick.
 */
package com.privilin.etherealsoundelderly.model;

import android.view.View;

public class AnchorListBean_ extends BaseListBean<AnchorpersonListEntity> {

    /**
     * Starts as "主播" while hasTitle starts false, so a title is flagged only after
     * setHasTitle(true) is called.
     */
    private String titleTxt = "主播";
    private boolean hasTitle;
    /**
     * Null unless setFocusClick is called, so readers check before attaching it to a view.
     */
    private View.OnClickListener focusClick = null;

    public AnchorListBean_(int type, AnchorpersonListEntity data) {
        super(type, data);
    }

    public View.OnClickListener getFocusClick() {
        return focusClick;
    }

    public void setFocusClick(View.OnClickListener focusClick) {
        this.focusClick = focusClick;
    }

    public String getTitleTxt() {
        return titleTxt;
    }

    public void setTitleTxt(String titleTxt) {
        this.titleTxt = titleTxt;
    }

    public boolean isHasTitle() {
        return hasTitle;
    }

    public void setHasTitle(boolean hasTitle) {
        this.hasTitle = hasTitle;
    }
}
