/*
 * Spaces the address rows: a top gap, equal left and right insets, and a larger bottom gap only
 * under the last adapter position, so the list ends with room below it. Each dp value is turned
 * into pixels once, on first use, through a lazy property backed by a companion function.
 */
package com.pelnelia.android_v2.modules.order.checkout.address.choose

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.modules.share.util.Tools

class AddressItemDecoration : RecyclerView.ItemDecoration() {

    private val topOffset = lazy(::defaultTopOffset)
    private val horizontalOffset = lazy(::defaultHorizontalOffset)
    private val itemOffset = lazy(::defaultItemOffset)
    private val bottomOffset = lazy(::defaultBottomOffset)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // For a view being removed this can be RecyclerView.NO_POSITION (-1), which only equals
        // itemCount - 1 when the adapter is empty.
        val itemPosition = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount
        // With no adapter attached, outRect keeps the values set by super.
        if (itemCount != null) {
            if (view is ChooseShippingAddressItemView) {
                outRect.top = topOffset.value
            } else {
                // Only non-address-row views get the 24dp gap; address rows take the 16dp top
                // offset.
                outRect.top = itemOffset.value
            }
            outRect.left = horizontalOffset.value
            outRect.right = horizontalOffset.value
            // Example: with 5 items, position 4 gets the 48dp bottom, and positions 0 to 3 keep
            // the bottom set by super.
            if (itemPosition == itemCount - 1) {
                outRect.bottom = bottomOffset.value
            }
        }
    }

    companion object {
        // 两个栏目之间的距离
        @JvmStatic
        fun defaultItemOffset(): Int {
            return Tools.dp2px(
                MyApp.getAppContext(),
                24.0F
            )
        }

        @JvmStatic
        fun defaultTopOffset(): Int {
            return Tools.dp2px(
                MyApp.getAppContext(),
                16.0F
            )
        }

        @JvmStatic
        fun defaultBottomOffset(): Int {
            return Tools.dp2px(
                MyApp.getAppContext(),
                48.0F
            )
        }

        @JvmStatic
        fun defaultHorizontalOffset(): Int {
            return Tools.dp2px(
                MyApp.getAppContext(),
                24.0F
            )
        }
    }
}
