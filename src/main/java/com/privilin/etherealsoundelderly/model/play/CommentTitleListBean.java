/*
 * List row for the comment header, holding a CommentTitleBean. The one-argument constructor fixes
 * the row type at 2.
 */
package com.privilin.etherealsoundelderly.model.play;

import com.privilin.etherealsoundelderly.model.BaseListBean;

/**
 * 功能说明：立即评论，查看评论列表
 */

public class CommentTitleListBean extends BaseListBean<CommentTitleBean> {
    public CommentTitleListBean(int type, CommentTitleBean data) {
        super(type, data);
    }

    public CommentTitleListBean(CommentTitleBean data) {
        this(2, data);

    }
}
