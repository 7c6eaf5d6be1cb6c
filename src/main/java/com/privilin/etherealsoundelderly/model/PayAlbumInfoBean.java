/*
 * Holds a paid album's access flags as raw ints from the server: purchase, VIP, full payment,
 * completion, expiry, audition, listen type and per-song payment. Only isOver() interprets a
 * value; every other accessor passes the int through unchanged, so callers compare it against the
 * codes themselves.
 */
package com.privilin.etherealsoundelderly.model;

import com.privilin.library.base.AppBaseBean;

import java.io.Serializable;

/**
 *            付费专辑基础信息
 * 收听控制字段，专辑状态，优惠信息
 */
public class PayAlbumInfoBean extends AppBaseBean implements Serializable {

    /**
     *     isPurchased	是否已购		int
     isVip	是否VIP		int
     needPay	专辑是否全付费		int
     isOver	专辑是否完结		int
     isExpired	VIP或者试听是否过期		int
     isAudition 是否试听
     listenType	收听类型 、在看界面用来分类显示专辑的类型(2-否（或免费无vip标签），1-是（VIP）、0-全付费 3-试听)		int
     */

    private int isPurchased;
    private int isVip;
    private int needPay;
    private int isOver;
    private int isExpired;
    private int isAudition;//是否试听（1 试听 2非试听）
    private int listenType;
    /**
     * 单音频是否需要付费
     */
    private int songNeedPay;

    public int getSongNeedPay() {
        return songNeedPay;
    }

    public void setSongNeedPay(int songNeedPay) {
        this.songNeedPay = songNeedPay;
    }

    public int getIsOver() {
        return isOver;
    }

    /**
     * Returns true only for the value 1; any other value, including the default 0, counts as not
     * finished.
     */
    public boolean isOver() {
        return isOver == 1;//1已完结 0未完结
    }

    public void setIsOver(int isOver) {
        this.isOver = isOver;
    }


    public int getIsVip() {
        return isVip;
    }

    /**
     * Writes the field read by getIsVip; the setter for that field is named setVip, not setIsVip.
     */
    public void setVip(int vip) {
        isVip = vip;
    }

    public int getIsExpired() {
        return isExpired;
    }

    public void setIsExpired(int isExpired) {
        this.isExpired = isExpired;
    }

    public int getIsPurchased() {
        return isPurchased;
    }

    public void setIsPurchased(int isPurchased) {
        this.isPurchased = isPurchased;
    }

    public int getNeedPay() {
        return needPay;
    }

    public void setNeedPay(int needPay) {
        this.needPay = needPay;
    }

    public int getIsAudition() {
        return isAudition;
    }

    public void setIsAudition(int isAudition) {
        this.isAudition = isAudition;
    }

    public int getListenType() {
        return listenType;
    }

    public void setListenType(int listenType) {
        this.listenType = listenType;
    }

}
