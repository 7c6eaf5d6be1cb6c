/*
 * Wraps a whole list of AnchorpersonListEntity as one BaseListBean item. It carries the same title
 * text, title flag and click listener extras as AnchorListBean_, but its default title is "主创".
 */
package com.privilin.etherealsoundelderly.model;

import android.view.View;

import java.util.List;

public class AnchorsListBean extends BaseListBean<List<AnchorpersonListEntity>> {

    private String titleTxt = "主创";
    private boolean hasTitle;
    private View.OnClickListener focusClick = null;

    /**
     * Passes the list to the superclass as given. Because entities compare by anchorpersonId,
     * contains or indexOf on this list match by ID rather than by reference.
     */
    public AnchorsListBean(int type, List<AnchorpersonListEntity> data) {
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
