/*
 * Builds, but does not show, a loading dialog from the LoadingDialogBinding layout in the
 * loading_dialog style; the caller must call show() and later dismiss it.
 */
package com.privilin.library.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.privilin.library.R;
import com.privilin.library.databinding.LoadingDialogBinding;

public class MyLoadingDialog {

    public static Dialog createLoadingDialog(Context context, String tip) {
        LoadingDialogBinding binding = LoadingDialogBinding.inflate(LayoutInflater.from(context));
        // A null or empty tip keeps the text from the layout.
        if (!TextUtils.isEmpty(tip)) {
            binding.tipTextView.setText(tip);
        }
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
        loadingDialog.setCancelable(false);// 不可以用Back键关闭Dialog
        loadingDialog.setContentView(binding.getRoot(), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return loadingDialog;
    }
}
