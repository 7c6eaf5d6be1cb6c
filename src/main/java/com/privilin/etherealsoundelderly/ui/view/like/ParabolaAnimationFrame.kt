/*
 * Animation frame whose elements are emojiCount parabola particles. They are rebuilt with fresh
 * random values on every resetLocation, and all of them use the provider's emoji bitmap. The
 * reported hash code is the one resetLocation last received.
 */
package com.privilin.etherealsoundelderly.ui.view.like

/**
 *    desc   : 抛物线动画Frame
 */
class ParabolaAnimationFrame(emojiCount : Int, duration : Int) : BaseAnimationFrame(duration) {

    //表情数量
    private val emojiCount : Int

    private var hash = 0

    init {
        this.emojiCount = emojiCount
        elements = ArrayList()
    }

    override val hashCode: Int get() {
        return hash
    }

    fun setHashCode(hashCode: Int) {
        this.hash = hashCode
    }

    override fun resetLocation(offsetX: Int, offsetY: Int, bitmapProvider: BitmapProvider, hashCode: Int) {
        super.resetLocation(offsetX, offsetY, bitmapProvider, hashCode)
        elements = ArrayList(getElements(bitmapProvider))
        setHashCode(hashCode)
    }

    override val type: Type get() {
        return Type.emojiType
    }

    private fun getElements(bitmapProvider: BitmapProvider): MutableList<Element> {
        val elements = ArrayList<Element>()
        // Element i gets an angle in [30i, 30i+120) degrees, a horizontal speed in [1200, 2200)
        // and an initial speed in [1000, 2000). For i = 2 the angle lies in [60, 180).
        for (i in 0 until emojiCount) {
            val element = ParabolaElement(Math.random() * 120 + 30 * i,
                    Math.random() * 1000 + 200 + 1000,
                    Math.random() * 1000 + 1000,
                    bitmapProvider!!.emojiBitmap)
            elements.add(element)
        }
        return elements
    }

    override fun run(): Boolean {
        return false
    }
}
