/*
 * Clips the drawable, scaled with CENTER_CROP, to a circle or to a rectangle whose rounded corners
 * are chosen by ridType, then may stroke a border over the result. The XML constructor reads the
 * corner type, circle flag, border, radius and aspect ratio from styled attributes. initView then
 * builds the stroke paint and the corner array from those fields, so the later setters change only
 * their own field. onMeasure can derive the height from a width:height ratio.
 */
package com.privilin.etherealsoundelderly.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.utils.Util;

/**
 * 自定义imageview，添加可限定矩形的坐标圆角的style
 */

public class OvalImageView extends AppCompatImageView {
    /**
     * 四个角都是圆角
     */
    public static final int TYPE_ALL = 0;
    /**
     * 只有左上角是圆角
     */
    public static final int TYPE_ONLY_TOP_LEFT = 1;
    /**
     * 底部两个角是圆角
     */
    public static final int TYPE_ONLY_BOTTOM = 2;
    /**
     * 顶部两个角是圆角
     */
    public static final int TYPE_ONLY_TOP = 3;
    private boolean isCircle;//是否画圆形
    private int ridType = TYPE_ALL;//限定哪个角是圆角
    private Paint m_paint;
    private int boderColor = 0XFFE6E6E6;
    private float edgeWidth = 2;
    /**
     * Corner radius in pixels: 10dp by default from the code constructor, 5dp from XML.
     */
    private float radius;
    private boolean hasBoder = true;
    /**
     * -1 means no ratio is set. onMeasure applies a ratio only when both values differ from -1.
     */
    private int wRatio = -1;
    private int hRatio = -1;
    /**
     * Holds eight values, an x and a y radius for each corner in the order top-left, top-right,
     * bottom-right, bottom-left, as Path.addRoundRect expects.
     */
    private float[] rids;

    public OvalImageView(Context context) {
        super(context);
        radius = Util.dip2px(context, 10);
        initView();
    }

    public OvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OvalImageView);
        if (typedArray != null) {
            ridType = typedArray.getInt(R.styleable.OvalImageView_ridType, TYPE_ALL);
            isCircle = typedArray.getBoolean(R.styleable.OvalImageView_is_circle, false);
            hasBoder = typedArray.getBoolean(R.styleable.OvalImageView_hasBoder, true);
            radius = typedArray.getDimension(R.styleable.OvalImageView_corner_radius, Util.dip2px(context, 5));
            boderColor = typedArray.getColor(R.styleable.OvalImageView_borderColor, 0XFFE6E6E6);
            edgeWidth = typedArray.getDimension(R.styleable.OvalImageView_edgeWidth, 2);
            wRatio = typedArray.getColor(R.styleable.OvalImageView_wRatio, -1);
            hRatio = typedArray.getColor(R.styleable.OvalImageView_hRatio, -1);
            typedArray.recycle();
        }

        // This call must follow the attribute reads, because initView uses edgeWidth, boderColor
        // and radius.
        initView();
    }

    public void setIsCircle(boolean isCircle) {
        this.isCircle = isCircle;
        postInvalidate();
    }

    public void setBoderColor(int boderColor) {
        this.boderColor = boderColor;
        m_paint.setColor(boderColor);
        postInvalidate();
    }

    private void initView() {
        setScaleType(ScaleType.CENTER_CROP);
        m_paint = new Paint();
        m_paint.setAntiAlias(true);
        m_paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        m_paint.setStyle(Paint.Style.STROKE);
        m_paint.setStrokeWidth(edgeWidth);
        m_paint.setColor(boderColor);
        setRadius(radius);
    }

    /**
     * Rebuilds rids from the current ridType. A ridType outside the four constants leaves rids
     * unchanged.
     */
    public void setRadius(float radius) {
        this.radius = radius;
        switch (ridType) {
            case TYPE_ALL:
                rids = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
                break;
            case TYPE_ONLY_TOP_LEFT:
                rids = new float[]{radius, radius, 0, 0, 0, 0, 0, 0};
                break;
            case TYPE_ONLY_BOTTOM:
                rids = new float[]{0, 0, 0, 0, radius, radius, radius, radius};
                break;
            case TYPE_ONLY_TOP:
                rids = new float[]{radius, radius, radius, radius, 0, 0, 0, 0};
                break;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        int w = this.getWidth();
        int h = this.getHeight();
        if (isCircle) {
            // The circle is centered with radius w / 2, so a view shorter than it is wide cuts the
            // circle at top and bottom.
            path.addCircle(w / 2, h / 2, w / 2, Path.Direction.CW);
        } else {
            RectF rec = new RectF(0, 0, w, h);
            path.addRoundRect(rec, rids, Path.Direction.CW); //圆角
        }
        // Clipping comes before super.onDraw so the drawable paints only inside the shape.
        canvas.clipPath(path);
        super.onDraw(canvas);

        // A border is drawn only for TYPE_ALL and TYPE_ONLY_TOP. The clip still applies, so only
        // the inner half of the stroke along the edges shows.
        if (hasBoder && (0 == ridType || TYPE_ONLY_TOP == ridType)) {
            if (isCircle) {
                canvas.drawCircle(w / 2, h / 2, w / 2, m_paint);
            } else {
                RectF rectf = new RectF(0, 0, radius * 2, radius * 2);
                Path mPath = new Path();
                // Each arcTo adds one corner, starting at 180 degrees for the top-left and
                // sweeping 90 clockwise. arcTo also joins each arc to the previous point with a
                // straight line, which draws the sides.
                mPath.arcTo(rectf, 180, 90);
                rectf = new RectF(w - radius * 2, 0, w, radius * 2);
                mPath.arcTo(rectf, 270, 90);
                if (TYPE_ONLY_TOP == ridType) {
                    // Bottom corners stay square to match the clipped image.
                    mPath.lineTo(w, h);
                    mPath.lineTo(0, h);
                } else {
                    rectf = new RectF(w - radius * 2, h - radius * 2, w, h);
                    mPath.arcTo(rectf, 0, 90);
                    rectf = new RectF(0, h - radius * 2, radius * 2, h);
                    mPath.arcTo(rectf, 90, 90);
                }
                mPath.close();
                canvas.drawPath(mPath, m_paint);
            }
        }
    }

    /**
     * The new ratio takes effect on the next measure pass; nothing here requests a layout.
     */
    public void setwhRatio(int w, int h) {
        wRatio = w;
        hRatio = h;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (wRatio != -1 && hRatio != -1) {
            int wSize = MeasureSpec.getSize(widthMeasureSpec);
            // Integer arithmetic truncates before Math.round: a width of 1080 at 16:9 gives 9 *
            // 1080 / 16 = 607, not 608.
            int hSize = Math.round((hRatio * wSize) / wRatio);
            setMeasuredDimension(wSize, hSize);
        }
    }

}
