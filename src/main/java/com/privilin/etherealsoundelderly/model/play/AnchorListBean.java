/*
 * List row carrying an AnchorpersonListEntity, with an optional section title and a click
 * listener. type and data go unchanged to BaseListBean.
 */
package com.privilin.etherealsoundelderly.model.play;

import android.view.View;

import com.privilin.etherealsoundelderly.model.AnchorpersonListEntity;
import com.privilin.etherealsoundelderly.model.BaseListBean;

/**
 * 功能说明：直播的主播列表
 */

public class AnchorListBean extends BaseListBean<AnchorpersonListEntity> {
    /**
     * The title text defaults to "主播" but hasTitle starts false, so the flag must be set
     * separately from the text.
     */
    private String titleTxt = "主播";
    private boolean hasTitle;


    public AnchorListBean(int type, AnchorpersonListEntity data) {
        super(type, data);
    }



    public View.OnClickListener getFocusClick() {
        return focusClick;
    }

    public void setFocusClick(View.OnClickListener focusClick) {
        this.focusClick = focusClick;
    }

    /**
     * Null until setFocusClick is called.
     */
    private View.OnClickListener focusClick=null;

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
