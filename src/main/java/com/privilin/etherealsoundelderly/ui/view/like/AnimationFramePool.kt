/*
 * Pools animation frames in two lists: an active list the caller reads through getAnimFrames, and
 * a recycled list. getAnimFrame first reuses an active frame of the same type whose run() is true
 * and whose hashCode matches. Failing that, it takes a recycled frame of that type, or builds a
 * new one while under the cap. clean and addAnimtionFrame move frames from the active list to the
 * recycled list.
 */
package com.privilin.etherealsoundelderly.ui.view.like

class AnimationFramePool(defaultCount: Int,emojiCount: Int) {
    /**
     * Counts frames ever built; it is never decreased, so at most defaultCount frames are
     * constructed over the pool's life.
     */
    private var count = 0
    /**
     * Out-of-range arguments fall back to the upper bound, e.g. AnimationFramePool(0, 5) gives
     * defaultCount 16 and emojiCount 5.
     */
    private val defaultCount = if (defaultCount in 1..16) defaultCount else 16
    private val emojiCount = if (emojiCount in 1..12) emojiCount else 12
    private val baseAnimationFrames = ArrayList<BaseAnimationFrame?>(this.defaultCount)
    private val baseAnimationFrames1 = ArrayList<BaseAnimationFrame?>(this.defaultCount)

    val isNotEmpty get() = baseAnimationFrames.size > 0

    fun getAnimFrame(type: Type, duration: Int, hashCode: Int): BaseAnimationFrame? {
        return getAnimationFrame(type, duration, hashCode)
    }

    /**
     * 获取帧
     * @param type 帧的类型
     * @param duration 帧的时长
     * @param hashCode 帧的信息
     */
    private fun getAnimationFrame(type: Type, duration: Int, hashCode: Int): BaseAnimationFrame? {
        var animaframe: BaseAnimationFrame? = getAnimaframe(type, hashCode)
        if (animaframe == null) {
            animaframe = getAnimFrameByType(type)
            // With no recycled frame and the cap reached, the method returns null and nothing is
            // added.
            if (animaframe == null && count < this.defaultCount) {
                count += 1
                animaframe = if (type == Type.emojiType)
                    ParabolaAnimationFrame(emojiCount, duration)
                else
                    TextAnimationFrame(duration)
            }
            // Both a recycled frame and a new frame become active here.
            if (animaframe != null) baseAnimationFrames.add(animaframe)
        }

        return animaframe
    }

    private fun getAnimaframe(type: Type, hashCode: Int): BaseAnimationFrame? {
        for (baseAnimationFrame in baseAnimationFrames) {
            if (baseAnimationFrame?.type == type
                && baseAnimationFrame.run()
                && hashCode == baseAnimationFrame.hashCode) {

                return baseAnimationFrame
            }
        }
        return null
    }

    /**
     * 返回使用的资源
     */
    fun clean() {
        // 颠倒数据，更加容易从缓存池中拿到缓存
        for (baseAnimationFrame in baseAnimationFrames.reversed()) {
            addAnimtionFrame(baseAnimationFrame)
            baseAnimationFrame?.clean()
        }
    }

    /**
     * 将不使用的资源放回缓存池
     */
    fun addAnimtionFrame(baseAnimationFrame: BaseAnimationFrame?) {
        if (baseAnimationFrame != null) {
            baseAnimationFrames.remove(baseAnimationFrame)
            baseAnimationFrames1.add(baseAnimationFrame)
        }
    }

    /**
     * Returns the live active list, so later pool calls change what the caller sees.
     */
    fun getAnimFrames(): List<BaseAnimationFrame?> {
        return baseAnimationFrames
    }

    private fun getAnimFrameByType(type: Type): BaseAnimationFrame? {
        val frame: BaseAnimationFrame? =
            baseAnimationFrames1.firstOrNull { t -> t?.type == type }
        baseAnimationFrames1.remove(frame) //找到后移除
        return frame
    }

}
