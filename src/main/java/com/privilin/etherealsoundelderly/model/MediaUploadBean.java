/*
 * Carries two strings, voiceUrl and imgList. imgList is a single String rather than a list, so any
 * splitting into several images is left to the caller.
 */
package com.privilin.etherealsoundelderly.model;

import com.privilin.library.base.AppBaseBean;

public class MediaUploadBean extends AppBaseBean {


    private String voiceUrl;
    private String imgList;

    public String getImgList() {
        return imgList;
    }

    public void setImgList(String imgList) {
        this.imgList = imgList;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }


}
