/*
 * Shows a dialog with a score, its name and a description in a 288 dp square window, then
 * dismisses it after a given number of milliseconds. The theme is applied to the passed context
 * before the dialog is built. The custom layout is set on the window only after show().
 */
package com.privilin.etherealsoundelderly.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.Window;
import android.widget.TextView;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.utils.Util;

public class SignDialog {

    private AlertDialog dialog;

    public void showDialog(Context mContext, String score, String scoreName, String des, int delay) {

        // Changes the theme of the caller's own context, not just of this dialog.
        mContext.setTheme(R.style.hint_ui_bg);
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        Window window = dialog.getWindow();
        // Set after show(), so this layout replaces the one the AlertDialog installs when it is
        // first shown.
        window.setContentView(R.layout.dialog_sign);
        // Converts 288 dp to pixels for both sides; at a density of 2 that is 576 pixels.
        window.setLayout(Util.dip2px(mContext,288),Util.dip2px(mContext,288));
        window.setBackgroundDrawableResource(R.drawable.shape_sign_dialog_bg);
        TextView tvScore = window.findViewById(R.id.tv_score);
        TextView tvScoreName = window.findViewById(R.id.tv_score_name);
        TextView tvDes = window.findViewById(R.id.tv_des);
        tvScore.setText(score);
        tvScoreName.setText(scoreName);
        tvDes.setText(des);

        delay(delay);
    }

    /**
     * The delay is in milliseconds. The Handler uses the looper of the calling thread, so this
     * must be called on a thread that has one.
     */
    public void delay(int delay){
        final AlertDialog shown = dialog;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Dismisses the dialog the field held when the delay was scheduled, even if
                // showDialog was called again since.
                if(shown!=null && shown.isShowing())
                shown.dismiss();
            }
        },delay);
    }
}
