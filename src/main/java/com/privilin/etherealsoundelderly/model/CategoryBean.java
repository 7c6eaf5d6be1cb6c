/*
 * Stores a category's name and ID and turns the name into display text, appending " >" when the
 * hasMore flag is set.
 */
package com.privilin.etherealsoundelderly.model;

import com.privilin.library.base.AppBaseBean;

import java.io.Serializable;

public class CategoryBean extends AppBaseBean implements Serializable{

    private String categoryName;
    private String categoryId;
    private boolean hasMore;


    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * hasMore has no getter, so this is the only place it is read. Example: name "Opera" gives
     * "Opera >" when the flag is set and "Opera" otherwise; a null name gives "null >" or null
     * respectively.
     */
    public String getFormatName() {
        return hasMore ? getFormatMoreName() : categoryName;
    }

    public String getFormatMoreName() {
        return categoryName+" >";
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
