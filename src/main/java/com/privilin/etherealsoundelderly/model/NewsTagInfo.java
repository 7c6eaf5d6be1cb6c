/*
 * Holds one tag attached to a news item: its id, display name and background colour.
 */
package com.privilin.etherealsoundelderly.model;

import java.io.Serializable;

public class NewsTagInfo implements Serializable {
    public String backColor;
    public String id;
    public String name;
}
