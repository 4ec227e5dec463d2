/*
 * Shows a mixed list of products, group titles, tag lists, top-seller rows, banners and load-more
 * rows. Each element's runtime class is mapped to a GroupViewType code, a matching view is built
 * per code, and binding casts the element back to its class. When attached to a grid, the adapter
 * installs a span lookup: full-width rows take every column, while products and banners take one
 * column each. GroupItemDecoration reads those codes and span indexes to space the cells. Elements
 * of unknown class get a placeholder view 1px high.
 */
package app.home.group

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.model.home.HomePageContent
import com.pelnelia.android_v2.model.home.HomeProductGroupBannerInfo
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.group.info.SceneChannelGroupTagInfo
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.group.info.SceneChannelGroupTitleInfo
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.group.info.SceneChannelGroupTopSellerInfo
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.group.view.SceneChannelGroupTagListView
import com.pelnelia.android_v2.modules.main.home.group_list.item.HomeGroupLoadMoreView
import com.pelnelia.android_v2.modules.main.home.group_list.item.HomeGroupTitleView
import com.pelnelia.android_v2.modules.main.home.group_list.item.HomeGroupVerBannerView
import com.pelnelia.android_v2.modules.main.home.group_list.model.HomeGroupLoadMoreInfo
import com.pelnelia.android_v2.modules.main.home.item.hor_product.HomeHorProductListView
import com.pelnelia.android_v2.modules.product.list.item.BigProductListItemView
import com.pelnelia.android_v2.modules.share.util.IProductItemList
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.base.BaseRecyclerAdapter
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

class ProductAdapter : BaseRecyclerAdapter<Any>(), IProductItemList {

