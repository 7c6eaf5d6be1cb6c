/*
 * Shows a set of child views one at a time, sliding each new one up from below while the old one
 * slides out the top, with an optional fade on both. Timing comes from layout attributes or from
 * setAnimParams. Both push the interval into the flipper and rebuild the in and out animations.
 * Children added here are first detached from any other parent, and all of them are dropped when
 * the view leaves the window.
 */
package com.privilin.etherealsoundelderly.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import com.privilin.etherealsoundelderly.R;

import java.util.List;

public class VerticalMarqueeView extends ViewFlipper {
    private int verticalFlipInterval = 2000;
    private int animatorDuration = 200;
    private boolean enableFadeInOut = true;

    public VerticalMarqueeView(Context context) {
        super(context);
        this.init(context, (AttributeSet)null);
    }

    public VerticalMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VerticalMarqueeView);
        // Styleable indices: 1 is the fade switch, 2 the flip interval and 0 the animation
        // duration. Missing attributes keep the field defaults of on, 2000 ms and 200 ms.
        this.enableFadeInOut = ta.getBoolean(1, this.enableFadeInOut);
        this.verticalFlipInterval = ta.getInteger(2, this.verticalFlipInterval);
        this.animatorDuration = ta.getInteger(0, this.animatorDuration);
        ta.recycle();
        this.setFlipInterval(this.verticalFlipInterval);
        this.initAnimator();
    }

    public void setAnimParams(boolean enableFadeInOut, int verticalFlipInterval, int animatorDuration) {
        this.enableFadeInOut = enableFadeInOut;
        // A zero or negative interval or duration is ignored and the previous value kept, while
        // the fade flag is always applied.
        if (verticalFlipInterval > 0) {
            this.verticalFlipInterval = verticalFlipInterval;
        }

        if (animatorDuration > 0) {
            this.animatorDuration = animatorDuration;
        }

        this.setFlipInterval(this.verticalFlipInterval);
        this.initAnimator();
    }

    private void initAnimator() {
        AlphaAnimation startAlphaAnimation = new AlphaAnimation(0.0F, 1.0F);
        startAlphaAnimation.setDuration((long)this.animatorDuration);
        AlphaAnimation endAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
        endAlphaAnimation.setDuration((long)this.animatorDuration);
        // Y moves from one view height below (1.0 relative to self) to the resting place. The out
        // animation below goes from 0 to -1, off the top.
        TranslateAnimation startTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F,Animation.RELATIVE_TO_SELF, 0.0F );
        TranslateAnimation endTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, -1.0F);
        startTranslateAnimation.setDuration((long)this.animatorDuration);
        endTranslateAnimation.setDuration((long)this.animatorDuration);
        // false lets each child animation keep its own interpolator instead of sharing the set's.
        AnimationSet startAnimSet = new AnimationSet(false);
        startAnimSet.addAnimation(startTranslateAnimation);
        AnimationSet endAnimSet = new AnimationSet(false);
        endAnimSet.addAnimation(endTranslateAnimation);
        if (this.enableFadeInOut) {
            startAnimSet.addAnimation(startAlphaAnimation);
            endAnimSet.addAnimation(endAlphaAnimation);
        }

        this.setInAnimation(startAnimSet);
        this.setOutAnimation(endAnimSet);
    }

    public void setViews(List<? extends View> views) {
        // A null or empty list leaves the current children untouched. The varargs version below
        // also clears everything on an empty array.
        if (null != views && views.size() > 0) {
            this.removeAllViews();

            for(int i = 0; i < views.size(); ++i) {
                this.addView((View)views.get(i), i);
            }

        }
    }

    public void setViews(View... views) {
        if (null != views) {
            this.removeAllViews();

            for(int i = 0; i < views.length; ++i) {
                this.addView(views[i], i);
            }

        }
    }

    /**
     * Single-argument adds go to the front, at index 0, not to the end.
     */
    public void addView(View child) {
        this.addView(child, 0);
    }

    public void addView(View child, int index) {
        if (child != null) {
            ViewGroup parent = (ViewGroup)child.getParent();
            // A view can have only one parent, so it is detached first. This lets the same views
            // be passed in again after they were shown elsewhere.
            if (parent != null) {
                parent.removeView(child);
            }

            super.addView(child, index);
        }
    }

    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Children are released on detach, so after the view is reattached setViews must be called
        // again to show anything.
        this.removeAllViews();
    }
}
