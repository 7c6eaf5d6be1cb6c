/*
 * Feeds the recommend RecyclerView from a raw list of RecommendBean.ConBean sections that may end
 * with one PageMore footer. getViewType turns each section's layout, type and exLayout into a view
 * type, and onCreateViewHolder picks a holder and binding for that type. onBindViewHolder then
 * passes each section to its holder, wrapped together with that view type. Several holders also
 * get the list itself, and getViewType can replace entries in it.
 */
package com.privilin.etherealsoundelderly.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.databinding.Item11bigBinding;
import com.privilin.etherealsoundelderly.databinding.Item1XBinding;
import com.privilin.etherealsoundelderly.databinding.Item3x1Binding;
import com.privilin.etherealsoundelderly.databinding.ItemFmRadioBinding;
import com.privilin.etherealsoundelderly.databinding.LayoutListCommonBinding;
import com.privilin.etherealsoundelderly.databinding.LoadmoreDefaultFooterBinding;
import com.privilin.etherealsoundelderly.databinding.RecommentGridThreeBinding;
import com.privilin.etherealsoundelderly.model.PageMore;
import com.privilin.etherealsoundelderly.model.recommend.RecommendBean;
import com.privilin.etherealsoundelderly.model.recommend.RecommendListItemBean;
import com.privilin.etherealsoundelderly.play.IFastPlay;
import com.privilin.etherealsoundelderly.play.engine.DataConvertUtils;
import com.privilin.etherealsoundelderly.ui.vh.Album1_1bigViewHolder;
import com.privilin.etherealsoundelderly.ui.vh.Column1_xViewHolder;
import com.privilin.etherealsoundelderly.ui.vh.Column3x1ViewHolder;
import com.privilin.etherealsoundelderly.ui.vh.FMRadioVH;
import com.privilin.etherealsoundelderly.ui.vh.ListViewHolder;
import com.privilin.etherealsoundelderly.ui.vh.LoadMoreViewHolder;
import com.privilin.etherealsoundelderly.ui.vh.RecommentVH;
import com.privilin.etherealsoundelderly.ui.vh.TripleGridViewHolder;
import com.privilin.etherealsoundelderly.utils.ListUtils;

import java.util.List;

/**
 * 推荐列表的adapter
 *
 */
public class RecommendAdapter extends RecyclerView.Adapter<RecommentVH> {
    /**
     * View-type ids shared by getViewType and onCreateViewHolder, alongside bare values such as 0,
     * 12 and 30. FMRadioVH and RecommendListItemBean receive the id itself, so changing a value
     * changes what those holders get.
     */
    private static final int ALBUM_TRIPLE_GRID = 9;//专辑三列网格
    private static final int ALBUM_LIST = 1;//节目列表
    private static final int ALBUM_3 = 6;//三个专辑
    private static final int FM_RADIO = 22;//FM电台
    private static final int ALBUM_3_1 = 24;//1+3模式
    private static final int LOAD_MORE = -2;//加载更多
    private static final int ALBUM_1_3 = 29;
    private static final int ALBUM_1_4 = 26;
    private static final int Album_1_1big = 28;//回声 一张大图
    private static final int Album_1_1big_more = 31;
    private static final int COLUMN_3X1_MEWX_TYPE = 25;


    /**
     * These exLayout values are checked only after every layout and type pair has failed to match.
     */
    private static final String album_1_3_1plus2 = "album_1_3_1plus2";
    private static final String album_1_4_1plus3 = "album_1_4_1plus3";//回声栏目模块 一大图加三小图
    private static final String album_1_1_1big = "album_1_1_1big";// 回声 一张大图
    private static final String FM_SONG_COL_1_1_1big = "songcol_1_1_1big";
    private static final String HUISHENG_VIDEO_1_5_1bannerslide = "album_1_5_1bannerslide";//回声视频banner


    /**
     * Handed to ListViewHolder only when that holder is created, so setFastPlay must be called
     * before those rows are first created.
     */
    private IFastPlay fastPlay;


