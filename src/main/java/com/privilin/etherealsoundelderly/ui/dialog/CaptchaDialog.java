/*
 * Shows a slide-to-match image puzzle in a dialog and reports each attempt to an optional
 * callback. Construction inflates the layout and wires the refresh button, the seek bar and the
 * view's match callback. It then calls reset() to load one of five backgrounds into
 * SwipeCaptchaView. Dragging the seek bar moves the piece, and releasing it asks the view to
 * match. Success shows an OK icon and closes the dialog after one second; failure reports false at
 * once, and a Handler message resets the puzzle a second later.
 */
package com.privilin.etherealsoundelderly.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.view.captcha.SwipeCaptchaView;
import com.privilin.etherealsoundelderly.utils.CommUtils;
import com.privilin.etherealsoundelderly.utils.Util;
import com.privilin.library.GlideApp;

import java.util.Random;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CaptchaDialog extends Dialog {

    private TextView tv_title, tv_des, tv_result_des, tv_seek;
    private ImageButton iBtn_refresh;
    private ImageView iv_cover;
    private SwipeCaptchaView swipe_captcha;
    private SeekBar seekBar;
    /**
     * Context handed to Glide in reset().
     */
    private Context context;

    /**
     * Five backgrounds. reset() picks an index modulo 5, so the array's length and that modulus
     * must change together.
     */
    private int[] rids = {R.drawable.bg_captcha1, R.drawable.bg_captcha2, R.drawable.bg_captcha3, R.drawable.bg_captcha4, R.drawable.bg_captcha5};
    /**
     * Index of the image on screen. Starting at 0 means the first puzzle never uses the first
     * image.
     */
    private int lastIndex = 0;

    public CaptchaDialog(Context context) {
        super(context, R.style._custom_dialog);
        // Assigned before bindViews() because reset(), which bindViews() reaches, loads the image
        // with this context.
        this.context = context;
        bindViews();
        setCanceledOnTouchOutside(true);
    }

    /**
     * Optional; every use is null-checked, so the dialog runs without one.
     */
    private ICaptchaCallBack captchaCallBack;

    public void setCallBack(ICaptchaCallBack captchaCallBack) {
        this.captchaCallBack = captchaCallBack;
    }

    private void bindViews() {
        setContentView(R.layout.dialog_captcha);
        this.tv_title = findViewById(R.id.tv_title);
        this.tv_des = findViewById(R.id.tv_des);
        this.tv_result_des = findViewById(R.id.tv_result_des);
        this.iBtn_refresh = findViewById(R.id.iBtn_refresh);
        this.iv_cover = findViewById(R.id.iv_cover);
        this.swipe_captcha = findViewById(R.id.swipe_captcha);
        this.tv_seek = findViewById(R.id.tv_seek);
        this.seekBar = findViewById(R.id.seekBar);

        CommUtils.setTibetTextHor(tv_title, 21, 18);

        this.iBtn_refresh.setOnClickListener(this::refresh);

        this.swipe_captcha.setOnCaptchaMatchCallback(new SwipeCaptchaView.OnCaptchaMatchCallback() {
            @Override
            public void matchSuccess(SwipeCaptchaView swipeCaptchaView) {
                iv_cover.setVisibility(View.VISIBLE);
                iv_cover.setImageResource(R.drawable.ic_toast_ok);
                // The dialog is canceled after one second and only then told the result true, so
                // the OK icon stays visible meanwhile. cancel() also fires any cancel listener.
                swipe_captcha.postDelayed(() -> {
                    cancel();
                    if (captchaCallBack != null) {
                        captchaCallBack.onResult(true);
                    }
                }, 1000);
                seekBar.setVisibility(View.GONE);
                tv_result_des.setVisibility(View.VISIBLE);
                tv_result_des.setText(R.string.captcha_success);
            }

            @Override
            public void matchFailed(SwipeCaptchaView swipeCaptchaView) {
                iv_cover.setVisibility(View.VISIBLE);
                iv_cover.setImageResource(R.drawable.ic_toast_tip);
                // Failure reports false immediately. Message 1 then resets the puzzle with a new
                // image after one second, and the seek bar stays disabled and hidden until then.
                seekBar.setProgress(0);
                if (captchaCallBack != null) {
                    captchaCallBack.onResult(false);
                }
                handler.sendEmptyMessageDelayed(1, 1000);
                seekBar.setEnabled(false);
                seekBar.setVisibility(View.GONE);
                tv_result_des.setVisibility(View.VISIBLE);
                tv_result_des.setText(R.string.captcha_failed);
            }
        });

        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress maps directly onto the view's swipe value, so the range set in
                // onStartTrackingTouch decides how far the piece can move.
                swipe_captcha.setCurrentSwipeValue(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The max is read from the view when each drag starts, so the seek bar range
                // follows the view's current maximum.
                seekBar.setMax(swipe_captcha.getMaxSwipeValue());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Matching runs only on release, not on each progress step.
                swipe_captcha.matchCaptcha();
            }
        });
        reset();
    }

    private void refresh(View view) {
        // Drops a pending reset left by a failed attempt, so a manual refresh is not followed by a
        // second reset that would swap the image again.
        handler.removeMessages(1);
        reset();
    }

    private void reset() {
        // Restores the seek bar and hides the result text before the new image loads.
        seekBar.setVisibility(View.VISIBLE);
        seekBar.setEnabled(true);
        tv_result_des.setVisibility(View.GONE);
        // Adds 1 to 4 to the last index modulo 5, so the new image differs from the last one. For
        // example, lastIndex 3 with nextInt 2 gives (3+1+2)%5 = 1.
        int index = (lastIndex + 1 + new Random().nextInt(4)) % 5;
        if (index == lastIndex){
            reset();
            return;
        }
        iv_cover.setVisibility(View.GONE);
        seekBar.setEnabled(true);
        int imageRsourceId = rids[index];
        lastIndex = index;
        // Loads the chosen drawable as a bitmap, center-cropped, with corners rounded by 10dp
        // converted to pixels.
        GlideApp.with(context).asBitmap()
                .load(imageRsourceId)
                .transform(new CenterCrop(), new RoundedCornersTransformation(Util.dip2px(context,10), 0))
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure on the target as usual;
                        // the puzzle is not rebuilt.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // The bitmap goes to the view and the puzzle is built from it. Returning
                        // false then lets Glide also set the bitmap on the same target.
                        swipe_captcha.setImageBitmap(bitmap);
                        swipe_captcha.createCaptcha();
                        return false;
                    }
                })
                .into(swipe_captcha);
    }

    /**
     * Field initializers run before the constructor body, so this handler exists before bindViews
     * wires the failure path. It is created without a Looper argument, so it binds to the
     * constructing thread, and any message, whatever its what, triggers reset().
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            reset();
        }
    };

    public interface ICaptchaCallBack {
        void onResult(boolean isSuccess);
    }
}
