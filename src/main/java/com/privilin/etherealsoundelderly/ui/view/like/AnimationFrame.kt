/*
 * Contract for a pooled animation frame, matched by its type and bitmap hash code.
 */
package com.privilin.etherealsoundelderly.ui.view.like

interface AnimationFrame {

    /**
     * bitmap 信息
     */
    val hashCode:Int
    /**
     * 动画类型
     */
    val type:Type

    fun run():Boolean

}
