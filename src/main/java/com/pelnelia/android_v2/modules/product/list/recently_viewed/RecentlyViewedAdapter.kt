/*
 * Presents one flat listData that mixes date group titles (RecentlyViewedTitleInfo) and product
 * cards (RecentlyViewSPUData). The view type is chosen per item, and under a GridLayoutManager
 * title rows take the full span while products keep the earlier span lookup. Title clicks report
 * groupId and date to OnTitleClickListener, the cart button of each card goes to
 * cartClickListener, and refreshItem redraws a single product.
 */
package com.pelnelia.android_v2.modules.product.list.recently_viewed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.product.list.item.BigProductListItemView
import com.pelnelia.android_v2.modules.product.list.recently_viewed.model.RecentlyViewedTitleInfo
import com.pelnelia.android_v2.modules.share.recycler_list.msg.recently_view.RecentlyViewSPUData
import com.pelnelia.android_v2.modules.share.util.IProductItemList
import com.pelnelia.android_v2.modules.share.util.TimeFormatUtils
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.base.BaseRecyclerAdapter
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder
import app.ui.binding.ButtonTextBinding

class RecentlyViewedAdapter : BaseRecyclerAdapter<Any?>(), IProductItemList {

    private var cartClickListener: BigProductListItemView.ProductClickListener? = null

    private var titleClickListener: OnTitleClickListener? = null

    companion object {
        private const val VIEW_TITLE = 0

        private const val VIEW_PRODUCT = 1
    }

    /**
     * Every item that is not a title counts as a product, and binding casts it to
     * RecentlyViewSPUData, so listData must hold only these two types.
     */
    override fun getItemViewTypeNew(position: Int): Int {
        val itemData = listData[position]
        return if (itemData is RecentlyViewedTitleInfo) {
            VIEW_TITLE
        } else {
            VIEW_PRODUCT
        }
    }

    fun setOnTitleClickListener(listener: OnTitleClickListener?) {
        titleClickListener = listener
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            // The previous lookup is kept so products keep its span size, or 1 if none was set.
            // With spanCount 2, a title takes 2 spans and products take 1 each, giving two cards
            // per row.
            val spanSizeLookup = layoutManager.spanSizeLookup
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (getItemViewType(position) == VIEW_TITLE) {
                        layoutManager.spanCount
                    } else {
                        spanSizeLookup?.getSpanSize(position) ?: 1
                    }
                }
            }
        }
    }

    override fun onCreateViewHolderNew(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return when (viewType) {
            VIEW_TITLE -> {
                ContentViewHolder.create(
                    parent.context,
                    parent,
                    R.layout.item_recently_viewed_title
                )
            }
            VIEW_PRODUCT -> {
                ContentViewHolder.FACTORY.fromView(BigProductListItemView(parent.context))
            }
            else -> {
                // Unknown view types get an empty View so creation never fails.
                ContentViewHolder.FACTORY.fromView(View(parent.context))
            }
        }
    }

    override fun onBindViewHolderNew(holder: ContentViewHolder, position: Int) {
        when (getItemViewTypeNew(position)) {
            VIEW_TITLE -> {
                val titleInfo = listData[position] as RecentlyViewedTitleInfo
                val titleBinding = ButtonTextBinding.bind(holder.contentView)
                // The date is parsed by ymdToDate and reformatted by stringTime2, then appended
                // after the title text with a space.
                titleBinding.items.text = String.format(
                    "%s %s",
                    Tools.getString(R.string.recently_viewed_title2),
                    TimeFormatUtils.stringTime2(
                        TimeFormatUtils.ymdToDate(titleInfo.date)
                    )
                )
                // The listener is set again on every bind, so a recycled holder reports the item
                // it currently shows.
                titleBinding.first.setOnClickListener {
                    notifyTitleClick(titleInfo, it)
                }
            }
            VIEW_PRODUCT-> {
                val v = holder.contentView as BigProductListItemView
                val data = listData[position] as RecentlyViewSPUData
                v.setData(data)
                v.setSecondImageAction(
                    true,
                    cartClickListener
                )
            }
        }
    }

    /**
     * Forwards the group's id and date; nothing happens if no listener has been set.
     */
    private fun notifyTitleClick(info: RecentlyViewedTitleInfo, v: View) {
        titleClickListener?.onTitleClick(info.groupId, info.date)
    }

    override fun refreshItem(spu: StandardProduct) {
        // The lookup relies on the items' equals and gives -1 when the product is absent.
        // headersCount turns the data index into an adapter position: with one header, index 3
        // becomes position 4.
        val index = listData.indexOf(spu)
        if (index != -1) {
            notifyItemChanged(index + headersCount)
        }
    }

    /**
     * 商品点击监听
     */
    fun setOnCartBtnClickListener(m: BigProductListItemView.ProductClickListener?) {
        // The listener is stored and passed to each product view at bind time, so cards bound
        // earlier keep the old one until they are bound again.
        cartClickListener = m
    }

    /**
     * Reports which date group's title was clicked; the activity uses it to delete that group.
     */
    interface OnTitleClickListener {

        fun onTitleClick(groupId: Int, date: String)

    }

}
