/*
 * Animates two gradient-stroked waves built from quadratic curves that scroll sideways and swell
 * with a supplied volume. onLayout builds the shaders and sizes both lines around half the view
 * height, and setVolume sets each line's target height. Every onDraw moves the lines one step,
 * eases their height toward the target and schedules the next frame 32 ms later. stopAnim cancels
 * the pending frame, and any later invalidate starts the loop again.
 */
package com.privilin.etherealsoundelderly.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WaveViewNew extends View {
    int minHeight = dip2px(4);
    private Line oneLine;
    private Line twoLine;

    private Path onePath;
    private Path twoPath;

    private Paint onePaint;
    private Paint twoPaint;

    private final int oneSpeed = dip2px(11);
    private final int twoSpeed = dip2px(7);

    private int[] oneColors = {Color.parseColor("#00749AFD"), Color.parseColor("#ff7AA3FE"), Color.parseColor("#ff7EA6FE"),
            Color.parseColor("#00749AFD")};
    private int[] twoColors = {Color.parseColor("#00E871C7"), Color.parseColor("#ffE871C7"), Color.parseColor("#ffE871C7"),
            Color.parseColor("#00E871C7")};
    /**
     * Colour stops shared by both gradients, so each colour array needs four entries. The ends are
     * transparent at 10% and 90% and opaque through the middle.
     */
    private float positions[] = {0.1f, 0.4f, 0.6f, 0.9f};

    public int dip2px(float dpValue) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float scale = metrics != null ? metrics.density : 0;
        // Rounds to nearest by adding 0.5 before truncating: 4 at density 2.75 is 11.5, giving 11.
        // With no display metrics the result is 0.
        return (int) (dpValue * scale + 0.5f);
    }

    public void setLineColors(int[] oneColors, int[] twoColors) {
        // The shaders are built in onLayout, so the new colours show from the next layout pass.
        this.oneColors = oneColors;
        this.twoColors = twoColors;
        invalidate();
    }

    public void setMinHeight(float minHeight) {
        // Lines read minHeight inside setVolume, so the new floor applies from the next volume
        // update.
        this.minHeight = dip2px(minHeight);
        invalidate();
    }

    public WaveViewNew(Context context) {
        super(context);
        initView();
    }

    public WaveViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WaveViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        onePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        onePaint.setStyle(Paint.Style.STROKE);
        onePaint.setStrokeWidth(dip2px(1));
        onePath = new Path();

        twoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        twoPaint.setStyle(Paint.Style.STROKE);
        twoPaint.setStrokeWidth(dip2px(1));
        twoPath = new Path();

        // Different point counts and speeds give the lines different wavelengths and scroll rates,
        // and the first bends 1.8 times as far.
        oneLine = new Line(oneSpeed, 10, 1.8f);
        twoLine = new Line(twoSpeed, 9, 1f);

    }

    public final void setVolume(float volume) {
        if (oneLine != null) {
            oneLine.setVolume(volume);
        }
        if (twoLine != null) {
            twoLine.setVolume(volume);
        }
    }

    @Override
    public void onDraw(final Canvas canvas) {
        oneLine.drawPath(onePath);
        twoLine.drawPath(twoPath);

        canvas.drawPath(onePath, onePaint);
        canvas.drawPath(twoPath, twoPaint);

        // Dropping any pending frame before posting keeps a single 32 ms callback queued however
        // often onDraw runs.
        removeCallbacks(mRunnable);

        postDelayed(mRunnable, 32);
    }

    public void stopAnim() {
        removeCallbacks(mRunnable);
    }

    private Runnable mRunnable = () -> invalidate();

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int width = getWidth();
        // Half the height serves as both the wave baseline and the full swing used by setVolume.
        int height = getHeight() / 2;

        onePaint.setShader(
                new LinearGradient(0, height, width, height, oneColors, positions, Shader.TileMode.CLAMP));
        twoPaint.setShader(
                new LinearGradient(0, height, width, height, twoColors, positions, Shader.TileMode.CLAMP));

        oneLine.setSize(width, height);
        twoLine.setSize(width, height);
    }

    class Line {

        private List<Point> points;

        private float amplitude;

        private int height;
        private int stepWidth;
        private int speed;

        private int deltaX;

        private int currentHeight = minHeight;
        private int realHeight = minHeight;

        Line(int speed, int count, float amplitude) {
            this.speed = speed;
            this.amplitude = amplitude;
            this.points = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                points.add(new Point());
            }
        }

        public final void setVolume(float volume) {
            if (volume > 5000) {
                // Volumes above 5000 saturate. Below that the height is linear from minHeight:
                // with height 300, minHeight 12 and volume 2500 it is 12 + 288 / 2 = 156.
                realHeight = height;
            } else {
                realHeight = minHeight + (int) ((height - minHeight) * volume / 5000);
            }
        }

        public final void setSize(int width, int height) {
            this.height = height;
            // Steps are the width over count minus four, so the points overrun both edges and
            // leave room to scroll. 10 points across 600px give 100px steps, with x1 running from
            // -150 to 750.
            this.stepWidth = width / (points.size() - 4);

            deltaX = -2 * stepWidth;
            int curIndex = 0;
            for (Point point : points) {
                int offsetX = stepWidth * (curIndex + 1) - stepWidth / 2;
                // Alternating signs put the control points above and below the baseline in turn,
                // so two steps make one full wave.
                float factor = (curIndex % 2 == 0) ? -1 * amplitude : amplitude;
                curIndex++;
                point.width = stepWidth;
                point.y1 = height;
                point.x1 = deltaX + offsetX;
                point.factor = factor;

                point.x2 = point.x1 + point.width / 2;
                point.y2 = point.y1;
            }
        }

        public final void drawPath(Path path) {
            path.reset();
            deltaX += speed;
            // Wrapping by two steps, one full wave, hides the jump. With 100px steps and speed 11,
            // deltaX climbs from -200, reaches 9 after 19 frames and wraps to -191.
            if (deltaX > 0) {
                deltaX -= 2 * stepWidth;
            }
            if (speed == 6) {
                Log.d("####", "deltaX" + deltaX);
            }
            if (currentHeight != realHeight) {
                if (currentHeight < realHeight) {
                    // Each frame moves a third of the gap plus one, never more than the gap, so
                    // the height lands exactly on the target: 12 toward 60 goes 29, 40, 47, 52,
                    // 55, 57, 59, 60.
                    currentHeight += (realHeight - currentHeight) / 3 + 1;
                } else {
                    currentHeight -= (currentHeight - realHeight) / 3 + 1;
                }
            }
            for (Point point : points) {
                point.quadTo(path, currentHeight, deltaX);
            }
        }
    }

    class Point {
        int width;
        int y1;
        float x1;
        float x2;
        float y2;
        float factor;

        public final void quadTo(Path path, int height, int deltaX) {
            // The control point is offset from the baseline by factor times the current height,
            // while the end point stays on the baseline. Both shift by the scroll offset.
            path.quadTo(x1 + deltaX, (int) (y1 + factor * height), x2 + deltaX, y2);
        }
    }
}
