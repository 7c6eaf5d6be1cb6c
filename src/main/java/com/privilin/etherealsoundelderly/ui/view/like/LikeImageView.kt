/*
 * Shows one of two drawable resources for a selected or unselected state. On click it swaps
 * between them in two stages: a 100 ms fade-out and shrink, an image swap, then a 200 ms fade-in
 * and grow. The wrapped click listener starts innerOnClick, and the runnables it posts chain the
 * stages and finally flip mIsSelected through setSelected. The isInAnimation flag is shared by
 * every path: while it is true, clicks are dropped and setSelected only records the request in
 * mSetSelectedWhenAnimating, which is applied when the animation ends.
 */
package com.privilin.etherealsoundelderly.ui.view.like

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation

import androidx.appcompat.widget.AppCompatImageView

import com.privilin.etherealsoundelderly.R

class LikeImageView : AppCompatImageView {

    /**
     * Reports whether a click animation or pulse is running; the click wrapper ignores clicks
     * while this is true.
     */
    fun isInAnimation(): Boolean {
        return isInAnimation
    }

    /**
     * Only changes the flag: running animations and already posted runnables keep going, and
     * clearing it lets the next click or setSelected act at once.
     */
    fun setInAnimation(inAnimation: Boolean) {
        isInAnimation = inAnimation
    }

    /**
     * Fade-out for stage one and fade-in for stage two; their durations are set in init.
     */
    private val alphaAnimation1 = AlphaAnimation(1f, 0f)
    private val alphaAnimation2 = AlphaAnimation(0f, 1f)
    /**
     * Both scale animations pivot on the view centre and are assigned in every constructor:
     * scaleAnimation1 shrinks to 0.6 and scaleAnimation2 grows back to full size.
     */
    private val scaleAnimation2: ScaleAnimation
    private val scaleAnimation1: ScaleAnimation
    /**
     * Overshoot with tension 2, shared by both scale animations, so the icon briefly passes its
     * target size.
     */
    private val overshootInterpolator = OvershootInterpolator(2f)
    /**
     * Both sets share no interpolator, so each child keeps its own; animationSet1 is the fade-out
     * and shrink stage and animationSet2 the fade-in and grow stage.
     */
    private val animationSet1 = AnimationSet(false)
    private var animationSet2 = AnimationSet(false)
    /**
     * Property-animator pulse for innerOnClickWithoutChange, built on first use and reused
     * afterwards.
     */
    private var multiAnimator: AnimatorSet? = null
    /**
     * Values from setResource or from the attributes; tryRefreshTheme copies them into selectedRes
     * and unselectedRes.
     */
    private var selectedResDay = 0
    private var unselectedResDay = 0
    private var selectedRes = 0
    private var unselectedRes = 0
    /**
     * startRes is the drawable for the current state and endRes is the other one; 0 means no
     * resource.
     */
    private var startRes = 0
    private var endRes = 0
    private var animationSet1Finish: Runnable? = null
    private var animationSet3Finish: Runnable? = null
    private var animationSet2Finish: Runnable? = null
    private var animationSet4Finish: Runnable? = null
    /**
     * The state reported by isSelected; View's own selected flag is not updated, because
     * setSelected does not call super.
     */
    private var mIsSelected = false
    private var isInAnimation = false
    private var isChangeState = true
    /**
     * Pending setSelected request: -1 means none, 1 means select and 0 means unselect. It wins
     * over the toggled state when the animation ends.
     */
    private var mSetSelectedWhenAnimating = -1
    /**
     * When true, a click skips the animation and only reaches the caller's listener.
     */
    private var mInterruptAnimation = false


    override fun isSelected(): Boolean {
        return mIsSelected
    }

    /**
     * Also cancels the pulse animator, whose cancel callback resets the scale to 1, and clears the
     * flag so clicks are accepted again.
     */
    override fun clearAnimation() {
        super.clearAnimation()
        if (null != multiAnimator) {
            multiAnimator!!.cancel()
        }
        isInAnimation = false
    }

