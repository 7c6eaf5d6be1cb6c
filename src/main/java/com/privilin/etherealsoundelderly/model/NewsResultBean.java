/*
 * Carries one page of a news list response: the paging counters, the news items in con, and header
 * images and a background colour for the list's owner. It is also marked as play-list data for the
 * play engine.
 */
package com.privilin.etherealsoundelderly.model;

import com.privilin.etherealsoundelderly.play.engine.IBasePlayListData;
import com.privilin.library.base.AppBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 新闻列表Bean
 */
public class NewsResultBean extends AppBaseBean implements IBasePlayListData, Serializable {

    public int count;
    public int currentPage;
    public int perPage;
    public int totalPage;
    public List<NewsInformation> con;
    public String name;
    public String topPath;
    public String backColor;
    public String headLogo;
    public String radioLogo;
    public String horizontalPath;
    public String vehiclePath;

}
