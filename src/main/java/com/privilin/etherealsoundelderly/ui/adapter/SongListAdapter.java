/*
 * Binds one song row of an album list: it fills the secondary name and shows the download marks
 * reported by the download service. The row whose id matches the item the player currently holds
 * is highlighted, and the player service state picks a loading or listening indicator for it. Each
 * branch sets every view it touches both ways, so a recycled row never keeps the previous song's
 * look.
 */
package com.privilin.etherealsoundelderly.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.databinding.SongItemBinding;
import com.privilin.etherealsoundelderly.download.DownloadService;
import com.privilin.etherealsoundelderly.model.album.AlbumInfoBean;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.service.XlPlayerService;
import com.privilin.library.base.BaseAdapter;

import java.util.List;

@LayoutId(R.layout.song_item)
public class SongListAdapter extends BaseAdapter<AlbumInfoBean.AlbumSongInfo, SongItemBinding> {

    boolean unpurchased;

    public SongListAdapter(List<AlbumInfoBean.AlbumSongInfo> dataList, Context context, boolean unpurcased) {
        super(dataList, context);
        unpurchased = unpurcased;
    }

    private String columnId;
    private String columnName;
    public void initAlbumInfo(String columnId, String columnName){
        this.columnId = columnId;
        this.columnName = columnName;
    }

    private AlbumInfoBean albumInfoBean;
    public void setAlbumInfoBean(AlbumInfoBean albumInfoBean) {
        this.albumInfoBean = albumInfoBean;
    }

    @Override
    public void bindData(SongItemBinding binding, AlbumInfoBean.AlbumSongInfo data, int position) {
        // Read once per bind and compared with data.getId() below; a null id leaves this row
        // unhighlighted.
        String id = MyPlayer.getInstance().getCurPlayData().getId();
        // A null or empty name writes "" so a recycled row does not show the previous item's text.
        if (!TextUtils.isEmpty(data.getTibetanName())) {
            binding.songItemNameTibet.setText(data.getTibetanName());
        }else {
            binding.songItemNameTibet.setText("");
        }

        // download state 1 or 2 means the task is still in progress
        if (DownloadService.mInstance!=null&&DownloadService.mInstance.getCompleteTask(data.getId()) != null) {
            // The in-progress check below runs only when getCompleteTask returns null, so a
            // finished download shows the done mark even if a task also exists.
            binding.progressBar.setVisibility(View.GONE);
            binding.ivDownOver.setVisibility(View.VISIBLE);
        } else if (DownloadService.mInstance!=null&&DownloadService.mInstance.getTask(data.getId(), data.getColumnId()) != null
                && (DownloadService.mInstance.getTask(data.getId(), data.getColumnId()).getState() == 1
                || DownloadService.mInstance.getTask(data.getId(), data.getColumnId()).getState() == 2)) {
            // getTask is looked up again with the same song id and column id for each state test.
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.ivDownOver.setVisibility(View.GONE);
        } else {
            // Reached with no service instance, no task, or a task in any other state; both marks
            // are hidden.
            binding.progressBar.setVisibility(View.GONE);
            binding.ivDownOver.setVisibility(View.GONE);
        }
        if (id != null && id.equals(data.getId())) {
            // State 3 swaps in the loading view, and INVISIBLE keeps the listening view's space so
            // the row does not shift.
            if (XlPlayerService.instance != null && XlPlayerService.instance.getState() == 3) {
                binding.songItemListening.setVisibility(View.INVISIBLE);
                binding.albumItemLoading.setVisibility(View.VISIBLE);
            } else {
                binding.songItemListening.setVisibility(View.VISIBLE);
                binding.albumItemLoading.setVisibility(View.GONE);
            }
            // The song id is handed to the listening view even while it is hidden, so it is set
            // before the state turns visible.
            binding.songItemListening.setLiveID(data.getId());
            binding.songItemName.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            binding.songItemNameTibet.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            // Non-current rows reset both indicators and both text colors, undoing any highlight
            // left on a recycled view.
            binding.albumItemLoading.setVisibility(View.GONE);
            binding.songItemListening.setVisibility(View.GONE);
            binding.songItemName.setTextColor(0xFF797980);
            binding.songItemNameTibet.setTextColor(0xFF797980);
        }
        binding.songItemName.setText(data.getName());

    }
}
