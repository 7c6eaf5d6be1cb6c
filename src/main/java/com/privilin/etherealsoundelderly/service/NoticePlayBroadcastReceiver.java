/*
 * Turns broadcasts into player commands. Only intents whose action matches
 * NoticeConstant.INTENT_ACTION are handled. The integer extra "actionId" then picks an action on
 * the shared MyPlayer instance, or opens a screen, or exits the app.
 */
package com.privilin.etherealsoundelderly.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.constant.NoticeConstant;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.utils.AppUtils;
import com.privilin.etherealsoundelderly.utils.JumpUtil;
import com.privilin.library.util.YToast;

public class NoticePlayBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            if (action.equals(NoticeConstant.INTENT_ACTION)) {
                // A missing "actionId" defaults to 0, so such an intent opens the playing screen;
                // ids outside 0 to 6 do nothing.
                switch (intent.getIntExtra("actionId", 0)) {
                    case 0:
                        JumpUtil.jumpRealPlayActivity(context);
                        break;
                    case 1:
                        AppUtils.exit(context);
                        break;
                    case 2:
                        MyPlayer.getInstance().playPre();
                        break;
                    case 3:
                        // playNext() returning false means there is no next item, which is
                        // reported as a short toast.
                        if (!MyPlayer.getInstance().playNext()) {
                            YToast.shortToast(context, R.string.no_next);
                        }
                        break;
                    case 4:
                        MyPlayer.getInstance().play();
                        break;
                    case 5:
                        MyPlayer.getInstance().mPause();
                        break;
                    case 6:
                        // Id 6 toggles, pausing while playing and playing otherwise, whereas 4 and
                        // 5 each force one state.
                        if (MyPlayer.getInstance().isPlaying()) {
                            MyPlayer.getInstance().mPause();
                        } else {
                            MyPlayer.getInstance().play();
                        }
                        break;
                }
            }
        }
    }

}
