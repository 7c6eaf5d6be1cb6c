/*
 * Draws a small equaliser icon of rounded bars rising from the bottom padding. Each bar walks
 * along its own row of height ratios at constant speed over a 2000 ms cycle, starting from a
 * random phase, and onLayout rebuilds the bars and their spacing. onDraw advances the bars and
 * redraws every 20 ms only when this icon counts as current (setPlayState flag, or liveID matching
 * the MyPlayer item) and MyPlayer reports playing. Otherwise it keeps redrawing the frozen bars
 * about once a second.
 */
package com.privilin.etherealsoundelderly.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.play.engine.IBasePlayItemData;
import com.privilin.etherealsoundelderly.utils.CommUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class VoisePlayingIcon extends View {
    private Paint paint;
    private int pointerNum;

    private float pointerWidth;

    private float pointerRx;

    private float pointerRy;	//柱形条上圆角矩形的Y方向圆角半径

    private float pointerPadding;// 相邻两个指示条之间的间距
    private int pointerColor = 0xFFFF0000;	//柱形条的颜色
    private List<Pointer> pointers;// 指示条列表

    private float basePointX;// 基点的 x 值
    private float basePointY;// 基点的 y 值

    private long lastTime;

    //定义了画图形的点的坐标比例，每个指示条根据总路程和时间的比，来确定当前点。
    float[][] POINTS_TRAIL = new float[][]{
            {0.2f ,0.5f , 0.4f, 0.8f , 0.4f, 0.5f, 0.2f},
            {0.1f, 0.3f , 0.2f , 0.5f ,0.2f , 0.1f},
            {0.6f , 0.5f , 0.9f, 0.3f , 0.6f},
            {0.3f, 0.5f, 0.9f , 0.2f, 0.4f, 0.3f},
    };
    public static final int DARW_SPEET = 50;
    public static final int SLOW_REPAINT = 1000;
    public static final int FAST_REPAINT = 20;
    private String liveID ;
    private boolean playState = false;
    public VoisePlayingIcon(Context context) {
        super(context);
        initAttributeSet(context, null);
        init();
    }

    public VoisePlayingIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributeSet(context, attrs);
        init();
    }

    public VoisePlayingIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributeSet(context, attrs);
        init();
    }

    private void initAttributeSet(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.voisePlayingIconAttr);
        pointerColor = typedArray.getColor(0, (int) context.getResources().getColor(R.color.colorPrimary));
        // Defaults: four bars, width 2 and corner radii 0.6 converted by CommUtils.dp2px, with the
        // colour falling back to colorPrimary.
        pointerNum = typedArray.getInt(1, 4);
        pointerWidth = typedArray.getDimension(5, CommUtils.dp2px(getContext(), 2f));
        pointerRx = typedArray.getDimension(2, CommUtils.dp2px(getContext(), 0.6f));
        pointerRy = typedArray.getDimension(3, CommUtils.dp2px(getContext(), 0.6f));
        typedArray.recycle();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(pointerColor);
        pointers = new ArrayList<Pointer>();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        basePointY = getHeight() - getPaddingBottom();
        if (pointers != null)
            pointers.clear();
        for (int i = 0; i < pointerNum; i++) {
            Pointer pointer = new Pointer(POINTS_TRAIL[i]);
            pointers.add(pointer);
        }
        // The spacing fills the content width left after the bars and one spare pixel. A view 40px
        // wide with no padding and four 4px bars gives (40-16-1)/3, about 7.67, and because
        // drawing starts one pixel in, the last bar ends at 1 + 16 + 23 = 40.
        pointerPadding = (getWidth() - getPaddingLeft() - getPaddingRight() - pointerWidth * pointerNum - 1) / (pointerNum - 1);
    }

    private boolean isPlaying(){
        return MyPlayer.getInstance().isPlaying();
    }
    public boolean playingCur(){
        // The explicit flag wins. Otherwise the item id is compared with liveID, and
        // TextUtils.equals treats two nulls as equal.
        if (playState)
            return true;
        IBasePlayItemData playItemData= MyPlayer.getInstance().getCurPlayData();
        if (playItemData == null)
            return false;
        return TextUtils.equals(playItemData.getId(), liveID);
    }

    public void setLiveID(String liveID) {
        this.liveID = liveID;
    }

    public void setPlayState(boolean playing){
        this.playState = playing;
        // Starting posts a redraw after 10 ms so the fast loop begins. Stopping posts nothing, and
        // the loop drops to the slow rate on its next frame.
        if (playing)
            postInvalidateDelayed(10);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        int refreshDu = playingCur() && isPlaying() ? FAST_REPAINT:SLOW_REPAINT;
        long current = System.currentTimeMillis();

        basePointX = getPaddingLeft() + 1;	//起点的坐标

        for (int i = 0; i < pointers.size(); i++) {
            Pointer pointer = pointers.get(i);
            // Heights only advance in fast mode, so an icon that is not playing keeps its last bar
            // heights.
            if (FAST_REPAINT == refreshDu){
                pointer.resetHeight();
            }
            canvas.drawRoundRect(new RectF(basePointX, basePointY - pointer.getHeight(), basePointX + pointerWidth, basePointY), pointerRx, pointerRy, paint);
            basePointX += pointerPadding + pointerWidth;
        }

        //与上次刷新时间比较，正在播放时刷新较快
        if (current - lastTime > refreshDu) {
                postInvalidateDelayed(refreshDu);
            lastTime = current;
        }
        else {
                //否则延迟 SLOW_REPAINT ms 后再刷新
            postInvalidateDelayed(SLOW_REPAINT);
        }

    }

    //元素类
    public class Pointer {
        static final long DRU = 2000;	//周期，2s
        long addRandomTime;
        float[] points;		//存放中间拐点和最高点和最低点的坐标比例
        private float height;	//指示条的高度
        float distanceTotal;//总路程
        long lastTime;

        public Pointer(float[] points) {
            this.points = points;
            this.addRandomTime = new Random().nextInt((int) DRU);
            this.lastTime = System.currentTimeMillis();
            resetHeight();
            distanceTotal = getTotalDistance();
        }
        /**
         * get Path Length
         *
         * @return path length;
         */
        private float getTotalDistance() {
            float distanceTotal = 0;
            // Sum of the absolute steps between ratios. For {0.1, 0.3, 0.2, 0.5, 0.2, 0.1} it is
            // 0.2+0.1+0.3+0.3+0.1 = 1.0.
            for (int i = 1; i < points.length; i++) {
                distanceTotal = distanceTotal
                        + Math.abs((points[i] - points[i - 1]) >   0 ? (points[i] - points[i - 1])
                        :   -   (points[i] - points[i - 1]));
            }
            return distanceTotal;
        }

        public float getHeight() {
            return height;
        }

        public void setHeight(float height) {
            this.height = height;
        }

        public void resetHeight() {

            long time = System.currentTimeMillis() + this.addRandomTime;
            // The cycle restarts once more than DRU has passed. The first call starts at the random
            // offset, so elapsed time stays within 0..DRU.
            if (time - lastTime > DRU) {
                lastTime = time;
            }
            float passTimes = (time - lastTime); // 走过的时间
            // Distance is proportional to time: after 500 ms of the 2000 ms cycle, a path of
            // length 1.0 is at 0.25.
            float passDistance = passTimes * distanceTotal / DRU; // 走过的路程
            float tempLength = 0;
            boolean isUp = true;
            int i = 1;
            // Finds the first segment whose running length passes the travelled distance. With
            // 0.25 this stops at i = 2, the step from 0.3 to 0.2, with a running length of 0.3.
            while (i < points.length) {
                isUp = (points[i] - points[i - 1] > 0) ? true : false;
                tempLength += isUp ? (points[i] - points[i - 1])
                        :  - (points[i] - points[i - 1]);
                if (tempLength > passDistance) {
                    break;
                }
                i++;
            }
            // 未找到所在线段时保持原高度
            if (i >= points.length) {
                return;
            }
            // Backs off from the segment end by the overshoot. Going down from 0.3 to 0.2 with an
            // overshoot of 0.05 gives 0.2 + 0.05 = 0.25.
            float movePercent = isUp ? (points[i]
                    - (tempLength - passDistance)) : (points[i] + (tempLength - passDistance));
            // The ratio scales the space between the top padding and the baseline, so 0.25 is a
            // quarter of the content height.
            float moveHeight = movePercent
                    * (basePointY - getPaddingTop());
            setHeight(moveHeight);

        }
    }
}
