/*
 * Draws a round progress view. Each setter stores its value and calls invalidate, and onDraw
 * rebuilds the whole picture from progress, max and icon.
 */
package com.privilin.etherealsoundelderly.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Round progress: a grey ring, an arc clockwise from the top for progress/max, and an optional
 * state icon in the middle (setAttributeResourceId).
 */
public class AdCircleProgress extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    /**
     * At 0 or less the progress arc is skipped, so progress is never divided by it.
     */
    private int max = 100;
    private Drawable icon;

    public AdCircleProgress(Context context) {
        this(context, null);
    }

    public AdCircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 2 dp, turned into pixels once here.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setAttributeResourceId(int resId) {
        icon = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets the oval by half the stroke so the line, centred on the oval, stays inside the
        // padding.
        float half = paint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half, getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        paint.setColor(0xFFE6E6E6);
        canvas.drawArc(oval, 0, 360, false, paint);
        if (max > 0) {
            paint.setColor(0xFFB5000D);
            // Clamped to 0..1: a progress of 30 with a max of 120 gives 0.25, a 90-degree arc from
            // the top round to the right.
            canvas.drawArc(oval, -90, 360 * Math.min(1f, Math.max(0f, progress / max)), false, paint);
        }
        if (icon != null) {
            // Takes a quarter of the oval's width off every side: a 100 px square oval leaves a 50
            // px icon.
            int inset = (int) (oval.width() / 4);
            icon.setBounds((int) oval.left + inset, (int) oval.top + inset, (int) oval.right - inset, (int) oval.bottom - inset);
            icon.draw(canvas);
        }
    }
}
