/*
 * Sets spacing around each list item by view type, so the header, full-width rows and two-column
 * product cells get different margins. The header view gets only a bottom gap. Type 0 rows get
 * side and top gaps, type 1 rows get gaps on all four sides, and type 2 cells get vertical gaps
 * plus a horizontal split that depends on their column.
 */
package com.pelnelia.android_v2.modules.product.list.twenty_four_hours

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnelia.android_v2.modules.product.list.twenty_four_hours.item.TwentyFourHoursHeadView

class GridSpacingDecoration(
    private val vertical: Int,
    private val horizontal: Int,
    private val inner: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // The header is matched by its view class before its view holder type is read, so it never
        // reaches the type switch below.
        if (view is TwentyFourHoursHeadView) {

            outRect.bottom = vertical

            return
        }

        when (parent.getChildViewHolder(view).itemViewType) {
            -1 -> {

            }
            0 -> {
                outRect.right = horizontal
                outRect.left = horizontal

                outRect.top = vertical
            }
            1 -> {
                outRect.right = horizontal
                outRect.left = horizontal

                outRect.bottom = vertical
                outRect.top = vertical
            }
            2 -> {
                outRect.bottom = vertical
                outRect.top = vertical

                // The cast requires a GridLayoutManager. With the activity's values (horizontal
                // 10dp, inner 5dp), the left cell gets 10dp outside and 5dp inside, and the right
                // cell gets 5dp inside and 10dp outside, so columns are 10dp apart, matching the
                // outer edges.
                val spanIndex = (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex
                if (spanIndex == 0) { // 第一列
                    outRect.left = horizontal
                    outRect.right = inner
                } else { // 第二列

                    outRect.right = horizontal
                    outRect.left = inner
                }
            }
        }
    }
}
