/*
 * Vertical ScrollView that lets its children keep gestures that are short or mostly sideways. A
 * down event stores its position in downX and downY, and each move is measured from that point
 * before the scroll view's own interception is allowed.
 */
package com.pelnelia.android_v2.modules.share.ui.myLayout

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView
import com.pelnelia.android_v2.modules.share.util.Tools
import kotlin.math.abs

class MyVerScrollView : ScrollView {
    private val scrollNextLimit: Float by lazy {
        Tools.dpToPx(context, 10f)
    }
    var downX = 0f // 按下时的 x 值
    var downY = 0f // 按下时的 y 值


    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    fun init() {
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                // 只有纵向滑动超过阈值且大于横向滑动时才拦截
                if (abs(ev.y - downY) > scrollNextLimit
                    && abs(ev.y - downY) > abs(ev.x - downX)
                ) {
                    // Both checks must pass. If the limit is 30 px, a move of dy 40 and dx 20 goes
                    // to ScrollView, while dy 25, or dy 40 with dx 50, returns false.
                    return super.onInterceptTouchEvent(ev)
                } else {
                    return false
                }
            }
        }
        // Down also falls through here, so ScrollView sees the start of every gesture.
        return super.onInterceptTouchEvent(ev)
    }
}
