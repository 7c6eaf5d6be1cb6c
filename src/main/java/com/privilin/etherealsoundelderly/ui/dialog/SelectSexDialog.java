/*
 * Reuses the image-select layout for a two-choice sex picker by relabeling its first two rows. The
 * first row calls doConfirm and the second calls doCancel, through a
 * SelectImgDialog.ClickListenerInterface set with setClicklistener before any tap. Only the cancel
 * row dismisses the dialog, so the callback decides whether a choice closes it. The layout, labels
 * and window size are applied in onCreate.
 */
package com.privilin.etherealsoundelderly.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.databinding.SelectImgDialogBinding;

@LayoutId(R.layout.select_img_dialog)
public class SelectSexDialog extends Dialog {
    private Context context;
    private SelectImgDialog.ClickListenerInterface clickListenerInterface;

    public SelectSexDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        SelectImgDialogBinding binding = SelectImgDialogBinding.inflate(LayoutInflater.from(context), null, false);
        setContentView(binding.getRoot());

        // The view ids keep their photo names, so the click dispatch below is still keyed on them.
        binding.photoAlbumLly.setText(R.string.dialog_boy);
        binding.takePhotoLly.setText(R.string.dialog_girl);

        binding.photoAlbumLly.setOnClickListener(new clickListener());
        binding.takePhotoLly.setOnClickListener(new clickListener());
        binding.selectCancelLly.setOnClickListener(new clickListener());
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams m = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // Sets the window to full screen width, with gravity keeping it at the bottom edge.
        m.width = d.widthPixels; // 宽度
        dialogWindow.setAttributes(m);
    }

    private class clickListener implements View.OnClickListener {
        @SingleClick
        @Override
        public void onClick(View v) {
            // The first row's callback receives the first label and the second row's callback the
            // second label. An unknown id does nothing.
            switch (v.getId()) {
                case R.id.photo_album_lly:
                    clickListenerInterface.doConfirm();
                    break;

                case R.id.take_photo_lly:
                    clickListenerInterface.doCancel();
                    break;

                case R.id.select_cancel_lly:
                    dismiss();
                    break;
            }
        }

    }

    /**
     * Takes SelectImgDialog's interface, so callers implement that type rather than the nested one
     * below.
     */
    public void setClicklistener(SelectImgDialog.ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {
        void doCancel();

        void doConfirm();
    }

}
