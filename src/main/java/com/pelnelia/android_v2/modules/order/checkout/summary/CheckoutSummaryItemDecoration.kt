/*
 * Sets spacing for the checkout summary list. Every item gets 24dp side insets. Header views
 * registered on the adapter get a 24dp top inset. Detail item views get a 24dp top and a 48dp
 * bottom inset. The pixel values are computed lazily from the application context and then reused.
 */
package com.pelnelia.android_v2.modules.order.checkout.summary

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.modules.order.checkout.summary.view.CheckoutSummaryDetailItemView
import com.pelnelia.android_v2.modules.share.util.Tools

class CheckoutSummaryItemDecoration : RecyclerView.ItemDecoration() {
    val topOffset by lazy { defaultTopOffset() }
    val bottomOffset by lazy { defaultBottomOffset() }
    val sideOffset by lazy { defaultSideOffset() }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // The cast requires a CheckoutSummaryAdapter to be attached. Any other adapter throws a
        // ClassCastException.
        val adapter = parent.adapter as CheckoutSummaryAdapter
        if (adapter.newHeaderViewList.containsValue(view)) {
            outRect.top = topOffset
        }

        // This check runs after the header check, so a detail view's top inset is always set here
        // as well.
        if (view is CheckoutSummaryDetailItemView) {
            outRect.top = topOffset
            outRect.bottom = bottomOffset
        }

        outRect.left = sideOffset
        outRect.right = sideOffset
    }

    companion object {
        private fun defaultSideOffset() = Tools.dp2px(MyApp.getAppContext(), 24f)
        private fun defaultBottomOffset() = Tools.dp2px(MyApp.getAppContext(), 48f)
        private fun defaultTopOffset() = Tools.dp2px(MyApp.getAppContext(), 24f)
    }
}
