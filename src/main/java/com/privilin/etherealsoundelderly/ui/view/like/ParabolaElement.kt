/*
 * A particle thrown from an offset point: setData computes its alpha and top-left position for a
 * time given in milliseconds, and the getters return those values for drawing.
 */
package com.privilin.etherealsoundelderly.ui.view.like

import android.graphics.Bitmap

/**
 *    desc   : 抛物线动画中的Element
 */
class ParabolaElement(private val angle: Double, private val horizontalSpeed: Double, private val initialSpeed: Double, //初速度
                      private val bitmap: Bitmap) : Element {
    private var left: Int = 0
    private var top: Int = 0
    private var alpha: Int = 0

    override fun getBitmap(): Bitmap {
        return bitmap
    }

    override fun left(): Int {
        return left
    }

    override fun top(): Int {
        return top
    }

    override fun alpha(): Int {
        return alpha
    }

    override fun setData(offsetX: Int, offsetY: Int, duration: Int, time: Double) {
        // Fully opaque for the first half, then fading in integer steps. Example: duration 1000
        // and time 700 give fadeSteps 25 and alpha 255 - 10 * 10 = 155, clamped at 0.
        if (time >= duration / 2) {
            val fadeSteps = (duration - duration / 2) / 20
            alpha = (255.0 - (time - duration / 2) / 20.0 * (255 / (if (fadeSteps == 0) 1 else fadeSteps))).toInt()
            if (alpha < 0) alpha = 0
        } else {
            alpha = 255
        }
        //计算自由落体算法
        val timeS = time / 1000
        val horizontalVelocity = horizontalSpeed * Math.cos(Math.PI * angle / 180.0)
        // A negative vertical speed moves the particle up the screen. A downward acceleration of
        // 1000 per second squared bends the path, and subtracting half the bitmap size centres the
        // bitmap on the point.
        val verticalVelocity = -initialSpeed * Math.sin(Math.PI * angle / 180.0)
        left = (horizontalVelocity * timeS + offsetX - bitmap.width / 2).toInt()
        top = (offsetY + verticalVelocity * timeS + 1000.0 * timeS * timeS / 2 - bitmap.height / 2).toInt()
    }
}
