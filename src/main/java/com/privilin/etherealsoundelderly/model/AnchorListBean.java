/*
 * Adapts anchor records to the row type shared by recommendation and search lists. AnchorBean
 * inherits every anchor field, and getConBean copies them into a new DetailListBean.
 */
package com.privilin.etherealsoundelderly.model;

import com.privilin.etherealsoundelderly.model.recommend.RecommendBean;
import com.privilin.etherealsoundelderly.model.search.HotSearchBean;

/**
 * Anchors in a grouped list (AlbumGroupAdapter).
 */
public class AnchorListBean {
    public static class AnchorBean extends AnchorpersonListEntity {
        /**
         * The anchor as a list row of type "10" (anchor).
         */
        public RecommendBean.ConBean.DetailListBean getConBean() {
            // A fresh row is built on each call, so edits to the returned row never reach this
            // anchor.
            RecommendBean.ConBean.DetailListBean bean = new RecommendBean.ConBean.DetailListBean();
            bean.setId(getAnchorpersonId());
            // albumId carries the anchor id as well, so either field of the row yields the same
            // anchor.
            bean.setAlbumId(getAnchorpersonId());
            bean.setName(getAnchorpersonName());
            bean.setLogo(getAnchorpersonPic());
            bean.setDescriptions(getDescriptionSimple());
            bean.setFans(getFansNum());
            bean.setType(HotSearchBean.ITEM_ANCHOR);
            // originalType is set apart from type, to ITEM_SHOW_ANCHOR rather than ITEM_ANCHOR.
            bean.setOriginalType(HotSearchBean.ITEM_SHOW_ANCHOR);
            return bean;
        }
    }
}
