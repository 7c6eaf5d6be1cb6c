/*
 * Response holding a list of DetailListBean items for a section; the list is null until setCon is
 * called.
 */
package com.privilin.etherealsoundelderly.model.recommend;

import com.privilin.library.base.AppBaseBean;

import java.util.List;

public class SectionChangeBean extends AppBaseBean {
    private List<RecommendBean.ConBean.DetailListBean> con;

    public List<RecommendBean.ConBean.DetailListBean> getCon() {
        return con;
    }

    public void setCon(List<RecommendBean.ConBean.DetailListBean> con) {
        this.con = con;
    }
}
