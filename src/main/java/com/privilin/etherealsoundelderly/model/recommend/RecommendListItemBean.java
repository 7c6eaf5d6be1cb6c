/*
 * Wraps a recommendation section (ConBean) as a BaseListBean list entry with a view type; the
 * one-argument constructor uses type 0. The entry can also carry a click listener, which stays
 * null until set.
 */
package com.privilin.etherealsoundelderly.model.recommend;

import android.view.View;

import com.privilin.etherealsoundelderly.model.BaseListBean;

public class RecommendListItemBean extends BaseListBean<RecommendBean.ConBean> {

    public RecommendListItemBean(int type, RecommendBean.ConBean item) {
        super(type, item);
    }

    public RecommendListItemBean(RecommendBean.ConBean item) {
        this(0, item);
    }

    /**
     * Held with the entry so whoever binds the row can attach it to a view; nothing in this class
     * calls it.
     */
    private View.OnClickListener changeListener;

    public View.OnClickListener getChangeListener() {
        return changeListener;
    }

    public void setChangeListener(View.OnClickListener changeListener) {
        this.changeListener = changeListener;
    }
}
