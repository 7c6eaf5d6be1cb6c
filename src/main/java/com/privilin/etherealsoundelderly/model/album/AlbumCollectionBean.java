/*
 * Wraps an album collection response. AlbumCollectionBean extends AppBaseBean and carries a single
 * AlbumCollection in its object field. That inner object holds the collection's text, cover,
 * pricing, timing and status values, plus the albums it contains as AlbumInfoBean entries. Nothing
 * is computed: every accessor returns or stores its field unchanged, so callers read getObject()
 * first and get whatever was last set, or null.
 */
package com.privilin.etherealsoundelderly.model.album;

import com.privilin.library.base.AppBaseBean;

import java.util.List;

public class AlbumCollectionBean extends AppBaseBean {

    /**
     * Null until setObject runs, and getObject returns it with no default, so callers that
     * dereference it must check for null first.
     */
    private AlbumCollection object;

    public AlbumCollection getObject() {
        return object;
    }

    public void setObject(AlbumCollection object) {
        this.object = object;
    }

    /**
     * This is a non-static inner class, so each instance keeps a hidden reference to an enclosing
     * AlbumCollectionBean. Code that creates one directly needs an outer instance, as in bean.new
     * AlbumCollection().
     */
    public class AlbumCollection{

        private String shareUrl;        //合辑分享地址
        /**
         * Stored separately from collectionAlbums, and nothing here keeps this count equal to the
         * list's size, so the two can disagree.
         */
        private int collectionAlbumNums;
        /**
         * Each entry is a full AlbumInfoBean album, and the list is null until set. The getter
         * hands back this same list object, so changes made through it show up in this bean.
         */
        private List<AlbumInfoBean> collectionAlbums;

        private String collectionContent;
        private String collectionCover;
        private String collectionId;
        private String collectionIntro;
        private String collectionName;
        private String commentNum;
        /**
         * Prices, counts, times and flags from here on are all raw strings. Any arithmetic or
         * comparison requires the caller to parse them and to handle null or non-numeric text.
         */
        private String discountedPriceV;
        private String endTime;
        private String expireDate;
        private String expireTime;
        /**
         * This is a String, whereas AlbumInfoBean keeps needPay as an int. It must be parsed
         * before it can go to AlbumInfoBean.getCategoryType, which tests for exactly 1.
         */
        private String needPay;
        private String originalPrice;
        private String readShowNum;
        private String source;
        private String startTime;
        private String status;

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public List<AlbumInfoBean> getCollectionAlbums() {
            return collectionAlbums;
        }

        public void setCollectionAlbums(List<AlbumInfoBean> collectionAlbums) {
            this.collectionAlbums = collectionAlbums;
        }

        public int getCollectionAlbumNums() {
            return collectionAlbumNums;
        }

        public void setCollectionAlbumNums(int collectionAlbumNums) {
            this.collectionAlbumNums = collectionAlbumNums;
        }

        public String getCollectionContent() {
            return collectionContent;
        }

        public void setCollectionContent(String collectionContent) {
            this.collectionContent = collectionContent;
        }

        public String getCollectionCover() {
            return collectionCover;
        }

        public void setCollectionCover(String collectionCover) {
            this.collectionCover = collectionCover;
        }

        public String getCollectionId() {
            return collectionId;
        }

        public void setCollectionId(String collectionId) {
            this.collectionId = collectionId;
        }

        public String getCollectionIntro() {
            return collectionIntro;
        }

        public void setCollectionIntro(String collectionIntro) {
            this.collectionIntro = collectionIntro;
        }

        public String getCollectionName() {
            return collectionName;
        }

        public void setCollectionName(String collectionName) {
            this.collectionName = collectionName;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(String commentNum) {
            this.commentNum = commentNum;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public String getNeedPay() {
            return needPay;
        }

        public void setNeedPay(String needPay) {
            this.needPay = needPay;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getReadShowNum() {
            return readShowNum;
        }

        public void setReadShowNum(String readShowNum) {
            this.readShowNum = readShowNum;
        }

        public String getDiscountedPriceV() {
            return discountedPriceV;
        }

        public void setDiscountedPriceV(String discountedPriceV) {
            this.discountedPriceV = discountedPriceV;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

}
