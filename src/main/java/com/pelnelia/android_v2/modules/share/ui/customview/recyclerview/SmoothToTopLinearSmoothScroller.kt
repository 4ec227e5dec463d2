/*
 * Linear smooth scroller that always lines up the target view's start with the box start and uses
 * half the default per-pixel time value.
 */
package com.pelnelia.android_v2.modules.share.ui.customview.recyclerview

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class SmoothToTopLinearSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    /**
     * 重写该方法,达到使滑动到指定位置的item显示在RecyclerView顶部
     */
    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        // snapPreference is ignored. Example: a view starting at 300 in a box starting at 0 gives
        // -300, so the view moves to the top even if it is already fully visible.
        return boxStart - viewStart
    }

    /**
     * 重写该方法,可以达到减慢滑动速度的效果,数值越大,滑动速度越慢
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
        return super.calculateSpeedPerPixel(displayMetrics) * 0.5f
    }
}
