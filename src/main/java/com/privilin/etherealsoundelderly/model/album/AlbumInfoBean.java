/*
 * Models one album for playback and display. The outer bean carries album identity, cover and logo
 * URLs, paging counters, purchase and VIP flags, and the track list in con, and it serves the
 * player as IBasePlayListData. Each track is a nested AlbumSongInfo that supplies id, name, logo,
 * duration and a quality-dependent play URL through IBasePlayItemData. Pricing flows one way:
 * getCategoryType reduces needPay, isVip and songNeedPay to one SONG_ code, which
 * setResourceIdByCategoryType turns into a badge on an ImageView. getDetailListBean copies a
 * subset of fields into a recommendation list entry.
 */
package com.privilin.etherealsoundelderly.model.album;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.privilin.etherealsoundelderly.CntCenteApp;
import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.model.AlbumCollection;
import com.privilin.etherealsoundelderly.model.AnchorpersonListEntity;
import com.privilin.etherealsoundelderly.model.PayAlbumInfoBean;
import com.privilin.etherealsoundelderly.model.recommend.RecommendBean;
import com.privilin.etherealsoundelderly.play.engine.IBasePlayItemData;
import com.privilin.etherealsoundelderly.play.engine.IBasePlayListData;
import com.privilin.etherealsoundelderly.utils.CommUtils;
import com.privilin.library.base.AppBaseBean;

import java.io.Serializable;
import java.util.List;

public class AlbumInfoBean extends AppBaseBean implements IBasePlayListData, Serializable {
    /**
     * Category codes produced by getCategoryType and read by setResourceIdByCategoryType;
     * SONG_NONE means no badge is shown.
     */
    public static final int SONG_NONE = 0;
    public static final int SONG_VIP = 1;
    public static final int SONG_JP = 2;
    /**
     * Held as a double and exposed through getOriginalPrice/setOriginalPrice, while the discounted
     * price beside it stays a String. The two cannot be compared without parsing.
     */
    private double originalPriceV;
    private String discountedPriceV;
    private String totalPrice;
    private String contentType;
    private String ownerNickName;
    private String ownerIcon;

    /**
     * Album-level field, separate from the tibetanName kept on each AlbumSongInfo.
     */
    private String tibetanName;

    public String getTibetanName() {
        return tibetanName;
    }

