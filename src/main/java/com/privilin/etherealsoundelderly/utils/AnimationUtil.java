package com.privilin.etherealsoundelderly.utils;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

public class AnimationUtil {

    /**
     * Fades the view's background from its current colour (transparent when it has none) to
     * color over duration ms.
     */
    public static void crossFadeColor(View view, int color, int duration) {
        Drawable bg = view.getBackground();
        int from = bg instanceof ColorDrawable ? ((ColorDrawable) bg).getColor() : 0;
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), from, color);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> view.setBackgroundColor((Integer) a.getAnimatedValue()));
        animator.start();
    }
}
