package com.privilin.etherealsoundelderly.ui.view.like;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;

/**
 * Full-screen overlay for the super praise: each startAnimation throws emojis up from the anchor
 * view and shows the running tap count with a praise word above it. The count starts again once
 * every animation has ended. It draws only, so touches pass to the views below.
 */
public class SuperPraiseView extends View implements ElementFrameListener {

    // BaseAnimationFrame.initData moves a frame on by 20 ms per call
    private static final int FRAME_TIME = 20;
    private static final int LOOP_TIME = 200;

    private final BitmapProvider bitmapProvider;
    private final Paint paint = new Paint();
    private final int[] location = new int[2];
    private final Runnable loopRunnable = this::burst;
    private final Runnable tickRunnable = this::tick;
    private AnimationFramePool pool = new AnimationFramePool(16, 12);
    private int duration = 1000;
    private int count;
    private boolean loop, ticking;
    private View anchor;

    public SuperPraiseView(Context context) {
        super(context);
        bitmapProvider = new BitmapProvider(context);
    }

    public void setEmojiCount(int emojiCount) {
        pool = new AnimationFramePool(16, emojiCount);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * @param loop repeat the burst every LOOP_TIME ms (long press) until cancelAnimation
     */
    public void startAnimation(boolean loop, View anchor) {
        removeCallbacks(loopRunnable);
        this.loop = loop;
        this.anchor = anchor;
        burst();
    }

    /**
     * Stops a looping burst; what is already flying ends on its own.
     */
    public void cancelAnimation() {
        loop = false;
        removeCallbacks(loopRunnable);
    }

    private void burst() {
        anchor.getLocationInWindow(location);
        int x = location[0] + anchor.getWidth() / 2, top = location[1];
        getLocationInWindow(location);
        x -= location[0];
        top -= location[1];
        count++;
        start(pool.getAnimFrame(Type.emojiType, duration, anchor.hashCode()), x, top + anchor.getHeight() / 2);
        BaseAnimationFrame text = pool.getAnimFrame(Type.textType, duration, anchor.hashCode());
        if (text instanceof TextAnimationFrame) ((TextAnimationFrame) text).setNumber(count);
        start(text, x, top);
        if (!ticking) {
            ticking = true;
            postDelayed(tickRunnable, FRAME_TIME);
        }
        if (loop) postDelayed(loopRunnable, LOOP_TIME);
    }

    private void start(BaseAnimationFrame frame, int x, int y) {
        // null when the pool has no frame left
        if (frame == null) return;
        frame.setElementFrameListener(this);
        frame.resetLocation(x, y, bitmapProvider, anchor.hashCode());
    }

    private void tick() {
        for (BaseAnimationFrame frame : new ArrayList<>(pool.getAnimFrames())) {
            if (frame != null) frame.initData();
        }
        invalidate();
        for (BaseAnimationFrame frame : pool.getAnimFrames()) {
            if (frame != null) {
                postDelayed(tickRunnable, FRAME_TIME);
                return;
            }
        }
        ticking = false;
        count = 0;
    }

    /**
     * A frame has run its duration: back to the pool.
     */
    @Override
    public void addAnimtionFrame(BaseAnimationFrame baseAnimationFrame) {
        pool.addAnimtionFrame(baseAnimationFrame);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (BaseAnimationFrame frame : pool.getAnimFrames()) {
            if (frame == null) continue;
            for (Element element : frame.getElementList()) {
                paint.setAlpha(element.alpha());
                canvas.drawBitmap(element.getBitmap(), element.left(), element.top(), paint);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimation();
        removeCallbacks(tickRunnable);
        ticking = false;
        pool.clean();
    }
}
