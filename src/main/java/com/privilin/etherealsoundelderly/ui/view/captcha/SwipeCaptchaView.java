package com.privilin.etherealsoundelderly.ui.view.captcha;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Random;

/**
 * Slide puzzle: createCaptcha cuts a square piece out of the image at a random place, leaving a
 * dark gap there, and shows the piece at the left edge. setCurrentSwipeValue moves the piece to the
 * right by that many pixels (0..getMaxSwipeValue()); matchCaptcha reports a match when the piece
 * lies on the gap within a small tolerance, otherwise a failure, and puts the piece back.
 */
public class SwipeCaptchaView extends AppCompatImageView {

    private final Random random = new Random();
    private final Paint gapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnCaptchaMatchCallback callback;
    // the gap as fractions of the free width / height, < 0 while no captcha was made
    private float gapX = -1, gapY;
    private int swipe;

    public SwipeCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gapPaint.setColor(0x99000000);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        borderPaint.setColor(0xFFFFFFFF);
    }

    public void setOnCaptchaMatchCallback(OnCaptchaMatchCallback callback) {
        this.callback = callback;
    }

    public void createCaptcha() {
        // keep the gap in the right two thirds, away from where the piece starts
        gapX = 0.33f + random.nextFloat() * 0.67f;
        gapY = random.nextFloat();
        swipe = 0;
        invalidate();
    }

    public int getMaxSwipeValue() {
        return Math.max(0, getWidth() - getBlockSize());
    }

    public void setCurrentSwipeValue(int value) {
        swipe = Math.max(0, Math.min(value, getMaxSwipeValue()));
        invalidate();
    }

    public void matchCaptcha() {
        if (callback == null) return;
        if (gapX >= 0 && Math.abs(swipe - getGapLeft()) <= getBlockSize() / 10) {
            callback.matchSuccess(this);
        } else {
            swipe = 0;
            invalidate();
            callback.matchFailed(this);
        }
    }

    private int getBlockSize() {
        return Math.min(getWidth(), getHeight()) / 4;
    }

    private int getGapLeft() {
        return (int) (gapX * getMaxSwipeValue());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (gapX < 0 || getDrawable() == null) return;
        int size = getBlockSize();
        int left = getGapLeft();
        int top = (int) (gapY * (getHeight() - size));
        canvas.drawRect(left, top, left + size, top + size, gapPaint);
        // the piece: the image under the gap, drawn again shifted to the slider position
        canvas.save();
        canvas.translate(swipe - left, 0);
        canvas.clipRect(left, top, left + size, top + size);
        super.onDraw(canvas);
        canvas.restore();
        canvas.drawRect(swipe, top, swipe + size, top + size, borderPaint);
    }

    public interface OnCaptchaMatchCallback {

        void matchSuccess(SwipeCaptchaView swipeCaptchaView);

        void matchFailed(SwipeCaptchaView swipeCaptchaView);
    }
}