    private List list;
    /**
     * The one footer object: setData moves it to the end of the new list, and setLoadType changes
     * its state.
     */
    private PageMore pageMore;
    private LayoutInflater inflate;
    private boolean showMore;

    public RecommendAdapter(List<RecommendBean.ConBean> list, Context mContext, boolean showMore) {
        this.list = list;
        this.inflate = LayoutInflater.from(mContext);
        pageMore = new PageMore();
        this.showMore = showMore;
    }

    public void setFastPlay(IFastPlay fastPlay) {
        this.fastPlay = fastPlay;
    }

    public void setData(List<RecommendBean.ConBean> list) {
        // Removes the footer from the old list, then adopts the passed list and appends the footer
        // to it, so the caller's list changes. No footer is added when showMore is false or
        // ListUtils.isValid rejects the list. Nothing is notified here, so the caller must refresh
        // the adapter.
        this.list.remove(pageMore);
        this.list = list;
        if (showMore && ListUtils.isValid(list)) {
            this.list.add(pageMore);
        }
    }

    /**
     * 更新加载更多的类型
     */
    public void setLoadType(int loadType) {
        // Assumes the footer is the last item; when no footer was appended, the last section is
        // rebound instead.
        if (pageMore != null) {
            pageMore.setStateType(loadType);
            notifyItemChanged(getItemCount() - 1);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(list,position);
    }

    /**
     * Checks run in order: footer, then layout and type pairs, then exLayout, so layout 1 or 0
     * wins even when the section also has a known exLayout. Example: layout 12 with type "18"
     * returns 24 and gets a Column3x1ViewHolder, while layout 2 with type "6" and no known
     * exLayout returns -10.
     */
    public static int getViewType(List list, int position){
        if (list.get(position) instanceof PageMore) {
            return LOAD_MORE;
        }

        if (list.get(position) instanceof RecommendBean.ConBean) {
            RecommendBean.ConBean item = (RecommendBean.ConBean) list.get(position);
            int layout = item.getLayout();
            // The type is compared as text, so each check below matches strings such as "5".
            String type = String.valueOf(item.getType());
            if (layout == 1) {
                return ALBUM_LIST;
            }

            if (layout == 0) {
                return 0;
            }


            if (2 == layout && "5".equals(type)) {
                //回声重大专辑
                return ALBUM_3;
            }

            if (4 == layout && "10".equals(type)) {
                //电台专题广场-主播 这边列表和网格是同一个结构
                return ALBUM_TRIPLE_GRID;
            }

            // The bare 12 is handled by the FMRadioVH case in onCreateViewHolder.
            if (5 == layout && "5".equals(type)) {
                return 12;
            }

            if (layout == 11 && TextUtils.equals(type, "6")) {
                //type=6 FM当前正在播放的节目和专辑
                return FM_RADIO;
            }

            if (layout == 12 && TextUtils.equals(type, "18")) {
                //type=18 1+3模型
                return ALBUM_3_1;
            }

            // Type "100" also replaces the list entry with DataConvertUtils.getColumn3x1(item)
            // before returning. This lookup therefore changes the list it reads, and later lookups
            // at this position see the converted object.
            if (layout == 12 && TextUtils.equals(type, "100")) {
                //type=100 详情页推荐模型
                list.set(position,DataConvertUtils.getColumn3x1(item));
                return COLUMN_3X1_MEWX_TYPE;
            }

            // Layout -1 yields 30 only for the video banner exLayout; any other exLayout falls
            // through to the checks below.
            if (layout == -1) {
                String exLayout = item.getExLayout();
                if (!TextUtils.isEmpty(exLayout)) {
                    if (TextUtils.equals(exLayout, HUISHENG_VIDEO_1_5_1bannerslide)) {
                        //回声视频banner
                        return 30;
                    }
                }
            }

            String exLayout = item.getExLayout();
            if (!TextUtils.isEmpty(exLayout)) {
                if (TextUtils.equals(exLayout, album_1_3_1plus2)) {
                    return ALBUM_1_3;
                }
                if (TextUtils.equals(exLayout, album_1_4_1plus3)) {
                    return ALBUM_1_4;
                }

                if (TextUtils.equals(exLayout, FM_SONG_COL_1_1_1big)) {
                    return Album_1_1big_more;
                }

                if (TextUtils.equals(exLayout, album_1_1_1big)) {
                    return Album_1_1big;
                }

            }
        }
        // onCreateViewHolder has no case for -10. It gets the empty row at its end.
        return -10;
    }

    @NonNull
    @Override
    public RecommentVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case ALBUM_LIST:
                return new ListViewHolder(LayoutListCommonBinding.inflate(inflate, parent, false), list, fastPlay, this);

            case 0:
            case 4:
            case 8:
                return new TripleGridViewHolder(RecommentGridThreeBinding.inflate(inflate, parent, false), list, this);

            case ALBUM_TRIPLE_GRID:
                TripleGridViewHolder tripleGridViewHolder = new TripleGridViewHolder(RecommentGridThreeBinding.inflate(inflate, parent, false), list, this);
                // Uses the same holder as the plain grid, then trims its binding: the inner list
                // loses its top margin, and the change-layout and bottom more controls are hidden.
                RecommentGridThreeBinding gridBinding = (RecommentGridThreeBinding) tripleGridViewHolder.mView;
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) gridBinding.horLayout.rv.getLayoutParams();
                layoutParams1.topMargin = 0;
                gridBinding.moreLayout.tvChangeLayout.setVisibility(View.GONE);
                gridBinding.bottomMore.llBottomMore.setVisibility(View.GONE);
                return tripleGridViewHolder;

