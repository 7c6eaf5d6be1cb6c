/*
 * Shows and hides the soft keyboard through the system InputMethodManager; the activity form picks
 * a view whose window token names the window, then hands off to the view form.
 */
package com.privilin.etherealsoundelderly.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputMethodUtils {

    /**
     * Hides the keyboard from whichever view of the activity has it.
     */
    public static void hide(Activity activity) {
        View view = activity.getCurrentFocus();
        // The decor view stands in when nothing has focus, since hiding needs only a window token.
        hide(activity, view != null ? view : activity.getWindow().getDecorView());
    }

    public static void hide(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Focuses the view and opens the keyboard for it.
     */
    public static void show(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            // Focus comes first because the keyboard is shown for the focused view.
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
