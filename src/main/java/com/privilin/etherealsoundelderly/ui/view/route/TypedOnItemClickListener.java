/*
 * Handles a tap on one entry inside a recommendation section. The section is chosen at
 * construction by its index in the section list, and the entry by the position passed to
 * onItemClick. After recording the tracking location and section name in TrackerPath, it opens an
 * album for entry types 1, 5 and 6. For type 12 it either fetches song info by id or starts
 * on-demand playback, depending on the section's isSongInforReget flag.
 */
package com.privilin.etherealsoundelderly.ui.view.route;

import android.content.Context;
import android.view.View;

import com.privilin.etherealsoundelderly.constant.TrackerPath;
import com.privilin.etherealsoundelderly.model.recommend.RecommendBean;
import com.privilin.etherealsoundelderly.utils.JumpUtil;
import com.privilin.etherealsoundelderly.utils.PlayerUtil;
import com.privilin.library.base.BaseAdapter;

import java.util.List;

public class TypedOnItemClickListener {
    private List<RecommendBean.ConBean> list;
    /**
     * Index of the section in list; it is separate from the onItemClick position parameter, which
     * indexes the entry inside that section.
     */
    private int position;
    private Context context;

    public TypedOnItemClickListener(Context context, List<RecommendBean.ConBean> list, int position){
        this.list = list;
        this.position = position;
        this.context = context;
    }

    public void onItemClick(BaseAdapter adapter, View view, int position, long l){
        // An out-of-range tap returns before any tracking state is written; for example, with four
        // entries a tap at position 4 returns here.
        if (position >= list.get(this.position).getDetailList().size()) {
            return;
        }
        TrackerPath.WHERE = 1;
        TrackerPath.POSITION_NAME = list.get(this.position).getName();
        RecommendBean.ConBean.DetailListBean detailListBean = (RecommendBean.ConBean.DetailListBean) list.get(this.position).getDetailList().get(position);
        String type = String.valueOf(((RecommendBean.ConBean.DetailListBean) list.get(this.position).getDetailList().get(position)).getType());
        switch (type) {
            case "1":
            case "6":
            case "5":
                // The album branch reads the entry from the adapter rather than from the detail
                // list, so the adapter's item at this position must be a DetailListBean.
                RecommendBean.ConBean.DetailListBean detailList= (RecommendBean.ConBean.DetailListBean) adapter.getItem(position);
                JumpUtil.jumpAlbum(context, detailList.getAlbumId(), detailList.getProviderCode(), false);
                break;

            case "12":
                if(list.get(this.position).isSongInforReget()) {
                    String songId = detailListBean.getId();
                    ClickHotSearch.getSongInfo(context, songId);
                }else {
                    PlayerUtil.startPlayOnDemandActivity(context, detailListBean, true);
                }
                break;
        }
    }
    /**
     * Only the id is used; name and from are not read.
     */
    public static void jumpAnchorInfoDetailActivity(Context context, String id, String name, String from){
        JumpUtil.jumpAnchorDetail(context, id);
    }

}
