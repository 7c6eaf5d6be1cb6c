/*
 * Like callback: add is true when a like on commentId is being added.
 */
package com.privilin.etherealsoundelderly.model.play;

import android.view.View;

/**
 * 功能说明：赞接口
 */

public interface IZan {
    void onZan(View view, boolean add, String commentId);
}
