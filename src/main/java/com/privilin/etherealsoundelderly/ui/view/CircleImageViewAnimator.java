/*
 * Draws its image clipped to a circle and rotated by a static angle that advances only while the
 * player service's state equals 1. Each draw schedules the next redraw, so the view keeps
 * animating on its own. Because the angle is shared, every instance shows the same rotation, and
 * reStart resets all of them.
 */
package com.privilin.etherealsoundelderly.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.privilin.etherealsoundelderly.service.XlPlayerService;

public class CircleImageViewAnimator extends AppCompatImageView {

    private static float degrees;
    private static long lastDegreesTime;
    private long lastTime;
    private final static float DEGREES_PER_MILLISEND = 1f / 20;

    public CircleImageViewAnimator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public CircleImageViewAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CircleImageViewAnimator(Context context) {
        super(context);
        initView();
    }

    private void initView() {
    }

    /**
     * 重置动画
     */
    public static void reStart() {
        degrees = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // While playing, the angle gains one degree per 20 ms tick, about 50 degrees a second or a
        // full turn in roughly 7.2 seconds. Otherwise the view only checks back once a second.
        long waitTime = isPlaying() ? 20 : 1000;
        long time = System.currentTimeMillis();
        Path path = new Path();
        // The radius is half the width, so a 200x150 view is clipped to a circle of radius 100
        // centred at (100, 75).
        int x = getWidth() / 2;
        int y = getHeight() / 2;

        //中心点，半径,做出圆形
        path.addCircle(x, y, x, Path.Direction.CW);
        //裁剪成圆形
        canvas.clipPath(path);
        //旋转角度
        canvas.rotate(degrees, x, y);

        super.onDraw(canvas);

        if (time - lastTime > waitTime) {
            // The shared timestamp lets only the first instance drawn after the interval advance
            // the angle.
            if (time - lastDegreesTime > waitTime) {
                initDegrees();
                lastDegreesTime = time;
            }
            postInvalidateDelayed(waitTime);
            lastTime = time;
        } else {
            postInvalidateDelayed(1000);
        }

    }

    /**
     * @return 是否正在播放音乐
     */
    public static boolean isPlaying() {
        return XlPlayerService.instance != null && XlPlayerService.instance.getState() == 1;
    }

    /**
     * 播放中时推进旋转角度
     */
    private static void initDegrees() {
        if (isPlaying()) {
            degrees += 1;
            degrees %= 360;
        }
    }
}
