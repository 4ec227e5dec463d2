/*
 * Lets the user drag its content up or down, reports the damped offset to a listener, and on
 * release either signals completion or animates the offset back to zero. onInterceptTouchEvent and
 * onTouchEvent run the same down/move tracking, so once a mostly vertical move is seen this layout
 * takes the gesture from its children. onTouchEvent then accumulates totalMove, the state shared
 * by both handlers and the return animator. A release past DISTANCE calls onFinish; a shorter
 * release or a cancel runs onCancelAnim.
 */
package com.pelnelia.android_v2.modules.share.ui.customview

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.modules.share.util.Tools
import kotlin.math.abs

class UpDownMoveLayout(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Both thresholds are pixel values, converted once on first use through the application
         * context.
         */
        private val DISTANCE by lazy { Tools.dp2px(MyApp.getAppContext(), 100F).toDouble() }// 结束界面跳转的距离阈值
        private val MAX_DISTANCE by lazy { Tools.dp2px(MyApp.getAppContext(), 200F).toDouble() } // 最大拖拽距离 (超过会阻尼拖拽)
    }

    var listener: OnUpDownMoveListener? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null)
            : this(context, attrs, 0)

    /**
     * Once true it stays true for the rest of the gesture; only the next ACTION_DOWN can reset it.
     */
    private var mIsUpDownMove = false // 是否响应上下滑动事件
    private var mLastTouchX = 0F
    private var mLastTouchY = 0F

    private var totalMove = 0

    /**
     * Any running return animation is cancelled before a new one starts from the current offset,
     * so two animators never write totalMove at once.
     */
    private fun onCancelAnim() {
        cancelAnimator?.cancel()
        cancelAnimator = ValueAnimator.ofInt(totalMove, 0)
        cancelAnimator?.let {
            it.duration = 200
            it.addUpdateListener { animation ->
                totalMove = animation.animatedValue as Int
                listener?.onUpDownMove(totalMove)
            }
            it.start()
        }
    }

    private var cancelAnimator: ValueAnimator? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // 如果当前图像随着滑动移动中
                mIsUpDownMove = totalMove != 0

                mLastTouchX = ev.rawX
                mLastTouchY = ev.rawY

                // A touch that lands while the content is still off zero takes over at once and
                // stops the return animation, so the finger carries on from the current offset.
                if (mIsUpDownMove) {
                    cancelAnimator?.cancel()
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val endX = ev.rawX
                val endY = ev.rawY
                val offsetX = endX - mLastTouchX
                val offsetY = endY - mLastTouchY

                mLastTouchX = endX
                mLastTouchY = endY

                // For example, a move of 4 px sideways and 12 px down passes both tests, while a
                // move of 8 px down stays under the 10 px threshold.
                if (!mIsUpDownMove)
                    mIsUpDownMove = totalMove != 0
                            || (abs(offsetY) > abs(offsetX) && abs(offsetY) > 10)
            }

            else -> {
            }
        }

        // Returning true takes the rest of the gesture away from the child views, which then
        // receive ACTION_CANCEL.
        if (mIsUpDownMove)
            return true
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // 如果当前图像随着滑动移动中
                mIsUpDownMove = totalMove != 0

                mLastTouchX = ev.rawX
                mLastTouchY = ev.rawY

                if (mIsUpDownMove) {
                    cancelAnimator?.cancel()
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val endX = ev.rawX
                val endY = ev.rawY
                val offsetX = endX - mLastTouchX
                val offsetY = endY - mLastTouchY

                mLastTouchX = endX
                mLastTouchY = endY

                if (!mIsUpDownMove)
                    mIsUpDownMove = totalMove != 0
                            || (abs(offsetY) > abs(offsetX) && abs(offsetY) > 10)

                // 开启阻尼效果
                if (mIsUpDownMove) {
                    // The move is scaled by the share of MAX_DISTANCE still left, so dragging gets
                    // stiffer the further it goes; with totalMove at half of MAX_DISTANCE, a 20 px
                    // finger move adds 10 px.
                    val offset = offsetY * ((MAX_DISTANCE - abs(totalMove)) / MAX_DISTANCE)
                    totalMove += offset.toInt()
                    listener?.onUpDownMove(totalMove)
                }
            }

            MotionEvent.ACTION_UP -> {
                if (mIsUpDownMove) {
                    mLastTouchX = ev.rawX
                    mLastTouchY = ev.rawY

                    if (abs(totalMove) > DISTANCE) {
                        listener?.onFinish()
                    } else {
                        onCancelAnim()
                    }
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                if (mIsUpDownMove) {
                    onCancelAnim()
                }
            }

            else -> {
            }
        }
        if (mIsUpDownMove)
            return true
        return super.onTouchEvent(ev)
    }

    interface OnUpDownMoveListener {
        /**
         * Y轴方向位移改变时
         * @param offset 当前位移大小
         */
        fun onUpDownMove(offset: Int)

        /**
         * 完成指定动作
         * (主要是跳转下一界面)
         */
        fun onFinish()
    }
}
