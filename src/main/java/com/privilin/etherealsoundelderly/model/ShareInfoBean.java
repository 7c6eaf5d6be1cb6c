/*
 * Carries sharing content for two share targets, each with a title, a description and a logo, plus
 * two further share strings. The title and description getters never return an empty value: a null
 * or empty field falls back to the same fixed default text. The logo getters and the other two
 * getters return their field unchanged, which may be null.
 */
package com.privilin.etherealsoundelderly.model;

import android.text.TextUtils;

import com.privilin.library.base.AppBaseBean;

import java.io.Serializable;

public class ShareInfoBean extends AppBaseBean {

    private ShareInfo object;

    public ShareInfo getObject() {
        return object;
    }

    public void setObject(ShareInfo object) {
        this.object = object;
    }

    /**
     * ShareInfo is a non-static inner class, so each instance is bound to an enclosing
     * ShareInfoBean.
     */
    public class ShareInfo implements Serializable {
        private String qqTitle;//qq标题
        private String qqDescription;//分享描述
        private String qqLogo;   //图片
        private String shareFriend;
        private String shareSpace;
        private String weiTitle;
        private String weiDescription;
        private String weiLogo;


        public String getQqDescription() {
            // TextUtils.isEmpty treats null and a zero-length string alike, so an unset field and
            // an empty one both give the default text.
            if (TextUtils.isEmpty(qqDescription)) {
                return "藏语广播";
            }
            return qqDescription;
        }

        public void setQqDescription(String qqDescription) {
            this.qqDescription = qqDescription;
        }

        public String getQqLogo() {
            // There is no fallback here, so a missing logo comes back null or empty and the caller
            // must handle it.
            return qqLogo;
        }

        public void setQqLogo(String qqLogo) {
            this.qqLogo = qqLogo;
        }

        public String getQqTitle() {
            if (TextUtils.isEmpty(qqTitle)) {
                return "藏语广播";
            }
            return qqTitle;
        }

        public void setQqTitle(String qqTitle) {
            this.qqTitle = qqTitle;
        }

        public String getShareFriend() {
            return shareFriend;
        }

        public void setShareFriend(String shareFriend) {
            this.shareFriend = shareFriend;
        }

        public String getWeiDescription() {
            if (TextUtils.isEmpty(weiDescription)) {
                return "藏语广播";
            }
            return weiDescription;
        }

        public void setWeiDescription(String weiDescription) {
            this.weiDescription = weiDescription;
        }

        public String getWeiLogo() {
            return weiLogo;
        }

        public void setWeiLogo(String weiLogo) {
            this.weiLogo = weiLogo;
        }

        public String getWeiTitle() {
            if (TextUtils.isEmpty(weiTitle)) {
                return "藏语广播";
            }
            return weiTitle;
        }

        public void setWeiTitle(String weiTitle) {
            this.weiTitle = weiTitle;
        }

        public String getShareSpace() {
            return shareSpace;
        }

        public void setShareSpace(String shareSpace) {
            this.shareSpace = shareSpace;
        }
    }
}
