/*
 * Sets the spacing around each cell of a grid-laid product list, chosen from the view type codes
 * in GroupViewType that the adapter assigns. Product and banner cells share the gap between the
 * two columns by span index. Title and top-seller rows get top spacing. Load-more rows get
 * vertical margins set on the view itself instead of offsets. After the switch on type, checks on
 * the view's class can overwrite the top and bottom offsets. Each spacing value is converted from
 * dp once per decoration instance, on first use.
 */
package app.home.group

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.group.view.FeaturedChannelsView
import com.pelnelia.android_v2.modules.main.home.group_list.item.HomeGroupLoadMoreView
import com.pelnelia.android_v2.modules.main.home.item.hor_product.HomeHorProductListView
import com.pelnelia.android_v2.modules.product.list.hor_list_item.HorProductListView
import com.pelnelia.android_v2.modules.share.util.Tools

class GroupItemDecoration : RecyclerView.ItemDecoration() {

    val gapSpacing by lazy { gapSpacingPx() }         // 相邻列之间的间距
    val edgeSpacing by lazy { edgeSpacingPx() }       // 上下（或左右）边缘间距
    val titleSpacing by lazy { titleSpacingPx() }         // 标题 item 上边间距
    val featuredSpacing by lazy { featuredSpacingPx() }    // featured view 上边间距

    private fun featuredSpacingPx() = Tools.dp2px(MyApp.getContext(), 30f)
    private fun edgeSpacingPx() = Tools.dp2px(MyApp.getContext(), 10f)
    private fun gapSpacingPx() = Tools.dp2px(MyApp.getContext(), 10f)
    private fun titleSpacingPx() = Tools.dp2px(MyApp.getContext(), 18f)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        if (null == parent.adapter) return

        // This requires a GridLayoutManager; params from any other layout manager make this cast
        // throw.
        val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
        val itemViewType = parent.getChildViewHolder(view).itemViewType
        when (itemViewType) {
            GroupViewType.PRODUCT_ITEM.code,
            GroupViewType.VER_BANNER.code,
                -> {
                // 商品item
                if (layoutParams.spanIndex == 0) {
                    // The column at span index 0 gives half the gap on its right, and the other
                    // column gives half on its left. The halves add up to one full gap, e.g. 5px +
                    // 5px for a 10px gap.
                    outRect.right = gapSpacing / 2
                    outRect.top = gapSpacing
                } else {
                    outRect.left = gapSpacing / 2
                    outRect.top = gapSpacing
                }
            }

            // The margins are changed on the view rather than through outRect, so this runs again
            // on every offsets pass.
            GroupViewType.LOAD_MORE.code -> {
                // 加载更多
                (view as HomeGroupLoadMoreView).setVerticalMargins(edgeSpacing, edgeSpacing)
            }

            GroupViewType.GROUP_TITLE.code -> {
                // 标题
                outRect.top = titleSpacing
            }

            GroupViewType.TOP_SELLER.code -> {
                // top seller
                if (!(view as HomeHorProductListView).emptyViewShow) {
                    // When the empty view is showing, the row gets no top offset.
                    outRect.top = edgeSpacing
                } else {
                    outRect.top = 0
                }
            }

            else -> {

            }
        }

        // This runs after the type switch, so it overrides any top value set above for these view
        // classes.
        if (view is HorProductListView) {
            outRect.top = edgeSpacing
        } else if (view is FeaturedChannelsView && view.visibility == View.VISIBLE) {
            // Only a visible featured view gets these offsets; a hidden one keeps whatever the
            // switch set.
            outRect.top = featuredSpacing
            outRect.bottom = edgeSpacing
        }
    }

}
