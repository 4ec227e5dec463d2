/*
 * Sets spacing for the group-list grid. Product cells split a gap between columns and get a top
 * gap when the cell above is also a product. The load-more view gets vertical margins set on
 * itself. Horizontal product list views get top and bottom edge spacing. The code requires the
 * adapter to be a GroupListAdapter and each child's layout params to be
 * GridLayoutManager.LayoutParams; otherwise the casts throw.
 */
package grouplist

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.modules.main.home.group_list.item.HomeGroupLoadMoreView
import com.pelnelia.android_v2.modules.product.list.hor_list_item.HorProductListView
import com.pelnelia.android_v2.modules.share.util.Tools
import app.home.group2.ItemViewType

/**
 * 网格布局中的列表间距控制
 *
 */
class GridSpacingDecoration constructor() : RecyclerView.ItemDecoration() {
    /**
     * Both sizes are 10 dp converted to pixels, resolved lazily.
     */
    private val edgeSpacing: Int by lazy { defaultEdgeSpacing() }
    private val spacing: Int by lazy { defaultSpacing() }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.getAdapter() == null) {
            return
        }
        var position = parent.getChildAdapterPosition(view)
        // -1 means the view has no adapter position, for example while it is being removed, so no
        // offsets are applied.
        if (position == -1) {
            return
        }
        val adapter = parent.getAdapter() as GroupListAdapter?
        val type = adapter!!.getItemViewType(position)


        val layoutParams = view.getLayoutParams() as GridLayoutManager.LayoutParams

        // These stay UNKNOWN when fewer than one or two items come before this position.
        var prevType = ItemViewType.UNKNOWN.code
        var prevPrevType = ItemViewType.UNKNOWN.code

        if ((position - 1) >= 0) {
            prevType = adapter.getItemViewType(position - 1)
        }

        if ((position - 2) >= 0) {
            prevPrevType = adapter.getItemViewType(position - 2)
        }

        if (type == ItemViewType.PRODUCT_ITEM.code) {
            // The left column gets half the gap on its right and the other cell half on its left,
            // so two neighbours together leave the full gap. With 10 dp spacing, that is 5 dp plus
            // 5 dp.
            if (layoutParams.getSpanIndex() == 0) {
                outRect.right = spacing / 2
                // The left cell checks position - 1 and the other cell checks position - 2. When
                // rows hold two products, each of these is the cell directly above.
                if (prevType == ItemViewType.PRODUCT_ITEM.code) {
                    outRect.top = spacing
                }
            } else {
                outRect.left = spacing / 2
                if (prevPrevType == ItemViewType.PRODUCT_ITEM.code) {
                    outRect.top = spacing
                }
            }
        } else if (type == ItemViewType.LOAD_MORE_BTN.code) {
            val moreView = view as HomeGroupLoadMoreView
            // The margins are set on the view itself, not through outRect.
            moreView.setVerticalMargins(edgeSpacing, edgeSpacing)
        }

        // This check is by view class and runs after the type checks, so for such a view it
        // overrides any top value set above.
        if (view is HorProductListView) {
            outRect.top = edgeSpacing
            outRect.bottom = edgeSpacing
        }
    }

    companion object {
        private fun defaultSpacing(): Int {
            return Tools.dp2px(MyApp.getAppContext(), 10f)
        }

        private fun defaultEdgeSpacing(): Int {
            return Tools.dp2px(MyApp.getAppContext(), 10f)
        }
    }
}
