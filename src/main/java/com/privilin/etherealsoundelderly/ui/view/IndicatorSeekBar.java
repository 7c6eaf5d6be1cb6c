/*
 * Draws a rounded bubble holding a text over the current progress position, and passes each seek
 * bar event on to two optional listeners. The constructor installs its own dispatcher once on the
 * superclass. Both setOnSeekBarChangeListener overloads only store their target, so the dispatcher
 * stays in place. On each draw, the indicator listener is asked for the text.
 */
package com.privilin.etherealsoundelderly.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Seek bar that writes a text (e.g. "01:20/03:45") in a bubble on its thumb. The text comes from
 * OnIndicatorSeekBarChangeListener.getProgressText; that listener is told of changes alongside the
 * ordinary SeekBar.OnSeekBarChangeListener, so both can be set.
 */
public class IndicatorSeekBar extends AppCompatSeekBar {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bubble = new RectF();
    private SeekBar.OnSeekBarChangeListener seekBarListener;
    private OnIndicatorSeekBarChangeListener indicatorListener;

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        bgPaint.setColor(0xFF191A1C);
        // This goes through super because the override below only stores the listener and would
        // never install this dispatcher.
        super.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekBarListener != null) seekBarListener.onProgressChanged(seekBar, progress, fromUser);
                // Both the int and the float parameter receive the same integer progress.
                if (indicatorListener != null) indicatorListener.onProgressChanged(seekBar, progress, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (seekBarListener != null) seekBarListener.onStartTrackingTouch(seekBar);
                if (indicatorListener != null) indicatorListener.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBarListener != null) seekBarListener.onStopTrackingTouch(seekBar);
                if (indicatorListener != null) indicatorListener.onStopTrackingTouch(seekBar);
            }
        });
    }

    @Override
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener l) {
        seekBarListener = l;
    }

    public void setOnSeekBarChangeListener(OnIndicatorSeekBarChangeListener l) {
        indicatorListener = l;
        // Redraws so the bubble appears, or changes to the new listener's text.
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indicatorListener == null) return;
        String text = indicatorListener.getProgressText(getProgress());
        if (text == null) return;
        // The bubble is the text width plus one text size of padding, half on each side. Its
        // height is 1.6 text sizes, and a corner radius of h/2 makes the ends fully round.
        float w = textPaint.measureText(text) + textPaint.getTextSize();
        float h = textPaint.getTextSize() * 1.6f;
        int track = getWidth() - getPaddingLeft() - getPaddingRight();
        // Example: with width 220 and padding 10 on each side, the track is 200. Progress 30 of
        // max 120 puts x at 10 + 50 = 60. A max of 0 keeps x at the left padding.
        float x = getPaddingLeft() + (getMax() > 0 ? track * (float) getProgress() / getMax() : 0);
        // Clamps x so the whole bubble stays inside the view. With w 80 and width 220, x stays
        // within 40..180.
        x = Math.max(w / 2, Math.min(getWidth() - w / 2, x));
        float cy = getHeight() / 2f;
        bubble.set(x - w / 2, cy - h / 2, x + w / 2, cy + h / 2);
        canvas.drawRoundRect(bubble, h / 2, h / 2, bgPaint);
        // Shifting the baseline by half of ascent plus descent centres the glyphs vertically on
        // cy.
        canvas.drawText(text, x, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }

    public interface OnIndicatorSeekBarChangeListener {

        /**
         * Returning null means no bubble is drawn for this frame.
         */
        String getProgressText(int progress);

        void onProgressChanged(SeekBar seekBar, int progress, float progressFloat);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }
}
