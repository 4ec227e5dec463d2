/*
 * Drives a product-group list in a RecyclerView. Each entry of the adapter's Any-typed data is
 * classified by its runtime class into an ItemViewType code, and that code picks both the row view
 * to create and how the row is filled. When the adapter is attached to a GridLayoutManager, it
 * also installs a span lookup: titles, load-more buttons and single banners span the whole row,
 * while products and vertical banners take one cell each. getItemViewTypeNew,
 * onCreateViewHolderNew and onBindViewHolderNew must agree on the same codes, because binding
 * casts both the holder's view and the list item to the types chosen for that code.
 */
package app.home.group2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.model.home.HomePageContent
import com.pelnelia.android_v2.model.home.HomeProductGroupBannerInfo
import com.pelnelia.android_v2.modules.main.home.group_list.item.HomeGroupLoadMoreView
import com.pelnelia.android_v2.modules.main.home.group_list.item.HomeGroupTitleView
import com.pelnelia.android_v2.modules.main.home.group_list.item.HomeGroupVerBannerView
import com.pelnelia.android_v2.modules.main.home.group_list.model.HomeGroupLoadMoreInfo
import com.pelnelia.android_v2.modules.main.home.group_list.model.HomeGroupTitleInfo
import com.pelnelia.android_v2.modules.main.home.item.single_banner.SingleBannerView
import com.pelnelia.android_v2.modules.product.list.item.BigProductListItemView
import com.zenravik.librlrecyclerview.recycler_view.base.BaseRecyclerAdapter
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

class GroupAdapter : BaseRecyclerAdapter<Any>() {

    /**
     * Only these five classes get a real code. Any other object in the list maps to UNKNOWN (-1),
     * which later gets a blank placeholder row and no binding.
     */
    override fun getItemViewTypeNew(position: Int): Int {
        return when (val item = getListData()[position]) {
            is StandardProduct -> {
                ItemViewType.PRODUCT_ITEM.code
            }
            is HomeGroupTitleInfo -> {
                ItemViewType.GROUP_TITLE.code
            }
            is HomeGroupLoadMoreInfo -> {
                ItemViewType.LOAD_MORE_BTN.code
            }
            is HomePageContent -> {
                ItemViewType.SINGLE_BANNER.code
            }
            is HomeProductGroupBannerInfo -> {
                ItemViewType.VER_BANNER.code
            }
            else -> {
                ItemViewType.UNKNOWN.code
            }
        }
    }

    /**
     * Wraps the grid's span lookup once the adapter is attached. The original lookup is captured
     * first, so rows this adapter does not recognise keep their earlier span. Only a
     * GridLayoutManager is handled; any other layout manager is left untouched.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager != null && layoutManager is GridLayoutManager) {
            val gridLayoutManager: GridLayoutManager = layoutManager
            val originLookup = gridLayoutManager.spanSizeLookup
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Compares getItemViewType against the ItemViewType codes, so it relies on
                    // that call returning the codes from getItemViewTypeNew. Example with a span
                    // count of 2: a title takes 2 spans and fills its row, while two consecutive
                    // products take 1 span each and sit side by side.
                    return when (getItemViewType(position)) {
                        ItemViewType.GROUP_TITLE.code, ItemViewType.LOAD_MORE_BTN.code, ItemViewType.SINGLE_BANNER.code -> {
                            //占据全部空间
                            gridLayoutManager.spanCount
                        }
                        ItemViewType.PRODUCT_ITEM.code, ItemViewType.VER_BANNER.code -> {
                            //占据一个空间
                            1
                        }
                        else ->{
                            // With no earlier lookup, unknown rows fall back to full width rather
                            // than a single cell.
                            if (originLookup == null) {
                                gridLayoutManager.spanCount
                            } else {
                                originLookup.getSpanSize(position)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches the item again by position and casts both view and item to the types matched in
     * getItemViewTypeNew, so a mismatch throws ClassCastException. UNKNOWN rows have no branch and
     * are left unbound.
     */
    override fun onBindViewHolderNew(holder: ContentViewHolder, position: Int) {
        when (getItemViewTypeNew(position)) {
            ItemViewType.GROUP_TITLE.code -> {
                val textView = holder.contentView as HomeGroupTitleView
                val item = getListData()[position]
                textView.setText((item as HomeGroupTitleInfo).title)
            }
            ItemViewType.PRODUCT_ITEM.code -> {
                val productItem = holder.contentView as BigProductListItemView
                val productInfo = getListData()[position]
                productItem.setData(productInfo as StandardProduct)
            }
            ItemViewType.VER_BANNER.code -> {
                val bannerView = holder.contentView as HomeGroupVerBannerView
                val bannerInfo = getListData()[position]
                bannerView.setDataInfo(bannerInfo as HomeProductGroupBannerInfo)
            }
            ItemViewType.LOAD_MORE_BTN.code -> {
                val loadMoreBtn = holder.contentView as HomeGroupLoadMoreView
                val btnInfo = getListData()[position]
                loadMoreBtn.setDataInfo(btnInfo as HomeGroupLoadMoreInfo)
            }
            ItemViewType.SINGLE_BANNER.code -> {
                val singleBannerView = holder.contentView as SingleBannerView
                val bannerInfo = getListData()[position]
                singleBannerView.setData(bannerInfo as HomePageContent)
            }
        }
    }

    /**
     * Creates one view class per code and wraps it with ContentViewHolder.FACTORY.fromView, using
     * the parent's context.
     */
    override fun onCreateViewHolderNew(parent: ViewGroup, viewType: Int): ContentViewHolder {
        when (viewType) {
            ItemViewType.GROUP_TITLE.code -> {
                return ContentViewHolder.FACTORY.fromView(HomeGroupTitleView(parent.context))
            }
            ItemViewType.LOAD_MORE_BTN.code -> {
                return ContentViewHolder.FACTORY.fromView(HomeGroupLoadMoreView(parent.context))
            }
            ItemViewType.PRODUCT_ITEM.code -> {
                return ContentViewHolder.FACTORY.fromView(BigProductListItemView(parent.context))
            }
            ItemViewType.VER_BANNER.code -> {
                return ContentViewHolder.FACTORY.fromView(HomeGroupVerBannerView(parent.context))
            }
            ItemViewType.SINGLE_BANNER.code -> {
                return ContentViewHolder.FACTORY.fromView(SingleBannerView(parent.context))
            }
            else -> {
                // Unknown codes get a full-width, 1-pixel-tall blank view, so stray entries still
                // occupy their position without showing content.
                val dummy = View(parent.context)
                dummy.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1
                )
                return ContentViewHolder.FACTORY.fromView(dummy)
            }
        }
    }

}
