/*
 * Shows one broadcast's program schedule for a single date and keeps the rows in step with the
 * player. getInstance puts the broadcast id and date into the arguments, and initData reads them,
 * sets up the adapter and click rules, registers with the player service and starts the first
 * load. Loads go through loadDate to loadData, which lets only one request run at a time. Each
 * callback compares the date it was issued for with the current field, so stale replies are
 * dropped and a date changed mid-request is loaded afterwards. Player callbacks refresh the
 * affected rows, and onDestroy unregisters.
 */
package com.privilin.etherealsoundelderly.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.base.BaseFragment;
import com.privilin.etherealsoundelderly.constant.Constants;
import com.privilin.etherealsoundelderly.databinding.FragmentPeogramlistBinding;
import com.privilin.etherealsoundelderly.model.radio.ProgramListModel;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.service.XlPlayerService;
import com.privilin.etherealsoundelderly.ui.adapter.ProgramListAdapter;
import com.privilin.etherealsoundelderly.user.UserManager;
import com.privilin.etherealsoundelderly.utils.JumpUtil;
import com.privilin.etherealsoundelderly.viewmodel.FMViewModel;
import com.privilin.library.net.HttpCallBack;
import com.privilin.library.util.YToast;

import java.util.ArrayList;
import java.util.List;

@LayoutId(R.layout.fragment_peogramlist)
public class ProgramListFragment extends BaseFragment<FragmentPeogramlistBinding> implements XlPlayerService.IChange {
    /**
     * The most recently requested date. Request callbacks compare their own date against this
     * field to tell whether their reply is still wanted.
     */
    private String datetime;
    /**
     * Set to true when a request starts and cleared only in that request's onFinish, so every
     * loadData call in between returns without starting a request.
     */
    boolean isLoading = false;
    private FMViewModel mViewModel;
    /**
     * This reference is replaced by the response's own list in onSuccess rather than filled in
     * place.
     */
    private List<ProgramListModel.ProgramItem.ProgamlistEntity> list = new ArrayList<>();
    private ProgramListAdapter adapter;
    private String broadcastId;

    public static ProgramListFragment getInstance(String broadcastId,String date) {
        ProgramListFragment f = new ProgramListFragment();
        Bundle b = new Bundle();
        b.putString("datetime", date);
        b.putString("broadcastId",broadcastId);
        f.setArguments(b);
        return f;
    }

