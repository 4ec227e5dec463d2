/*
 * Adds spacing to rows of the GroupAdapter grid, based on each row's view type and its neighbours.
 * Product cells and vertical banners get half the gap on their inner side, so two cells in a row
 * end up one full gap apart. They get a top gap only when a grid row sits above them. Single
 * banners get a top gap, and the load-more row sets its own vertical margins instead of using the
 * offset rect. Both gaps are 10dp in pixels.
 */
package app.home.group2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.modules.main.home.group_list.item.HomeGroupLoadMoreView
import com.pelnelia.android_v2.modules.share.util.Tools

/**
 * 商品组列表
 * 间距装饰类
 */
class GroupItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * Lazy, so the dp-to-pixel conversion through the app context runs on the first offset query,
     * not at construction.
     */
    private val spacing: Int by lazy { computeSpacing() }
    private val edgeSpacing: Int by lazy { computeEdgeSpacing() }

    private companion object {
        private fun computeSpacing(): Int {
            return Tools.dp2px(MyApp.getAppContext(), 10F)
        }

        private fun computeEdgeSpacing(): Int {
            return Tools.dp2px(MyApp.getAppContext(), 10F)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter
        if (adapter != null) {
            val itemPosition = parent.getChildAdapterPosition(view)
            if (itemPosition != RecyclerView.NO_POSITION){
                // Requires the list to use GroupAdapter and a GridLayoutManager; otherwise these
                // casts throw ClassCastException.
                val groupAdapter = adapter as GroupAdapter
                val itemViewType = groupAdapter.getItemViewType(itemPosition)
                val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
                var beforeItemViewType = ItemViewType.UNKNOWN.code
                var theBeforeBeforeItemViewType = ItemViewType.UNKNOWN.code
                if (itemPosition - 1 >= 0){
                    beforeItemViewType = groupAdapter.getItemViewType(itemPosition - 1)
                }
                if (itemPosition - 2 >= 0){
                    theBeforeBeforeItemViewType = groupAdapter.getItemViewType(itemPosition - 2)
                }
                when (itemViewType) {
                    ItemViewType.LOAD_MORE_BTN.code -> {
                        val loadMoreBtn = view as HomeGroupLoadMoreView
                        // Load-more spacing is applied as margins on the view itself, and its
                        // outRect stays zero.
                        loadMoreBtn.setVerticalMargins(edgeSpacing, edgeSpacing)
                    }
                    ItemViewType.PRODUCT_ITEM.code, ItemViewType.VER_BANNER.code -> {
                        // In a two-column grid, the left cell's previous item is the right cell of
                        // the row above, and the right cell's item two back is that same cell. Top
                        // spacing therefore appears only below another grid row, never under a
                        // title or banner. For instance, if spacing is 30px, a left cell gets
                        // right = 15 and its partner gets left = 15.
                        if (layoutParams.spanIndex == 0) {
                            //左边
                            outRect.right = spacing / 2
                            //上间距
                            if (beforeItemViewType == ItemViewType.PRODUCT_ITEM.code || beforeItemViewType == ItemViewType.VER_BANNER.code) {
                                outRect.top = spacing
                            }
                        } else {
                            //右边
                            outRect.left = spacing / 2
                            //上间距
                            if (theBeforeBeforeItemViewType == ItemViewType.PRODUCT_ITEM.code || theBeforeBeforeItemViewType == ItemViewType.VER_BANNER.code) {
                                outRect.top = spacing
                            }
                        }
                    }
                    ItemViewType.SINGLE_BANNER.code -> {
                        outRect.top = edgeSpacing
                    }
                }
            }
        }
    }

}