    /**
     * Each constructor builds the same two scale animations before calling init, because init
     * configures them.
     */
    constructor(context: Context) : super(context) {
        scaleAnimation1 = ScaleAnimation(
            1f, 0.6f, 1f, 0.6f, Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAnimation2 = ScaleAnimation(
            0.6f, 1f, 0.6f, 1f, Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        scaleAnimation1 = ScaleAnimation(
            1f, 0.6f, 1f, 0.6f, Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAnimation2 = ScaleAnimation(
            0.6f, 1f, 0.6f, 1f, Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        scaleAnimation1 = ScaleAnimation(
            1f, 0.6f, 1f, 0.6f, Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAnimation2 = ScaleAnimation(
            0.6f, 1f, 0.6f, 1f, Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        init(context, attrs, defStyle)
    }

    /**
     * Starts the fade-out and shrink set, then runs animationSet1Finish after 100 ms to swap the
     * image and start stage two; the timing depends on the delays matching the animation
     * durations.
     */
    fun innerOnClick() {
        isInAnimation = true
        isChangeState = true
        this.startAnimation(animationSet1)
        this.postDelayed(animationSet1Finish, 100)
    }

    /**
     * Plays a scale pulse: 1 to 0.8 over 100 ms, then back to 1 over 100 ms after a 50 ms delay.
     * The image and selection stay unchanged. This method does not check isInAnimation, and
     * repeated calls restart the same AnimatorSet.
     */
    fun innerOnClickWithoutChange() {
        isChangeState = false
        isInAnimation = true

        if (null == multiAnimator) {
            val smallAnimatorX1 = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.8f)
            val smallAnimatorY1 = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.8f)
            val smallAnimatorX2 = PropertyValuesHolder.ofFloat("scaleX", 0.8f, 1.0f)
            val smallAnimatorY2 = PropertyValuesHolder.ofFloat("scaleY", 0.8f, 1.0f)
            val scaleSmall =
                ObjectAnimator.ofPropertyValuesHolder(this, smallAnimatorX1, smallAnimatorY1)
                    .setDuration(100)
            scaleSmall.interpolator = OvershootInterpolator(1f)
            val scaleBig =
                ObjectAnimator.ofPropertyValuesHolder(this, smallAnimatorX2, smallAnimatorY2)
                    .setDuration(100)
            scaleBig.interpolator = OvershootInterpolator(1f)
            scaleBig.startDelay = 50
            multiAnimator = AnimatorSet()
            if (multiAnimator != null) multiAnimator!!.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animator: Animator) {
                    super.onAnimationCancel(animator)
                    this@LikeImageView.scaleX = 1.0f
                    this@LikeImageView.scaleY = 1.0f
                }

                // Runs on normal completion and also after cancel, so the flag is cleared either
                // way.
                override fun onAnimationEnd(animator: Animator) {
                    isInAnimation = false
                }
            })
            if (multiAnimator != null) multiAnimator!!.playSequentially(scaleSmall, scaleBig)
        }
        if (multiAnimator != null) multiAnimator!!.start()
    }

    override fun toString(): String {
        return "AnimationImageView{" +
                "alphaAnimation1=" + alphaAnimation1 +
                ", alphaAnimation2=" + alphaAnimation2 +
                ", scaleAnimation2=" + scaleAnimation2 +
                ", scaleAnimation1=" + scaleAnimation1 +
                ", overshootInterpolator=" + overshootInterpolator +
                ", animationSet1=" + animationSet1 +
                ", animationSet2=" + animationSet2 +
                ", selectedResDay=" + selectedResDay +
                ", unselectedResDay=" + unselectedResDay +
                ", selectedRes=" + selectedRes +
                ", unselectedRes=" + unselectedRes +
                ", startRes=" + startRes +
                ", endRes=" + endRes +
                ", isSelected=" + mIsSelected +
                ", isInAnimation=" + isInAnimation +
                ", animationSet1Finish=" + animationSet1Finish +
                ", animationSet2Finish=" + animationSet2Finish +
                ", isChangeState=" + isChangeState +
                ", mSetSelectedWhenAnimating=" + mSetSelectedWhenAnimating +
                ", mInterruptAnimation=" + mInterruptAnimation +
                '}'
    }

    fun setInterruptAnimation(interruptAnimation: Boolean) {
        mInterruptAnimation = interruptAnimation
    }

    /**
     * 是否初始是选中干的
     * @param isSelected
     */
    private fun initRes(isSelected: Boolean) {
        // Example: with isSelected true, startRes = selectedRes and endRes = unselectedRes, so a
        // click animation ends on the unselected image.
        startRes = if (isSelected) selectedRes else unselectedRes
        endRes = if (isSelected) unselectedRes else selectedRes
    }

    /**
     * Wraps the given listener. Clicks during an animation are ignored entirely, including the
     * caller's listener. Otherwise the toggle animation starts (unless interrupted) and the
     * caller's listener runs right away, before the image changes. A null listener still gets the
     * animation.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        super.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                if (!isInAnimation()) {
                    if (mInterruptAnimation) {
                        setInAnimation(false)
                    } else {
                        innerOnClick()
                    }
                    l?.onClick(view)
                }
            }
        })
    }


    /**
     * Sends the single-argument View setter through the request-recording path.
     */
    override fun setSelected(selected: Boolean) {
        setSelected(selected, false)
    }

    /**
     * Makes the latest resources active and shows the drawable for the current state; id 0 clears
     * the image instead of being loaded.
     */
    private fun tryRefreshTheme() {
        selectedRes = selectedResDay
        unselectedRes = unselectedResDay
        initRes(mIsSelected)
        if (0 == startRes) {
            this.setImageDrawable(null)
        } else {
            this.setImageDrawable(getDrawable(this.context.resources, startRes))
        }
    }

    /**
     * The end-of-animation runnable passes forceSelected true so that its value does not overwrite
     * a request made during the animation. Example: setSelected(true) while animating stores 1;
     * when the animation ends, the toggled value is replaced by true and the request resets to -1.
     * A non-forced call made while idle stores and consumes the request at once.
     */
    fun setSelected(selected: Boolean, forceSelected: Boolean) {
        if (!forceSelected) {
            mSetSelectedWhenAnimating = if (selected) 1 else 0
        }
        if (!isInAnimation) {
            if (mSetSelectedWhenAnimating != -1) {
                mIsSelected = mSetSelectedWhenAnimating == 1
                mSetSelectedWhenAnimating = -1
            } else {
                mIsSelected = selected
            }
            initRes(mIsSelected)
            this.setImageResource(startRes)
        }
    }

    /**
     * 设置选中和未选中状态的图片资源
     * @param selectedResDay
     * @param unselectedResDay
     */
    fun setResource(selectedResDay: Int, unselectedResDay: Int) {
        this.selectedResDay = selectedResDay
        this.unselectedResDay = unselectedResDay
        // Applies immediately, even during an animation, and works out start and end again from
        // mIsSelected.
        tryRefreshTheme()
    }

    /**
     * 动画参数
     * @param context
     * @param attrs
     * @param defStyle
     */
    fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        // Attributes are read at indexes 0 and 1 of the LikeImageView styleable as the selected
        // and unselected resources, each defaulting to 0.
        if (null != attrs) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.LikeImageView)
            selectedResDay = a.getResourceId(0, 0)
            unselectedResDay = a.getResourceId(1, 0)
            tryRefreshTheme()
            a.recycle()
        }
        // Stage one lasts 100 ms and stage two 200 ms, matching the delays passed to postDelayed.
        alphaAnimation1.duration = 100
        alphaAnimation2.duration = 200
        scaleAnimation1.duration = 100
        scaleAnimation1.interpolator = overshootInterpolator
        scaleAnimation2.duration = 200
        scaleAnimation2.interpolator = overshootInterpolator
        animationSet1.addAnimation(alphaAnimation1)
        animationSet1.addAnimation(scaleAnimation1)
        animationSet2.addAnimation(alphaAnimation2)
        animationSet2.addAnimation(scaleAnimation2)
        // After stage one: shows the other image and swaps start and end so that startRes names
        // what is shown, then starts stage two.
        animationSet1Finish =
            Runnable {
                this@LikeImageView!!.setImageResource(endRes)
                val mTemp = startRes
                startRes = endRes
                endRes = mTemp
                this@LikeImageView!!.startAnimation(animationSet2)
                this@LikeImageView!!.postDelayed(animationSet2Finish, 200)
            }
        animationSet3Finish = Runnable {
            this@LikeImageView!!.startAnimation(animationSet2)
            this@LikeImageView!!.postDelayed(animationSet4Finish, 200)
        }
        // After stage two: the flag is cleared first so setSelected is not deferred. The state is
        // then flipped and redrawn through setSelected, which may apply a pending request instead.
        animationSet2Finish =
            Runnable {
                isInAnimation = false
                mIsSelected = !mIsSelected
                setSelected(mIsSelected, true)
                isChangeState = true
            }

        animationSet4Finish =
            Runnable {
                isInAnimation = false
                isChangeState = true
            }

        // Shows startRes, which is still 0 when no resources were given.
        this.setImageResource(startRes)
    }

    companion object {
        /**
         * Returns null when Resources is null; otherwise loads the drawable without a theme.
         */
        fun getDrawable(res: Resources?, resId: Int): Drawable? {
            return if (res == null) null else res.getDrawable(resId, null)
        }
    }
}
