/*
 * Serializable holder for a category's id and display name; with no setters, only a parser filling
 * the fields can set them.
 */
package com.privilin.etherealsoundelderly.model.album;

import java.io.Serializable;

/**
 * A category an album is filed under.
 */
public class AtypeInfo implements Serializable {
    private String categoryId;
    private String categoryName;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
