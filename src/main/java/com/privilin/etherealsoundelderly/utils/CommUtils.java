package com.privilin.etherealsoundelderly.utils;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.privilin.etherealsoundelderly.play.MyPlayer;

import java.lang.reflect.Field;

/**
 * UI helpers: sizes, bars, lists, pagers, Tibetan text.
 */
public class CommUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Height of the system status bar in px, 0 when the system does not give it.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * The URL for the sound quality the user chose (see MyPlayer.getUrlByQuality).
     */
    public static String getUrlByQuality(Context context, String low, String high) {
        return MyPlayer.getInstance().getUrlByQuality(context, low, high);
    }

    /**
     * Divider lines between the rows of a vertical list.
     */
    public static void setRecyclerViewDec(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
    }

    /**
     * Makes a horizontal swipe travel four times the usual distance before the pager takes it,
     * so vertical lists inside the pages scroll without turning the page.
     */
    public static void setViewPager2DragSensitivity(ViewPager2 viewPager) {
        try {
            Field pagerField = ViewPager2.class.getDeclaredField("mRecyclerView");
            pagerField.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) pagerField.get(viewPager);
            Field slopField = RecyclerView.class.getDeclaredField("mTouchSlop");
            slopField.setAccessible(true);
            slopField.set(recyclerView, (int) slopField.get(recyclerView) * 4);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Text size in sp by script: tibetSp when the text holds Tibetan letters, otherSp when not.
     */
    public static void setTibetText(TextView textView, int tibetSp, int otherSp) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, isTibetan(textView.getText()) ? tibetSp : otherSp);
    }

    /**
     * As setTibetText for a one-line label or button; Tibetan, whose letters stack high, is
     * drawn without the font's extra top and bottom padding so it stays centred.
     */
    public static void setTibetTextHor(TextView textView, int tibetSp, int otherSp) {
        setTibetText(textView, tibetSp, otherSp);
        textView.setIncludeFontPadding(!isTibetan(textView.getText()));
    }

    private static boolean isTibetan(CharSequence text) {
        for (int i = 0; text != null && i < text.length(); i++) {
            if (Character.UnicodeBlock.of(text.charAt(i)) == Character.UnicodeBlock.TIBETAN) {
                return true;
            }
        }
        return false;
    }
}
