/*
 * Base animation frame that advances its own clock by 20 per initData call and repositions every
 * element for the new time. When the clock reaches duration, it hands itself to the listener,
 * which AnimationFramePool can receive through addAnimtionFrame.
 */
package com.privilin.etherealsoundelderly.ui.view.like

abstract class BaseAnimationFrame(var duration: Int) :  AnimationFrame {
    private var elementFrameListener: ElementFrameListener? = null
    var elements: ArrayList<Element> = ArrayList()
        get() = field

    private var time: Int = 0
    private var left: Int = 0
    private var top: Int = 0

    fun initData() {
        // With duration 1000, the 50th call reaches 1000 and ends the frame instead of updating
        // elements.
        time += 20
        if (time >= duration) {
            elementFrameListener?.addAnimtionFrame(this)

        } else if (elements.size > 0) {

            for (element in elements) {
                element.setData(left, top, duration, time.toDouble())
            }
        }
    }

    fun getElementList(): List<Element> {
        return elements
    }

    /**
     * 重新定位
     * @param hashCode 对应的bitmap信息
     */
    open fun resetLocation(left: Int, top: Int, bitmapProvider: BitmapProvider, hashCode: Int) {
        // Resets time and drops elements before taking the new position; this base version ignores
        // bitmapProvider and hashCode.
        clean()
        setLocation(left, top)
    }

    fun clean() {
        time = 0
        elements.clear()
    }

    fun setElementFrameListener(elementFrameListener: ElementFrameListener?) {
        this.elementFrameListener = elementFrameListener
    }

    private fun setLocation(left: Int, top: Int) {
        this.left = left
        this.top = top
    }

}
