/*
 * Sets the spacing around each grid cell in a RecyclerView according to its view type. Full-row
 * items of type 0 get wide side margins. Type 1 items get a wider gap on the outer edge of the
 * grid, and load-more footer views get larger top and bottom gaps. All sizes are converted from dp
 * to pixels once, at construction, with Tools.dp2px.
 */
package com.pelnelia.android_v2.modules.product.list.recently_viewed

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnelia.android_v2.modules.share.util.Tools
import com.pelnelia.android_v2.modules.share.waterfall.list_view.view.ProductWaterfallLoadMoreView

class GridSpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    val smallSpacing: Int = Tools.dp2px(context, 5f)
    val largeSpacing: Int = Tools.dp2px(context, 10f)
    val loadMoreTopSpacing: Int = Tools.dp2px(context, 35f)
    val loadMoreBottomSpacing: Int = Tools.dp2px(context, 25f)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // This cast throws ClassCastException unless the RecyclerView uses a GridLayoutManager.
        val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
        val viewHolder = parent.getChildViewHolder(view)

        when (viewHolder.itemViewType) {
            0 -> {
                outRect.left = largeSpacing
                outRect.right = largeSpacing
                outRect.top = smallSpacing
                outRect.bottom = smallSpacing
            }
            1 -> {
                // Two columns: the outer side gets the larger spacing.
                if (layoutParams.spanIndex % 2 == 0) {
                    // An even spanIndex is the left column. Index 0 gives left 10dp and right 5dp,
                    // and index 1 gives left 5dp and right 10dp, so the outer edges and the middle
                    // gap are each 10dp.
                    outRect.right = smallSpacing
                    outRect.left = largeSpacing
                } else {
                    outRect.right = largeSpacing
                    outRect.left = smallSpacing
                }

                outRect.top = smallSpacing
                outRect.bottom = smallSpacing
            }
        }

        // This runs after the when block, so a footer keeps its left and right offsets but has its
        // top and bottom replaced. Other view types keep the zero offsets set by super.
        if (view is ProductWaterfallLoadMoreView) {
            outRect.top = loadMoreTopSpacing
            outRect.bottom = loadMoreBottomSpacing
        }
    }
}
