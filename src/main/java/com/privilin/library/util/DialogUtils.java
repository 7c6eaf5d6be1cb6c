package com.privilin.library.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * One wait dialog (MyLoadingDialog) at a time, on the main thread.
 */
public class DialogUtils {
    /** A request gives up after OkHttp's 15 s read timeout, so the dialog does too by default. */
    private static final long DEFAULT_TIMEOUT = 15_000;

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Runnable timeout = DialogUtils::dismissDialog;
    private static Dialog dialog;

    public static boolean showWaitDialog(Context context) {
        return showWaitDialog(context, null);
    }

    public static boolean showWaitDialog(Context context, String msg) {
        return showWaitDialog(context, msg, DEFAULT_TIMEOUT);
    }

    /**
     * Shows the dialog with msg (the layout's text when empty) in place of any earlier one,
     * closing it by itself after timeoutMs unless that is negative. False, and nothing shown, when
     * the activity is finishing.
     */
    public static boolean showWaitDialog(Context context, String msg, long timeoutMs) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return false;
        }
        dismissDialog();
        dialog = MyLoadingDialog.createLoadingDialog(context, msg);
        dialog.show();
        if (timeoutMs >= 0) {
            handler.postDelayed(timeout, timeoutMs);
        }
        return true;
    }

    public static void dismissDialog() {
        handler.removeCallbacks(timeout);
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
