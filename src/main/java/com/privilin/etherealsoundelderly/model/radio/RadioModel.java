/*
 * Holds one page of a radio station listing: paging counters plus a list of Con station entries.
 * Each Con keeps its current live program in a LiveBean. getConBean copies a station into a
 * RecommendBean.ConBean.DetailListBean so it can be shown and played through the same item type
 * the recommendation screens use. That conversion and getPlayUrl both read the CntCenteApp
 * singleton, for string resources and for the quality setting, so they only work once the
 * application instance exists.
 */
package com.privilin.etherealsoundelderly.model.radio;

import com.privilin.etherealsoundelderly.CntCenteApp;
import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.model.ImgListBean;
import com.privilin.etherealsoundelderly.model.recommend.RecommendBean;
import com.privilin.etherealsoundelderly.utils.CommUtils;
import com.privilin.library.base.AppBaseBean;

import java.util.List;

public class RadioModel extends AppBaseBean {

    /**
     * 总页数
     */
    private int totalPage;
    /**
     * 总数
     */
    private int count;
    /**
     * 当前页
     */
    private int currentPage;
    /**
     * 每页条数
     */
    private int perPage;

    /**
     * Returns the field exactly as it was set, so it is null for a response whose station list was
     * never filled.
     */
    public List<Con> getCon() {
        return con;
    }

    public void setCon(List<Con> con) {
        this.con = con;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getCount() {
        return count;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPerPage() {
        return perPage;
    }

    private List<Con> con;

    /**
     * A single station entry. Most fields are plain strings, so numeric ones such as clickCount
     * are parsed only when getConBean converts the entry.
     */
    public static class Con {


        private int listenNum;

        /**
         * Defaults to an empty string, so getConBean never passes null here unless
         * setModelType(null) was called.
         */
        private String modelType = "";
        private String clickCount;
        private String columnRoomId;
        private String interactiveModelType;
        private String playUrl;
        private String playUrlHigh;
        /**
         * Defaults to 0 and is copied unchanged into the detail bean.
         */
        private int isMain = 0;
        /**
         * Builds a new DetailListBean on every call, so changes made to the result do not reach
         * this entry. The type is fixed to "4", the same value as HotSearchBean.ITEM_LIVE. The
         * bean keeps a back reference to this Con through setCon(this), so callers can reach the
         * original station from it.
         */
        public RecommendBean.ConBean.DetailListBean getConBean() {
            RecommendBean.ConBean.DetailListBean detailListBean = new RecommendBean.ConBean.DetailListBean();
            detailListBean.setName(broadCastName);
            detailListBean.setId(broadCastId);
            detailListBean.setRadioId(radioId);
            // Goes through getPlayUrl() rather than the raw field, so the bean gets the URL that
            // matches the quality setting.
            detailListBean.setPlayUrl(getPlayUrl());
            detailListBean.setLogo(logoUrl);
            detailListBean.setIsMain(isMain);
            detailListBean.setListenNum(listenNum);

            // clickCount arrives as text: null becomes 0, "12" becomes 12, and any text that is
            // not a decimal integer makes Integer.parseInt throw NumberFormatException.
            detailListBean.setClickCount(clickCount == null ? 0 : Integer.parseInt(clickCount));
            // A live program with a name produces the now_playing text formatted with that name. A
            // missing program, or one with a null name, falls back to no_program_list.
            if (con != null && con.getName() != null) {
                detailListBean.setDescriptions(CntCenteApp.getInstance().getString(R.string.now_playing, con.getName()));
            } else {
                detailListBean.setDescriptions(CntCenteApp.getInstance().getString(R.string.no_program_list));
            }
            detailListBean.setType("4");
            // The detail bean's interactive model type is filled from modelType, which defaults to
            // "", and not from the interactiveModelType field.
            detailListBean.setInteractiveModelType(modelType);
            detailListBean.setCon(this);
            return detailListBean;
        }

        public int getListenNum() {
            return listenNum;
        }

        public void setListenNum(int listenNum) {
            this.listenNum = listenNum;
        }

        public int getIsMain() {
            return isMain;
        }

        public void setIsMain(int isMain) {
            this.isMain = isMain;
        }

        public String getColumnRoomId() {
            return columnRoomId;
        }

        public void setColumnRoomId(String columnRoomId) {
            this.columnRoomId = columnRoomId;
        }

        public String getInteractiveModelType() {
            return interactiveModelType;
        }

        public void setInteractiveModelType(String interactiveModelType) {
            this.interactiveModelType = interactiveModelType;
        }

        public LiveBean getCon() {
            return con;
        }

        public void setCon(LiveBean con) {
            this.con = con;
        }

        /**
         * The program currently on air. getConBean reads only its name, to build the description.
         */
        private LiveBean con;


        private String broadCastId;
        private String broadCastName;
        private String logoUrl;
        private String radioId;
        private String switchStatus;

        public String getBroadCastId() {
            return broadCastId;
        }

        public void setBroadCastId(String broadCastId) {
            this.broadCastId = broadCastId;
        }

        public String getBroadCastName() {
            return broadCastName;
        }

        public void setBroadCastName(String broadCastName) {
            this.broadCastName = broadCastName;
        }

        public String getClickCount() {
            return clickCount;
        }

        public void setClickCount(String clickCount) {
            this.clickCount = clickCount;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public String getModelType() {
            return modelType;
        }

        public void setModelType(String modelType) {
            this.modelType = modelType;
        }

        public String getPlayUrlHigh() {
            return playUrlHigh;
        }

        public void setPlayUrlHigh(String playUrlHigh) {
            this.playUrlHigh = playUrlHigh;
        }

        /**
         * Never returns the stored playUrl as is. CommUtils.getUrlByQuality chooses between the
         * normal and the high URL using the application context, so the result can change with the
         * user's quality setting.
         */
        public String getPlayUrl() {
            return CommUtils.getUrlByQuality(CntCenteApp.getInstance(), playUrl, getPlayUrlHigh());
        }

        /**
         * Stores only the base URL; the high-quality variant is set separately through
         * setPlayUrlHigh.
         */
        public void setPlayUrl(String playUrl) {

            this.playUrl = playUrl;
        }

        public String getRadioId() {
            return radioId;
        }

        public void setRadioId(String radioId) {
            this.radioId = radioId;
        }

        public String getSwitchStatus() {
            return switchStatus;
        }

        public void setSwitchStatus(String switchStatus) {
            this.switchStatus = switchStatus;
        }

        /**
         * The live program attached to a station: id, name, presenter and a list of logo images.
         * Only the name is used in this file.
         */
        public static class LiveBean {

            private String id;
            private String name;
            private String anchorperson;

            private List<ImgListBean> logoList;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAnchorperson() {
                return anchorperson;
            }

            public void setAnchorperson(String anchorperson) {
                this.anchorperson = anchorperson;
            }

            public List<ImgListBean> getLogoList() {
                return logoList;
            }

            public void setLogoList(List<ImgListBean> logoList) {
                this.logoList = logoList;
            }

        }

    }
}
