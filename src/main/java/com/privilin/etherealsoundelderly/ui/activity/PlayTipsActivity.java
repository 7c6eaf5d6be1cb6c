/*
 * Shows a playback-failed dialog from a dialog-style activity. Retry either toasts a disconnected
 * message or resumes the shared player, and the activity finishes whenever the dialog is
 * dismissed.
 */
package com.privilin.etherealsoundelderly.ui.activity;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.base.BaseDialogActivity;
import com.privilin.etherealsoundelderly.databinding.FragmentDebugMainBinding;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.ui.dialog.BaseDialog;
import com.privilin.etherealsoundelderly.utils.NetWorkUtil;
import com.privilin.library.util.YToast;

@LayoutId(value = R.layout.fragment_debug_main)
public class PlayTipsActivity   extends  BaseDialogActivity<FragmentDebugMainBinding> {
    @Override
    protected void init() {
        new BaseDialog.Builder(this)
                .setTitle(R.string.current_play_failed_tibet)
                .setMessage(R.string.current_play_failed)
                .setCancelBtnText(R.string.cancel)
                .setOkBtnText(R.string.retry_text)
                .setOkBtnListener(view -> {
                    String netType=NetWorkUtil.GetNetworkType(PlayTipsActivity.this);
                    // An empty network type counts as no connection, so the player is not resumed
                    // and the user is told instead.
                    if (netType.isEmpty()){
                        YToast.shortToast(PlayTipsActivity.this,R.string.network_dis_connection);

                    }else {
                        MyPlayer.getInstance().resume();
                    }
                })
                .setOnDismissListener(dialog -> {
                    // Finishing on dismiss ties the activity's lifetime to the dialog, so no empty
                    // screen stays behind.
                    finish();
                })
                .show();
    }
}
