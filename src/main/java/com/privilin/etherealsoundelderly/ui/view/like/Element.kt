/*
 * A drawable piece of an animation frame: setData places it from the frame's origin, duration and
 * elapsed time, and the getters supply position, alpha and bitmap for drawing.
 */
package com.privilin.etherealsoundelderly.ui.view.like

import android.graphics.Bitmap

interface Element {
    fun setData(left: Int, top: Int, duration: Int, time: Double)

    fun left():Int

    fun top():Int

    /**
     * 透明度
     */
    fun alpha():Int

    /**
     * 图片
     */
    fun getBitmap():Bitmap
}
