/*
 * A RecyclerView adapter that shows a mixed list of group titles, products, load-more rows and
 * empty or error placeholders. getItemViewTypeNew maps each item's class to a negative view type.
 * onCreateViewHolderNew builds the view for that type, and onBindViewHolderNew casts both the view
 * and listData[position] back, so all three methods must agree. On a GridLayoutManager, every row
 * except products takes the full width. Load-more clicks reach the OnLoadMoreListener or open
 * recently viewed. Error rows call the item's own refresh callback.
 */
package com.pelnelia.android_v2.modules.share.waterfall.list_view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.product.list.item.BigProductListItemView
import com.pelnelia.android_v2.modules.share.ui.customview.PageLoadFailLayout
import com.pelnelia.android_v2.modules.share.util.IProductItemList
import com.pelnelia.android_v2.modules.share.util.Tools
import com.pelnelia.android_v2.modules.share.waterfall.list_view.model.EmptyOrErrorInfo
import com.pelnelia.android_v2.modules.share.waterfall.list_view.model.ProductWaterfallGroupLoadMoreInfo
import com.pelnelia.android_v2.modules.share.waterfall.list_view.model.SimpleWaterfallGroupTitleInfo
import com.pelnelia.android_v2.modules.share.waterfall.list_view.model.TotalNumWaterfallGroupTitleInfo
import com.pelnelia.android_v2.modules.share.waterfall.list_view.view.ProductWaterfallLoadMoreView

import com.zenravik.librlrecyclerview.recycler_view.base.BaseRecyclerAdapter
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

import app.navigation.IntentNavigator

open class WaterfallAdapter : BaseRecyclerAdapter<Any>(), IProductItemList {
    /**
     * When set, this also turns on the second image action of every product row bound afterwards.
     */
    private var addToCartListener: BigProductListItemView.ProductClickListener? = null
    /**
     * Read only when a load-more row is clicked, so setting it after binding still takes effect.
     */
    private var loadMoreListener: OnLoadMoreListener? = null

    companion object {
        const val TITLE_WITH_TEXT_ORIGIN = -1 // 有标题，和文本
        const val LAYOUT_ID_PRODUCT_LIST_ITEM = -3 // 商品信息
        const val LAYOUT_ID_TITLE_TOTAL_NUM = -2 // 有标题和商品总数
        const val LAYOUT_ID_LOAD_MORE = -4 // 加载更多
        const val LAYOUT_ID_LOAD_FAIL = -5  // 加载失败，或者为空

        fun onLoadMoreClick(
            info: ProductWaterfallGroupLoadMoreInfo,
            holder: ContentViewHolder,
            adapter: WaterfallAdapter,
            view: View
        ) {
            // A groupId of -1 (the recently viewed group) opens the full recently viewed list
            // instead of asking the listener to load more of a group.
            if (info.groupId == -1) {
                IntentNavigator(holder.contentView.context).openRecentlyViewed()
            } else {
                // With no listener set, the click does nothing.
                adapter.loadMoreListener?.onLoadMore(info.groupId)
            }
        }

        fun onErrorButtonClick(
            info: EmptyOrErrorInfo,
            view: View
        ) {
            // Nothing happens when the item carries no refresh callback.
            info.onRefreshListener?.invoke()
        }
    }

    override fun getItemViewTypeNew(position: Int): Int {
        val data = listData[position]
        // The first matching class wins. Any other item gets type 0, which is built as a blank
        // View and has no bind branch.
        return when (data) {
            is SimpleWaterfallGroupTitleInfo -> TITLE_WITH_TEXT_ORIGIN
            is StandardProduct -> LAYOUT_ID_PRODUCT_LIST_ITEM
            is ProductWaterfallGroupLoadMoreInfo -> LAYOUT_ID_LOAD_MORE
            is TotalNumWaterfallGroupTitleInfo -> LAYOUT_ID_TITLE_TOTAL_NUM
            is EmptyOrErrorInfo -> LAYOUT_ID_LOAD_FAIL
            else -> 0
        }
    }

