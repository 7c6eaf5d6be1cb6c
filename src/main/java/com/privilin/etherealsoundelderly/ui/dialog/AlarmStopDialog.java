/*
 * Shows a bottom-sheet list of stop-playback timer choices. The rows come from one of three
 * title/time array pairs, picked from the current play list data, and the row whose time equals
 * the StopPlayManager ui sign is marked. Tapping a row passes its time to reSetAlarm, which starts
 * or cancels a timer on the manager, records the choice as the ui sign and closes the sheet. A
 * callback registered in initData feeds countdown ticks into the selected row's clock text and
 * resets the selection on types 2 and 3; onDestroyView unregisters it. lastIndex and tv_lastClock
 * carry the selected row between these paths.
 */
package com.privilin.etherealsoundelderly.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.privilin.etherealsoundelderly.CntCenteApp;
import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.base.BaseSheetDialogFragment;
import com.privilin.etherealsoundelderly.databinding.ActivityAlarmStopBinding;
import com.privilin.etherealsoundelderly.databinding.ItemAlarmStopBinding;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.play.StopPlayManager;
import com.privilin.etherealsoundelderly.play.engine.AlbumPlayListData;
import com.privilin.etherealsoundelderly.utils.CommUtils;
import com.privilin.etherealsoundelderly.utils.TimerUtils;

@LayoutId(R.layout.activity_alarm_stop)
public class AlarmStopDialog extends BaseSheetDialogFragment<ActivityAlarmStopBinding> implements View.OnClickListener {


    private String[] alarm_titles;
    /**
     * Pairs index for index with alarm_time3, six entries each, and is looked up by time value
     * rather than by row position.
     */
    private String[] alarm_titles_tibet;
    /**
     * Parallel to alarm_titles: entry i is the value row i passes to reSetAlarm, -1 for cancel, 1
     * to 3 for the end-of-play choices and 10 to 90 for the minute choices.
     */
    private int[] alarm_time = {-1, 1, 2, 3, 10, 20, 30, 60, 90};
    private String[] alarm_titles2;
    private String[] alarm_titles3;

    /**
     * Parallel to alarm_titles2; it keeps only the value 1 of the small values.
     */
    private int[] alarm_time2 = {-1, 1, 10, 20, 30, 60, 90};
    /**
     * Parallel to alarm_titles3, with only cancel and minute values.
     */
    private int[] alarm_time3 = {-1, 10, 20, 30, 60, 90};


    public static void show(FragmentActivity activity) {
        AlarmStopDialog fragment = new AlarmStopDialog();
        fragment.show(activity.getSupportFragmentManager(), "AlarmStopDialog");
    }


    @Override
    public void initData() {
        // Built here rather than at field initialization because Fragment.getString needs the
        // fragment attached to a context.
        alarm_titles = new String[]{getString(R.string.cancel_timing), getString(R.string.play_end_current_1), getString(R.string.play_end_2), getString(R.string.play_end_3),
                getString(R.string.time_10_minutes), getString(R.string.time_20_minutes), getString(R.string.time_30_minutes), getString(R.string.time_60_minutes), getString(R.string.time_90_minutes)};
        alarm_titles2 = new String[]{getString(R.string.cancel_timing), getString(R.string.play_end_current_1), getString(R.string.time_10_minutes),
                getString(R.string.time_20_minutes), getString(R.string.time_30_minutes), getString(R.string.time_60_minutes), getString(R.string.time_90_minutes)};
        alarm_titles3 = new String[]{getString(R.string.cancel_timing), getString(R.string.time_10_minutes), getString(R.string.time_20_minutes),
                getString(R.string.time_30_minutes), getString(R.string.time_60_minutes), getString(R.string.time_90_minutes)};
        alarm_titles_tibet = new String[]{getString(R.string.close_timing_tibet), getString(R.string.time_10_minutes_tibet), getString(R.string.time_20_minutes_tibet),
                getString(R.string.time_30_minutes_tibet), getString(R.string.time_60_minutes_tibet), getString(R.string.time_90_minutes_tibet)};

        mView.tvClose.setOnClickListener(this);
        CommUtils.setTibetTextHor(mView.tvClose, 20, 16);

        // Must follow the array setup above, since initList reads these fields.
        initList();

        // The listener is kept in a field so onDestroyView can remove this same instance.
        StopPlayManager.getInstance().addListener(callback = new StopPlayManager.IStopPlayUICallback() {
            @Override
            public void onCountDown(long FINISH, long value) {
                updateTimeTv(FINISH);
            }

            @Override
            public void onType(int type) {
                // Type 2 is also what reSetAlarm sets on cancel; either type moves the check mark
                // back to row 0, the cancel row, and hides every clock.
                if (type == 2 || type == 3) {
                    lastIndex = 0;
                    updateList();
                }
            }
        });
    }

