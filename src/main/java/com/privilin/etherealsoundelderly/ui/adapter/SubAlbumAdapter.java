/*
 * Shows a paginated mixed list of SubAlbumBean.ConBean and SubColumnBean.ConBean items, with one
 * shared PageMore object kept as the last element to serve as the load-more footer. addDate
 * appends or replaces pages while moving that footer to the end; getItemViewType maps it to type 2
 * and onCreateViewHolder builds a LoadMoreHolder for it. onBindViewHolder fills each row and tags
 * the container with its bean and the more button with its position. onClick reads those tags to
 * open an album or a program detail, or the more dialog, whose callback goes to
 * MySubscribeActivity, so the context must be that activity.
 */
package com.privilin.etherealsoundelderly.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.databinding.ItemSubAlbumBinding;
import com.privilin.etherealsoundelderly.model.PageMore;
import com.privilin.etherealsoundelderly.model.album.SubAlbumBean;
import com.privilin.etherealsoundelderly.model.album.SubColumnBean;
import com.privilin.etherealsoundelderly.model.radio.ProgramListModel;
import com.privilin.etherealsoundelderly.ui.activity.MySubscribeActivity;
import com.privilin.etherealsoundelderly.ui.dialog.SubAlbumMoreDialog;
import com.privilin.etherealsoundelderly.ui.fragment.DownloadCompleteFragment;
import com.privilin.etherealsoundelderly.ui.view.LoadMoreHolder;
import com.privilin.etherealsoundelderly.utils.JumpUtil;
import com.privilin.etherealsoundelderly.utils.TimerUtils;
import com.privilin.library.base.AppBaseBean;
import com.privilin.library.base.BaseViewHolder;
import com.privilin.library.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

