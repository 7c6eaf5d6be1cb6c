/*
 * Replaces the normal text drawing with a single drawText call centered horizontally and
 * vertically in the measured size.
 */
package com.privilin.etherealsoundelderly.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class TextViewCenter extends AppCompatTextView {
    public TextViewCenter(Context context) {
        super(context);
    }

    public TextViewCenter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    public TextViewCenter(Context context, @Nullable AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        int width = getMeasuredWidth(), height = getMeasuredHeight();
        paint.setColor(getCurrentTextColor());
        paint.setTextAlign(Paint.Align.CENTER);
        // super.onDraw is not called, so padding, gravity and line wrapping play no part. The
        // baseline sits |ascent + descent| / 2 below center: with ascent -30 and descent 8 that is
        // 11 pixels, which centers the glyph box.
        canvas.drawText(getText().toString(), width / 2,
                height / 2 + Math.abs(paint.ascent() + paint.descent()) / 2, paint);
    }
}
