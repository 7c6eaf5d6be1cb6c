/*
 * Renders a program schedule. Each row shows a start–end time range, the name, an optional Tibetan
 * name and a state badge chosen by the item's type code. A row also shows a now-playing marker
 * when the global player is playing that row's item. Binding a matching row records its position
 * in lastChangeIndex, which callers read through getLastChangeIndex. setDate replaces the contents
 * without notifying the adapter, while clear notifies.
 */
package com.privilin.etherealsoundelderly.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.databinding.ProgramItemBinding;
import com.privilin.etherealsoundelderly.model.radio.ProgramListModel;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.service.XlPlayerService;
import com.privilin.etherealsoundelderly.utils.CommUtils;
import com.privilin.etherealsoundelderly.utils.TimerUtils;
import com.privilin.library.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

@LayoutId(R.layout.program_item)
public class ProgramListAdapter extends BaseAdapter<ProgramListModel.ProgramItem.ProgamlistEntity, ProgramItemBinding> {
    private String datetime;
    /**
     * Starts at -1 until a row matches the playing item. After that, the only assignment is in
     * bindData, so it holds the position of the most recently bound matching row, which need not
     * still be on screen.
     */
    private int lastChangeIndex = -1;

    public ProgramListAdapter(List<ProgramListModel.ProgramItem.ProgamlistEntity> datas,
                              Context context, String datetime) {
        super(datas, context);
        this.datetime = datetime;
    }

    /**
     * Returns a new list holding the same items, so callers may add to or remove from it without
     * touching the adapter; a null mList gives an empty list.
     */
    public List<ProgramListModel.ProgramItem.ProgamlistEntity> getListDate() {
        List<ProgramListModel.ProgramItem.ProgamlistEntity> listEntities = new ArrayList<>();
        if (this.mList != null) {
            listEntities.addAll(this.mList);
        }
        return listEntities;
    }

    public int getLastChangeIndex() {
        return lastChangeIndex;
    }

    /**
     * Does nothing when mList is null; otherwise it empties the list and redraws at once.
     */
    public void clear() {
        if (this.mList != null) {
            this.mList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * A null argument leaves the current contents untouched. notifyDataSetChanged is not called
     * here, so the caller must trigger a refresh. It also expects mList to be non-null.
     */
    public void setDate(List<ProgramListModel.ProgramItem.ProgamlistEntity> data) {
        if (data != null) {
            this.mList.clear();
            this.mList.addAll(data);
        }
    }

    /**
     * Out-of-range positions give null instead of throwing, so callers must check the result.
     */
    @Override
    public ProgramListModel.ProgramItem.ProgamlistEntity getItem(int position) {
        if (position >= 0 && position < this.mList.size()) {
            return this.mList.get(position);
        }
        return null;
    }

    @Override
    public void bindData(ProgramItemBinding binding, ProgramListModel.ProgramItem.ProgamlistEntity item, int position) {
        // Both timestamps are parsed as "yyyy-MM-dd HH:mm" and printed as "HH:mm", then joined
        // with "--", giving for example "08:00--09:30".
        String playTime = TimerUtils.getNewDateFormat(item.getStartTimeWithDay(), "yyyy-MM-dd HH:mm", "HH:mm") + "--" + TimerUtils.getNewDateFormat(item.getEndTimeWithDay(), "yyyy-MM-dd HH:mm", "HH:mm");
        binding.tvPlayTime.setText(playTime);
        binding.tvColumnName.setText(item.getName());
        // Setting "" explicitly keeps a reused row from showing a previous item's Tibetan name.
        if (!TextUtils.isEmpty(item.getTibetanName())) {
            binding.tvColumnNameTibet.setText(item.getTibetanName());
        } else {
            binding.tvColumnNameTibet.setText("");
        }
        // Default name color; types other than "1" and "2" switch to the lighter grey below, and
        // the playing row later overrides both with colorPrimary.
        int defaultTextColor = 0xFF464646;
        //正在直播
        if (item.getType().equals("1")) {
            // Type "1" always shows the badge with the live background and text.
            binding.imgPlayState.setBackgroundResource(R.drawable.program_live_bg);
            binding.imgPlayState.setText(R.string.program_live_text);
            binding.imgPlayState.setVisibility(View.VISIBLE);
            binding.imgPlayState.setTextColor(0xFFFE5643);
            CommUtils.setTibetTextHor(binding.imgPlayState, 15, 12);
            //已回播
        } else if (item.getType().equals("2")) {
            // Type "2" shows the replay badge only when the item has a play URL; without one, the
            // badge is hidden.
            binding.imgPlayState.setText(R.string.program_back_text);
            binding.imgPlayState.setBackgroundResource(R.drawable.program_back_bg);
            binding.imgPlayState.setTextColor(0xFFA6A6AD);
            CommUtils.setTibetTextHor(binding.imgPlayState, 15, 12);
            if (!TextUtils.isEmpty(item.getPlayUrl())) {
                binding.imgPlayState.setVisibility(View.VISIBLE);
            } else {
                binding.imgPlayState.setVisibility(View.GONE);
            }
        } else if (item.getType().equals("3")) {
            // Type "3", and any unrecognized type, hides the badge and dims the name text.
            defaultTextColor = 0xFF8E8E8E;
            binding.imgPlayState.setVisibility(View.GONE);
        } else {
            defaultTextColor = 0xFF8E8E8E;
            binding.imgPlayState.setVisibility(View.GONE);
        }

        // Both playing indicators are hidden unless the player service exists, the player is
        // playing and the list is non-empty.
        if (XlPlayerService.instance != null && MyPlayer.getInstance().isPlaying() && mList != null && mList.size() > 0) {
            // A row counts as playing only when its id equals the current play data's id and its
            // type is "1" or "2".
            if (mList.size() > position && MyPlayer.getInstance().getCurPlayData().getId().equals(item.getId()) && (item.getType().equals("1") || item.getType().equals("2"))) {
                defaultTextColor = mContext.getResources().getColor(R.color.colorPrimary);
                // Updated during binding, so the value depends on which rows the list has bound
                // most recently.
                lastChangeIndex = position;
                // When the service reports state 3, the progress bar takes the place of the
                // playing indicator.
                if (XlPlayerService.instance.getState() == 3) {
                    binding.albumItemPlaying.setVisibility(View.GONE);
                    binding.progressBar.setVisibility(View.VISIBLE);
                } else {
                    binding.albumItemPlaying.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.GONE);
                }
                binding.albumItemPlaying.setLiveID(item.getId());
            } else {
                binding.progressBar.setVisibility(View.GONE);
                binding.albumItemPlaying.setVisibility(View.GONE);
            }
        } else {
            binding.progressBar.setVisibility(View.GONE);
            binding.albumItemPlaying.setVisibility(View.GONE);
        }
        // Applied last so that whichever color the branches above chose reaches both name views.
        binding.tvColumnName.setTextColor(defaultTextColor);
        binding.tvColumnNameTibet.setTextColor(defaultTextColor);
    }
}
