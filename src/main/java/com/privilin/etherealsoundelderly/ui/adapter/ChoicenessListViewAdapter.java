/*
 * Binds recommendation list rows whose layout depends on two type codes: mType, fixed for the
 * whole adapter at construction, and each item's own getType(). bindData fills the cover, title,
 * host, counts and descriptions for a row, choosing which views show from those codes. It tags
 * both the row and the cover with the item. Taps on either view reach onClick, which passes the
 * tagged item and its list index to the IFastPlay given through setFastPlay; until that setter is
 * called, taps do nothing.
 */
package com.privilin.etherealsoundelderly.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.databinding.ChoicenessTypeListviewItemBinding;
import com.privilin.etherealsoundelderly.model.album.AlbumInfoBean;
import com.privilin.etherealsoundelderly.model.recommend.RecommendBean;
import com.privilin.etherealsoundelderly.play.IFastPlay;
import com.privilin.etherealsoundelderly.ui.view.FmRadioHolder;
import com.privilin.etherealsoundelderly.utils.FormatUtil;
import com.privilin.etherealsoundelderly.utils.PicUrlUtils;
import com.privilin.etherealsoundelderly.utils.TimerUtils;
import com.privilin.etherealsoundelderly.utils.Util;
import com.privilin.library.base.BaseAdapter;
import com.privilin.library.util.GlideUtils;

import java.util.List;

