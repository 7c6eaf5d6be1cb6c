/*
 * A LinearLayout that fetches recommended radio stations for the channel now in the player and
 * shows them as one titled list section. init is the only entry; it acts only when the play list
 * type is 2449, reads the channel id from the album info, and skips a channel it already recorded.
 * A successful, non-empty response replaces all child views with a section built from the first
 * broadcast section. Each row shows the station name, listener count and logo, and opens the radio
 * player on click.
 */
package com.privilin.etherealsoundelderly.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.databinding.ItemPlayRecBinding;
import com.privilin.etherealsoundelderly.databinding.ItemZhiboHomeNewBinding;
import com.privilin.etherealsoundelderly.model.FMStationBean;
import com.privilin.etherealsoundelderly.model.LiveInteractiveBean;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.play.engine.RadioListData;
import com.privilin.etherealsoundelderly.utils.CommUtils;
import com.privilin.etherealsoundelderly.utils.FormatUtil;
import com.privilin.etherealsoundelderly.utils.JumpUtil;
import com.privilin.etherealsoundelderly.utils.ListUtils;
import com.privilin.etherealsoundelderly.utils.PicUrlUtils;
import com.privilin.etherealsoundelderly.viewmodel.FMViewModel;
import com.privilin.library.base.BaseAdapter;
import com.privilin.library.net.HttpCallBack;
import com.privilin.library.util.GlideUtils;

import java.util.List;

/**
 *  Description :相关推荐电台的封装布局
 */
public class LayoutRecRadio extends LinearLayout {


    LayoutInflater layoutInflater;

    /**
     * Only the attribute constructor exists, so the view is meant to be created from a layout.
     */
    public LayoutRecRadio(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutInflater = LayoutInflater.from(context);
    }


    /**
     * Channel id of the latest recorded request; a call for the same channel returns at once.
     */
    private String lastChannelId = "";
    /**
     * lastChannelId is written before the isRefreshing check, so a call made while a request is
     * pending records its channel without requesting it, and a later call for that channel returns
     * at the first check.
     */
    private void requestRecRadio() {
        if (MyPlayer.getInstance().getPlayListData().getType() == 2449) {
            // The album info must be a RadioListData here or this cast throws.
            RadioListData radioListData = (RadioListData)MyPlayer.getInstance().getPlayListData().getAlbumInfo();
            if (TextUtils.equals(lastChannelId,radioListData.getChannelId())){
                return;
            }

            lastChannelId = radioListData.getChannelId();
            if (isRefreshing)
                return;
            isRefreshing = true;
            AppCompatActivity mContext = (AppCompatActivity)getContext();
            ViewModelProvider viewModelProvider = new ViewModelProvider(mContext);
            FMViewModel homeViewModel = viewModelProvider.get(FMViewModel.class);
            // The view model and observer are tied to the activity, which must be an
            // AppCompatActivity.
            homeViewModel.getRecommendRadio(lastChannelId).observe(mContext, new HttpCallBack<FMStationBean>() {
                @Override
                public void onSuccess(FMStationBean fmStationBean) {
                    // On a null or empty response the method returns without touching the views,
                    // so any earlier section stays.
                    if (fmStationBean == null
                            || !ListUtils.isValid(fmStationBean.getBroadcastSection()))
                        return;

                    removeAllViews();
                    // Only the first broadcast section is shown; any further sections are ignored.
                    addRecView(fmStationBean.getBroadcastSection().get(0));
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // Cleared whatever the outcome, so the next call with a new channel can
                    // request again.
                    isRefreshing = false;
                }
            });
        }
    }

    private boolean isRefreshing = false;
    private void addRecView(LiveInteractiveBean.BroadcastSectionBean recFM) {
        // Inflated with attachToRoot true, so the section joins this layout without a separate
        // addView.
        ItemPlayRecBinding binding = ItemPlayRecBinding.inflate(layoutInflater,LayoutRecRadio.this,true);

        binding.moreLayout.choiceTitleTxt.setText(R.string.recommended_stations);
        binding.moreLayout.choiceMore.setVisibility(GONE);
        CommUtils.setRecyclerViewDec(binding.recycler);

        List<LiveInteractiveBean.BroadcastSectionBean.BroadcastDetailsBean> broadcastDetailsBeanList
                = recFM.getSectionDetails();

        // With no station details the section is hidden but stays a child of this layout.
        if (broadcastDetailsBeanList != null && broadcastDetailsBeanList.size() > 0) {
            RecAdapter adapter = new RecAdapter(broadcastDetailsBeanList,getContext());
            binding.recycler.setAdapter(adapter);
        } else {
            binding.getRoot().setVisibility(GONE);
        }
    }

    public void init() {
        requestRecRadio();
    }


    /**
     * Binds each station to a live-home row and opens the radio player for it on click.
     */
    private class RecAdapter extends BaseAdapter<LiveInteractiveBean.BroadcastSectionBean.BroadcastDetailsBean, ItemZhiboHomeNewBinding>{

        public RecAdapter(List<LiveInteractiveBean.BroadcastSectionBean.BroadcastDetailsBean> list, Context context) {
            super(list, context);
        }

        @Override
        public void bindData(final ItemZhiboHomeNewBinding holder, LiveInteractiveBean.BroadcastSectionBean.BroadcastDetailsBean itemEntity, final int position) {
            // The item is re-read by position and the passed item is not used; a null item returns
            // and leaves the row as it was.
            LiveInteractiveBean.BroadcastSectionBean.BroadcastDetailsBean item = getItem(position);
            if (item == null){
                return;
            }
            String broadcastPro = item.getBroadCastName();
            // Defaults to the no-program text and becomes the live text with the current program's
            // name when getCon is present; the view is then hidden anyway.
            String title = mContext.getString(R.string.no_program_list);
            if (item.getCon()!=null) {
                title = mContext.getString(R.string.liveing_txt, item.getCon().getName());
            }
            holder.zhiboHomeAnchorName.setText(title);
            holder.zhiboHomeAnchorName.setVisibility(View.GONE);
            holder.zhiboHomeColumname.setText(broadcastPro);
            holder.zhiboHomeCount.setText(FormatUtil.getTenThousandNum(item.getListenNum()));

            // The logo URL is passed through PicUrlUtils.getW210 before loading.
            GlideUtils.showImg(mContext,holder.zhiboHomeImage,PicUrlUtils.getW210(item.getLogoUrl()),R.drawable.ic_default_album_play);
            // The lambda captures this item, so a click opens the station bound here.
            holder.getRoot().setOnClickListener(v -> JumpUtil.jumpRadioPlayActivity(v.getContext(),item));
        }
    }
}
