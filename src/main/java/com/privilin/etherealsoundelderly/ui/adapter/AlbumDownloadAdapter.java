/*
 * Binds album tracks in a download-selection list, using each track's ifDownload value as its
 * selection state: -1 marks a track already downloading or downloaded, 0 one that cannot be
 * downloaded, 1 unchecked and 2 checked. bindData first derives the status icon from the pay rules
 * and any download task for the track's id and column, rewriting ifDownload to -1 for active or
 * finished tasks, then fills in cover, progress, names and saved play progress. A row click
 * toggles between 1 and 2, rebinds the list and calls the OnSelectListener.
 */
package com.privilin.etherealsoundelderly.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.databinding.AlbumDownloadItemBinding;
import com.privilin.etherealsoundelderly.db.DownloadTask;
import com.privilin.etherealsoundelderly.download.DownloadService;
import com.privilin.etherealsoundelderly.model.album.AlbumInfoBean.AlbumSongInfo;
import com.privilin.etherealsoundelderly.user.UserManager;
import com.privilin.etherealsoundelderly.utils.AboutPayUtils;
import com.privilin.etherealsoundelderly.utils.Util;
import com.privilin.library.base.BaseAdapter;
import com.privilin.library.util.GlideUtils;
import com.privilin.library.util.YToast;

import java.util.List;

/**
 * ClassName: AlbumDownloadAdapter 专辑下载列表adapter
 */

@LayoutId(R.layout.album_download_item)
public class AlbumDownloadAdapter extends BaseAdapter<AlbumSongInfo, AlbumDownloadItemBinding> {
    public AlbumDownloadAdapter(List<AlbumSongInfo> list, Context context) {
        super(list, context);
    }

    /**
     * Icon checks run in a fixed order: a track the pay rules forbid shows the coin icon whatever
     * its task, then task states 1 to 3 show downloading, state 4 shows complete, and ifDownload 0
     * or task state 5 shows the not-downloadable icon; only what is left gets a checkbox.
     */
    @Override
    public void bindData(AlbumDownloadItemBinding binding, AlbumSongInfo bean, int position) {
        DownloadTask task = null;
        if (DownloadService.mInstance != null) {
            task = DownloadService.mInstance.getTask(bean.getId(), bean.getColumnId());
        }

        binding.albumDownloadItemStatus.setVisibility(View.VISIBLE);
        if (!AboutPayUtils.isSupportDownloadSong(bean, UserManager.getInstance().isVip())) {
            binding.albumDownloadItemStatus.setImageResource(R.drawable.ic_download_coin);
        } else if (task != null && (task.getState() == 1 || task.getState() == 2 || task.getState() == 3)) {
            binding.albumDownloadItemStatus.setImageResource(R.drawable.ic_downloading);
            bean.setIfDownload(-1); //正在下载的不可点击
        } else if (task != null && task.getState() == 4) {
            binding.albumDownloadItemStatus.setImageResource(R.drawable.ic_download_complete);
            bean.setIfDownload(-1); //已下载的不可点击
        } else if (bean.getIfDownload() == 0 || (task != null && task.getState() == 5)) {
            binding.albumDownloadItemStatus.setImageResource(R.drawable.ic_un_download);
        } else {
            // Remaining selectable values are 1 (unchecked) and 2 (checked). Clicking toggles
            // between them.
            // A row left at -1 whose task no longer exists becomes selectable again, unchecked.
            if (bean.getIfDownload() == -1) {
                bean.setIfDownload(1);
            }
            if (bean.getIfDownload() == 1) {
                binding.albumDownloadItemStatus.setImageResource(R.drawable.check_not_select);
            } else {
                binding.albumDownloadItemStatus.setImageResource(R.drawable.check_select);
            }
        }

        if (TextUtils.isEmpty(bean.getCoverSquare())) {
            GlideUtils.showImg(mContext, binding.img, bean.getLogoUrl(), R.drawable.default_play);
        } else {
            GlideUtils.showImg(mContext, binding.img, bean.getCoverSquare(), R.drawable.default_play);
        }

        // The progress strip shows only while a task exists and is not complete (state 4). Percent
        // is progress*100/total, with a zero total giving 0: 512 of 2048 gives 25.
        if (!(task != null && task.getState() != 4)) {
            binding.downPeogressLayout.setVisibility(View.GONE);
        } else {
            binding.downPeogressLayout.setVisibility(View.VISIBLE);
            binding.progressBar.setAttributeResourceId(R.drawable.tran_img);
            binding.progressBar.setProgress(task.getTotalSize() == 0 ? 0 : (int) (task.getProgressSize() * 100 / task.getTotalSize()));
        }
        if (!TextUtils.isEmpty(bean.getTibetanName())) {
            binding.albumDownloadItemNameTibet.setText(bean.getTibetanName());
        } else {
            binding.albumDownloadItemNameTibet.setText("");
        }
        // The click reads ifDownload as it is when tapped, including a -1 set by bindData. An
        // unpurchased paid track is refused unless it is an audition track whose listenType is not
        // 1.
        binding.getRoot().setOnClickListener((view) -> {
            //需要支付的歌曲，需要买了，或者是拥有试听权限，才能下载
            if (bean.getSongNeedPay() == 1 && bean.getIsSongPurchased() == 0 && (bean.getIsAudition() != 1
                    || bean.getListenType() == 1)) {
                YToast.shortToast(mContext, R.string.pay_content_tips);
                return;
            }
            if (bean.getIfDownload() == -1) {
                YToast.shortToast(mContext, R.string.al_down);
            } else if (bean.getIfDownload() > 0) {
                if (bean.getIfDownload() == 1) {
                    bean.setIfDownload(2);
                } else {
                    bean.setIfDownload(1);
                }
                // Rebinds every row so the checkbox redraws before the listener is told.
                notifyDataSetChanged();
                if (onSelectListener != null) {
                    onSelectListener.onSelectClick();
                }
            } else {
                // Reached for 0 or any value below -1.
                YToast.shortToast(mContext, R.string.not_support_down);
            }
        });
        // Passing null name views makes formatPlayPercent set only the play-progress text and its
        // colour.
        AlbumAdapter.formatPlayPercent(mContext, bean.getId(), null, binding.playTimer, null);
        // The separator is added only when progress text was set, so a track with no stored
        // progress shows nothing here.
        if (!TextUtils.isEmpty(binding.playTimer.getText().toString())) {
            binding.playTimer.setText("| " + binding.playTimer.getText());
        }
        // The size text is hidden when fileSize is 0.
        binding.albumItemSize.setVisibility(bean.getFileSize() == 0 ? View.GONE : View.VISIBLE);
        binding.albumDownloadItemName.setText(mContext.getString(R.string.down_item_title_name, bean.getIndex(), bean.getName()));
        binding.albumDownloadItemDuration.setText(bean.getDuration());
        binding.albumItemSize.setText(Util.byteToKbOrMb(bean.getFileSize()));
    }

    /**
     * Optional; called after each selection toggle.
     */
    OnSelectListener onSelectListener;

    public OnSelectListener getOnSelectListener() {
        return onSelectListener;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onSelectClick();
    }
}
