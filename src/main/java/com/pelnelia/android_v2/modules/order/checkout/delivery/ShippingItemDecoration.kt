/*
 * Spaces the shipping module cards in a RecyclerView: 24dp on both sides, 24dp above the first
 * item, 16dp between items and 48dp below the last. Each size is turned into pixels on first use,
 * with the application context, and then kept.
 */
package com.pelnelia.android_v2.modules.order.checkout.delivery

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.modules.share.util.Tools

class ShippingItemDecoration : RecyclerView.ItemDecoration() {

    private val verticalSpacing by lazy { computeVerticalSpacing() }
    private val horizontalMargin by lazy { computeHorizontalMargin() }

    /**
     * Not private, so the top offset can be read from outside.
     */
    val firstItemTop by lazy { computeFirstItemTop() }
    private val lastItemBottom by lazy { computeLastItemBottom() }

    private fun computeVerticalSpacing(): Int {
        return Tools.dp2px(MyApp.getAppContext(), 16f)
    }

    private fun computeHorizontalMargin(): Int {
        return Tools.dp2px(MyApp.getAppContext(), 24f)
    }

    private fun computeFirstItemTop(): Int {
        return Tools.dp2px(MyApp.getAppContext(), 24f)
    }

    private fun computeLastItemBottom(): Int {
        return Tools.dp2px(MyApp.getAppContext(), 48f)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // Can be NO_POSITION (-1) for a view being removed; such a view gets the 16dp top.
        val adapterPosition = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        if (adapter != null) {
            if (adapterPosition == 0) {
                outRect.top = firstItemTop
            } else {
                outRect.top = verticalSpacing
            }

            outRect.left = horizontalMargin
            outRect.right = horizontalMargin

            // Only the last item gets a bottom offset, and the others keep the 0 that super sets;
            // with 5 items, position 4 gets 48dp.
            if (adapterPosition == adapter.itemCount - 1) {
                outRect.bottom = lastItemBottom
            }
        }
    }
}
