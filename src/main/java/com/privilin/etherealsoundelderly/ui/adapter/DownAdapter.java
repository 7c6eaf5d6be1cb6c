/*
 * Displays download tasks as list rows and lets the user delete them, showing either download
 * progress and state or, when the adapter is not in loading mode, a delete button or selection
 * checkbox. When built with a LifecycleOwner context it listens to XlPlayerService while that
 * owner lives, so player song or state changes rebind the affected rows. bindData records the row
 * drawn with the playing icon in lastChangeIndex, and onSongPlayChange uses it to refresh that row
 * and the row of the new current song. Deletion goes through a confirmation dialog into
 * deleteItem, which hands the task to DownloadService.
 */
package com.privilin.etherealsoundelderly.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.privilin.etherealsoundelderly.CntCenteApp;
import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.databinding.TestItemDownloadBinding;
import com.privilin.etherealsoundelderly.db.DownloadTask;
import com.privilin.etherealsoundelderly.download.DownloadService;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.play.engine.IBasePlayItemData;
import com.privilin.etherealsoundelderly.service.XlPlayerService;
import com.privilin.etherealsoundelderly.ui.dialog.BaseDialog;
import com.privilin.etherealsoundelderly.utils.ConvertUtils;
import com.privilin.etherealsoundelderly.utils.FileUtils;
import com.privilin.library.base.BaseAdapter;
import com.privilin.library.util.GlideUtils;
import com.privilin.library.util.YToast;

import java.util.List;

@LayoutId(R.layout.test_item_download)
public class DownAdapter extends BaseAdapter<DownloadTask, TestItemDownloadBinding> implements XlPlayerService.IChange {
    /**
     * When true, rows show a selection checkbox in place of the per-row delete button.
     */
    private boolean delSelect;
    private boolean hideColum;
    /**
     * Position of the last row bound with the playing icon, or -1 until one is drawn; it is not
     * reset after a refresh.
     */
    private int lastChangeIndex = -1;
    /**
     * Chooses between the progress/state layout (true) and the delete or select layout (false) in
     * bindData.
     */
    private boolean isLoading;
    private boolean showPlayTimer;

