/*
 * Describes the menu list as a record count and a list of HomeMenuItem entries. Items are compared
 * and hashed by appMenuId alone, so list lookups, contains checks and hash-based sets treat two
 * items with the same id as one menu, whatever their other fields hold. copyHomeMenuItem lets an
 * existing item take on another item's content while keeping its own id, so it stays equal to
 * whatever it was equal to before.
 */
package com.privilin.etherealsoundelderly.model;

import android.text.TextUtils;

import com.privilin.library.base.AppBaseBean;

import java.io.Serializable;
import java.util.List;

public class HomeMenuBean extends AppBaseBean {

    /**
     * record_num : 1
     * con : [{"appMenuId":"11","appMenuLogo":"xxxxxxx","appMenuName":"首页","type":"114","isHostpage":"1"}]
     */

    private int record_num;

    /**
     * appMenuId : 11
     * appMenuLogo : xxxxxxx
     * appMenuName : 首页
     * type : 114
     * isHostpage : 1
     */

    private List<HomeMenuItem> con;

    public int getRecord_num() {
        return record_num;
    }

    public void setRecord_num(int record_num) {
        this.record_num = record_num;
    }

    public List<HomeMenuItem> getCon() {
        return con;
    }

    public void setCon(List<HomeMenuItem> con) {
        this.con = con;
    }

    /**
     * Serializable, so every field must stay of a serializable type (String and int here) for Java
     * serialization of an item to keep working.
     */
    public static class HomeMenuItem implements Serializable {
        private String appMenuId;
        private String appMenuLogo;
        private String appMenuName;

        // 背景动画
        private String backgroundLogo;
        private String radioId;
        private int type;
        private int isHostpage;

        private String h5Url;
        private String backColor;
        private String choosePicture;
        private String unChoosePicture;

        public String getBackgroundLogo() {
            return backgroundLogo;
        }

        public void setBackgroundLogo(String backgroundLogo) {
            this.backgroundLogo = backgroundLogo;
        }

        public String getH5Url() {
            return h5Url;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }

        public String getBackColor() {
            return backColor;
        }

        public void setBackColor(String backColor) {
            this.backColor = backColor;
        }

        public String getChoosePicture() {
            return choosePicture;
        }

        public void setChoosePicture(String choosePicture) {
            this.choosePicture = choosePicture;
        }

        public String getUnChoosePicture() {
            return unChoosePicture;
        }

        public void setUnChoosePicture(String unChoosePicture) {
            this.unChoosePicture = unChoosePicture;
        }

        /**
         * Overwrites this item's fields with those of the given item, while appMenuId and
         * backgroundLogo keep their current values. Because appMenuId is kept, equals and hashCode
         * give the same results after the copy, so an item held in a HashSet or used as a map key
         * stays findable. A null argument throws NullPointerException on the first field read.
         */
        public void copyHomeMenuItem(HomeMenuItem item) {
            appMenuLogo = item.appMenuLogo;
            appMenuName = item.appMenuName;
            type = item.type;
            isHostpage = item.isHostpage;
            radioId = item.radioId;

            h5Url = item.h5Url;
            backColor = item.backColor;
            choosePicture = item.choosePicture;
            unChoosePicture = item.unChoosePicture;
        }

        public String getRadioId() {
            return radioId;
        }

        public void setRadioId(String radioId) {
            this.radioId = radioId;
        }

        public String getAppMenuId() {
            return appMenuId;
        }

        public void setAppMenuId(String appMenuId) {
            this.appMenuId = appMenuId;
        }

        public String getAppMenuLogo() {
            return appMenuLogo;
        }

        public void setAppMenuLogo(String appMenuLogo) {
            this.appMenuLogo = appMenuLogo;
        }

        public String getAppMenuName() {
            return appMenuName;
        }

        public void setAppMenuName(String appMenuName) {
            this.appMenuName = appMenuName;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getIsHostpage() {
            return isHostpage;
        }

        public void setIsHostpage(int isHostpage) {
            this.isHostpage = isHostpage;
        }

        /**
         * TextUtils.equals treats two null ids as equal, so two items that both lack an appMenuId
         * compare equal. Any object that is not a HomeMenuItem, null included, is unequal.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (obj instanceof HomeMenuItem) {
                HomeMenuItem lhs = (HomeMenuItem) obj;
                return TextUtils.equals(appMenuId, lhs.getAppMenuId());
            }
            return false;
        }

        /**
         * Consistent with equals: equal ids give equal hashes, and a null id hashes to 0, just as
         * two null ids compare equal.
         */
        @Override
        public int hashCode() {
            return appMenuId == null ? 0 : appMenuId.hashCode();
        }

        /**
         * Returns appMenuName, which may be null, so code that prints an item or uses it as
         * display text gets the menu name rather than an identity string.
         */
        @Override
        public String toString() {
            return appMenuName;
        }
    }

}
