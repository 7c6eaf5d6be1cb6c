/*
 * A View that draws a rounded rectangle, outlined or filled, with one line of text centred inside
 * it. Colours, text, fill mode and text size come from the MyRectangleView styleable attributes or
 * from setters, and onDraw builds fresh Paint objects from these fields on each draw.
 */
package com.privilin.etherealsoundelderly.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.privilin.etherealsoundelderly.R;

public class MyRectangleView extends View {

    /**
     * These defaults are all the code-only constructor uses, except that text size comes from a
     * dimension resource.
     */
    int rectangleColor = 0xffcccccc;
    int textColor = 0xff666666;
    String textStr = "";
    boolean bFill = false;
    float textSize = getResources().getDimensionPixelSize(R.dimen.fourteen_text_size);

    public MyRectangleView(Context context) {
        super(context);
    }

    public MyRectangleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read by raw index into the styleable array, so these indices must match
        // its attribute order.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyRectangleView);
        rectangleColor = a.getColor(0,0xffcccccc);
        textColor = a.getColor(3,0xff666666);
        // getText returns null when the attribute is absent, so the default text is kept then.
        if (a.getText(2) != null) {
            textStr = a.getText(2).toString();
        }
        bFill = a.getBoolean(1,false);
        textSize = a.getDimension(4,getResources().getDimensionPixelSize(R.dimen.fourteen_text_size));
        // The TypedArray must be recycled once read.
        a.recycle();
    }

    /**
     * The setters do not invalidate the view, so a change shows only on the next draw.
     */
    public void setRectangleColor(int rectangleColor) {
        this.rectangleColor = rectangleColor;
    }

    public void settextStr(String str) {
        this.textStr = str;
    }

    public void setbFill(boolean b) {
        this.bFill = b;
    }

    public void settextColor(int textColor) {
        this.textColor = textColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // draw the rectangle
        Paint paint = new Paint();
        paint.setColor(rectangleColor);
        if (bFill) {
             paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
        }
        paint.setAntiAlias(true); // set anti alias so it smooths
        paint.setStrokeWidth(2);
        // The rectangle is inset by 1 px, half the 2 px stroke, so the stroke is not clipped; for
        // a width of 100 it spans 1 to 99.
        RectF rectF = new RectF(1,1,getWidth()-1,getHeight()-1);
        canvas.drawRoundRect(rectF,getResources().getDimensionPixelSize(R.dimen.footer_padding), getResources().getDimensionPixelSize(R.dimen.footer_padding),paint);

        // draw the string
        paint = new Paint();
        paint.setColor(textColor);
        paint.setAntiAlias(true); // set anti alias so it smooths
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        // Centres horizontally on the canvas width, with the text aligned to its centre.
        int xPos = (canvas.getWidth() / 2);
        // Moves the baseline so the text is centred vertically: for height 40, ascent -13 and
        // descent 3, yPos = 20 - (-10 / 2) = 25.
        int yPos = (int) ((canvas.getHeight() / 2) - ((paint.descent() + paint.ascent()) / 2)) ;
        canvas.drawText(textStr, xPos, yPos, paint);
    }
}
