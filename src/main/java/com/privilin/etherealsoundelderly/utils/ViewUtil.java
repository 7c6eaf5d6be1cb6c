package com.privilin.etherealsoundelderly.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public class ViewUtil {

    /**
     * The drawable tinted grey (as for a disabled button); other uses of the same resource keep
     * their colour.
     */
    public static Drawable tintGray(Drawable drawable) {
        Drawable gray = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(gray, Color.GRAY);
        return gray;
    }
}
