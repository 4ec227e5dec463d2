/*
 * Spaces the rows of the card list. Every row gets equal side margins, header rows get a larger
 * top margin, other rows get a fixed gap above, and the last row gets extra space below. The pixel
 * sizes are computed lazily from the application context on first use, so the decoration can be
 * created before any view exists.
 */
package com.pelnelia.android_v2.modules.order.checkout.payment.choose

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.modules.share.util.Tools

/**
 * RecyclerView分隔符装饰器
 */
class CreditCardItemDecoration: RecyclerView.ItemDecoration() {

    private val verticalGap: Int by lazy { computeVerticalGapPx() }

    private val horizontalMargin: Int by lazy { computeHorizontalMarginPx() }

    private val headerTopMargin: Int by lazy { computeHeaderTopMarginPx() }

    private val bottomMargin: Int by lazy { computeBottomMarginPx() }

    private fun computeHorizontalMarginPx(): Int =
        Tools.dp2px(MyApp.getAppContext(), 24f)

    private fun computeBottomMarginPx(): Int =
        Tools.dp2px(MyApp.getAppContext(), 48f)

    private fun computeVerticalGapPx(): Int =
        Tools.dp2px(MyApp.getAppContext(), 15f)

    private fun computeHeaderTopMarginPx(): Int =
        Tools.dp2px(MyApp.getAppContext(), 24f)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        // With no adapter attached, no offsets are set, because the adapter is needed for both the
        // header check and the item count.
        val adapter = parent.adapter as CreditCardListAdapter? ?: return

        // A row being removed has NO_POSITION and keeps no top offset, but it still gets side
        // margins.
        if (position != RecyclerView.NO_POSITION) {
            if (adapter.isHeaderViewPos(position) || adapter.isHeaderViewPos(position)) {
                // 头部可以有更大的上边距
                outRect.top = headerTopMargin
            } else {
                outRect.top = verticalGap
            }
        }

        outRect.left = horizontalMargin
        outRect.right = horizontalMargin
        // Only the final row gets the bottom margin; with 5 items, that is position 4.
        if (position == adapter.itemCount - 1) {
            outRect.bottom = bottomMargin
        }
    }
}