@LayoutId(R.layout.choiceness_type_listview_item)
public class ChoicenessListViewAdapter extends BaseAdapter<RecommendBean.ConBean.DetailListBean, ChoicenessTypeListviewItemBinding> implements
        View.OnClickListener {
    private IFastPlay fastPlay;
    /**
     * Adapter-wide type code read by the "4", "6", "10" and "12" checks in bindData, so every row
     * of one adapter takes the same branches for it.
     */
    private String mType;

    public ChoicenessListViewAdapter(List<RecommendBean.ConBean.DetailListBean> list, Context context, String type) {
        super(list, context);
        this.mType = type;
    }

    public void setFastPlay(IFastPlay fastPlay) {
        this.fastPlay = fastPlay;
    }

    @Override
    public void bindData(ChoicenessTypeListviewItemBinding b, RecommendBean.ConBean.DetailListBean data, int position) {

        b.contentLayout.setOnClickListener(this);

        String type = data.getType();
        b.contentLayout.setTag(data);
        // the cover is the fast-play button: it plays the item instead of opening it
        b.headphone.setTag(data);
        b.headphone.setOnClickListener(this);

        b.vLine1.setVisibility(View.GONE);

        GlideUtils.showImg(mContext, b.headphone,
                PicUrlUtils.getW210(data.getLogo()),
                R.drawable.ic_default_album_play);
        View parentView = (View) b.name.getParent();
        // Keeps the text column at least as tall as the cover, using the cover's layout height
        // rather than a measured one.
        parentView.setMinimumHeight(b.headphone.getLayoutParams().height);
        // Host icon and name show only for type "12" or types Util.isAlbum accepts, and then for
        // any type but "-11"; both views are set on every path, so a reused row never keeps an old
        // state.
        if ("12".equals(type) || Util.isAlbum(type)) {

            if ("-11".equals(type)) {
                b.microphone.setVisibility(View.GONE);
                b.compere.setVisibility(View.GONE);
            } else {
                b.microphone.setVisibility(View.VISIBLE);
                b.compere.setVisibility(View.VISIBLE);
            }

        } else {
            b.microphone.setVisibility(View.GONE);
            b.compere.setVisibility(View.GONE);
        }

        if ("10".equals(mType)) {

            int fans = data.getFans();
            b.r2AnchorNew.setVisibility(View.GONE);
            b.rlAnchorNew.setVisibility(View.VISIBLE);
            // Counts of 10000 or more are passed in units of ten thousand with integer division,
            // e.g. 25000 becomes 2 while 9999 stays 9999.
            b.numFans.setText(mContext.getString(R.string.fans, fans >= 10000 ? fans / 10000 : fans));

        }

        // -1 means no count and stays so unless mType is "12" (click count), or mType is "6" or
        // the item type is "5" (listen count); the check below hides the count for anything not
        // above zero.
        int count = -1;
        if ("12".equals(mType)) {
            count = data.getClickCount();
            // The full description wins here, with the short one as fallback; the "6"/"5" branch
            // uses the reverse order.
            b.descriptions.setText(TextUtils.isEmpty(data.getDescriptions()) ? data.getDescriptionSimple() : data.getDescriptions());

        }else{
            if ("6".equals(mType) || "5".equals(type)) {
                count = data.getListenNum();

                AlbumInfoBean.setResourceIdByCategoryType(
                        b.choicenessGridviewType,
                        AlbumInfoBean.getCategoryType(data.getNeedPay(), data.getIsVip(), data.getSongNeedPay())
                );

            b.countTxt.setVisibility(View.VISIBLE);
            b.albumCount.setText(mContext.getString(R.string.album_song_count_text, data.getSongCount()));

            b.rlAnchorNew.setVisibility(View.GONE);
            b.r2AnchorNew.setVisibility(View.VISIBLE);
            b.descriptions.setText(TextUtils.isEmpty(data.getDescriptionSimple()) ? data.getDescriptions() : data.getDescriptionSimple());
        }else{
                b.countTxt.setVisibility(View.GONE);
                b.descriptions.setText(TextUtils.isEmpty(data.getDescriptions()) ? data.getDescriptionSimple() : data.getDescriptions());

            }
        }

        if (count > 0) {
            b.listerCount.setVisibility(View.VISIBLE);
            b.listerCount.setText(FormatUtil.getTenThousandNum(count));
        } else {
            b.listerCount.setVisibility(View.GONE);
        }

        b.name.setText(data.getName() == null ? "" : data.getName());
        String txt = mContext.getString(R.string.data_null);

        if (!TextUtils.isEmpty(data.getUserNames())) {
            txt = data.getUserNames();

        }
        b.compere.setText(txt);
        if (data.isOver()) {
            b.tvNameType.setVisibility(View.VISIBLE);
            b.tvNameType.setText(R.string.alume_end);
            // Finished items show the end tag, and the title is rebuilt from getName() with the
            // string FmRadioHolder.getSpaceStr makes from the tag and title views in front,
            // replacing the plain title set above.
            b.name.setText(FmRadioHolder.getSpaceStr(mContext, b.tvNameType, b.name) + (data.getName() == null ? "" : data.getName()));
        } else {
            b.tvNameType.setVisibility(View.GONE);
        }
        // mType "12" swaps the song count for the headphones icon and start time, hiding the time
        // when the item has none.
        if(TextUtils.equals(mType,"12")){

            b.headphones.setVisibility(View.VISIBLE);
            b.tvDuration1.setVisibility(TextUtils.isEmpty(data.getStartTime())?View.GONE:View.VISIBLE);
            b.tvDuration1.setText(data.getStartTime());
            b.albumCount.setVisibility(View.GONE);

        }else{

            b.albumCount.setVisibility(View.VISIBLE);
            b.tvDuration1.setVisibility(View.GONE);
            b.headphones.setVisibility(View.GONE);

        }
        // Runs last, so it overrides earlier choices: the host shows even for non-album types,
        // INVISIBLE keeps the description's space, the title may wrap to two lines and the
        // creation time is shown.
        if ("4".equals(mType)) {
            b.rlCount.setVisibility(View.VISIBLE);
            b.compere.setVisibility(View.VISIBLE);
            b.compere.setText(txt);
            b.descriptions.setVisibility(View.INVISIBLE);
            b.name.setSingleLine(false);
            b.name.setMaxLines(2);
            b.tvDuration.setVisibility(View.VISIBLE);
            b.tvDuration.setText(TimerUtils.getFormatTime(data.getCreateTime()));
        }

    }

    @SingleClick
    @Override
    public void onClick(View v) {
        Object object = v.getTag();
        if (object instanceof RecommendBean.ConBean.DetailListBean) {
            RecommendBean.ConBean.DetailListBean fmRadioBeanInside = (RecommendBean.ConBean.DetailListBean) object;
            if (fastPlay != null) {
                // indexOf searches by equals, so equal items report the first match and an item no
                // longer in mList gives -1.
                fastPlay.play(fmRadioBeanInside, mList.indexOf(fmRadioBeanInside));
            }

        }
    }


}
