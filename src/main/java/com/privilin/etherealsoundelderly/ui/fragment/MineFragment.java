/*
 * Backs the "me" screen. initData registers this fragment as the click listener for the feedback,
 * about and star rows, and builds a record adapter over a new empty list. onClick then sends each
 * row to its target: the app's store page, the about screen or the feedback screen. onEvent
 * receives login events on the main thread, closes any open dialog and shows a failure toast.
 * bShowBindActivity works out from the current user whether a binding prompt applies.
 */
package com.privilin.etherealsoundelderly.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.base.BaseFragment;
import com.privilin.etherealsoundelderly.databinding.FragmentMineBinding;
import com.privilin.etherealsoundelderly.db.RecordBean;
import com.privilin.etherealsoundelderly.event.LoginEvent;
import com.privilin.etherealsoundelderly.ui.activity.AboutMeActivity;
import com.privilin.etherealsoundelderly.ui.activity.FeedBackActivity;
import com.privilin.etherealsoundelderly.ui.adapter.RecordRecyclerAdapter;
import com.privilin.etherealsoundelderly.user.UserManager;
import com.privilin.etherealsoundelderly.user.UserMode;
import com.privilin.library.util.DialogUtils;
import com.privilin.library.util.YToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * @ClassName MineFragment
 * @Description 我
 */
@LayoutId(R.layout.fragment_mine)
public class MineFragment extends BaseFragment<FragmentMineBinding> implements View.OnClickListener {

    private RecordRecyclerAdapter mRecordAdapter;
    private List<RecordBean> mRecordList;

    @SingleClick
    @Override
    public void onClick(View v) {
        // Only the three ids registered in initData are handled here; any other view id leaves the
        // switch without doing anything.
        switch (v.getId()) {
            case R.id.star_layout:
                // If no installed app handles the market scheme, startActivity throws
                // ActivityNotFoundException. The catch only logs it, so the tap does nothing
                // instead of crashing.
                try {
                    Uri uri = Uri.parse("market://details?id=" + getContext().getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.about_layout:
                startActivity(new Intent(getContext(), AboutMeActivity.class));
                break;
            case R.id.feedback_layout:
                startActivity(new Intent(getContext(), FeedBackActivity.class));
                break;
        }
    }

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    @Override
    public void initData() {
        mView.feedbackLayout.setOnClickListener(this);
        mView.aboutLayout.setOnClickListener(this);
        mView.starLayout.setOnClickListener(this);
        mRecordList = new ArrayList<>();

        mRecordAdapter = new RecordRecyclerAdapter(mRecordList, getActivity(), true);
    }


    /**
     * Returns false when logged out or when the user type is 0. Returns true when the bind list is
     * null, or when no entry in it has type 0. Example: bind types [1, 0] give false at i = 1,
     * while an empty list gives true.
     */
    private boolean bShowBindActivity() {
        if (!UserManager.getInstance().isLogin()) {
            return false;
        }
        if (0 == UserManager.getInstance().getUser().getType()) {
            return false;
        }
        if (null == UserManager.getInstance().getUser().getBindList()) {
            return true;
        }
        for (int i = 0; i < UserManager.getInstance().getUser().getBindList().size(); i++) {
            UserMode.BindList b = UserManager.getInstance().getUser().getBindList().get(i);
            if (b.getType() == 0) {
                return false;
            }

        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        DialogUtils.dismissDialog();
        // The toast shows only when both flags are false, so a successful logout event or a
        // successful login event just dismisses the dialog.
        if (!event.isLogoutSuccess() && !event.isLoginSuccess()) {
            YToast.shortToast(getActivity(), R.string.login_failed);
        }
    }
}