    /**
     * Turning delete mode on clears every task's selection, so a new multi-select starts empty;
     * turning it off keeps the selections. Either way all rows are rebound.
     */
    public void showDelSelect(boolean delSelect) {
        this.delSelect = delSelect;
        if (delSelect) {
            for (DownloadTask task:mList) {
                task.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    public boolean isDelSelect() {
        return delSelect;
    }

    /**
     * Player callbacks are registered only if the context is a LifecycleOwner and
     * XlPlayerService.instance already exists at this moment. The listener is removed on
     * ON_DESTROY, so the service does not keep calling this adapter after its screen is gone.
     */
    public DownAdapter(List<DownloadTask> list, Context context, boolean isLoading, boolean hideColum, boolean showPlayTimer) {
        super(list, context);
        this.hideColum = hideColum;
        this.isLoading = isLoading;
        this.showPlayTimer = showPlayTimer;
        if (context instanceof LifecycleOwner) {
            LifecycleOwner lifecycleOwner = (LifecycleOwner) context;
            if (XlPlayerService.instance != null) {
                XlPlayerService.instance.setChange(this);
            }
            lifecycleOwner.getLifecycle().addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public void onDestroy() {
                    if (XlPlayerService.instance != null) {
                        XlPlayerService.instance.removeChange(DownAdapter.this);
                    }
                }
            });
        }
    }

    /**
     * Deletion is refused with a toast while the player is playing this task's own file, matched
     * by comparing the current play URL with FileUtils.getTaskPath(task). If DownloadService has
     * no instance, nothing is removed.
     */
    final void deleteItem(DownloadTask task) {
        if (MyPlayer.getInstance().isPlaying()) {
            if (TextUtils.equals(MyPlayer.getInstance().getCurPlayUrl(), FileUtils.getTaskPath(task))) {
                YToast.shortToast(CntCenteApp.getContext(), R.string.song_is_play);
                return;
            }
        }
        if (DownloadService.mInstance != null) {
            // state 1: currently downloading, start the next one after removal
            boolean isDownloading = (task.getState() == 1);
            DownloadService.mInstance.removeFromQueue(task);
            if (isDownloading) {
                DownloadService.mInstance.autoLoad();
            }
        }
    }

    @Override
    public void bindData(TestItemDownloadBinding binding, DownloadTask task, int pos) {
        // Rows are recycled, so progress is cleared first to keep a value from a previously bound
        // task from showing through.
        binding.progressBar.setProgress(0f);
        String picUrl = task.getPicUrl();
        String albumName = "";
        if (task.getColumnName() != null) {
            albumName = task.getColumnName();
        }
        if (hideColum) {
            binding.albumTxt.setVisibility(View.GONE);
        }
        String name = "";
        String imgUrl = picUrl;
        // With no picture URL of its own, the task falls back to its column image, with
        // default_play as the placeholder.
        if (TextUtils.isEmpty(picUrl)) {
            imgUrl = task.getColumnImg();
        }
        GlideUtils.showImg(mContext, binding.img, imgUrl, R.drawable.default_play);
        if (task.getName() != null) {
            name = task.getName();
        }
        String duration = "00:00";
        if (task.getFileDuration() != null) {
            duration = task.getFileDuration();
        }
        if (!TextUtils.isEmpty(task.getTibetanName())) {
            binding.nameTxtTibet.setText(task.getTibetanName());
        } else {
            binding.nameTxtTibet.setText("");
        }
        binding.nameTxt.setText(name);
        binding.durationTxt.setText(duration);
        binding.albumTxt.setText(albumName);
        binding.sizeTxt.setText(ConvertUtils.getPrintSize(task.getTotalSize()));
        binding.deleteImg.setTag(task);
        binding.deleteImg.setVisibility(delSelect ? View.GONE : View.VISIBLE);
        binding.albumDownloadItemStatus.setVisibility(delSelect ? View.VISIBLE : View.GONE);
        // State 4 is the case drawn with full progress and a play button, so its status layout is
        // hidden.
        binding.downStatusLayout.setVisibility(task.getState() == 4 ? View.GONE : View.VISIBLE);
        binding.nameTxt.setTextColor(0xff333338);
        if (showPlayTimer) {
            // formatPlayPercent writes the play progress text into playTimer. The text is then
            // checked: the play_end string greys the name, and any non-empty text gets a "| "
            // prefix.
            AlbumAdapter.formatPlayPercent(mContext, task.getSongId(), null, binding.playTimer, null);
            if (binding.playTimer.getText().toString().equals(mContext.getString(R.string.play_end))) {
                binding.nameTxt.setTextColor(0xffa4a4a4);
            }
            if (!TextUtils.isEmpty(binding.playTimer.getText().toString())) {
                binding.playTimer.setText("| " + binding.playTimer.getText());
            }
            binding.playTimer.setVisibility(View.VISIBLE);
        } else {
            binding.playTimer.setVisibility(View.GONE);
        }
        // The playing icon is shown only when this task's song id matches the current play item
        // and the player is playing, and that position is remembered for onSongPlayChange.
        if (task.getState() == 4) {
            //声音是否播放
            if (MyPlayer.getInstance().getCurPlayData().getId().equals(task.getSongId()) &&
                    MyPlayer.getInstance().isPlaying()) {
                binding.playBtn.setImageResource(R.drawable.ic_song_play);
                lastChangeIndex = pos;
            } else {
                binding.playBtn.setImageResource(R.drawable.ic_song_pause);
            }
        }
        // This branch sets the delete button and checkbox again, so the visibility set earlier is
        // decided here.
        if (!isLoading) {
            binding.progressBar.setVisibility(View.GONE);
            binding.stateTxt.setVisibility(View.GONE);
            if (delSelect) {
                binding.deleteImg.setVisibility(View.GONE);
                binding.albumDownloadItemStatus.setVisibility(View.VISIBLE);
                if (task.isSelected()) {
                    binding.albumDownloadItemStatus.setImageResource(R.drawable.check_select);
                } else {
                    binding.albumDownloadItemStatus.setImageResource(R.drawable.check_not_select);
                }
            } else {
                binding.deleteImg.setVisibility(View.VISIBLE);
                binding.albumDownloadItemStatus.setVisibility(View.GONE);
            }
        } else {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.stateTxt.setVisibility(View.VISIBLE);
            // A total size of 0 skips the division, leaving the progress at 0. The 100L keeps the
            // multiplication in long arithmetic, so 512 of 2048 bytes gives 512*100/2048 = 25.
            // State 4 then overrides the result with 100.
            if (task.getTotalSize() != 0) {
                binding.progressBar.setProgress((int) (task.getProgressSize() * 100L / task.getTotalSize()));
                if (task.getState() == 4) {
                    binding.progressBar.setProgress(100f);
                }
            }
            // Only states 1, 2, 3 and 5 get their own text and icon. Any other state keeps the
            // computed progress and whatever text and icon the recycled row last had.
            switch (task.getState()) {
                case 1:
                    binding.stateTxt.setText(R.string.down_progress2);
                    binding.progressBar.setAttributeResourceId(R.drawable.tran_img);
                    break;
                case 2:
                    binding.stateTxt.setText(R.string.wait_down);
                    binding.progressBar.setProgress(0f);
                    binding.progressBar.setAttributeResourceId(R.drawable.down_wait_icon);
                    break;
                case 3:
                    binding.stateTxt.setText(R.string.al_pause);
                    binding.progressBar.setAttributeResourceId(R.drawable.down_pause_icon);
                    break;
                case 5:
                    binding.progressBar.setProgress(0f);
                    binding.progressBar.setAttributeResourceId(R.drawable.down_failed_icon);
                    binding.stateTxt.setText(R.string.down_failed);
                    break;
            }
        }
        // State 4 and the other states show different dialog titles and messages, but both confirm
        // into the same deleteItem call.
        if (task.getState() == 4) {
            binding.deleteImg.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    new BaseDialog.Builder(mContext).setTitle(R.string.download_delete_album_tibet).setMessage(R.string.download_delete_album)
                            .setOkBtnText(R.string.confirm_delete_btn)
                            .setCancelBtnText(R.string.cancel2)
                            .setOkBtnListener(v1 -> deleteItem(task))
                            .show();
                }
            });
        } else {
            binding.deleteImg.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    new BaseDialog.Builder(mContext).setTitle(R.string.download_delete_dialog_msg_tibet).setMessage(R.string.download_delete_dialog_msg)
                            .setOkBtnText(R.string.confirm_delete_btn)
                            .setCancelBtnText(R.string.cancel2)
                            .setOkBtnListener(v1 -> deleteItem(task))
                            .show();
                }
            });
        }
        if (task.isPublicOver()) {
            binding.imgPublishOver.setVisibility(View.VISIBLE);
        } else {
            binding.imgPublishOver.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSongChange() {
        onSongPlayChange();
    }

    @Override
    public void onStateChange(int state) {
        onSongPlayChange();
    }

    @Override
    public void onPosChange(int pos, int maxPos) {

    }

    /**
     * The previously playing row is refreshed so it can drop its playing icon. Only the first row
     * whose song id matches the current item is refreshed, even if that id appears more than once.
     */
    private void onSongPlayChange() {
        IBasePlayItemData songBean = MyPlayer.getInstance().getCurPlayData();
        if (lastChangeIndex >= 0) {
            notifyItemChanged(lastChangeIndex);
        }
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getSongId().equals(songBean.getId())) {
                notifyItemChanged(i);
                break;
            }
        }
    }
}
