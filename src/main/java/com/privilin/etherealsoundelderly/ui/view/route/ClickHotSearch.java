/*
 * Routes a tapped hot-search item by its numeric resource type. Type 3 opens an album through
 * JumpUtil, 4 passes the resource id to getSongInfo and 12 opens an anchor detail page, while
 * every other type opens nothing here. Before branching, it sets the shared TrackerPath.WHERE to
 * 5.
 */
package com.privilin.etherealsoundelderly.ui.view.route;

import android.content.Context;

import com.privilin.etherealsoundelderly.constant.TrackerPath;
import com.privilin.etherealsoundelderly.model.search.HotSearchBean;
import com.privilin.etherealsoundelderly.utils.JumpUtil;

public class ClickHotSearch {
    public static void clickHotSearch(final Context context, HotSearchBean.hotSearchItem item){
        TrackerPath.WHERE = 5;
        if(item.getResourceType() == 3){
            JumpUtil.jumpAlbum(context, item.getResourceId(), "25010", false);
        }else if(item.getResourceType() == 4 ){
            getSongInfo(context, item.getResourceId());
        }else if(item.getResourceType() == 7 || item.getResourceType() == 11){
        }else if(item.getResourceType() == 12){
            JumpUtil.jumpAnchorDetail(context, item.getResourceId());
        }else if(item.getResourceType() == 62 ){
        }else{
            item.getResourceType();
        }
    }

    public static void getSongInfo(Context context, String songId){
    }
}
