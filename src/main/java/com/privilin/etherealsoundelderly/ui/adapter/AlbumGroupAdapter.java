/*
 * Shows a mixed list of albums, anchors, radio stations and programs as uniform rows in a
 * RecyclerView, ending with an optional load-more footer. Incoming beans pass through addDate,
 * which converts each known bean type into a RecommendBean.ConBean.DetailListBean via
 * getDetailListBean and keeps the single PageMore footer as the last element. getItemViewType
 * marks the footer as view type 2 and every other element as type 1. onCreateViewHolder and
 * onBindViewHolder then pair the footer with LoadMoreHolder and the rest with the inner
 * ViewHolder. The adapter's type code decides which fields each row shows, and the code "-3" hands
 * that choice to each item's own original type. Row clicks open an album, program or player
 * screen, and the delete icon sends an unsubscribe request and then posts a FavouriteEvent.
 */
package com.privilin.etherealsoundelderly.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.privilin.etherealsoundelderly.CntCenteApp;
import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.CheckLogin;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.databinding.ChoicenessTypeListviewItem2Binding;
import com.privilin.etherealsoundelderly.event.FavouriteEvent;
import com.privilin.etherealsoundelderly.model.AdBean;
import com.privilin.etherealsoundelderly.model.AnchorListBean;
import com.privilin.etherealsoundelderly.model.FCAlbumSongListBean;
import com.privilin.etherealsoundelderly.model.PageMore;
import com.privilin.etherealsoundelderly.model.album.AlbumInfoBean;
import com.privilin.etherealsoundelderly.model.album.FCAlbumSongListBean2;
import com.privilin.etherealsoundelderly.model.radio.ProgramListModel;
import com.privilin.etherealsoundelderly.model.radio.RadioModel;
import com.privilin.etherealsoundelderly.model.recommend.RecommendBean;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.play.engine.RadioListData;
import com.privilin.etherealsoundelderly.ui.view.LoadMoreHolder;
import com.privilin.etherealsoundelderly.user.UserManager;
import com.privilin.etherealsoundelderly.utils.FormatUtil;
import com.privilin.etherealsoundelderly.utils.JumpUtil;
import com.privilin.etherealsoundelderly.utils.PlayerUtil;
import com.privilin.etherealsoundelderly.utils.Util;
import com.privilin.etherealsoundelderly.viewmodel.UserViewModel;
import com.privilin.library.base.AppBaseBean;
import com.privilin.library.base.BaseViewHolder;
import com.privilin.library.net.HttpCallBack;
import com.privilin.library.util.GlideUtils;
import com.privilin.library.util.YToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The row layout comes from the generated ChoicenessTypeListviewItem2Binding in
 * onCreateViewHolder. The flags showPlayBtn, search and showMore are read only when holders are
 * built, rows are bound, or addDate runs, so set them before loading data.
 */
