/*
 * List row wrapping one comment, carrying reply and like callbacks (IReply, IZan) and a flag for
 * whether those buttons accept taps.
 */
package com.privilin.etherealsoundelderly.model.play;

import com.privilin.etherealsoundelderly.model.BaseListBean;
import com.privilin.etherealsoundelderly.model.comment.CommentBean;

/**
 * 功能说明：评论列表
 */

public class CommentListBean extends BaseListBean<CommentBean.ConBean> {
    private IZan iZan;

    public CommentListBean(int type, CommentBean.ConBean data) {
        super(type, data);
    }

    /**
     * Shorthand constructor that fixes the row type at 3.
     */
    public CommentListBean(CommentBean.ConBean data) {
        this(3, data);

    }

    public IReply getiReply() {
        return iReply;
    }

    public void setiReply(IReply iReply) {
        this.iReply = iReply;
    }

    public IZan getiZan() {
        return iZan;
    }

    public void setiZan(IZan iZan) {
        this.iZan = iZan;
    }

    private IReply iReply;

    /**
     * 设置回复点赞按钮是否可点击
     */
    public void setToggleEnable(boolean toggleEnable) {
        this.toggleEnable = toggleEnable;
    }

    /**
     * 返回是否可点态
     */
    public boolean isToggleEnable() {
        return toggleEnable;
    }

    /**
     * Defaults to true, so the reply and like buttons are enabled until setToggleEnable(false) is
     * called.
     */
    private boolean toggleEnable = true;

}
