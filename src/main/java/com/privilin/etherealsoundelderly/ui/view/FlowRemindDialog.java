/*
 * Asks the user before playback or a download goes ahead on a mobile-data connection.
 * mobileCheckAction reads the network type, a flag stored in MMKV for the given type and a static
 * flag for this session; if none of these allows it, it shows one dialog, and otherwise it runs
 * the callback at once. The dialog's two accept buttons set the session flag, and the permanent
 * one also stores the MMKV flag, before running the callback. The static dialogShown guard is
 * cleared when the dialog's window detaches.
 */
package com.privilin.etherealsoundelderly.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.utils.NetWorkUtil;
import com.privilin.library.data.MmkvManager;

public class FlowRemindDialog extends Dialog implements View.OnClickListener {

    public static final int TYPE_DOWNLOAD = 1;
    public static final int TYPE_PLAY = 2;
    private SetFlowRemindDialogListener callBack;
    private int type;
    /**
     * Shared by all instances, so while any dialog is attached, further requests are dropped and
     * their callbacks never run.
     */
    private static boolean dialogShown = false;

    /**
     * Nothing in this class sets the session flags back to false, so once set they hold while the
     * class stays loaded.
     */
    private static boolean allowThisDownload = false;

    public static boolean allowThisPlay = false;


    public FlowRemindDialog(Context context, int theme, int type, SetFlowRemindDialogListener callBack) {
        super(context, theme);
        this.callBack = callBack;
        this.type = type;
    }

    public static synchronized void mobileCheckAction(Activity base, int theme, int type, SetFlowRemindDialogListener callBack) {
        mobileCheckAction_(base, theme, type, callBack);
    }

    /**
     * Both entry points are static synchronized and lock on the class, so the dialogShown
     * check-and-set cannot interleave between threads.
     */
    public static synchronized void mobileCheckAction_(Activity base, int theme, int type, SetFlowRemindDialogListener callBack) {
        String type_network = NetWorkUtil.GetNetworkType(base);
        // Reads false when nothing has been stored yet for this type's key.
        Boolean isAllow = MmkvManager.get(getValueByType(type), false);

        boolean tmp_allowPLay = (TYPE_PLAY == type) ? allowThisPlay : allowThisDownload;

        // The dialog appears only on a "MOBILE" network when neither the stored nor the session
        // allowance for this type is set; if one is already showing, the request is dropped. In
        // every other case the callback runs at once.
        if (type_network.equals("MOBILE") && !isAllow && !tmp_allowPLay) {
            if (dialogShown) return;
            dialogShown = true;
            FlowRemindDialog dialog = new FlowRemindDialog(base, theme, type, callBack);
            dialog.show();
        } else {
            if (callBack != null) callBack.onDoCallBack();
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Runs after either cancel() path, so the next mobileCheckAction can show a dialog again.
        dialogShown = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flowremind_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

        TextView tv_content = (TextView) findViewById(R.id.tv_content);
        TextView tv_cancel = ((TextView) findViewById(R.id.cancel));

        // The same play or download word fills both the message and the cancel-button format
        // strings.
        String type_ = (TYPE_PLAY == type) ? getContext().getString(R.string.play_txt2) : getContext().getString(R.string.down_txt2);
        (findViewById(R.id.ok)).setOnClickListener(this);
        (findViewById(R.id.ok_onece)).setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_content.setText(getContext().getString(R.string.use_data_is_allow, type_));
        tv_cancel.setText(getContext().getString(R.string.stop_play_txt, type_));
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                this.cancel();
                break;
            case R.id.ok:
                // remember the permission permanently, then continue as "allow once"
                MmkvManager.put(getValueByType(type), true);
            // Reached both directly and by falling through from R.id.ok.
            case R.id.ok_onece:
                if (TYPE_PLAY == type) {
                    allowThisPlay = true;
                } else {
                    allowThisDownload = true;
                }
                if (callBack != null) callBack.onDoCallBack();
                this.cancel();
                break;
        }
    }

    private static String getValueByType(int type) {
        // For example, type 2 maps to "mobile_play", while 1 or any other value maps to
        // "mobile_download".
        return TYPE_PLAY == type ? "mobile_play" : "mobile_download";
    }

    public interface SetFlowRemindDialogListener {
        void onDoCallBack();
    }
}
