/*
 * Shows centred toasts with custom layouts: text only (toast_common) or text with an icon
 * (toast_common_pic). Resource-id overloads resolve the string first, and every overload ends in
 * one of the two show methods. Each builds the view, creates the Toast with the application
 * context and shows it; if that throws, for example when called on a thread without a Looper, the
 * same steps are posted to the main looper using the view already inflated.
 */
package com.privilin.library.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.privilin.library.R;

public class YToast {

    public static final String TAG = "YToast";

    /**
     * toast短时间显示
     */
    public static void shortToast(Context context,String mContent) {
        show(context,mContent,Toast.LENGTH_SHORT);
    }


    public static void shortToast(Context context,int resId) {
        String text = context.getResources().getString(resId);
        show(context,text,Toast.LENGTH_SHORT);
    }

    /**
     * toast长时间显示
     */
    public static void longToast(Context context,String mContent) {
        show(context,mContent,Toast.LENGTH_LONG);
    }
    public static void longToast(Context context,int i) {
        String text = context.getResources().getString(i);
        show(context,text,Toast.LENGTH_LONG);
    }

    /**
     * mContent is cast to String before display, so only strings or null reach setText here;
     * unlike the icon version, null content is not filtered out.
     */
    private static void show(final Context context,Object mContent,int time) {
        View view = LayoutInflater.from(context).inflate(R.layout.toast_common,null);
        final TextView tv = view.findViewById(R.id.tv_content);
        try {
            tv.setText((String)mContent);
            // A Toast built on a thread without a Looper throws, which sends control to the catch
            // block and the main-thread retry.
            Toast toast = new Toast(context.getApplicationContext());
            toast.setGravity(Gravity.CENTER, 0,0);
            toast.setView(view);
            toast.setDuration(time);
            toast.show();
        }catch (Exception e) {
            e.printStackTrace();
            // render the main looper
            Handler handler = new Handler(Looper.getMainLooper());
            // The retry reuses the inflated view and text view, sets the text again, and builds a
            // new Toast on the main thread.
            handler.post(() -> {
                tv.setText((String)mContent);
                Toast toast = new Toast(context.getApplicationContext());
                toast.setGravity(Gravity.CENTER, 0,0);
                toast.setView(view);
                toast.setDuration(time);
                toast.show();
            });
        }
    }

    /**
     * toast短时间显示
     */
    public static void shortToast(Context context, String mContent, int pic) {
        show(context, mContent,pic,Toast.LENGTH_SHORT);
    }


    public static void shortToast(Context context,int resId, int pic) {
        String text = context.getResources().getString(resId);
        show(context,text,pic,Toast.LENGTH_SHORT);
    }

    /**
     * toast长时间显示
     */
    public static void longToast(Context context, String mContent,int pic) {
        show(context, mContent,pic,Toast.LENGTH_LONG);
    }
    public static void longToast(Context context,int i,int pic) {
        String text = context.getResources().getString(i);
        show(context,text, pic,Toast.LENGTH_LONG);
    }

    private static void show(final Context context, final Object mContent,int pic,final int time) {
        // Null content returns at once, so no toast appears.
        if(mContent==null){
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.toast_common_pic,null);
        final TextView tv = view.findViewById(R.id.tv_content);
        final ImageView ivTip = view.findViewById(R.id.iv_tip);
        //为了解决在子线程中调用出错问题

        try {
            tv.setText((String)mContent);
            // pic must be a drawable resource id; it sets the icon before the toast is built.
            ivTip.setImageResource(pic);

            Toast toast = new Toast(context.getApplicationContext());
            toast.setGravity(Gravity.CENTER, 0,0);
            toast.setView(view);
            toast.setDuration(time);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
            // render the main looper
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    tv.setText((String)mContent);
                    Toast toast = new Toast(context.getApplicationContext());
                    toast.setGravity(Gravity.CENTER, 0,0);
                    toast.setView(view);
                    toast.setDuration(time);
                    toast.show();
                }
            });
        }

    }
}
