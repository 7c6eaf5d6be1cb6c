/*
 * A horizontal, endlessly repeating carousel of broadcast station logos that is kept in step with
 * the shared player. Selecting a logo plays that station, and a station change in the player
 * scrolls the carousel to it. update() merges new banner data and places the list at a large
 * multiple of its size so it can scroll both ways. Virtual adapter positions are then reduced by
 * modulo to real list indexes. curSelectIndex, realPosition and programBannerDataList are shared
 * by getCurBanner, updateProgramInfo, changeRadioPlay and onStateChange. EventBus and
 * player-service listeners are registered on creation and attach, and removed on detach.
 */
package com.privilin.etherealsoundelderly.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.databinding.ItemBroadcastHeaderBinding;
import com.privilin.etherealsoundelderly.event.RadioDetailEvent;
import com.privilin.etherealsoundelderly.model.radio.ProgramListModel;
import com.privilin.etherealsoundelderly.model.recommend.RecommendBean;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.play.engine.DataConvertUtils;
import com.privilin.etherealsoundelderly.play.engine.IBasePlayItemData;
import com.privilin.etherealsoundelderly.play.engine.RadioListData;
import com.privilin.etherealsoundelderly.service.XlPlayerService;
import com.privilin.etherealsoundelderly.utils.CommUtils;
import com.privilin.etherealsoundelderly.utils.JumpUtil;
import com.privilin.etherealsoundelderly.utils.ListUtils;
import com.privilin.library.util.GlideUtils;
import com.privilin.library.util.YLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@LayoutId(R.layout.item_broadcast_header)
public class LayoutBroadCastHz extends FrameLayout implements XlPlayerService.IChange {
    private String TAG = LayoutBroadCastHz.class.getSimpleName();
    private ItemBroadcastHeaderBinding binding;
    /**
     * Multiplier for the starting virtual position: with 4 stations the carousel starts at 1200,
     * which is 0 modulo 4 and leaves 1200 items of room to scroll backward.
     */
    private static int START_COUNT = 300;
    private Context context;
    /**
     * Replaced in initUI by 5dp converted to pixels and applied to both sides of every item, so
     * neighbouring logos sit two distances apart.
     */
    private int distance = 5;
    private LogoAdapter adapter;
    /**
     * Time of the last update(); the selection listener ignores callbacks within 800 ms of it.
     */
    private long enterTime = 0;

    public LayoutBroadCastHz(Context context) {
        this(context, null);
    }

    public LayoutBroadCastHz(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initUI();
    }

    /**
     * Refreshes against the current player and retries the listener registration, which is skipped
     * while the service instance is null.
     */
    @Subscribe
    public void onEvent(RadioDetailEvent event) {
        this.onSongChange();
        registerListenSongChange();
    }

    /**
     * Does nothing when the service instance is null; otherwise it also syncs the play button with
     * the service's current state.
     */
    private void registerListenSongChange() {
        if (XlPlayerService.instance != null) {
            XlPlayerService.instance.setChange(this);
            this.onStateChange(XlPlayerService.instance.getState());
        }
    }

