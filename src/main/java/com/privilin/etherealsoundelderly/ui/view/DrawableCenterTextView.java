/*
 * Shifts the drawing so that a left compound drawable and its text sit together in the horizontal
 * middle of the view; the other drawables are ignored.
 */
package com.privilin.etherealsoundelderly.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DrawableCenterTextView extends AppCompatTextView {

	public DrawableCenterTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public DrawableCenterTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DrawableCenterTextView(Context context) {
		super(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable[] drawables = getCompoundDrawables();
		if (drawables != null) {
			Drawable drawableLeft = drawables[0];
			if (drawableLeft != null) {
				float textWidth = getPaint().measureText(getText().toString());
				int drawablePadding = getCompoundDrawablePadding();
				float drawableWidth = textWidth + drawableLeft.getIntrinsicWidth() + drawablePadding;
				// This moves the content by half the spare width, with the whole text measured as
				// one line: a 300 px view with 100 px of text, a 40 px icon and 10 px padding
				// moves right by 75 px.
				canvas.translate((getWidth() - drawableWidth) / 2.0F, 0);
			}
		}
		super.onDraw(canvas);
	}
}
