package com.privilin.etherealsoundelderly.ui.view.like

import android.graphics.Bitmap

/**
 *    desc   : 连击数字和评价文字的动画Frame
 * Shows [number] in digit images followed by the state image for it, centred above the frame's
 * location; they rise a little and fade out over the last third of the duration.
 */
class TextAnimationFrame(duration: Int) : BaseAnimationFrame(duration) {

    var number = 0

    override var hashCode: Int = 0

    override val type: Type = Type.textType

    override fun resetLocation(left: Int, top: Int, bitmapProvider: BitmapProvider, hashCode: Int) {
        super.resetLocation(left, top, bitmapProvider, hashCode)
        this.hashCode = hashCode
        val bitmaps = number.toString().map { bitmapProvider.getNumberBitmap(it - '0') } + bitmapProvider.getStateBitmap(number)
        var x = -bitmaps.sumOf { it.width } / 2
        for (bitmap in bitmaps) {
            elements.add(TextElement(x, -bitmap.height, bitmap))
            x += bitmap.width
        }
    }

    /**
     * Stays reusable while it runs, so a new tap on the same anchor updates this text.
     */
    override fun run(): Boolean {
        return true
    }

    private class TextElement(private val dx: Int, private val dy: Int, private val bitmap: Bitmap) : Element {
        private var left = 0
        private var top = 0
        private var alpha = 0

        override fun setData(left: Int, top: Int, duration: Int, time: Double) {
            this.left = left + dx
            this.top = (top + dy - 40 * time / duration).toInt()
            val fadeStart = duration * 2 / 3.0
            alpha = if (time < fadeStart) 255 else (255 * (duration - time) / (duration - fadeStart)).toInt().coerceIn(0, 255)
        }

        override fun left(): Int = left

        override fun top(): Int = top

        override fun alpha(): Int = alpha

        override fun getBitmap(): Bitmap = bitmap
    }
}
