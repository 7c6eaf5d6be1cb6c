/*
 * Wraps a list of recommendation entries in a typed list item and can carry a click listener for a
 * change action alongside the data.
 */
package com.privilin.etherealsoundelderly.model;

import android.view.View;

import com.privilin.etherealsoundelderly.model.recommend.RecommendBean;

import java.util.List;

/**
 * 推荐 专辑列表 构造一个新封装类；根据不同的类型；添加不同方法，解耦；
 */

public class RecommendListBean extends BaseListBean<List<RecommendBean.ConBean>> {

    private View.OnClickListener changeListener;


    public RecommendListBean(List<RecommendBean.ConBean> conBeans) {
        // Uses type 0 when the caller gives no type.
        this(0, conBeans);
    }

    public RecommendListBean(int type, List<RecommendBean.ConBean> conBeans) {
        super(type, conBeans);
    }

    public View.OnClickListener getChangeListener() {
        return changeListener;
    }

    public void setChangeListener(View.OnClickListener changeListener) {
        this.changeListener = changeListener;
    }
}