    private StopPlayManager.IStopPlayUICallback callback;
    /**
     * Clock view of the checked row; null while row 0 is checked, which makes updateTimeTv do
     * nothing.
     */
    private TextView tv_lastClock;

    /**
     * Re-applies lastIndex to the rows already inflated, without rebuilding them; it reads mView,
     * so it runs only while the fragment is added and not detached.
     */
    private void updateList() {
        if (isAdded() && !isDetached()) {
            for (int i = 0; i < mView.llAlarmStopList.getChildCount(); i++) {
                View itemView = mView.llAlarmStopList.getChildAt(i);

                TextView tv_clock = itemView.findViewById(R.id.tv_clock);
                ImageView iv_c = itemView.findViewById(R.id.iv_c);

                if (lastIndex == i) {
                    if (lastIndex != 0) {
                        tv_clock.setVisibility(View.VISIBLE);
                        tv_lastClock = tv_clock;
                    } else {
                        tv_clock.setVisibility(View.GONE);
                        tv_lastClock = null;
                    }
                    iv_c.setImageResource(R.drawable.ic_rb1);
                    // Fills the newly shown clock at once from the manager's remaining time
                    // instead of waiting for the next tick.
                    updateTimeTv(StopPlayManager.getInstance().getCountDownDur());
                } else {
                    tv_clock.setVisibility(View.GONE);
                    iv_c.setImageResource(R.drawable.ic_rb0);
                }
            }
        }
    }

    private void updateTimeTv(long value) {
        if (tv_lastClock != null) {
            // The value is in milliseconds and is cut to whole seconds before formatting, so
            // 125000 becomes 125.
            tv_lastClock.setText(CntCenteApp.getContext().getString(R.string.countdown_text, TimerUtils.intToTime((int) (value / 1000))));
        }
    }

