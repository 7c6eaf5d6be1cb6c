/*
 * Callback for a comment's reply control, receiving the tapped view and the comment's data.
 */
package com.privilin.etherealsoundelderly.model.play;

import android.view.View;

import com.privilin.etherealsoundelderly.model.comment.CommentBean;

/**
 * 功能说明：回复接口
 */

public interface IReply {
    void onReply(View view, CommentBean.ConBean data);
}