    fun setLoadMoreListener(loadMoreListener: OnLoadMoreListener?) {
        this.loadMoreListener = loadMoreListener
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        // 如果是 GridLayoutManager，网格大小会被加载更多这样的视图影响到，这里返回列数，就可以避免这种情况
        if (layoutManager is GridLayoutManager) {
            val lookup = layoutManager.spanSizeLookup
            // Wraps the lookup that was already set and keeps it for type 0 items, or uses the
            // full width when there was none. Example with spanCount 2 and items [title, product,
            // product, product, loadMore]: the title fills a row, two products share the next row,
            // the third product sits alone, and load-more fills the last row.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (getItemViewType(position)) {
                        LAYOUT_ID_LOAD_FAIL, LAYOUT_ID_LOAD_MORE -> layoutManager.spanCount
                        LAYOUT_ID_PRODUCT_LIST_ITEM -> 1
                        LAYOUT_ID_TITLE_TOTAL_NUM, TITLE_WITH_TEXT_ORIGIN -> layoutManager.spanCount
                        else -> if (lookup == null) layoutManager.spanCount else lookup.getSpanSize(
                            position
                        )
                    }
                }
            }
        }
    }

    override fun onBindViewHolderNew(holder: ContentViewHolder, position: Int) {
        when (getItemViewTypeNew(position)) {
            // Each cast here relies on onCreateViewHolderNew having built this view class for the
            // same type.
            TITLE_WITH_TEXT_ORIGIN -> (holder.contentView as TextView).apply {
                val item = listData[position] as SimpleWaterfallGroupTitleInfo
                text = item.text
            }
            LAYOUT_ID_TITLE_TOTAL_NUM -> (holder.contentView as TextView).apply {
                val item = listData[position] as TotalNumWaterfallGroupTitleInfo
                // A total of 0 leaves the title blank. A total of 25 shows the resource label
                // followed by ": 25".
                text = if (item.totalNum == 0) ""
                else String.format("%s: %d",
                    Tools.getString(R.string.about_us_view_6_67),
                    item.totalNum)
            }
            LAYOUT_ID_PRODUCT_LIST_ITEM -> (holder.contentView as BigProductListItemView).apply {
                val item = listData[position] as StandardProduct
                setData(item)
                // The action is enabled only when a listener exists, and it receives that
                // listener.
                setSecondImageAction(addToCartListener != null, addToCartListener)
            }
            LAYOUT_ID_LOAD_MORE -> (holder.contentView as ProductWaterfallLoadMoreView).apply {
                val info = listData[position] as ProductWaterfallGroupLoadMoreInfo
                this.info = info
                // The click listener is set again on every bind, so it captures the info and
                // holder of the item bound now and not those of an earlier item that used this
                // recycled view.
                setOnLoadMoreClickListener {
                    onLoadMoreClick(info, holder, this@WaterfallAdapter, it)
                }
            }
            LAYOUT_ID_LOAD_FAIL -> (holder.contentView as PageLoadFailLayout).apply {
                val info = listData[position] as EmptyOrErrorInfo
                setOnErrorButtonClickListener {
                    onErrorButtonClick(info, it)
                }
                // Error items show the load-fail view; all others show the empty view.
                if (info.isError) {
                    showLoadFailView()
                } else {
                    showEmptyView(false)
                }
            }
        }
    }

    override fun onCreateViewHolderNew(parent: ViewGroup, viewType: Int): ContentViewHolder {
        when (viewType) {
            TITLE_WITH_TEXT_ORIGIN -> {
                return ContentViewHolder.FACTORY.fromView(TextView(parent.context).apply {
                    textSize = 18f
                    setTextColor(ContextCompat.getColor(
                        parent.context,
                        R.color.about_us_activity_12weeks_0569d8))
                    typeface = ResourcesCompat.getFont(parent.context,
                        R.font.tab_font_bold)
                })
            }
            LAYOUT_ID_TITLE_TOTAL_NUM -> {
                return ContentViewHolder.FACTORY.fromView(TextView(parent.context).apply {
                    textSize = 16f
                    setTextColor(ContextCompat.getColor(
                        parent.context,
                        R.color.about_us_activity_12weeks_0569d8))
                    typeface = ResourcesCompat.getFont(parent.context,
                        R.font.tab_font_regular)
                })
            }
            LAYOUT_ID_PRODUCT_LIST_ITEM -> {
                return ContentViewHolder.FACTORY.fromView(BigProductListItemView(parent.context))
            }
            LAYOUT_ID_LOAD_MORE -> {
                return ContentViewHolder.FACTORY.fromView(ProductWaterfallLoadMoreView(parent.context))
            }
            LAYOUT_ID_LOAD_FAIL -> {
                // The height is a fixed 400dp converted to pixels with the application context, so
                // the placeholder keeps that height inside any parent.
                return ContentViewHolder.FACTORY.fromView(PageLoadFailLayout(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        Tools.dp2px(MyApp.getAppContext(), 400f)
                    )
                })
            }
            else -> return ContentViewHolder.FACTORY.fromView(View(parent.context))
        }

    }

    /**
     * indexOf compares with equals and finds only the first match; a product not in the list is
     * ignored. headersCount turns the data index into an adapter position: with one header, a
     * product at index 3 refreshes position 4.
     */
    override fun refreshItem(spu: StandardProduct) {
        val index = listData.indexOf(spu)
        if (index != -1) {
            notifyItemChanged(index + headersCount)
        }
    }

    fun setAddToCartClickListener(listener: BigProductListItemView.ProductClickListener?) {
        addToCartListener = listener
    }

    /**
     * Receives the groupId of the clicked load-more row. The -1 group never reaches it, because
     * that click opens recently viewed instead.
     */
    interface OnLoadMoreListener {
        fun onLoadMore(groupId: Int)
    }
}
