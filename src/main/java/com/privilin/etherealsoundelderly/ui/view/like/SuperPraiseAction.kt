package com.privilin.etherealsoundelderly.ui.view.like

import android.view.View

//超级点赞动画调用接口。
interface SuperPraiseAction {



    /**
     * 触发超级点赞动画
     *
     * @param loop
     * @param v
     */
    fun showSuperPraiseAnim(loop: Boolean, v : View)

    /**
     * 取消所有超级点赞动画
     */
    fun cancelSuperPraiseAnim()
}