    private void initList() {
        mView.llAlarmStopList.removeAllViews();

        // Any play list type not matched below leaves these empty, so the sheet shows no rows.
        String[] alarm_titles0 = new String[]{};
        int[] alarm_time0 = new int[]{};

        int type = MyPlayer.getInstance().getPlayListData().getType();
        if (type == 2449) {
            alarm_titles0 = alarm_titles3;
            alarm_time0 = alarm_time3;
        } else if (type == 2448) {
            if (MyPlayer.getInstance().getPlayListData().getPlay_type() == 3) {
                alarm_titles0 = alarm_titles3;
                alarm_time0 = alarm_time3;
            } else {
                if (MyPlayer.getInstance().getPlayMode() == 3) {
                    alarm_titles0 = alarm_titles2;
                    alarm_time0 = alarm_time2;
                } else if (MyPlayer.getInstance().getPlayListData() instanceof AlbumPlayListData) {
                    if (((AlbumPlayListData) MyPlayer.getInstance().getPlayListData()).getAlbumInfo().getDataType() == 1) {
                        alarm_titles0 = alarm_titles3;
                        alarm_time0 = alarm_time3;
                    } else {
                        alarm_titles0 = alarm_titles;
                        alarm_time0 = alarm_time;
                    }
                } else {
                    alarm_titles0 = alarm_titles;
                    alarm_time0 = alarm_time;
                }
            }
        }


        // After a cancel the ui sign is -2, which matches no time value, so lastIndex keeps its
        // current value (0 on a new dialog) and the cancel row is checked.
        int ui_sing = StopPlayManager.getInstance().getUi_sign();

        for (int i = 0; i < alarm_titles0.length; i++) {
            ItemAlarmStopBinding itemBinding = ItemAlarmStopBinding.inflate(LayoutInflater.from(getContext()), mView.llAlarmStopList, true);

            itemBinding.tvTitle.setText(alarm_titles0[i]);
            // the Tibetan list is shorter than the longest title list; it pairs with alarm_time3
            for (int j = 0; j < alarm_time3.length && j < alarm_titles_tibet.length; j++) {
                if (alarm_time3[j] == alarm_time0[i]) {
                    itemBinding.tvTitleTibet.setText(alarm_titles_tibet[j]);
                }
            }

            // Only a match moves lastIndex; with no match the earlier selection stays.
            if (alarm_time0[i] == ui_sing) {
                lastIndex = i;
            }

            if (lastIndex == i) {
                if (lastIndex != 0) {
                    itemBinding.tvClock.setVisibility(View.VISIBLE);
                    tv_lastClock = itemBinding.tvClock;
                } else {
                    itemBinding.tvClock.setVisibility(View.GONE);
                    tv_lastClock = null;
                }
                itemBinding.ivC.setImageResource(R.drawable.ic_rb1);
                updateTimeTv(StopPlayManager.getInstance().getCountDownDur());
            } else {
                itemBinding.tvClock.setVisibility(View.GONE);
                itemBinding.ivC.setImageResource(R.drawable.ic_rb0);
            }

            final int finalI = i;
            // A copy is needed because alarm_time0 is reassigned above and Java only lets
            // anonymous classes capture effectively final locals.
            final int[] finalTimes = alarm_time0;
            itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {

                private int position = finalI;
                private int[] times = finalTimes;

                @Override
                @SingleClick
                public void onClick(View v) {
                    // The timer is applied before the sheet closes; dismissAllowingStateLoss lets
                    // the close go ahead even after the state has been saved.
                    reSetAlarm(position, times[position]);
                    dismissAllowingStateLoss();

                }
            });

        }


    }

    /**
     * Index of the checked row in the list currently shown; starts at 0, the cancel row.
     */
    private int lastIndex = 0;

    // -1 cancels the timer, values below 10 go to addAlarm, larger ones are minutes
    final void reSetAlarm(int position, int value) {
        // Tapping the row that is already checked does nothing, so it does not restart a running
        // timer. For example, choosing the 20 row calls addAlarmMin(20) and sets the ui sign to
        // 20, while choosing the 2 row calls addAlarm(2).
        if (lastIndex != position) {
            lastIndex = position;
            if (value > 0) {
                if (value < 10) {
                    StopPlayManager.getInstance().addAlarm(value);
                } else {
                    StopPlayManager.getInstance().addAlarmMin(value);
                }
                StopPlayManager.getInstance().setUi_sign(value);
            } else if (value == -1) {
                StopPlayManager.getInstance().cancelAlarm();
                StopPlayManager.getInstance().setUi_sign(-2);
                StopPlayManager.getInstance().setType(2);
            }
            updateList();
        }
    }


    @SingleClick
    @Override
    public void onClick(View v) {
        // tv_close is the only view registered to this listener.
        switch (v.getId()) {
            case R.id.tv_close:
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the manager from calling back into this fragment's views after they are gone.
        StopPlayManager.getInstance().removeListener(callback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the check marks and the clock text from the manager's current countdown, since
        // ticks may have moved while the sheet was paused.
        updateList();
    }
}
