/*
 * Callback that a frame calls with itself once its elapsed time reaches its duration.
 */
package com.privilin.etherealsoundelderly.ui.view.like

interface ElementFrameListener {
    fun addAnimtionFrame(baseAnimationFrame: BaseAnimationFrame)
}
