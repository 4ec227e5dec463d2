/*
 * Shows a number counting from a start value to an end value by driving the text from a
 * ValueAnimator that steps through integers. startRollAnim replaces any running animator, and each
 * update writes the value for the current step. The listener keeps isAnimPlaying in step and pins
 * the text to endNum when a run ends or is cancelled. Detaching from the window cancels the
 * animator through stopAnim.
 */
package com.pelnelia.android_v2.modules.share.ui.customview

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.math.BigDecimal
import java.math.MathContext

class RollingTextView : AppCompatTextView {
    var isAnimPlaying = false
    var valueAnimator: ValueAnimator? = null
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context,attrs)
    constructor(context: Context, attrs: AttributeSet?,defStyleAttr: Int) : super(context,attrs,defStyleAttr)

    // startNum：起始数字
    // endNum：结束数字
    // duration：动画持续时间
    // range：动画步数，<=0 时不执行动画
    fun startRollAnim(startNum: Long, endNum: Long, duration: Long, range: Int) {
        // Cancelling fires the old animator's cancel callback, so the text jumps to the old endNum
        // before the new run starts, even when range is not positive.
        valueAnimator?.cancel()
        if (range<=0) return
        valueAnimator = ValueAnimator.ofInt(0,range)
        valueAnimator?.let {
            it.duration=duration
            it.addUpdateListener {
               val num = (it.animatedValue as Int)
                // Example: startNum 100, endNum 200, range 3. Step 1 gives 100 plus 100 ×
                // 0.3333333333333333 truncated, which is 133. Step 2 gives 166 and step 3 gives
                // 200.
                val runNum = startNum+
                        (BigDecimal(endNum-startNum).multiply(
                    (BigDecimal(num.toDouble()).divide(BigDecimal(range), MathContext.DECIMAL64))
                )).toLong()
                this.text = runNum.toString()
            }
            it.addListener(object : Animator.AnimatorListener{
                override fun onAnimationRepeat(animation: Animator) {
                    this@RollingTextView.isAnimPlaying =true
                }

                override fun onAnimationEnd(animation: Animator) {
                    this@RollingTextView.text = endNum.toString()
                    this@RollingTextView.isAnimPlaying =false
                }

                override fun onAnimationCancel(animation: Animator) {
                    this@RollingTextView.text = endNum.toString()
                    this@RollingTextView.isAnimPlaying =false
                }

                override fun onAnimationStart(animation: Animator) {
                    this@RollingTextView.text = startNum.toString()
                    this@RollingTextView.isAnimPlaying = true
                }
            })
            it.start()
        }
    }

    override fun onDetachedFromWindow() {
        stopAnim()
        super.onDetachedFromWindow()

    }

    fun stopAnim(){
        valueAnimator?.cancel()
    }

}