    /**
     * This listener is handed to every product view on each bind, so recycled views pick up the
     * current value, null included.
     */
    var addToCartClickListener: BigProductListItemView.ProductClickListener? = null
    override fun getItemViewTypeNew(position: Int): Int {
        // The position indexes listData directly. The is-checks are tried in order and the first
        // match wins; anything unmatched becomes UNKNOWN.
        val obj = listData[position]
        return when (obj) {
            is StandardProduct -> GroupViewType.PRODUCT_ITEM.code
            is SceneChannelGroupTitleInfo -> GroupViewType.GROUP_TITLE.code
            is HomeGroupLoadMoreInfo -> GroupViewType.LOAD_MORE.code
            is SceneChannelGroupTagInfo -> GroupViewType.TAG_LIST.code
            is SceneChannelGroupTopSellerInfo -> GroupViewType.TOP_SELLER.code
            is HomeProductGroupBannerInfo -> GroupViewType.VER_BANNER.code
            else -> GroupViewType.UNKNOWN.code
        }
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The layout manager is read only at attach time, so a grid set after attaching gets no
        // custom lookup. Other layout managers are left untouched.
        when (val layoutManager = recyclerView.layoutManager) {
            is GridLayoutManager -> {
                // 保存原始的 SpanSizeLookup
                val originalSpanSizeLookup = layoutManager.spanSizeLookup
                // The previous lookup is captured above so types not handled here can still defer
                // to it.
                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Any type not listed below, UNKNOWN included, uses the saved lookup. If
                        // there is none, the item spans the full row.
                        when (getItemViewType(position)) {
                            GroupViewType.GROUP_TITLE.code,
                            GroupViewType.LOAD_MORE.code,
                            GroupViewType.TAG_LIST.code,
                            GroupViewType.TOP_SELLER.code,
                                -> {
                                // With a span count of 2, a title or tag row fills both columns,
                                // so it always starts a new row.
                                return layoutManager.spanCount
                            }

                            GroupViewType.PRODUCT_ITEM.code,
                            GroupViewType.VER_BANNER.code,
                                -> {
                                // One column each, so with 2 columns two products share a row. The
                                // decoration splits the gap between them by span index.
                                return 1
                            }

                            else -> return originalSpanSizeLookup?.getSpanSize(position)
                                ?: layoutManager.spanCount
                        }
                    }
                }
            }
        }
    }


    /**
     * Each cast assumes onCreateViewHolderNew built this view class for the same code. UNKNOWN
     * items match no branch and bind nothing.
     */
    override fun onBindViewHolderNew(holder: ContentViewHolder, position: Int) {
        when (getItemViewTypeNew(position)) {
            GroupViewType.LOAD_MORE.code -> {
                // 加载更多
                val contentView = holder.contentView as HomeGroupLoadMoreView
                contentView.setDataInfo(listData[position] as HomeGroupLoadMoreInfo)
            }

            GroupViewType.PRODUCT_ITEM.code -> {
                val contentView = holder.contentView as BigProductListItemView
                contentView.setData(listData[position] as StandardProduct)
                // The second image action and the listener are set again on every bind, since the
                // view may be recycled from another product.
                contentView.setSecondImageAction(true, addToCartClickListener)
            }

            GroupViewType.VER_BANNER.code -> {
                val contentView = holder.contentView as HomeGroupVerBannerView
                contentView.setDataInfo(listData[position] as HomeProductGroupBannerInfo)
            }

            GroupViewType.GROUP_TITLE.code -> {
                val contentView = holder.contentView as HomeGroupTitleView
                contentView.setText((listData[position] as SceneChannelGroupTitleInfo).title)
            }

            GroupViewType.TAG_LIST.code -> {
                val contentView = holder.contentView as SceneChannelGroupTagListView
                contentView.setDataInfo(listData[position] as SceneChannelGroupTagInfo)
            }

            GroupViewType.TOP_SELLER.code -> {
                val contentView = holder.contentView as HomeHorProductListView
                // A fresh content object carrying only the title string is bound first, and the
                // product list is then set separately.
                contentView.bindData(HomePageContent().apply {
                    title = Tools.getString(R.string.similar_products_title)
                })
                contentView.setStanderProductList((listData[position] as SceneChannelGroupTopSellerInfo).spuListInfo)
            }
        }
    }

    /**
     * Each known code gets its own view class. Any other code falls through to the placeholder
     * below.
     */
    override fun onCreateViewHolderNew(parent: ViewGroup, viewType: Int): ContentViewHolder {
        when (viewType) {
            // 标题
            GroupViewType.GROUP_TITLE.code -> {
                return ContentViewHolder.FACTORY.fromView(HomeGroupTitleView(parent.context))
            }
            // 加载更多
            GroupViewType.LOAD_MORE.code -> {
                return ContentViewHolder.FACTORY.fromView(HomeGroupLoadMoreView(parent.context))
            }
            // 商品列表
            GroupViewType.PRODUCT_ITEM.code -> {
                return ContentViewHolder.FACTORY.fromView(BigProductListItemView(parent.context))
            }
            // banner
            GroupViewType.VER_BANNER.code -> {
                return ContentViewHolder.FACTORY.fromView(HomeGroupVerBannerView(parent.context))
            }
            //  tag列表
            GroupViewType.TAG_LIST.code -> {
                return ContentViewHolder.FACTORY.fromView(SceneChannelGroupTagListView(parent.context))
            }
            //  top seller 列表
            GroupViewType.TOP_SELLER.code -> {
                return ContentViewHolder.FACTORY.fromView(HomeHorProductListView(parent.context))
            }
        }
        // 默认空的item
        return ContentViewHolder.FACTORY.fromView(View(parent.context).apply {
            // A width of -1 is MATCH_PARENT and the height is 1px, so an unknown item takes almost
            // no room.
            this.layoutParams = RecyclerView.LayoutParams(-1, 1)
        })
    }

    override fun refreshItem(spu: StandardProduct) {
        // indexOf uses equals, so the instance passed in need not be the one held in the list. Not
        // found gives -1 and no refresh.
        val index = listData.indexOf(spu)
        if (index != -1) {
            // The header count turns a data index into an adapter position, e.g. 1 header and
            // index 3 notify position 4.
            notifyItemChanged(index + headersCount)
        }
    }

}
