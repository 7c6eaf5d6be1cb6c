/*
 * Builds a full-width dialog pinned to the bottom of the screen with three rows. The album row
 * calls doConfirm, the take-photo row calls doCancel, and the cancel row dismisses the dialog.
 * Call setClicklistener before the first two rows can be tapped. Those two rows do not close the
 * dialog, so the callback decides that.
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
public class SelectImgDialog extends Dialog {
    /**
     * Kept so init can inflate the layout and read the screen metrics.
     */
    private Context context;
    private ClickListenerInterface clickListenerInterface;

    /**
     * Row callbacks: doConfirm is for the album row and doCancel for the take-photo row.
     */
    public interface ClickListenerInterface {
        void doConfirm();

        void doCancel();
    }

    public SelectImgDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view and window settings are applied when the dialog is created, which happens when
        // it is first shown.
        init();
    }

    public void init() {
        SelectImgDialogBinding binding = SelectImgDialogBinding.inflate(LayoutInflater.from(context), null, false);
        setContentView(binding.getRoot());

        binding.photoAlbumLly.setOnClickListener(new clickListener());
        binding.takePhotoLly.setOnClickListener(new clickListener());
        binding.selectCancelLly.setOnClickListener(new clickListener());
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams m = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // Stretches the window to the full screen width in pixels, for example 1080 on a
        // 1080-pixel-wide display.
        m.width = d.widthPixels; // 宽度
        dialogWindow.setAttributes(m);
    }

    /**
     * A single handler type for all three rows that dispatches on view id. Any other id does
     * nothing.
     */
    private class clickListener implements View.OnClickListener {
        @SingleClick
        @Override
        public void onClick(View v) {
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

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