@LayoutId(R.layout.choiceness_type_listview_item_2)
public class AlbumGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Page type code compared as a string ("5", "6", "7", "10", "12", "13", "14" or "-3"). It
     * picks visibility in the ViewHolder constructor and the content branches in initValue.
     */
    private String            type;
    /**
     * Raw list holding converted detail beans plus at most one PageMore footer. Any element that
     * is not the footer is cast to DetailListBean in onBindViewHolder, so it must be one.
     */
    private List              mDataList  = new ArrayList();
    /**
     * Only used for type "10" rows, where it shows the author avatar.
     */
    private boolean isSearch;

    /**
     * Copied into every new ViewHolder by onCreateViewHolder.
     */
    private boolean hasCanelAttention;
    private boolean hasDelAttention;
    /**
     * When true, addDate appends the footer after each batch. It has no effect on data that has
     * already been added.
     */
    private boolean showMore    = true;
    private boolean showPlayBtn = false;

    /**
     * The one footer instance shared by addDate, removeObject, setLoadType and the LoadMoreHolder
     * binding.
     */
    private PageMore pageMore = new PageMore();

    public AlbumGroupAdapter(String type) {
        this.type = type;
    }

    public void setShowPlayBtn(boolean showPlayBtn) {
        this.showPlayBtn = showPlayBtn;
    }

    public void setSearch(boolean search) {
        isSearch = search;
    }

    public List getDataList() {
        return mDataList;
    }


    // 移除数据
    public void removeObject(Object object) {
        // If removing the object leaves only the footer, the list is cleared so no lone load-more
        // row remains. For example, [A, pageMore] with A removed becomes an empty list.
        mDataList.remove(object);
        if (mDataList.size() == 1 && mDataList.contains(pageMore)) {//list只剩pageMore对象
            mDataList.clear();
        }
        notifyDataSetChanged();
    }

    // 清空数据
    public void clearList() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    // 设置数据
    public void addDate(List dataList, boolean isClear) {
        // The footer is taken out first so new items land before it. For example, [A, B, pageMore]
        // plus [C] without clearing becomes [A, B, C, pageMore].
        mDataList.remove(pageMore);
        if (isClear) {//刷新时，清空已有数据
            mDataList.clear();
        }
        mDataList.addAll(getDetailListBean(dataList));
        if (showMore) {
            mDataList.add(pageMore);
        }
        notifyDataSetChanged();
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    // 更新PageMore状态
    public void setLoadType(int loadType) {
        // Changes the footer's state in place and redraws every row, because the footer's position
        // is not tracked separately.
        if (pageMore != null) {
            pageMore.setStateType(loadType);
            notifyDataSetChanged();
        }
    }

    /**
     * Known bean classes are converted with their own getDetailListBean(type) or getConBean().
     * Unknown objects are kept unchanged, so they must already be DetailListBean instances or
     * binding will fail the cast.
     */
    private List getDetailListBean(List<?> dataList) {
        List detailListBeans = new ArrayList();
        for (Object bean : dataList) {
            if (bean instanceof FCAlbumSongListBean2.FCAlbumSongList.ConBean) {
                detailListBeans.add(((FCAlbumSongListBean2.FCAlbumSongList.ConBean) bean).getDetailListBean(type));
            } else if (bean instanceof AnchorListBean.AnchorBean) {
                detailListBeans.add(((AnchorListBean.AnchorBean) bean).getConBean());
            } else if (bean instanceof RadioModel.Con) {
                detailListBeans.add(((RadioModel.Con) bean).getConBean());
            } else if (bean instanceof AlbumInfoBean) {
                detailListBeans.add(((AlbumInfoBean) bean).getDetailListBean(type));
            } else if (bean instanceof FCAlbumSongListBean.ConBean) {
                detailListBeans.add(((FCAlbumSongListBean.ConBean) bean).getDetailListBean(type));
            } else if (bean instanceof ProgramListModel.ProgramItem.ProgamlistEntity) {
                detailListBeans.add(((ProgramListModel.ProgramItem.ProgamlistEntity) bean).getConBean());
            } else {
                detailListBeans.add(bean);
            }
        }
        return detailListBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 2 comes from getItemViewType for the PageMore footer. Every other view type
        // gets a list row.
        if (2 == viewType) return new LoadMoreHolder(parent, this);
        ViewHolder holder = new ViewHolder(ChoicenessTypeListviewItem2Binding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
        // These calls run after the ViewHolder constructor has finished. They set the flags that
        // initValue reads when it tags the cancel and delete views.
        holder.setHasCanelAttention(hasCanelAttention);
        holder.setHasDelAttention(hasDelAttention);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder vh = (ViewHolder) holder;
            // Every element that is not the footer reaches this cast, so it depends on
            // getDetailListBean having produced a DetailListBean.
            vh.initValue((RecommendBean.ConBean.DetailListBean) mDataList.get(position));
        } else if (holder instanceof LoadMoreHolder) {
            LoadMoreHolder vh = (LoadMoreHolder) holder;
            vh.initObject(pageMore);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object o = mDataList.get(position);
        if (o instanceof PageMore) return 2;
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes whenever rows above it are
        // removed or inserted.
        return position;
    }

    class ViewHolder extends BaseViewHolder<ChoicenessTypeListviewItem2Binding> implements View.OnClickListener {

        Context                     context;

        private boolean hasCanelAttention;
        private boolean hasDelAttention;

        /**
         * For a fixed page type, visibility is set once here because it is the same for every row.
         * For "-3" it depends on each item, so initValue sets it again on every bind. The root
         * view gets the click listener, and initValue's tag on the root carries the bound item to
         * onClick.
         */
        public ViewHolder(ChoicenessTypeListviewItem2Binding binding) {
            super(binding);
            if (!type.equals("-3"))
                initVisibility(type);
            context = binding.getRoot().getContext();
            mViewBinding.getRoot().setOnClickListener(this);
            if (hasCanelAttention) {
                mViewBinding.cancelAction.setOnClickListener(this);
                mViewBinding.cancelAction.setVisibility(View.VISIBLE);
            }
            if (hasDelAttention) {
                mViewBinding.deleteImg.setOnClickListener(this);
                mViewBinding.deleteImg.setVisibility(View.VISIBLE);
            }
            // The play button setting is read when the holder is created, so changing it later
            // affects only newly created holders.
            mViewBinding.playImg.setVisibility(showPlayBtn ? View.VISIBLE : View.GONE);
        }

        public void initValue(RecommendBean.ConBean.DetailListBean detailListBean) {
            // With "-3", the item's original type decides both the content branch and the
            // visibility. This matters because a recycled holder may previously have shown a
            // different type.
            if (type.equals("-3"))//按条目自身的原始类型显示
            {
                initValue(detailListBean, detailListBean.getOriginalType(), context);
                initVisibility(detailListBean.getOriginalType());
            } else
                initValue(detailListBean, type, context);
        }

        public void initValue(RecommendBean.ConBean.DetailListBean detailListBean, String type, Context context) {
            initValue(detailListBean, type, context, false, false);
        }

        public void setHasCanelAttention(boolean hasCanelAttention) {
            this.hasCanelAttention = hasCanelAttention;
        }

        /**
         * Tagging the root, and when enabled the cancel and delete views, is how onClick later
         * finds the item without a position lookup. Advertisement items take the first branch and
         * all other items take the second.
         */
        public void initValue(RecommendBean.ConBean.DetailListBean detailListBean, String type, Context context, boolean isDownload, boolean isFavorites) {
            mViewBinding.getRoot().setTag(detailListBean);
            if (hasCanelAttention) {
                mViewBinding.cancelAction.setTag(detailListBean);
            }
            if (hasDelAttention) {
                mViewBinding.deleteImg.setTag(detailListBean);
            }
            //适配圆形图片
            mViewBinding.headphone.setIsCircle("10".equals(type));

            // A non-null ad bean switches the row to ad mode. It shows the material image and the
            // two ad remark strings and hides every metadata view, so a recycled row shows no
            // leftover counts or badges.
            AdBean.Con conBean = detailListBean.getAdConBean();
            if (conBean != null) {
                if (conBean.getMaterialInfo() != null) {
                    GlideUtils.showImg(context, mViewBinding.headphone,
                            conBean.getMaterialInfo().getMaterial_image_url(), R.drawable.ic_default_album_play);
                }
                //文字区域最小高度与左侧图片高度一致
                ((View) mViewBinding.name.getParent()).setMinimumHeight(mViewBinding.headphone.getLayoutParams().height);
                mViewBinding.name.setText(conBean.getAd_remarks());
                mViewBinding.descriptions.setText(conBean.getAd_remarkst());
                mViewBinding.albumCount.setVisibility(View.GONE);
                mViewBinding.tvDuration1.setVisibility(View.GONE);
                mViewBinding.listerCount.setVisibility(View.GONE);
                mViewBinding.tvNameType.setVisibility(View.GONE);
                mViewBinding.choicenessGridviewType.setVisibility(View.GONE);
                mViewBinding.numFans.setVisibility(View.GONE);
                mViewBinding.ivLiving.setVisibility(View.GONE);

            } else {
                GlideUtils.showImg(context, mViewBinding.headphone,
                        detailListBean.getLogo(), R.drawable.ic_default_album_play);
                //文字区域最小高度与左侧图片高度一致
                ((View) mViewBinding.name.getParent()).setMinimumHeight(mViewBinding.headphone.getLayoutParams().height);
                mViewBinding.name.setText(detailListBean.getName() == null ? "" : detailListBean.getName());
                String description;
                // The short description is preferred. The full one is used only when the short one
                // is null or empty.
                if (!TextUtils.isEmpty(detailListBean.getDescriptionSimple())){//有简短的简介用简短的
                    description = detailListBean.getDescriptionSimple();
                }else { //没有简短的简介用全部的简介
                    description = detailListBean.getDescriptions();
                }
                mViewBinding.descriptions.setText(description);
                int count = detailListBean.getSongCount();
                // The song count is formatted with separators and then inserted into the
                // alume_index_txt string resource.
                mViewBinding.albumCount.setText(CntCenteApp.getInstance().getString(R.string.alume_index_txt, FormatUtil.formatToSepara(count)));

                if (!TextUtils.isEmpty(detailListBean.getTibetanName())) {
                    mViewBinding.tibetName.setText(detailListBean.getTibetanName());
                } else {
                    mViewBinding.tibetName.setText("");
                }
                if (TextUtils.isEmpty(detailListBean.getStartTime())) {
                    mViewBinding.tvDuration1.setVisibility(View.GONE);
                } else {
                    mViewBinding.tvDuration1.setVisibility(View.VISIBLE);
                    mViewBinding.tvDuration1.setText(detailListBean.getStartTime());
                }

                mViewBinding.listerCount.setText(FormatUtil.getTenThousandNumMNoZero(detailListBean.getListenNum()));
                // Finished albums show an "end" label over the start of the name. The name is
                // prefixed with spaces as wide as the label so the visible text starts after it.
                // The name is set twice, the second time with the prefix.
                if (detailListBean.isOver()) {
                    mViewBinding.tvNameType.setVisibility(View.VISIBLE);
                    mViewBinding.tvNameType.setText(R.string.alume_end);
                    mViewBinding.name.setText(getSpaceStr(mViewBinding.name.getContext(), mViewBinding.tvNameType, mViewBinding.name) + (detailListBean.getName() == null ? "" : detailListBean.getName()));
                } else {
                    mViewBinding.tvNameType.setVisibility(View.GONE);
                }

                // The live indicator is reset for every non-ad row and turned back on only in the
                // type "10" branch, so recycled rows never keep a stale live badge.
                mViewBinding.ivLiving.setVisibility(View.GONE);
                if (showPlayBtn) {
                    // The play icon is reset first. It switches to pause only when the player is
                    // playing with play type 2449, its current list data is cast to RadioListData,
                    // and that list's broadcast id equals this item's id.
                    mViewBinding.playImg.setImageResource(R.drawable.program_list_play);
                    //正在播放的电台显示暂停图标
                    if (MyPlayer.getInstance().isPlaying() && MyPlayer.getInstance().getPlayType() == 2449) {
                        RadioListData radioListData = (RadioListData) MyPlayer.getInstance().getCurPlayListData();
                        if (radioListData.getBroadCastId() != null) {
                            if (radioListData.getBroadCastId().equals(detailListBean.getId())) {
                                mViewBinding.playImg.setImageResource(R.drawable.program_list_pause);
                            }
                        }
                    }
                }
                // Type "10" rows show a fan count with an icon instead of a category badge, and a
                // live badge only when liveStatus is 1 and liveId is not empty. The circular image
                // for this type was set above.
                if ("10".equals(type)) {
                    int num = detailListBean.getFans();
                    mViewBinding.choicenessGridviewType.setVisibility(View.GONE);
                    mViewBinding.numFans.setText(CntCenteApp.getInstance().getString(R.string.fans2, FormatUtil.getTenThousandNum(num)));
                    mViewBinding.numFans.setCompoundDrawablesWithIntrinsicBounds(this.context.getResources().getDrawable(R.drawable.num_fans), null, null, null);
                    mViewBinding.authorImg.setVisibility(isSearch ? View.VISIBLE : View.GONE);//搜索时显示头像

                    if (detailListBean.getLiveStatus() == 1 && !TextUtils.isEmpty(detailListBean.getLiveId())) {//直播中
                        mViewBinding.ivLiving.setVisibility(View.VISIBLE);
                    }
                }
                else if ("6".equals(type) || "12".equals(type) || "14".equals(type)) {
                    // The badge is chosen from the needPay, isVip and songNeedPay values through
                    // AlbumInfoBean's category mapping.
                    int resoureType = AlbumInfoBean.getCategoryType(detailListBean.getNeedPay(),detailListBean.getIsVip(),detailListBean.getSongNeedPay());
                    AlbumInfoBean.setResourceIdByCategoryType(mViewBinding.choicenessGridviewType, resoureType);
                    mViewBinding.authorImg.setVisibility(View.GONE);
                }
                else if ("7".equals(type)) {
                    mViewBinding.choicenessGridviewType.setVisibility(View.VISIBLE);
                    mViewBinding.authorImg.setVisibility(View.GONE);
                    mViewBinding.choicenessGridviewType.setImageResource(R.drawable.choice_listenback);
                }
                else if ("5".equals(type)) {
                    // This checks only the full description. When it is empty, a "no program list"
                    // message replaces whatever description was set above, even if a short
                    // description existed.
                    if (TextUtils.isEmpty(detailListBean.getDescriptions()))
                        mViewBinding.descriptions.setText(R.string.no_program_list);
                    mViewBinding.choicenessGridviewType.setVisibility(View.GONE);
                    mViewBinding.authorImg.setVisibility(View.GONE);
                }
                else {
                    mViewBinding.choicenessGridviewType.setVisibility(View.GONE);
                    mViewBinding.authorImg.setVisibility(View.GONE);
                }
            }


        }

        //根据页面类型情况 显示/隐藏 子项 内容
        public void initVisibility(String type){
            // Each branch sets the same group of views, so a recycled holder does not keep the
            // previous type's layout. Types matching no branch, such as "1" or "2", leave these
            // views as they were inflated or as last set.
            if("10".equals(type)){
                mViewBinding.numFans.setVisibility(View.VISIBLE);
                mViewBinding.listerCount.setVisibility(View.GONE);
                mViewBinding.tvDuration1.setVisibility(View.GONE);
                mViewBinding.headphones.setVisibility(View.GONE);
                mViewBinding.albumCount.setVisibility(View.GONE);
            }
            else if ("5".equals(type)){
                mViewBinding.numFans.setVisibility(View.GONE);
                mViewBinding.listerCount.setVisibility(View.VISIBLE);
                mViewBinding.tvDuration1.setVisibility(View.GONE);
                mViewBinding.headphones.setVisibility(View.GONE);
                mViewBinding.albumCount.setVisibility(View.GONE);
                mViewBinding.descriptions.setVisibility(View.VISIBLE);
            }
            else if("14".equals(type) || "6".equals(type) || "7".equals(type)){
                mViewBinding.numFans.setVisibility(View.GONE);
                mViewBinding.listerCount.setVisibility(View.VISIBLE);
                mViewBinding.tvDuration1.setVisibility(View.GONE);
                mViewBinding.headphones.setVisibility(View.GONE);
                mViewBinding.albumCount.setVisibility(View.VISIBLE);
            }
            else if ("13".equals(type) || "12".equals(type)){
                mViewBinding.listerCount.setVisibility(View.VISIBLE);
                mViewBinding.tvDuration1.setVisibility(View.VISIBLE);
                mViewBinding.headphones.setVisibility(View.VISIBLE);
                mViewBinding.numFans.setVisibility(View.GONE);
                mViewBinding.albumCount.setVisibility(View.GONE);
            }
        }

        // 生成与标签等宽的空格，让名称排在标签之后
        public String getSpaceStr(Context context, TextView tv, TextView name) {
            // The space count is the label's text width plus 9dp, divided by the width of one
            // space in the name's font, and truncated to an integer. One extra space is always
            // added. For example, a 60px label plus 27px (9dp at density 3) divided by a 10px
            // space gives 8, so 9 spaces are returned.
            int spaceLength = (int) ((tv.getPaint().measureText(tv.getText().toString()) + Util.dip2px(context, 9)) / name.getPaint().measureText(" "));
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < spaceLength; i++) {
                sb.append(" ");
            }
            sb.append(" ");
            return sb.toString();
        }

        public void setHasDelAttention(boolean hasDelAttention) {
            this.hasDelAttention = hasDelAttention;
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            // The tag set in initValue identifies the item, and the clicked view's id chooses the
            // action. Views without a DetailListBean tag are ignored.
            Object object = v.getTag();
            if (object instanceof RecommendBean.ConBean.DetailListBean) {
                final RecommendBean.ConBean.DetailListBean detailListBean = (RecommendBean.ConBean.DetailListBean) object;
                switch (v.getId()) {
                    case R.id.content_layout:
                    	// Ad rows do nothing on click. When needPay is 1, the play URLs are
                    	// blanked on the bean itself before navigating, and that bean is the same
                    	// object held in mDataList.
                    	if (detailListBean.getAdConBean() == null) {
                            if (detailListBean.getNeedPay() == 1) {
                                detailListBean.setPlayUrl("");
                                detailListBean.setPlayUrlHigh("");
                            }
                            handleOnItemClick(v.getContext(), detailListBean);
                        }
                        break;
                    case R.id.delete_img:
                        // Unsubscribes the item's id under resource type "9".
                        removeSubscribe(detailListBean.getId(), "9");
                        break;

                }
            }
        }

        /**
         * Navigation follows the item's own type, not the adapter's type. Types 1, 2, 5, 6 and 14
         * open the album screen, 7 opens program detail, and both pass the value of getAlbumId
         * with the provider code. Types 12 and 13 start the on-demand player with the whole bean.
         * Any other type does nothing.
         */
        public void handleOnItemClick(Context context, RecommendBean.ConBean.DetailListBean detailListBean) {
            String albumId = detailListBean.getId();
            String type = detailListBean.getType();
            String songId = detailListBean.getAlbumId();
            String providerCode = detailListBean.getProviderCode();
            if ("1".equals(type)) {
                JumpUtil.jumpAlbum(context, songId, providerCode,false);
            }else if ("2".equals(type)) {
                JumpUtil.jumpAlbum(context, songId, providerCode,false);
            }
            else if ("5".equals(type)) {
                JumpUtil.jumpAlbum(context, songId, providerCode,false);
            }
            else if ("6".equals(type)) {
                JumpUtil.jumpAlbum(context, songId, providerCode,false);
            } else if ("14".equals(type)) {
                JumpUtil.jumpAlbum(context, songId, providerCode,false);
            }
            else if ("12".equals(type) || "13".equals(type)) {
                PlayerUtil.startPlayOnDemandActivity(context,detailListBean,true);
            }
            else if ("7".equals(type)) {
                JumpUtil.jumpProgramDetail(context, songId, providerCode,false);
            }
        }

        @CheckLogin
        private void removeSubscribe(String subscribeId, String resourceType) {
            // Returns without a request when the login check fails.
            if (!JumpUtil.checkLogin(mViewBinding.getRoot().getContext())) {
                return;
            }
            // The row's context must be an AppCompatActivity. The ViewModel is scoped to that
            // activity, and the response is observed with the activity's lifecycle.
            final AppCompatActivity context = (AppCompatActivity) mViewBinding.getRoot().getContext();
            ViewModelProvider viewModelProvider = new ViewModelProvider(context);
            UserViewModel userViewModel = viewModelProvider.get(UserViewModel.class);
            userViewModel.removeSubscribe(subscribeId, resourceType).observe(context, new HttpCallBack<AppBaseBean>() {
                @Override
                public void onSuccess(AppBaseBean data) {
                    // A null response body skips all follow-up. On success, the user bean's
                    // broadCastNum(false) is called, a FavouriteEvent with cancelFavNews set is
                    // posted, and a toast is shown. This method does not remove the row from
                    // mDataList.
                    if (data != null) {
                        UserManager.getInstance().getUserBean().broadCastNum(false);
                        FavouriteEvent myEvent = new FavouriteEvent();
                        myEvent.setCancelFavNews(true);
                        EventBus.getDefault().post(myEvent);
                        YToast.shortToast(context, R.string.cancel_subscribe_success);
                    }
                }
            });
        }
    }
}
