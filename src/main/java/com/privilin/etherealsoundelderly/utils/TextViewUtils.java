/*
 * Helpers for TextView content: HTML text with drawable resources as images, compound drawables
 * sized to their minimum bounds, typeface loading from assets and text width measurement.
 * getTextViewLines predicts how many lines the view's text will take at a given width. It builds a
 * StaticLayout from the view's own paint, spacing and ellipsize settings, using the Builder on API
 * 23 and up and the older constructor below that, and then caps the count at the view's maxLines.
 */
package com.privilin.etherealsoundelderly.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

public class TextViewUtils {
    public static void showImageInTextView(final Context context, TextView textView, String labelID) {
        textView.setText(Html.fromHtml(labelID, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // Each img src in the HTML must be a decimal resource id; anything else makes
                // Integer.parseInt throw NumberFormatException.
                Drawable drawable = context.getResources().getDrawable(Integer.parseInt(source));
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
            }
        }, null));
    }

    public static void showImageInTextView(final Context context, TextView textView, String labelID, final int width, final int height) {
        textView.setText(Html.fromHtml(labelID, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                Drawable drawable = context.getResources().getDrawable(Integer.parseInt(source));
                // Every image is forced to the same width and height, whatever its own size.
                drawable.setBounds(0, 0, width, height);
                return drawable;
            }
        }, null));
    }

    /**
     * 设置TextView 上方drawable
     */
    public static void setTextViewTopDrawable(TextView textView, int resId) {
        if (textView == null) return;
        // setCompoundDrawables needs bounds already set, which getDrawable does, and it clears the
        // other three sides.
        textView.setCompoundDrawables(null, getDrawable(textView.getContext(), resId), null, null);
    }

    /**
     * 设置TextView 左方drawable
     */
    public static void setTextViewLeftDrawable(TextView textView, int resId) {
        if (textView == null) return;
        textView.setCompoundDrawables(getDrawable(textView.getContext(), resId), null, null, null);
    }

    /**
     * 设置TextView 右方drawable
     */
    public static void setTextViewRightDrawable(TextView textView, int resId) {
        if (textView == null) return;
        textView.setCompoundDrawables(null, null, getDrawable(textView.getContext(), resId), null);
    }

    private static Drawable getDrawable(Context context, int drawable) {
        // A resId of zero or less yields null, which clears that side of the view.
        if (drawable <= 0) return null;
        Drawable drawableImage = context.getResources().getDrawable(drawable);
        drawableImage.setBounds(0, 0, drawableImage.getMinimumWidth(), drawableImage.getMinimumHeight());
        return drawableImage;
    }

    public static float getTextWidth(TextView view, String text, float textSize) {
        // Measures with the view's current paint, so the view's own text size applies.
        TextPaint paint = view.getPaint();
        return paint.measureText(text);
    }

    public static void setTypeface(TextView textView, String path) {
        // The path is relative to the app's assets folder.
        Typeface typeface = Typeface.createFromAsset(textView.getContext().getAssets(), path);
        textView.setTypeface(typeface);
    }

    /**
     * 计算TextView在给定宽度下的显示行数，不超过最大行数
     */
    public static int getTextViewLines(TextView textView, int maxWidth) {
        StaticLayout staticLayout;
        int lineNum;
        // Compound padding covers both padding and drawables, so the layout width matches the text
        // area. maxWidth is in pixels.
        int contentWidth = maxWidth - textView.getCompoundPaddingLeft() - textView.getCompoundPaddingRight();    //剪去四周的padding和drawable
        if (Build.VERSION.SDK_INT >= 23) {
            staticLayout = getStaticLayout23(textView, contentWidth);
        } else {
            staticLayout = getStaticLayout(textView, contentWidth);
        }
        lineNum = staticLayout.getLineCount();
        //取最后的总结果，若总行数大于最大行数，则按最大行数算，否则按实际行数算
        int maxLine = textView.getMaxLines();
        // The smaller of the measured lines and maxLines: 5 measured with maxLines 3 gives 3.
        int lines = maxLine > lineNum ? lineNum : maxLine;
        return lines;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private static StaticLayout getStaticLayout23(TextView textView, int contentWidth) {
        StaticLayout staticLayout;
        // The builder takes spacing as (extra, multiplier), the reverse of the old constructor's
        // order. A maxLines of -1 becomes Integer.MAX_VALUE so the layout is not cut.
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(textView.getText(), 0, textView.getText().length(), textView.getPaint(), contentWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)//这个看情况取不同参数
                .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)//这个看情况取不同参数
                .setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())//行间距
                .setIncludePad(textView.getIncludeFontPadding())
                .setBreakStrategy(textView.getBreakStrategy())
                .setHyphenationFrequency(textView.getHyphenationFrequency())
                .setMaxLines(textView.getMaxLines() == -1 ? Integer.MAX_VALUE : textView.getMaxLines());  //API26 以上有 setJustificationMode, 否则 JUSTIFICATION_MODE_NONE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {  //API26
            builder.setJustificationMode(textView.getJustificationMode());
        }
        // Ellipsizing is applied only when the view has no key listener, so text that can be
        // edited is measured in full.
        if (textView.getEllipsize() != null && textView.getKeyListener() == null) { //EllipsizeWidth
            builder.setEllipsize(textView.getEllipsize())
                    .setEllipsizedWidth(contentWidth);
        }
        staticLayout = builder.build(); //build 的时候算出来行数和 height
        return staticLayout;
    }

    @SuppressWarnings("deprecation")
    private static StaticLayout getStaticLayout(TextView textView, int maxWidth) {
        // The constructor takes the multiplier before the extra spacing and always applies the
        // view's ellipsize, with maxWidth as the ellipsized width.
        StaticLayout layout = new StaticLayout(textView.getText(), 0, textView.getText().length(),
                textView.getPaint(), maxWidth, Layout.Alignment.ALIGN_NORMAL,
                textView.getLineSpacingMultiplier(), textView.getLineSpacingExtra(),
                textView.getIncludeFontPadding(), textView.getEllipsize(), maxWidth);
        return layout;
    }

}
