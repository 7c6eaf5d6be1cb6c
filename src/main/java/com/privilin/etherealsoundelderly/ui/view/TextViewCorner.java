/*
 * Draws a text label whose outline is a rounded rectangle with its bottom-right corner cut off on
 * a diagonal. The constructors build a stroke paint whose sizes come from Util.dip2px. onDraw then
 * paints the text centred and strokes the outline with that paint, without calling the superclass
 * drawing.
 */
package com.privilin.etherealsoundelderly.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.privilin.etherealsoundelderly.utils.Util;

/**
 * 带三角形图案的
 */

public class TextViewCorner extends AppCompatTextView {
    /**
     * Distance of the outline from the view edges, half of Util.dip2px(1). It is also the stroke
     * width, so the half of the stroke lying outside the path still fits inside the bounds.
     */
    private int inset;
    private int cornerRadius;
    private Paint borderPaint;

    public TextViewCorner(Context context) {
        super(context);
        this.initDate(context);
    }

    public TextViewCorner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initDate(context);
    }

    public TextViewCorner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initDate(context);
    }

    private void initDate(Context context) {
        this.cornerRadius = Util.dip2px(context, 3.0F);
        this.inset = Util.dip2px(context, 1.0F) / 2;
        this.borderPaint = new Paint();
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeWidth((float) this.inset);
        // The border colour is read only once, here, so a later text colour change recolours the
        // text but not the outline.
        this.borderPaint.setColor(this.getCurrentTextColor());
    }

    protected void onDraw(Canvas canvas) {
        Paint paint = this.getPaint();
        int width = this.getMeasuredWidth();
        int height = this.getMeasuredHeight();
        paint.setColor(this.getCurrentTextColor());
        paint.setTextAlign(Paint.Align.CENTER);
        // The baseline sits below the centre by half of |ascent + descent|. With ascent -30 and
        // descent 8 that is 11, which centres the glyph box vertically.
        canvas.drawText(this.getText().toString(), (float) (width / 2), (float) (height / 2) + Math.abs(paint.ascent() + paint.descent()) / 2.0f, paint);
        Path path = new Path();
        path.arcTo(new RectF((float) this.inset, (float) this.inset, (float) (this.inset + 2 * this.cornerRadius), (float) (this.inset + 2 * this.cornerRadius)), 180.0F, 90.0F);
        path.arcTo(new RectF((float) (width - 2 * this.cornerRadius - this.inset), (float) this.inset, (float) (width - this.inset), (float) (2 * this.cornerRadius + this.inset)), 270.0F, 90.0F);
        // The right edge runs straight down to three quarters of the height, then a diagonal to
        // the bottom edge cuts the corner. For a height of 40 it drops 10 and moves 10 left, a 45
        // degree cut.
        path.lineTo((float) (width - this.inset), (float) (3 * height / 4 - this.inset));
        path.lineTo((float) (width - height / 4 - this.inset), (float) (height - this.inset));
        path.arcTo(new RectF((float) this.inset, (float) (height - 2 * this.cornerRadius - this.inset), (float) (this.inset + 2 * this.cornerRadius), (float) (height - this.inset)), 90.0F, 90.0F);
        path.close();
        canvas.drawPath(path, this.borderPaint);
    }
}