    private void initUI() {
        // Registered at construction; onAttachedToWindow checks isRegistered so a detach and
        // reattach registers only once.
        EventBus.getDefault().register(this);
        binding = ItemBroadcastHeaderBinding.inflate(LayoutInflater.from(context), this, true);
        this.distance = CommUtils.dp2px(context, 5);
        mLayoutManager=new GalleryLayoutManager(0);
        binding.recyclerHor. setLayoutManager(mLayoutManager);
        mLayoutManager.setCallbackInFling(true);

        binding.recyclerHor.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                outRect.left = distance;
                outRect.right = distance;
            }
        });
        // Selections more than 800 ms after the last update() switch the player to the selected
        // station; earlier ones are dropped.
        mLayoutManager.setOnItemSelectedListener((recyclerView, item, position) -> {
            if (System.currentTimeMillis() - enterTime > 800) {
                onSelectPosition(position, true);
            }
        });
        binding.tvProgram.setSelected(true);
        binding.recyclerHor.setAdapter(adapter = new LogoAdapter());
        binding.tvProgram.setOnClickListener(playClick);
        binding.tvTitle.setOnClickListener(playClick);
        binding.ibtnPlay.setOnClickListener(new BroadcastPlayClickListener(this));
        binding.btnLiveHistory.setOnClickListener(new LiveHistoryClickListener(this));
        this.registerListenSongChange();
    }

    /**
     * Resumes when the player already holds the current banner's column, otherwise starts that
     * banner's station, then opens the radio play screen either way.
     */
    private View.OnClickListener playClick = view -> {
        RecommendBean.BannerListBean bean = getCurBanner();

        if (TextUtils.equals(MyPlayer.getInstance().getPlayListData().getColumnId(), bean.getColumnId())) {
            if (!MyPlayer.getInstance().isPlaying()) MyPlayer.getInstance().play();
        } else MyPlayer.getInstance().play(DataConvertUtils.getRadioListData(bean));
        JumpUtil.jumpRadioPlayActivity(context);
    };

    /**
     * True only for play type 2449 when the playing item is a program entry on the current
     * banner's channel that is either today's program or has no start or end time.
     */
    final boolean isPlayCurrent() {
        if (MyPlayer.getInstance().getPlayType() == 2449) {
            IBasePlayItemData curPlayData = MyPlayer.getInstance().getCurPlayData();
            if (curPlayData instanceof ProgramListModel.ProgramItem.ProgamlistEntity) {
                ProgramListModel.ProgramItem.ProgamlistEntity entity = (ProgramListModel.ProgramItem.ProgamlistEntity) curPlayData;
                if (!TextUtils.equals(entity.getChannelId(), getCurBanner().getColumnId())) {
                    return false;
                }
                // Without both times the entry cannot be placed in a day, so the channel match
                // alone decides.
                if (TextUtils.isEmpty(entity.getStartTimeWithDay()) || TextUtils.isEmpty(entity.getEndTimeWithDay())) {
                    return TextUtils.equals(entity.getChannelId(), getCurBanner().getColumnId());
                }
                if (entity.isCurDayProgram())
                    return true;
            }
        }
        return false;
    }

    /**
     * curSelectIndex is the virtual adapter position and realPosition its index into
     * programBannerDataList; both stay -1 until the first selection.
     */
    int curSelectIndex = -1;
    int realPosition = -1;

    /**
     * Returns early for an invalid realPosition. For play type 2449 the program line is written
     * only when the player's broadcast matches this banner; otherwise it is left unchanged.
     */
    private void updateProgramInfo() {
        if (!ListUtils.isValidIndex(programBannerDataList, realPosition)) return;
        binding.recyclerHor.setOnFlingListener(null);
        RecommendBean.BannerListBean bean = programBannerDataList.get(realPosition);
        binding.tvTitle.setText(bean.getBroadcastingName());
        if (MyPlayer.getInstance().getPlayType() == 2449) {
            // The cast relies on play type 2449 always carrying RadioListData as album info.
            RadioListData albumInfo = (RadioListData) MyPlayer.getInstance().getPlayListData().getAlbumInfo();
            if (TextUtils.equals(albumInfo.getBroadCastId(), bean.getColumnId())) {
                YLog.d(TAG + " updateProgramInfo cur name " + MyPlayer.getInstance().getCurPlayData().getName());
                if (albumInfo.getProgamlist() != null) {
                    // Shows the first program flagged as today's, falling back to the no-program
                    // text when none is flagged.
                    for (int i = 0; i < albumInfo.getProgamlist().size(); i++) {
                        if (albumInfo.getProgamlist().get(i).isCurDayProgram()) {
                            binding.tvProgram.setText(context.getString(R.string.liveing_txt, albumInfo.getProgamlist().get(i).getName()));
                            return;
                        }
                    }
                }
                binding.tvProgram.setText(R.string.no_program_list);
            }
        } else {
            if (!TextUtils.isEmpty(bean.getProgramColumnName())) {
                binding.tvProgram.setText(context.getString(R.string.liveing_txt, bean.getProgramColumnName()));
            } else {
                binding.tvProgram.setText(R.string.no_program_list);
            }
        }
    }

    /**
     * Needs a non-empty list for the modulo; with 4 stations, index 1202 gives realPosition 2.
     * update() passes isPlay false so only the text changes.
     */
    private void onSelectPosition(int index, boolean isPlay) {
        this.curSelectIndex = index;
        YLog.d(TAG + " onSelectPosition " + index);
        realPosition = index % programBannerDataList.size();
        updateProgramInfo();
        RecommendBean.BannerListBean bean = getCurBanner();
        if (isPlay) {
            // Resumes only when the same column is already loaded in play type 2449, so a matching
            // id under another play type still reloads.
            if (MyPlayer.getInstance().getPlayType() == 2449 && TextUtils.equals(MyPlayer.getInstance().getPlayListData().getColumnId(), bean.getColumnId())) {
                if (!MyPlayer.getInstance().isPlaying()) MyPlayer.getInstance().play();
            } else
                MyPlayer.getInstance().play(DataConvertUtils.getRadioListData(bean));
        }
    }

    private List<RecommendBean.BannerListBean> programBannerDataList = new ArrayList<>();

    /**
     * Keeps the existing bean when both column id and current program name match, otherwise takes
     * the new one; order follows the new list, which has one entry per input.
     */
    public void update(List<RecommendBean.BannerListBean> list) {
        if (!ListUtils.isValid(list)) return;
        // Set before positioning so that any selection callback it triggers is ignored rather than
        // starting playback.
        this.enterTime = System.currentTimeMillis();
        List<RecommendBean.BannerListBean> newList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            boolean hasChanged = false;
            for (int j = 0; j < programBannerDataList.size(); j++) {
                if (TextUtils.equals(programBannerDataList.get(j).getColumnId(), list.get(i).getColumnId()) && TextUtils.equals(programBannerDataList.get(j).getCurrentProgramName(), list.get(i).getCurrentProgramName())) {
                    newList.add(programBannerDataList.get(j));
                    hasChanged = true;
                    break;
                }
            }
            if (!hasChanged) newList.add(list.get(i));
        }

        programBannerDataList = newList;
        adapter.notifyDataSetChanged();
        // With 5 stations and the playing one at index 3, the start is 5*300+3 = 1503, and 1503 %
        // 5 = 3.
        curSelectIndex = list.size() * START_COUNT;
        if (MyPlayer.getInstance().getPlayType() == 2449) {
            //设置当前选中位置
            int  index = getPlayIndex(MyPlayer.getInstance().getPlayListData().getColumnId());
            if (index >= 0)
                curSelectIndex = list.size() * START_COUNT + index;
        }
        mLayoutManager.attach(binding.recyclerHor, curSelectIndex);
        onSelectPosition(curSelectIndex, false);
        // Syncs the play button and voice icon with the player.
        if (XlPlayerService.instance != null) {
            this.onStateChange(XlPlayerService.instance.getState());
        }
    }

    /**
     * Reports Integer.MAX_VALUE items whenever there is data, which makes the carousel effectively
     * endless; binding reduces each position modulo the list size.
     */
    private class LogoAdapter extends RecyclerView.Adapter<LogoVH> {

        @Override
        public LogoVH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new LogoVH(LayoutInflater.from(context).inflate(R.layout.item_h_broadcast, parent, false));
        }

        @Override
        public void onBindViewHolder(LogoVH holder, int position) {
            holder.update(programBannerDataList.get(position % programBannerDataList.size()), position);
        }

        @Override
        public int getItemCount() {
            // An empty list yields no items, so no selection callback can reach the modulo in
            // onSelectPosition.
            if (!ListUtils.isValid(programBannerDataList)) return 0;
            return Integer.MAX_VALUE;
        }
    }

    private class LogoVH extends RecyclerView.ViewHolder {

        private OvalImageView iv_logo;

        public LogoVH(View itemView) {
            super(itemView);
            iv_logo = itemView.findViewById(R.id.iv_logo);
            ((View) iv_logo.getParent()).setOnClickListener(v -> {
                Object tag = v.getTag();
                if (tag instanceof Integer) {
                    binding.recyclerHor.smoothScrollToPosition((int) tag);
                }
            });
        }

        public void update(RecommendBean.BannerListBean item, int position) {
            GlideUtils.showImg(context, iv_logo, item.getUrl(), R.drawable.default_play);
            ((View) iv_logo.getParent()).setTag(position);
        }
    }

    private GalleryLayoutManager mLayoutManager;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        if (XlPlayerService.instance != null) {
            XlPlayerService.instance.removeChange(this);
        }
        YLog.d(TAG + " onDetachedFromWindow");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        registerListenSongChange();
        YLog.d(TAG + " onAttachedToWindow");
    }

    /**
     * Read by the posted scroll lambda when it runs, so a later write before then changes where it
     * scrolls.
     */
    private int scrollIndex = 0;

    @Override
    public void onSongChange() {
        changeRadioPlay();
    }

    @Override
    public void onPosChange(int pos, int dur) {
    }

    /**
     * Acts only for play type 2449 with data. A matching station just refreshes the text;
     * otherwise it scrolls to the playing station within the current cycle.
     */
    private void changeRadioPlay() {
        // getCurBanner returns an empty bean when there is no data, so this log line is reached
        // even then.
        YLog.d(TAG + " onSongChange " + getCurBanner().getColumnId() + "--" + MyPlayer.getInstance().getPlayListData().getColumnId());
        if (MyPlayer.getInstance().getPlayType() == 2449 && programBannerDataList.size() > 0) {
            if (TextUtils.equals(MyPlayer.getInstance().getPlayListData().getColumnId(), getCurBanner().getColumnId())) {
                updateProgramInfo();
            } else {
                //跳转
                scrollIndex = getPlayIndex(MyPlayer.getInstance().getPlayListData().getColumnId());
                if (scrollIndex < 0) return;
                // Snaps to the start of the current cycle and adds the station index: with 4
                // stations, 1202/4*4 = 1200, plus index 1 gives 1201.
                scrollIndex = curSelectIndex / programBannerDataList.size() * programBannerDataList.size() + scrollIndex;
                if (scrollIndex < 0 || curSelectIndex == scrollIndex) return;
                YLog.d(TAG + " oldSelectIndex " + curSelectIndex + "-- index " + scrollIndex);
                // Deferred to the view's message queue; curSelectIndex is updated right away,
                // before the scroll runs.
                binding.recyclerHor.post(() -> {
                    binding.recyclerHor.smoothScrollToPosition(scrollIndex);
                });
                curSelectIndex = scrollIndex;
            }
        }
    }

    /**
     * Public hook for the host to re-sync the carousel with the player on resume.
     */
    public void onResume() {
        changeRadioPlay();
    }

    /**
     * Returns the first station whose column id equals the given one, or -1 when none matches.
     */
    private int getPlayIndex(String channelId) {
        int index = -1;
        for (int i = 0; i < programBannerDataList.size(); i++) {
            if (TextUtils.equals(channelId, programBannerDataList.get(i).getColumnId())) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Falls back to a new empty bean when there is no data, so callers can read column ids without
     * a null check.
     */
    final RecommendBean.BannerListBean getCurBanner() {
        if (ListUtils.isValid(programBannerDataList)) {
            return programBannerDataList.get(curSelectIndex % programBannerDataList.size());
        } else
            return new RecommendBean.BannerListBean();
    }

    @Override
    public void onStateChange(int state) {
        // The voice icon is hidden first and shown again only for state 1 on the current station.
        if (!ListUtils.isValid(programBannerDataList)) return;
        binding.voiseIcon.setVisibility(GONE);
        binding.voiseIcon.setPlayState(false);
        if (isPlayCurrent()) {
            // 1: playing, 3: loading
            if (state == 1) {
                binding.voiseIcon.setVisibility(VISIBLE);
                binding.voiseIcon.setPlayState(true);
                binding.stateLoading.setVisibility(GONE);
                binding.ibtnPlay.setVisibility(VISIBLE);
                binding.ibtnPlay.setImageResource(R.drawable.fm_banner_pause);
            } else if (state == 3) {
                binding.stateLoading.setVisibility(VISIBLE);
                // INVISIBLE keeps the button's space so the loading indicator replaces it without
                // shifting the layout.
                binding.ibtnPlay.setVisibility(INVISIBLE);
            } else {
                binding.stateLoading.setVisibility(GONE);
                binding.ibtnPlay.setVisibility(VISIBLE);
                binding.ibtnPlay.setImageResource(R.drawable.fm_banner_play);
            }
        } else {
            // Another station or play type is active, so only the play icon is shown.
            binding.stateLoading.setVisibility(GONE);
            binding.ibtnPlay.setImageResource(R.drawable.fm_banner_play);
            binding.ibtnPlay.setVisibility(VISIBLE);
        }
    }
}
