/*
 * Image span that draws its drawable at the baseline, at the line bottom, or, for any other
 * alignment value such as CENTRE, vertically centred on the text.
 */
package com.privilin.etherealsoundelderly.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

/**
 * ImageSpan居中
 */
public class ImageSpanCentre extends ImageSpan {

	/**
	 * Centre alignment style for {@link #ImageSpanCentre(Context, Bitmap, int)} and {@link #ImageSpanCentre(Drawable, int)}.
	 */
	public static final int CENTRE = 2;

	public ImageSpanCentre(Context context, Bitmap b, int verticalAlignment) {
		super(context, b, verticalAlignment);
	}
	public ImageSpanCentre(Drawable d, int verticalAlignment) {
		super(d, verticalAlignment);
	}
	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
		Drawable b = getCachedDrawable();
		canvas.save();
		int transY;
		if (mVerticalAlignment == ALIGN_BASELINE) {
			transY = bottom - b.getBounds().bottom - paint.getFontMetricsInt().descent;
		} else if (mVerticalAlignment == ALIGN_BOTTOM) {
			transY = bottom - b.getBounds().bottom;
		} else {
			Paint.FontMetricsInt fm = paint.getFontMetricsInt();
			// Midpoint between y plus ascent and y plus descent, minus half the drawable height;
			// for example, y 50, ascent -30 and descent 10 give 40, so a drawable 20 tall is drawn
			// from 30.
			transY = (fm.descent + y + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
		}
		canvas.translate(x, transY);
		b.draw(canvas);
		canvas.restore();
	}
	/**
	 * Holds the drawable only weakly and asks getDrawable again once it has been collected.
	 */
	private Drawable getCachedDrawable() {
		Drawable d = null;
		if (mDrawableRef != null) {
			d = mDrawableRef.get();
		}
		if (d == null) {
			d = getDrawable();
			mDrawableRef = new WeakReference<Drawable>(d);
		}
		return d;
	}
	private WeakReference<Drawable> mDrawableRef;
}