            // These four types share FMRadioVH, which gets viewType to tell them apart, plus the
            // whole list.
            case ALBUM_3:
            case FM_RADIO:
            case 11:
            case 12:
                return new FMRadioVH(ItemFmRadioBinding.inflate(inflate, parent, false),viewType,list);




            // One holder serves both 1+N exLayouts: album_1_3_1plus2 passes 2 and album_1_4_1plus3
            // passes 3.
            case ALBUM_1_3:
            case ALBUM_1_4:
                return new Column1_xViewHolder(Item1XBinding.inflate(inflate, parent, false), viewType == ALBUM_1_3 ? 2 : 3);
            case Album_1_1big:
                return new Album1_1bigViewHolder(Item11bigBinding.inflate(inflate, parent, false));

            // The songcol exLayout reuses the big-image holder and binding.
            case Album_1_1big_more:

                return new Album1_1bigViewHolder(Item11bigBinding.inflate(inflate, parent, false));
            case ALBUM_3_1:
            case COLUMN_3X1_MEWX_TYPE:
                return new Column3x1ViewHolder(Item3x1Binding.inflate(inflate, parent, false));

            case LOAD_MORE:
                return new LoadMoreViewHolder(LoadmoreDefaultFooterBinding.inflate(inflate, parent, false));
        }

        // A type with no holder here (the video banner, 30) is an empty row.
        View empty = new View(parent.getContext());
        // update ignores its arguments, so binding such a row does nothing.
        return new RecommentVH<Object, ViewBinding>(() -> empty) {
            @Override
            public void update(Object o, int position) {
            }
        };
    }


    @Override
    public void onBindViewHolder(@NonNull RecommentVH holder, int position) {
        // getItemViewType runs again here, so getViewType is evaluated on every bind. Entries that
        // are neither a ConBean nor the footer are not passed to the holder.
        if (list.get(position) instanceof RecommendBean.ConBean) {
            RecommendBean.ConBean item = (RecommendBean.ConBean) list.get(position);
            holder.update(new RecommendListItemBean(getItemViewType(position),item), position);
        } else if (list.get(position) instanceof PageMore) {
            holder.update((PageMore) list.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        if (null == list) {
            return 0;
        }
        return list.size();
    }

    /**
     * Returns the adapter's own list, which may end with the PageMore footer.
     */
    public List<RecommendBean.ConBean> getList() {
        return list;
    }

}
