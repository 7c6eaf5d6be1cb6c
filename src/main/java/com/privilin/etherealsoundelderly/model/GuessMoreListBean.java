/*
 * Wraps a list of RecommendBean DetailListBean entries, the same type
 * FCAlbumSongListBean.ConBean.getDetailListBean builds, with no logic beyond getting and setting
 * it.
 */
package com.privilin.etherealsoundelderly.model;

import com.privilin.etherealsoundelderly.model.recommend.RecommendBean;
import com.privilin.library.base.AppBaseBean;

import java.util.List;

public class GuessMoreListBean extends AppBaseBean {

    private List<RecommendBean.ConBean.DetailListBean> con;

    public List<RecommendBean.ConBean.DetailListBean> getCon() {
        return con;
    }

    public void setCon(List<RecommendBean.ConBean.DetailListBean> con) {
        this.con = con;
    }
}