    public void setTibetanName(String tibetanName) {
        this.tibetanName = tibetanName;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getOwnerNickName() {
        return ownerNickName;
    }

    public void setOwnerNickName(String ownerNickName) {
        this.ownerNickName = ownerNickName;
    }

    public String getOwnerIcon() {
        return ownerIcon;
    }

    public void setOwnerIcon(String ownerIcon) {
        this.ownerIcon = ownerIcon;
    }

    /**
     * Per-track record that also inherits from PayAlbumInfoBean. Its equals and hashCode key on
     * id, so changing id after a song has gone into a HashSet, or been used as a map key, leaves
     * it in the wrong bucket.
     */
    public static class AlbumSongInfo extends PayAlbumInfoBean implements Serializable, IBasePlayItemData {
        /**
         * Starts as an empty string rather than null, so getId returns null only after
         * setId(null).
         */
        private String id = "";
        private String duration;

        private String logoUrl;
        private String name;
        private String playUrl;

        private String startTime;
        private String endTime;

        private List<AtypeInfo> atypeInfo;
        /**
         * Float price, unlike the album's double originalPriceV and String discountedPriceV.
         */
        private float songVirtualPrice;
        private int dataType = 0;


        private String createTime;

        private String downloadUrl;

        private String resourceType = "";

        private String channelId;

        private String shareUrl;

        private int listeningNum;

        private String description;

        private int tvLiveType;

        private String programDate;

        private String playurlLow;

        private String playUrlHigh;

        private int isSongPurchased;

        private String columnLogo;
        private String columnName;
        private String columnId;

        private String coverLong;
        private String coverSquare;

        private String fileSize;
        private String providerName;
        private String stationId;

        private String anchorperson;
        private String artist;
        private String tibetanName;

        public int getIsSongPurchased() {
            return isSongPurchased;
        }

        public void setIsSongPurchased(int isSongPurchased) {
            this.isSongPurchased = isSongPurchased;
        }

        public void setPlayUrlHigh(String playUrlHigh) {
            this.playUrlHigh = playUrlHigh;
        }

        public List<AtypeInfo> getAtypeInfo() {
            return atypeInfo;
        }

        public void setAtypeInfo(List<AtypeInfo> atypeInfo) {
            this.atypeInfo = atypeInfo;
        }

        public float getSongVirtualPrice() {
            return songVirtualPrice;
        }

        public void setSongVirtualPrice(float songVirtualPrice) {
            this.songVirtualPrice = songVirtualPrice;
        }

        public int getDataType() {
            return dataType;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        /**
         * Returns "" for both a null and an empty resourceType, so callers get a non-null value
         * even after setResourceType(null).
         */
        public String getResource_type() {
            if (TextUtils.isEmpty(resourceType)) {
                return "";
            } else {
                return resourceType;
            }
        }

        public void setResourceType(String resourceType) {
            this.resourceType = resourceType;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getListeningNum() {
            return listeningNum;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getDescription() {
            return description;
        }

        public String getPlayurlLow() {
            return playurlLow;
        }

        public String getProgramDate() {
            return programDate;
        }

        /**
         * Null or empty becomes "". getPlayUrl calls this, so the quality helper always receives a
         * non-null high-quality URL.
         */
        public String getPlayUrlHigh() {
            if (TextUtils.isEmpty(playUrlHigh)) {
                return "";
            }
            return playUrlHigh;
        }

        /**
         * Stores its argument into playUrlHigh exactly as setPlayUrlHigh does; despite the get
         * prefix it returns nothing.
         */
        public void getPlayUrlHigh(String playUrlHigh) {
            this.playUrlHigh = playUrlHigh;
        }

        public String getColumnLogo() {
            return columnLogo;
        }

        public void setColumnLogo(String columnLogo) {
            this.columnLogo = columnLogo;
        }

        public String getColumnName() {
            return columnName;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }

        public String getColumnId() {
            return columnId;
        }

        public void setColumnId(String columnId) {
            this.columnId = columnId;
        }

        public String getCoverLong() {
            return coverLong;
        }

        public void setCoverLong(String coverLong) {
            this.coverLong = coverLong;
        }

        public String getCoverSquare() {
            return coverSquare;
        }

        public void setCoverSquare(String coverSquare) {
            this.coverSquare = coverSquare;
        }

        /**
         * Parses the stored text on every call: null, empty or all-whitespace gives 0, and "2048"
         * gives 2048L. Long.parseLong receives the untrimmed string, so " 2048" or "2.5" throws
         * NumberFormatException rather than returning a value.
         */
        public long getFileSize() {
            if (fileSize == null || fileSize.trim().length() == 0) {
                return 0L;
            } else {
                return Long.parseLong(fileSize);
            }
        }

        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }

        public String getProviderName() {
            return providerName;
        }

        public void setProviderName(String providerName) {
            this.providerName = providerName;
        }

        public String getStationId() {
            return stationId;
        }

        public void setStationId(String stationId) {
            this.stationId = stationId;
        }

        public String getAnchorperson() {
            return anchorperson;
        }

        public void setAnchorperson(String anchorperson) {
            this.anchorperson = anchorperson;
        }

        public String getArtist() {
            return artist;
        }

        public void setArtist(String artist) {
            this.artist = artist;
        }

        public String getTibetanName() {
            return tibetanName;
        }

        public void setTibetanName(String tibetanName) {
            this.tibetanName = tibetanName;
        }

        @Override
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }


        /**
         * Plain int defaulting to 0; nothing in this class derives it from the song's position in
         * con.
         */
        private int index;


        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        /**
         * Defaults to -1 rather than 0, so a song whose collect state was never set reads
         * differently from one set to 0.
         */
        private int isCollect = -1;

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        /**
         * Independent of listeningNum above, which has a getter but no setter in this class;
         * nothing here keeps the two counts in step.
         */
        private int listenNum;

        public int getListenNum() {
            return listenNum;
        }

        public void setListenNum(int listenNum) {
            this.listenNum = listenNum;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getLogo() {
            return logoUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String getPlayUrl() {
            // Computed on every call rather than stored. CommUtils.getUrlByQuality receives the
            // application instance, the raw playUrl and the high URL ("" when absent) and chooses
            // what to return, so the result can differ from what setPlayUrl stored.
            return CommUtils.getUrlByQuality(CntCenteApp.getInstance(), playUrl, getPlayUrlHigh());
        }

        public void setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
        }


        private int replyNum;

        public int getReplyNum() {
            return replyNum;
        }

        public void setReplyNum(int replyNum) {
            this.replyNum = replyNum;
        }

        @Override
        public String getDuration() {
            return duration;
        }

        @Override
        public void setDuration(String duration) {
            this.duration = duration;
        }


        private int ifDownload;

        public int getIfDownload() {
            return ifDownload;
        }

        public void setIfDownload(int ifDownload) {
            this.ifDownload = ifDownload;
        }

        public int getTvLiveType() {
            return tvLiveType;
        }

        public void setTvLiveType(int tvLiveType) {
            this.tvLiveType = tvLiveType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }


        @Override
        public boolean equals(Object o) {
            // Two songs are equal only when both their ids and their resolved play URLs match.
            // TextUtils.equals treats two nulls as equal. Because getPlayUrl goes through quality
            // selection, the comparison uses the chosen URL, not the raw playUrl field. For
            // example, two songs with id "5" but different chosen URLs are unequal.
            if (o!= null&& o instanceof AlbumSongInfo){
                if (TextUtils.equals(getId(),((AlbumSongInfo) o).getId())
                        &&TextUtils.equals(getPlayUrl(),((AlbumSongInfo) o).getPlayUrl()))
                return true;
            }

           return false;
        }

        /**
         * Uses only the id, so songs that are equal always share a hash code.
         */
        @Override
        public int hashCode() {
            // A null id and the default empty id both give 0.
            return getId() == null ? 0 : getId().hashCode();
        }

        @Override
        public int getPlayType() {
            // Every AlbumSongInfo reports play type 0; no field affects it.
            return 0;
        }
    }

    /**
     * Paging counters declared here (count, currentPage, perPage, totalPage) are stored as given;
     * nothing in this class checks them against the size of con.
     */
    private String columnId;
    private int collect;
    private String columnName;
    private int count;
    private String coverLong;
    private String coverSquare;
    private int currentPage;
    private String descriptions;
    private String descriptionSimple;
    private int isSubscribe;
    private int listenNum;
    private String logoUrl;
    private int perPage;
    private int providerCode;
    private String providerName;
    private int subscribeId;
    private int totalPage;
    private String anchorpersons;
    private List<AnchorpersonListEntity> anchorpersonList;
    /**
     * The element type is model.AlbumCollection from the imports, a different class from
     * AlbumCollectionBean.AlbumCollection.
     */
    private List<AlbumCollection> albumCollection;
    private List<AtypeInfo> atypeInfo;
    /**
     * Track list for the album. It is null until setCon is called, and getCon returns this same
     * list object, not a copy.
     */
    private List<AlbumSongInfo> con;
    private int expireTime;
    private int isExpired;
    private int isPurchased;
    /**
     * needPay and songNeedPay are int flags here, and getCategoryType tests each one for exactly
     * 1.
     */
    private int needPay;
    private int songNeedPay;

    private String shareUrl;
    private String type;
    private int subscribeNum;

    private int notPurchasedSongCount;

    public int getNotPurchasedSongCount() {
        return notPurchasedSongCount;
    }

    public void setNotPurchasedSongCount(int notPurchasedSongCount) {
        this.notPurchasedSongCount = notPurchasedSongCount;
    }

    public int getSongNeedPay() {
        return songNeedPay;
    }

    public void setSongNeedPay(int songNeedPay) {
        this.songNeedPay = songNeedPay;
    }

    public int getSongCount() {
        return songCount;
    }

    public void setSongCount(int songCount) {
        this.songCount = songCount;
    }

    /**
     * Declared after its accessors; getDetailListBean copies it into DetailListBean.setSongCount.
     */
    private int songCount;

    public int getSubscribeNum() {
        return subscribeNum;
    }

    public void setSubscribeNum(int subscribeNum) {
        this.subscribeNum = subscribeNum;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getCoverSquare() {
        return coverSquare;
    }

    public void setCoverSquare(String coverSquare) {
        this.coverSquare = coverSquare;
    }

    public String getCoverLong() {
        return coverLong;
    }

    public void setCoverLong(String coverLong) {
        this.coverLong = coverLong;
    }

    /**
     * When set to 1, getLogoUrl returns coverSquare instead of logoUrl; the default 0 keeps
     * logoUrl.
     */
    private int dataType = 0;
    /**
     * Starts at 1 rather than 0, and is only stored and returned here.
     */
    private int sortType = 1;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    /**
     * True only when isVip is exactly 1; 0, 2 or any other value gives false, the same test
     * getCategoryType applies.
     */
    public boolean isVIP() {
        return 1 == isVip;
    }

    private int isVip;

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    /**
     * Passes this album's own needPay, isVip and songNeedPay to the static overload, in that
     * argument order.
     */
    public int getCategoryType() {
        return getCategoryType(needPay, isVip, songNeedPay);
    }

    /**
     * Builds a new DetailListBean on each call. listenNum fills both clickCount and listenNum, and
     * the type argument is used instead of this.type. The logo comes from the raw logoUrl field
     * rather than getLogoUrl, so an album with dataType 1 passes logoUrl, not coverSquare.
     */
    public RecommendBean.ConBean.DetailListBean getDetailListBean(String type) {
        RecommendBean.ConBean.DetailListBean bean = new RecommendBean.ConBean.DetailListBean();
        bean.setAlbumId(columnId);
        bean.setName(columnName);
        bean.setLogo(logoUrl);
        bean.setClickCount(listenNum);
        bean.setListenNum(listenNum);
        bean.setSongCount(songCount);
        bean.setDescriptionSimple(descriptionSimple);
        bean.setType(type);

        // 是不是VIP；
        bean.setVip(isVip);
        // 专辑购买
        bean.setNeedPay(needPay);
        //单曲购买
        bean.setSongNeedPay(songNeedPay);
        return bean;
    }

    /**
     * VIP wins over payment: isVip 1 gives SONG_VIP whatever the pay flags are. Otherwise, needPay
     * or songNeedPay equal to 1 gives SONG_JP; with arguments (needPay, isVip, songNeedPay), both
     * (0,0,1) and (1,0,0) give SONG_JP. Any other mix, including isVip 2 with both pay flags 0,
     * gives SONG_NONE.
     */
    public static int getCategoryType(int needPay, int isVip, int songNeedPay) {
        if (isVip == 1) {
            return SONG_VIP;
        } else {
            if (needPay == 1 || songNeedPay == 1) {
                return SONG_JP;
            } else {
                return SONG_NONE;
            }
        }
    }

    /**
     * Shows the badge only for SONG_VIP or SONG_JP, picking choice_vip or choice_jp. SONG_NONE and
     * any unknown code set the view GONE, so it takes no layout space. The ImageView is
     * dereferenced, so it must not be null.
     */
    public static void setResourceIdByCategoryType(ImageView imageView, int categoryType) {
        if (SONG_VIP == categoryType || SONG_JP == categoryType) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(SONG_VIP == categoryType ? R.drawable.choice_vip : R.drawable.choice_jp);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<AlbumCollection> getAlbumCollection() {
        return albumCollection;
    }

    public void setAlbumCollection(List<AlbumCollection> albumCollection) {
        this.albumCollection = albumCollection;
    }

    public List<AtypeInfo> getAtypeInfo() {
        return atypeInfo;
    }

    public void setAtypeInfo(List<AtypeInfo> atypeInfo) {
        this.atypeInfo = atypeInfo;
    }

    public String getDescriptionSimple() {
        return descriptionSimple;
    }

    public void setDescriptionSimple(String descriptionSimple) {
        this.descriptionSimple = descriptionSimple;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public int getListenNum() {
        return listenNum;
    }

    public void setListenNum(int listenNum) {
        this.listenNum = listenNum;
    }

    public String getLogoUrl() {
        // With dataType 1 this returns coverSquare, which may be null even when logoUrl is set;
        // any other dataType returns the stored logoUrl.
        return getDataType() == 1 ? getCoverSquare() : logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public int getPerPage() {
        return perPage;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public int getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(int providerCode) {
        this.providerCode = providerCode;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public int getSubscribeId() {
        return subscribeId;
    }

    public void setSubscribeId(int subscribeId) {
        this.subscribeId = subscribeId;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public String getAnchorpersons() {
        return anchorpersons;
    }

    public void setAnchorpersons(String anchorpersons) {
        this.anchorpersons = anchorpersons;
    }

    public List<AnchorpersonListEntity> getAnchorpersonList() {
        return anchorpersonList;
    }

    public void setAnchorpersonList(List<AnchorpersonListEntity> anchorpersonList) {
        this.anchorpersonList = anchorpersonList;
    }

    /**
     * Backed by the discountedPriceV field; the accessor name drops the V.
     */
    public String getDiscountedPrice() {
        return discountedPriceV;
    }

    public void setDiscountedPrice(String discountedPrice) {
        this.discountedPriceV = discountedPrice;
    }

    /**
     * Whole-number value stored as an int here, unlike the String expireTime in
     * AlbumCollectionBean.AlbumCollection. It is kept apart from the String expireDate below.
     */
    public int getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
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

    /**
     * Returns the double originalPriceV, which reads 0.0 until setOriginalPrice is called.
     */
    public double getOriginalPrice() {
        return originalPriceV;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPriceV = originalPrice;
    }

    public List<AlbumSongInfo> getCon() {
        return con;
    }

    public void setCon(List<AlbumSongInfo> con) {
        this.con = con;
    }

    private String expireDate;

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }
}
