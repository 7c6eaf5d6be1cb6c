/*
 * Wraps one DetailListBean as a BaseListBean list entry with a view type; the one-argument
 * constructor uses type 0.
 */
package com.privilin.etherealsoundelderly.model.recommend;

import com.privilin.etherealsoundelderly.model.BaseListBean;

public class RecConDetailListBean extends BaseListBean<RecommendBean.ConBean.DetailListBean> {
    public RecConDetailListBean(int type, RecommendBean.ConBean.DetailListBean item) {
        super(type, item);
    }

    public RecConDetailListBean(RecommendBean.ConBean.DetailListBean item) {
        this(0, item);
    }
}
