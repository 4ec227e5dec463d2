/*
 * Grid layout manager whose smoothScrollToPosition runs SmoothToTopLinearSmoothScroller instead of
 * the default scroller. The target item is brought to the top edge of the list rather than
 * scrolled only until it is visible.
 */
package com.pelnelia.android_v2.modules.share.ui.customview.recyclerview

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SmoothToTopGridLayoutManager(
    context: Context,
    spanCount: Int,
    orientation: Int,
    reverseLayout: Boolean
) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {
    /**
     * 自定义RecyclerView.SmoothScroller,在
     * RecyclerView.LayoutManager中使用
     */
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        val linearSmoothScroller: RecyclerView.SmoothScroller =
            SmoothToTopLinearSmoothScroller(recyclerView.context)
        // The target position must be set before startSmoothScroll, because the scroller searches
        // for that position while it runs.
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }
}