@LayoutId(R.layout.item_sub_album_)
public class SubAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Raw list holding beans of both types plus the pageMore footer; each read checks the element
     * type before casting.
     */
    private List dataList;
    private Activity context;
    /**
     * A single instance for the adapter's lifetime; setLoadType changes its state and the footer
     * reads it on bind.
     */
    private PageMore pageMore;

    public SubAlbumAdapter(Activity context) {
        dataList = new ArrayList();
        pageMore = new PageMore();
        this.context = context;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever items before it are added or
        // removed.
        return position;
    }

    /**
     * Redraws the whole list because the footer's state changed, not the data.
     */
    public void setLoadType(int type) {
        if (pageMore != null) {
            pageMore.setStateType(type);
            notifyDataSetChanged();
        }
    }

    public List getDataList() {
        return dataList;
    }

    /**
     * Example: [a, b, footer] with addDate([c], false) becomes [a, b], then [a, b, c, footer]. A
     * refresh clears everything first, and an empty refresh leaves the list empty with no footer.
     * A null list changes nothing.
     */
    public void addDate(List list, boolean refresh) {
        if (list == null) return;
        // Removing the footer before adding keeps it last and prevents a second copy.
        dataList.remove(pageMore);
        if (refresh) {
            dataList.clear();
            if (list.size() == 0) {
                notifyDataSetChanged();
                return;
            }
        }
        dataList.addAll(list);
        dataList.add(pageMore);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // view type 2 is the load-more footer
        if (2 == viewType) {
            return new LoadMoreHolder(parent, this);
        }
        // Every other type is an album row wrapped in BaseViewHolder, and onBindViewHolder casts
        // its binding back to ItemSubAlbumBinding.
        ItemSubAlbumBinding viewBinding = ItemSubAlbumBinding.inflate(LayoutInflater.from(context), parent, false);
        return new BaseViewHolder<>(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer holder receives the shared pageMore so it shows the current load state.
        if (holder instanceof LoadMoreHolder) {
            ((LoadMoreHolder) holder).initObject(pageMore);
        } else {
            ItemSubAlbumBinding mViewBinding = (ItemSubAlbumBinding) ((BaseViewHolder) holder).mViewBinding;
            // One listener serves both views; onClick tells them apart by view id and depends on
            // the tags set below.
            mViewBinding.itemContainer.setOnClickListener(this);
            mViewBinding.albumItemMore.setOnClickListener(this);

            if (dataList.get(position) instanceof SubAlbumBean.ConBean) {
                SubAlbumBean.ConBean con = (SubAlbumBean.ConBean) dataList.get(position);
                if (!TextUtils.isEmpty(con.getTibetanName())) {
                    mViewBinding.tvAlbumNameTibet.setText(con.getTibetanName());
                } else {
                    mViewBinding.tvAlbumNameTibet.setText("");
                }
                // Type "3" takes the cover from getPic and, once over, shows the end label with
                // the short description in place of the song name; type "8" uses getLogo and the
                // full description.
                if ("3".equals(con.getResourceType())) {
                    setTextViewTxt(mViewBinding.tvAlbumName, con.getColumnName());
                    GlideUtils.showImg(context, mViewBinding.imgCover, con.getPic());
                    if (con.isOver()) {
                        mViewBinding.tvNameType.setVisibility(View.VISIBLE);
                        mViewBinding.tvNameType.setText(R.string.alume_end);
                        setTextViewTxt(mViewBinding.tvSongName, con.getDescriptionSimple());
                    } else {
                        mViewBinding.tvNameType.setVisibility(View.GONE);
                        setTextViewTxt(mViewBinding.tvSongName, con.getSongName());
                    }
                    // TimerUtils turns the update time into a distance from now.
                    mViewBinding.tvDes.setText(TimerUtils.strTimeToNowDistance(con.getUpdateTime()));
                    // onClick expects the container tag to be the bean and the more-button tag to
                    // be an int position.
                    mViewBinding.itemContainer.setTag(con);
                    mViewBinding.albumItemMore.setTag(position);
                } else if ("8".equals(con.getResourceType())) {
                    mViewBinding.tvNameType.setVisibility(View.GONE);
                    setTextViewTxt(mViewBinding.tvAlbumName, con.getColumnName()); // 栏目名称
                    GlideUtils.showImg(context, mViewBinding.imgCover, con.getLogo());
                    setTextViewTxt(mViewBinding.tvSongName, con.getDescription());
                    mViewBinding.tvDes.setText(TimerUtils.strTimeToNowDistance(con.getUpdateTime()));
                    mViewBinding.itemContainer.setTag(con);
                    mViewBinding.albumItemMore.setTag(position);
                }
            } else if (dataList.get(position) instanceof SubColumnBean.ConBean) {
                SubColumnBean.ConBean con = (SubColumnBean.ConBean) dataList.get(position);
                mViewBinding.tvNameType.setVisibility(View.GONE);
                setTextViewTxt(mViewBinding.tvAlbumName, con.getColumnName());
                setTextViewTxt(mViewBinding.tvSongName, con.getDesciption());
                GlideUtils.showImg(context, mViewBinding.imgCover, con.getLogo());
                mViewBinding.tvDes.setText(TimerUtils.strTimeToNowDistance(con.getUpdateTime()));
                mViewBinding.itemContainer.setTag(con);
                mViewBinding.albumItemMore.setTag(position);
            }

            // The expired check applies to any AppBaseBean row, whichever branch filled it above.
            AppBaseBean appBaseBean = null;
            if(dataList.get(position) instanceof AppBaseBean) {
                appBaseBean = (AppBaseBean) dataList.get(position);
            }
            if(appBaseBean != null && appBaseBean.isPublicOver()){
                mViewBinding.publishOver.setVisibility(View.VISIBLE);
                // Expired rows switch both titles to the alternative styles; the else branch
                // restores the defaults, which recycled rows need.
                mViewBinding.tvAlbumName.setTextAppearance(mViewBinding.publishOver.getContext(), R.style.font_c4);
                mViewBinding.tvSongName.setTextAppearance(mViewBinding.publishOver.getContext(), R.style.font_f);
            } else {
                mViewBinding.publishOver.setVisibility(View.GONE);
                mViewBinding.tvAlbumName.setTextAppearance(mViewBinding.publishOver.getContext(), R.style.font_c);
                mViewBinding.tvSongName.setTextAppearance(mViewBinding.publishOver.getContext(), R.style.font_e);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with onCreateViewHolder: 2 builds the footer and 1 builds an album row.
        if (dataList.get(position) instanceof PageMore) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Null text becomes "" and a null TextView is ignored.
     */
    public void setTextViewTxt(TextView textView, String msg) {
        if (textView != null) {
            if (null == msg) {
                msg = "";
            }
            textView.setText(msg);
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // The tag is the bean for the container and an Integer position for the more button, as
        // set in onBindViewHolder.
        Object itemData = view.getTag();
        switch (view.getId()) {
            case R.id.item_container:// 跳转到对应的专辑或者电台直播列表
                AppBaseBean appBaseBean = null;
                if (itemData instanceof  AppBaseBean) {
                    appBaseBean = (AppBaseBean) itemData;
                }
                if (itemData instanceof SubAlbumBean.ConBean) {
                    SubAlbumBean.ConBean item1 = (SubAlbumBean.ConBean) itemData;
                    // An expired subscription opens the dialog with expireEnd parsed from
                    // "yyyy-MM-dd HH:mm:ss" and returns before any navigation.
                    if(appBaseBean != null && appBaseBean.isPublicOver()){
                        long expireEnd = TimerUtils.getLongTime(appBaseBean.getExpireEnd(),"yyyy-MM-dd HH:mm:ss");
                        DownloadCompleteFragment.showDialogPublishOver(view.getContext(), item1.getColumnName(), expireEnd,true);
                        return;
                    }
                    if (item1.getResourceType().equals("3")) {// 专辑类型
                        JumpUtil.jumpAlbum(view.getContext(), String.valueOf(item1.getColumnId()),
                                String.valueOf(item1.getProviderCode()), false);
                    } else if (item1.getResourceType().equals("8")) { // 电台节目
                        // Copies the bean's schedule, ids and play URL into an entity so the
                        // program detail screen can work without another lookup.
                        ProgramListModel.ProgramItem.ProgamlistEntity progamlistEntity =
                                new ProgramListModel.ProgramItem.ProgamlistEntity();
                        progamlistEntity.setStartTime(item1.getStartTime());
                        progamlistEntity.setEndTime(item1.getEndTime());
                        progamlistEntity.setId(item1.getProgramId());
                        progamlistEntity.setBroadcastName(item1.getColumnName());
                        progamlistEntity.setColumnId(item1.getColumnId());
                        progamlistEntity.setChannelId(item1.getBroadcastId());
                        progamlistEntity.setPlayUrl(item1.getPlayUrl());
                        JumpUtil.jumpProgramDetail(view.getContext(), progamlistEntity);
                    }
                } else if (itemData instanceof SubColumnBean.ConBean) {
                    SubColumnBean.ConBean item1 = (SubColumnBean.ConBean) itemData;
                    if(appBaseBean != null && appBaseBean.isPublicOver()){
                        long expireEnd = TimerUtils.getLongTime(appBaseBean.getExpireEnd(),"yyyy-MM-dd HH:mm:ss");
                        DownloadCompleteFragment.showDialogPublishOver(view.getContext(), item1.getColumnName(), expireEnd,true);
                        return;
                    }
                    ProgramListModel.ProgramItem.ProgamlistEntity progamlistEntity =
                            new ProgramListModel.ProgramItem.ProgamlistEntity();
                    // substring(11, 16) takes the HH:mm part of a "yyyy-MM-dd HH:mm..." string; a
                    // value shorter than 16 characters throws StringIndexOutOfBoundsException.
                    progamlistEntity.setStartTime(item1.getStartTime().substring(11, 16));
                    progamlistEntity.setEndTime(item1.getEndTime().substring(11, 16));
                    progamlistEntity.setId(item1.getProgramId());
                    // Unlike the SubAlbumBean path, this one also passes presenters, logo list and
                    // room id.
                    progamlistEntity.setAnchorpersonList(item1.getAnchorpersonList());
                    progamlistEntity.setLogoList(item1.getColumnLogo());
                    progamlistEntity.setBroadcastName(item1.getColumnName());
                    progamlistEntity.setColumnRoomId(item1.getColumnRoomId());
                    progamlistEntity.setColumnId(item1.getColumnId());
                    progamlistEntity.setChannelId(item1.getBroadcastId());
                    progamlistEntity.setPlayUrl(item1.getPlayUrl());
                    JumpUtil.jumpProgramDetail(view.getContext(), progamlistEntity);
                }
                break;
            case R.id.album_item_more:
                SubAlbumBean.ConBean con = new SubAlbumBean.ConBean();
                // The tag is unboxed to a position. When that element is not a
                // SubAlbumBean.ConBean, the new empty ConBean is passed instead, so the dialog
                // always gets a bean.
                SubAlbumBean.ConBean bean = (SubAlbumBean.ConBean) (dataList.get((int) itemData) instanceof SubAlbumBean.ConBean ? dataList.get((int) itemData) : con);
                // The cast fails with ClassCastException unless this adapter was built with a
                // MySubscribeActivity.
                MySubscribeActivity activity = (MySubscribeActivity) context;
                // The dialog returns the position and bean to invoseItem on the activity.
                SubAlbumMoreDialog.show((int) itemData, bean, (FragmentActivity) context, (position, data) -> activity.invoseItem(data, position));

                break;
        }
    }
}
