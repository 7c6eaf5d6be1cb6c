/*
 * Shows a bottom sheet with two playback-quality rows and puts a check icon on the row that
 * matches the quality the player reports. Tapping a row stores that quality in MyPlayer. If the
 * quality really changed, it also reloads the current track's URL, then calls the optional
 * callback, refreshes the checks and closes. The field lastIndex is shared by initList, the row
 * listeners and updateList. Check visibility depends on a row's child position matching lastIndex,
 * so the rows must stay in the same order as titles.
 */
package com.privilin.etherealsoundelderly.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.privilin.etherealsoundelderly.CntCenteApp;
import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.base.BaseSheetDialogFragment;
import com.privilin.etherealsoundelderly.databinding.ActivityMusicQualityBinding;
import com.privilin.etherealsoundelderly.databinding.ItemMusicqualityBinding;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.service.XlPlayerService;
import com.privilin.etherealsoundelderly.utils.CommUtils;

@LayoutId(R.layout.activity_music_quality)
public class MusicQualityDialog extends BaseSheetDialogFragment<ActivityMusicQualityBinding> implements View.OnClickListener {

    /**
     * May be null; it is called only after a new quality has been stored and the URL handled.
     */
    public onQualitySelect qualitySelect;
    /**
     * A string's position in this array is the quality index passed to MyPlayer, so 0 is the first
     * entry and 1 the second.
     */
    private String[] titles = {CntCenteApp.getInstance().getString(R.string.quality_normal), CntCenteApp.getInstance().getString(R.string.quality_higer)};
    /**
     * Index of the checked row, reloaded from the player every time initList runs.
     */
    int lastIndex = 0;

    /**
     * Sets the callback before the fragment is added, so any tap that follows can see it.
     */
    public static void show(FragmentActivity c, onQualitySelect qualitySelect) {
        MusicQualityDialog managerSongDialog = new MusicQualityDialog();
        managerSongDialog.qualitySelect = qualitySelect;
        managerSongDialog.show(c.getSupportFragmentManager(), "MusicQualityDialog");
    }

    @Override
    public void initData() {
        initList();
        CommUtils.setTibetTextHor(mView.qualityTitle, 20, 16);
        CommUtils.setTibetTextHor(mView.tvClose, 20, 16);
        mView.tvClose.setOnClickListener(this);
    }

    private void initList() {
        // Clears old rows so that calling initData again does not add duplicates.
        mView.llAlarmStopList.removeAllViews();
        lastIndex = MyPlayer.getInstance().getQuality(getContext());
        for (int i = 0; i < titles.length; i++) {
            ItemMusicqualityBinding binding = ItemMusicqualityBinding.inflate(LayoutInflater.from(getContext()),
                    mView.llAlarmStopList, true);
            binding.tvTitle.setText(titles[i]);
            CommUtils.setTibetTextHor(binding.tvTitle, 19, 15);
            // For example, if getQuality returns 1, only the second row shows iv_c.
            binding.ivC.setVisibility(lastIndex == i ? View.VISIBLE : View.GONE);
            final int index = i;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    // changeQuality reads the quality stored before this tap, so it has to run
                    // before the setQuality call below. For example, with 0 stored and row 1
                    // tapped, the URL is reloaded.
                    changeQuality(v.getContext(), index);
                    MyPlayer.getInstance().setQuality(v.getContext(), index);
                    lastIndex = index;
                    if (qualitySelect != null) {
                        qualitySelect.onSelect();
                    }
                    updateList();
                    dismissAllowingStateLoss();
                }
            });
        }
    }

    /**
     * Matches child position i against lastIndex, which relies on the rows having been inflated in
     * titles order.
     */
    final void updateList() {
        for (int i = 0; i < mView.llAlarmStopList.getChildCount(); i++) {
            View view = mView.llAlarmStopList.getChildAt(i);
            view.findViewById(R.id.iv_c).setVisibility(lastIndex == i ? View.VISIBLE : View.GONE);
        }
    }

    final void changeQuality(Context context, int index) {
        // Only a real switch between 0 and 1 reloads the URL. Tapping the row that is already
        // selected changes nothing here.
        if (index == 1 && MyPlayer.getInstance().getQuality(context) == 0) {
            MyPlayer.getInstance().setQuality(context, index);
            changeUrl(MyPlayer.getInstance().getPlayListData().getCurPlayData().getPlayUrl());
        } else if (index == 0 && MyPlayer.getInstance().getQuality(context) == 1) {
            MyPlayer.getInstance().setQuality(context, index);
            changeUrl(MyPlayer.getInstance().getPlayListData().getCurPlayData().getPlayUrl());
        }
    }

    private void changeUrl(String url) {
        // A null or empty URL is ignored. When playing, playback restarts on the URL; otherwise
        // the URL is only handed to the service instance, if one exists.
        if (!TextUtils.isEmpty(url)) {
            if (MyPlayer.getInstance().isPlaying()) {
                MyPlayer.getInstance().play(url);
            } else {
                if (XlPlayerService.instance != null) {
                    XlPlayerService.instance.setCurPlayUrl(url);
                }
            }
        }
    }

    @Override
    public void onResume() {
        // Syncs the check icons with lastIndex each time the sheet resumes.
        super.onResume();
        updateList();
    }

    public interface onQualitySelect {
        void onSelect();
    }

    @Override
    public void onClick(View v) {
        dismissAllowingStateLoss();
    }
}