    @Override
    public void initData() {
        ((SimpleItemAnimator) mView.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mView.recyclerView.setHasFixedSize(true);
        mViewModel = bindViewModel(FMViewModel.class);
        // Missing values default to an empty string, and loadDate then sends no request.
        datetime = getArguments().getString("datetime", "");
        broadcastId = getArguments().getString("broadcastId", "");
        adapter = new ProgramListAdapter(list, getContext(), datetime);
        mView.recyclerView.setAdapter(adapter);
        mView.recyclerView.setEmptyView(mView.emptyLayout);
        // A null item is ignored. Type "2" with an empty play url shows an error toast, and type
        // "3" shows a not-started toast. Any other item hands the whole adapter list, the clicked
        // position, 2 and the date to the player, then opens the play screen.
        adapter.setOnItemClickListener((position, data, view) -> {
            if (data == null) return;
            if (data.getType().equals("2") && TextUtils.isEmpty(data.getPlayUrl())) {
                YToast.shortToast(getContext(), R.string.program_error);
                return;
            } else if (data.getType().equals("3")) {
                YToast.shortToast(getContext(), R.string.program_not_start);
                return;
            }
            MyPlayer.getInstance().updateProgramList(adapter.getListDate(), position, 2, datetime);

            JumpUtil.jumpRadioPlayActivity(getContext());
        });
        // When the service instance is absent, this fragment is not registered and gets no player
        // callbacks; nothing in this class registers it later.
        if (null != XlPlayerService.instance) {
            XlPlayerService.instance.setChange(this);
        }
        loadDate();
    }

    public void notifyDateChange() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The new date is stored before loading, so a later retry requests this date. If a load is
     * already running, this date is requested once that load finishes.
     */
    public void loadDate(String datetime) {
        this.datetime = datetime;
        loadDate();
    }

    final void loadDate() {
        // Both the broadcast id and the date must be non-empty, otherwise nothing is requested and
        // the empty layout is left as it is.
        if (!TextUtils.isEmpty(broadcastId) && !TextUtils.isEmpty(datetime)) {
            loadData(broadcastId, datetime, getContext());
        }
    }

    private void loadData(String channelId, String datetime, Context context) {
        // Overlapping requests wait; isLoading is cleared only in onFinish, which reloads if the date changed.
        if (isLoading) return;
        isLoading = true;
        String userId = UserManager.getInstance().getUserId();
        mView.emptyLayout.loadDoing();
        // Old rows are cleared before the request so that rows from a previous date do not stay on
        // screen while the new date loads.
        adapter.clear();
        // The datetime parameter is fixed per request, while ProgramListFragment.this.datetime
        // holds the latest date. Example: a request for A is running when loadDate(B) stores B and
        // returns early. A's onSuccess then returns without showing anything, and its onFinish
        // clears the flag, sees A ≠ B and requests B.
        mViewModel.getProgramList(Constants.MAC, channelId, datetime, datetime, userId).observe(this, new HttpCallBack<ProgramListModel>() {
            @Override
            public void onSuccess(ProgramListModel data) {
                if (!datetime.equals(ProgramListFragment.this.datetime)) return;
                // The reply is used only when it has a broadcast play url and at least one group;
                // otherwise control falls through to the empty-state check.
                if (data != null && data.getBroadcastPlayUrl() != null && data.getCon() != null && data.getCon().size() > 0) {
                    for (int i = 0; i < data.getCon().size(); i++) {
                        if (data.getCon().get(i).getProgamlist() != null) {
                            for (int j = 0; j < data.getCon().get(i).getProgamlist().size(); j++) {
                                //广播名称
                                data.getCon().get(i).getProgamlist().get(j).setBroadcastName(data.getBroadcastName());
                                // Only current-day items of type "1" get the broadcast's play url.
                                // Other items keep their own url.
                                if (data.getCon().get(i).getProgamlist().get(j).isCurDayProgram() && data.getCon().get(i).getProgamlist().get(j).getType().equals("1")) {
                                    data.getCon().get(i).getProgamlist().get(j).setPlayUrl(data.getBroadcastPlayUrl());
                                }
                            }
                        }
                    }
                    if (data.getCon() != null && data.getCon().size() > 0) {
                        // Only the first group is shown. The later groups get the broadcast name
                        // and play url but are never displayed.
                        list = data.getCon().get(0).getProgamlist();
                        adapter.setDate(list);
                        adapter.notifyDataSetChanged();
                        scroolSelectIndex(list);
                    }
                }
                // This also runs when the reply was unusable. Because the adapter was cleared
                // before the request, an unusable reply leaves it empty and the no-program message
                // appears.
                if (adapter.getItemCount() == 0) {
                    mView.emptyLayout.dateEmpty(getString(R.string.no_program_list));
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.emptyLayout.loadDoing();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (!datetime.equals(ProgramListFragment.this.datetime)) return;
                loadError();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                isLoading = false;
                if (!datetime.equals(ProgramListFragment.this.datetime)) {
                    loadDate();
                }
            }
        });
    }


    /**
     * Does nothing unless the player is playing. It scrolls to the first row whose id matches the
     * playing item, and posts the scroll so it runs after the list has been refreshed.
     */
    private void scroolSelectIndex(List<ProgramListModel.ProgramItem.ProgamlistEntity> list){
        if (list==null||adapter==null){
            return;
        }
        adapter.notifyDataSetChanged();
        if (MyPlayer.getInstance().isPlaying()){
            String curEpisodeId=MyPlayer.getInstance().getCurPlayData().getId();
            for (int i=0;i<list.size();i++){
                if (curEpisodeId.equals(list.get(i).getId())){
                    int finalIndex = i;
                    mView.recyclerView.post(() -> mView.recyclerView.smoothScrollToPosition(finalIndex));
                    return;
                }
            }
        }
    }

    private void loadError() {
        // The retry reloads with the current date. It can only start a new request because
        // onFinish has already cleared isLoading by the time this error view is showing.
        mView.emptyLayout.loadFail(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                loadDate();
                mView.emptyLayout.loadDoing();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != XlPlayerService.instance) {
            XlPlayerService.instance.removeChange(this);
        }
    }

    @Override
    public void onSongChange() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * Playback position updates do not affect this list.
     */
    @Override
    public void onPosChange(int pos, int max) {
    }

    @Override
    public void onStateChange(int state) {
        changeItem();
    }

    /**
     * Looks for the first row whose id matches the playing item and whose type is "1" or "2". It
     * refreshes that row and the adapter's last changed index. Example: with lastPos 3 and a match
     * at 5, rows 3 and 5 rebind, while a match at 3 rebinds only row 3. With no match, nothing is
     * refreshed.
     */
    private void changeItem() {
        if (adapter == null) return;
        int lastPos = adapter.getLastChangeIndex();
        for (int j = 0; j < adapter.getItemCount(); j++) {
            ProgramListModel.ProgramItem.ProgamlistEntity data = adapter.getItem(j);
            if (MyPlayer.getInstance().getCurPlayData().getId().equals(data.getId())
                    && (data.getType().equals("1") || data.getType().equals("2"))) {
                if (lastPos == j) {
                    adapter.notifyItemChanged(lastPos);
                } else {
                    adapter.notifyItemChanged(lastPos);
                    adapter.notifyItemChanged(j);
                }
                return;
            }
        }
    }
}
