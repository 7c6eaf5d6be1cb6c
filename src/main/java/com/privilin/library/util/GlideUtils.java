/*
 * Static helpers that load images into an ImageView through Glide, each running the same guards
 * first: nothing happens for a null context or for an Activity that is finishing or destroyed, and
 * some variants also stop on an empty URL. Each helper then builds one GlideApp request with a
 * crop or shape transformation, the shared DISK_CACHE_STRATEGY and often a placeholder from the
 * mutable default placeholder fields, and Glide loads it asynchronously into the view.
 * bitmapGetColor also takes a colour from the loaded bitmap with Palette, picking a swatch through
 * getPaletteSwatch and isWhite. The rest clear Glide's memory cache and convert between dp and px.
 */
package com.privilin.library.util;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.palette.graphics.Palette;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.privilin.library.GlideApp;
import com.privilin.library.R;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideUtils {

    /**
     * Every request in this class uses this one disk cache strategy, so changing it changes
     * caching for all helpers at once.
     */
    public static final DiskCacheStrategy DISK_CACHE_STRATEGY = DiskCacheStrategy.AUTOMATIC;

    /**
     * Public and mutable, so callers can set it once at startup; the String showImg overloads that
     * take no placeholder pass this value, and the resource-id showCornerImg uses it too.
     */
    public static int default_placeHolder = -1;
    /**
     * Placeholder for the URL-based showCornerImg overloads; like default_placeHolder it is read
     * at each call, so a later change affects later loads only.
     */
    public static int default_placeHolder_long = -1;


    /**
     * 加载封面图 ，是上层blurImg的效果
     *
     * @param context
     * @param imageView
     * @param url
     * @param blurValue
     */
    public static void showBlurCornerCoverImg(Context context, ImageView imageView, String url, int blurValue) {
        // Glide rejects loads started for a destroyed Activity, so each helper returns early in
        // that case and for a null context instead of starting a request.
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity act = (Activity) context;
            if (act.isFinishing() || act.isDestroyed()) {
                return;
            }
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Transformations run in the order given: the image is blurred with radius blurValue and
        // downsampling 4, then center-cropped to the view, then tinted with the transparent_20
        // colour as an overlay.
        GlideApp.with(context)
                .load(url)
                .dontAnimate()
                .transform(
                        new BlurTransformation(blurValue, 4),
                        new CenterCrop(),
                        new ColorFilterTransformation(context.getResources().getColor(R.color.transparent_20)))
                .diskCacheStrategy(DISK_CACHE_STRATEGY)
                .into(imageView);
    }


    public static void showTopCornerImg(Context context, ImageView imageView, String url, int dpSize) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity act = (Activity) context;
            if (act.isFinishing() || act.isDestroyed()) {
                return;
            }
        }
        // Zero or negative radii fall back to 10 dp; for example 10 dp at density 2.0 gives dp2px
        // = (int)(20 + 0.5) = 20 px.
        if (dpSize <= 0) {
            dpSize = 10;
        }

        // Center crop runs first so the corners are rounded on the cropped image; CornerType.TOP
        // rounds only the two top corners, with a margin of 0.
        GlideApp.with(context)
                .load(url)
                .transform(new CenterCrop(), new RoundedCornersTransformation(dp2px(context, dpSize), 0, RoundedCornersTransformation.CornerType.TOP))
                .dontAnimate()
                .diskCacheStrategy(DISK_CACHE_STRATEGY)
                .into(imageView);
    }

    public static void showCornerImg(Context context, ImageView imageView, String url, int dpSize) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity act = (Activity) context;
            if (act.isFinishing() || act.isDestroyed()) {
                return;
            }
        }
        if (dpSize <= 0) {
            dpSize = 10;
        }

        // All four corners are rounded with the same pixel radius, and default_placeHolder_long
        // shows until the load finishes.
        GlideApp.with(context)
                .load(url)
                .transform(new CenterCrop(), new RoundedCornersTransformation(dp2px(context, dpSize), 0))
                .placeholder(default_placeHolder_long)
                .dontAnimate()
                .diskCacheStrategy(DISK_CACHE_STRATEGY)
                .into(imageView);
    }


    public static void showCornerImg(Context context, ImageView imageView, String url, int imgWith, int imgHeight, int dpSize) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity act = (Activity) context;
            if (act.isFinishing() || act.isDestroyed()) {
                return;
            }
        }
        if (dpSize <= 0) {
            dpSize = 10;
        }

        // override asks Glide to decode at imgWith by imgHeight pixels instead of the view's
        // measured size; the crop and rounding then work on that size.
        GlideApp.with(context)
                .load(url)
                .override(imgWith, imgHeight)
                .transform(new CenterCrop(), new RoundedCornersTransformation(dp2px(context, dpSize), 0))
                .placeholder(default_placeHolder_long)
                .dontAnimate()
                .diskCacheStrategy(DISK_CACHE_STRATEGY)
                .into(imageView);
    }

    public static void showCornerImg(Context context, ImageView imageView, int res, int dpSize) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity act = (Activity) context;
            if (act.isFinishing() || act.isDestroyed()) {
                return;
            }
        }
        if (dpSize <= 0) {
            dpSize = 10;
        }
        // Same as the URL version but loads an Android resource id and shows default_placeHolder
        // instead of default_placeHolder_long.
        GlideApp.with(context)
                .load(res)
                .transform(new CenterCrop(), new RoundedCornersTransformation(dp2px(context, dpSize), 0))
                .placeholder(default_placeHolder)
                .dontAnimate()
                .diskCacheStrategy(DISK_CACHE_STRATEGY)
                .into(imageView);
    }

    /**
     * 显示圆形图片
     *
     * @param context
     * @param imageView
     * @param url
     */
    public static void showCircleImg(Context context, ImageView imageView, String url) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity act = (Activity) context;
            if (act.isFinishing() || act.isDestroyed()) {
                return;
            }
        }
        // An empty or null URL returns before any request, so the view keeps whatever it was
        // showing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // circleCrop crops the image to a circle; dontAnimate turns off any transition when the
        // image arrives.
        GlideApp.with(context)
                .load(url)
                .circleCrop()
                .dontAnimate()
                .diskCacheStrategy(DISK_CACHE_STRATEGY)
                .into(imageView);
    }

    /**
     * 显示图片
     *
     * @param context
     * @param imageView
     * @param url
     * @param tans(裁切方式)
     */
    public static void showImg(Context context, ImageView imageView, String url, Transformation<Bitmap> tans) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity act = (Activity) context;
            if (act.isFinishing() || act.isDestroyed()) {
                return;
            }
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // optionalTransform applies tans only to resource types it can handle and skips it for
        // others instead of failing; any exception thrown while building the request is printed
        // and the view is left as is.
        try {
            GlideApp.with(context)
                    .load(url)
                    .dontAnimate()
                    .optionalTransform(tans)
                    .diskCacheStrategy(DISK_CACHE_STRATEGY)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void showCircleImg(Context context, ImageView imageView, int res) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity act = (Activity) context;
            if (act.isFinishing() || act.isDestroyed()) {
                return;
            }
        }
        try {
            GlideApp.with(context)
                    .load(res)
                    .circleCrop()
                    .dontAnimate()
                    .diskCacheStrategy(DISK_CACHE_STRATEGY)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示圆形图片
     *
     * @param context
     * @param imageView
     * @param url
     * @param placeHolder
     */
    public static void showCircleImg(Context context, ImageView imageView, String url, int placeHolder) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity act = (Activity) context;
            if (act.isFinishing() || act.isDestroyed()) {
                return;
            }
        }
        // This overload has no empty-URL check, so a null or empty URL still goes to Glide and the
        // placeholder stays on the view.
        GlideApp.with(context)
                .load(url)
                .circleCrop()
                .placeholder(placeHolder)
                .dontAnimate()
                .diskCacheStrategy(DISK_CACHE_STRATEGY)
                .into(imageView);
    }

    /**
     * 显示圆形图片
     *
     * @param context
     * @param imageView
     * @param placeHolder
     */
    public static void showCircleImg(Context context, ImageView imageView, int url, int placeHolder) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity act = (Activity) context;
            if (act.isFinishing() || act.isDestroyed()) {
                return;
            }
        }
        GlideApp.with(context)
                .load(url)
                .circleCrop()
                .placeholder(placeHolder)
                .dontAnimate()
                .diskCacheStrategy(DISK_CACHE_STRATEGY)
                .into(imageView);
    }

    /**
     * 显示图片
     *
     * @param context
     * @param imageView
     * @param url
     */
    public static void showImg(Context context, ImageView imageView, String url) {
        // Uses the shared default_placeHolder, so the result depends on what that field holds at
        // call time.
        showImg(context, imageView, url, default_placeHolder);
    }

    /**
     * 显示图片
     *
     * @param context
     * @param imageView
     * @param url
     * @param placeHolder
     */
    public static void showImg(Context context, ImageView imageView, String url, int placeHolder) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity act = (Activity) context;
            if (act.isFinishing() || act.isDestroyed()) {
                return;
            }
        }
        // A fresh CenterCrop per call; it is applied through optionalTransform, and no dontAnimate
        // is set here, unlike the circle and corner helpers.
        CenterCrop centerCrop = new CenterCrop();
        try {
            GlideApp.with(context)
                    .load(url)
                    .optionalTransform(centerCrop)
                    .placeholder(placeHolder)
                    .diskCacheStrategy(DISK_CACHE_STRATEGY)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示图片
     *
     * @param context
     * @param imageView
     * @param url
     * @param placeHolder
     */
    public static void showImg(Context context, ImageView imageView, String url, int placeHolder, boolean isSkipMemory) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity act = (Activity) context;
            if (act.isFinishing() || act.isDestroyed()) {
                return;
            }
        }
        CenterCrop centerCrop = new CenterCrop();
        GlideApp.with(context)
                .load(url)
                .optionalTransform(centerCrop)
                .placeholder(placeHolder)
                .skipMemoryCache(isSkipMemory)
                .diskCacheStrategy(DISK_CACHE_STRATEGY)
                .into(imageView);
    }


    /**
     * 显示图片
     *
     * @param context
     * @param imageView
     * @param res
     */
    public static void showImg(Context context, ImageView imageView, int res) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity act = (Activity) context;
            if (act.isFinishing() || act.isDestroyed()) {
                return;
            }
        }
        // Loads the resource id with no transformation, placeholder or dontAnimate, so the view's
        // own scale type decides how it fits.
        GlideApp.with(context)
                .load(res)
                .diskCacheStrategy(DISK_CACHE_STRATEGY)
                .into(imageView);
    }

    public static void showImg(Context context, ImageView imageView, String url, int imgWith, int imgHeight) {
        // Delegates with default_placeHolder, so the sized load shows the shared placeholder.
        showImg(context, imageView, url, default_placeHolder, imgWith, imgHeight);
    }


    /**
     * 显示图片
     *
     * @param context
     * @param imageView
     * @param url
     * @param imgWith
     * @param imgHeight
     */
    public static void showImg(Context context, ImageView imageView, String url, int placeHolder, int imgWith, int imgHeight) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity act = (Activity) context;
            if (act.isFinishing() || act.isDestroyed()) {
                return;
            }
        }
        GlideApp.with(context)
                .load(url)
                .override(imgWith, imgHeight)
                .placeholder(placeHolder)
                .diskCacheStrategy(DISK_CACHE_STRATEGY)
                .into(imageView);
    }


    public static void bitmapGetColor(Context context, String url, ImageView imageView, Palette.PaletteAsyncListener listener, View bgView, int placeHolder) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity act = (Activity) context;
            if (act.isFinishing() || act.isDestroyed()) {
                return;
            }
        }
        // asBitmap makes the listener receive a Bitmap, which Palette needs; the same request
        // still puts the image into imageView.
        GlideApp.with(context).asBitmap().load(url)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(final GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // A given listener takes priority and receives the Palette itself; bgView
                        // is only coloured when no listener is passed.
                        if (listener != null) {
                            Palette.from(resource).generate(listener);
                        } else {
                            if (bgView != null) {
                                // Palette generation runs in the background and onGenerated is
                                // called back later; if no swatch survives getPaletteSwatch,
                                // bgView keeps its background.
                                Palette.from(resource).generate(new Palette.PaletteAsyncListener() {
                                    @Override
                                    public void onGenerated(Palette palette) {
                                        Palette.Swatch paletteSwatch = getPaletteSwatch(palette);
                                        if (paletteSwatch != null) {
                                            bgView.setBackgroundColor(paletteSwatch.getRgb());
                                        }
                                    }
                                });
                            }
                        }
                        // Returning false from both callbacks leaves Glide to finish normally: it
                        // still sets the bitmap on success and handles the failure on error.
                        return false;
                    }
                }).dontAnimate().diskCacheStrategy(DISK_CACHE_STRATEGY).into(imageView);
    }

    /**
     * Tries swatches in a fixed order, muted, dark muted, dark vibrant, light muted, then light
     * vibrant, and keeps the first that exists and is not too light; returns null if none
     * qualifies. For example, a muted swatch with lightness 0.85 is rejected, and a dark muted
     * swatch with lightness 0.3 is returned.
     */
    public static Palette.Swatch getPaletteSwatch(Palette palette) {
        if (palette == null) return null;
        Palette.Swatch swatch = palette.getMutedSwatch();
        if (swatch == null) {
            swatch = palette.getMutedSwatch();
        }
        // isWhite also returns true for null, so each check clears a missing or too-light swatch
        // and lets the next step try another.
        if (isWhite(swatch)) {
            swatch = null;
        }
        if (swatch == null) {
            swatch = palette.getDarkMutedSwatch();
        }
        if (isWhite(swatch)) {
            swatch = null;
        }
        if (swatch == null) {
            swatch = palette.getDarkVibrantSwatch();
        }
        if (isWhite(swatch)) {
            swatch = null;
        }
        if (swatch == null) {
            swatch = palette.getLightMutedSwatch();
        }
        if (isWhite(swatch)) {
            swatch = null;
        }
        if (swatch == null) {
            swatch = palette.getLightVibrantSwatch();
        }
        if (isWhite(swatch)) {
            swatch = null;
        }
        return swatch;
    }

    /**
     * getHsl index 2 is lightness from 0 to 1; a value of 0.8 or more counts as white, and null
     * counts as white so callers can treat both cases alike.
     */
    private static boolean isWhite(Palette.Swatch swatch) {
        return swatch == null || swatch.getHsl()[2] >= 0.8;
    }


    /**
     * Forwards Android trim levels to Glide; both calls work on Glide's main-thread-only memory
     * cache, so call this from the main thread, such as from onTrimMemory.
     */
    public static void clearMemoryCache(Context context, int level) {
        // When the UI is hidden the whole memory cache is dropped first, then trimMemory still
        // runs for the same level.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            GlideApp.get(context).clearMemory();
        }
        GlideApp.get(context).trimMemory(level);
    }

    public static void clearMemoryCache(Context context) {
        // Drops all bitmaps in Glide's memory cache regardless of memory pressure; the disk cache
        // is not touched.
        GlideApp.get(context).clearMemory();
    }


    /**
     * Converts dp to pixels by density and rounds to the nearest integer; for example 3.5 dp at
     * density 1.5 gives (int)(5.25 + 0.5) = 5.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Inverse of dp2px; for example 45 px at density 3.0 gives (int)(15 + 0.5) = 15 dp.
        return (int) (pxValue / scale + 0.5f);
    }

}
