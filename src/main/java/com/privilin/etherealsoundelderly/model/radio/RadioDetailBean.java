/*
 * Radio page response whose banner entries and content sections reuse RecommendBean's
 * BannerListBean and ConBean, so radio items share the recommend page's data shapes.
 */
package com.privilin.etherealsoundelderly.model.radio;

import com.privilin.etherealsoundelderly.model.recommend.RecommendBean;
import com.privilin.library.base.AppBaseBean;

import java.util.List;

/**
 * 功能说明：电台返回数据
 */

public class RadioDetailBean extends AppBaseBean {
    /**
     * Both lists stay null until set, so callers must check before iterating.
     */
    private List<RecommendBean.BannerListBean> bannerList;
    private List<RecommendBean.ConBean> cons;

    public List<RecommendBean.BannerListBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<RecommendBean.BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public List<RecommendBean.ConBean> getCons() {
        return cons;
    }

    public void setCons(List<RecommendBean.ConBean> cons) {
        this.cons = cons;
    }
}
