/*
 * Shows a sorted order summary in which gift items and normal items use different card layouts.
 * updateList copies and sorts each incoming list before handing it to the base adapter. Binding
 * then reads from that sorted list. The view type depends only on whether an item is a gift. The
 * position in the list decides whether a gift group header or a divider is shown.
 */
package com.pelnelia.android_v2.modules.order.checkout.summary

import android.view.View
import android.view.ViewGroup
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.OrderItem
import com.pelnelia.android_v2.modules.share.util.MoneyTools
import com.zenravik.librlrecyclerview.recycler_view.base.BaseRecyclerAdapter
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder
import app.recyclerview.loadmore.ListUpdate
import app.ui.binding.ConstraintCardBinding
import app.ui.binding.GroupInfoBinding
import app.image.ImageLoader

class CheckoutSummaryAdapter : BaseRecyclerAdapter<OrderItem>() {

    companion object {
        private const val TYPE_NORMAL = 1
        private const val TYPE_GIFT = 2
    }

    override fun updateList(updateList: ListUpdate<OrderItem>) {
        // The list is sorted by OrderItem's natural ordering on a copy, so the caller's list is
        // left as it was.
        val newList = updateList.listData.toMutableList().also {
            it.sort()
        }

        super.updateList(ListUpdate(updateList.updateType, newList))
    }

    override fun getItemViewTypeNew(position: Int): Int {
        // A null gift flag counts as a normal item.
        return if (listData[position].gift == true) TYPE_GIFT else TYPE_NORMAL
    }

    override fun onCreateViewHolderNew(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return when (viewType) {
            TYPE_GIFT -> ContentViewHolder.FACTORY.create(parent.context, parent, R.layout.group_info)

            else -> ContentViewHolder.FACTORY.create(parent.context, parent, R.layout.constraint_card)
        }
    }

    override fun onBindViewHolderNew(holder: ContentViewHolder, position: Int) {
        val product = listData[position]
        when (getItemViewTypeNew(position)) {
            TYPE_GIFT -> {
                // The header appears only on a gift that directly follows a non-gift. For example,
                // in the list [A, B, G1, G2] it shows on G1 at position 2 and is hidden on G2. A
                // gift at position 0 never shows the header.
                val showGroupHeader = position > 0 && listData[position - 1].gift != true

                GroupInfoBinding.bind(holder.contentView).also {
                    it.detailGroup.visibility = if (showGroupHeader) View.VISIBLE else View.GONE
                    ImageLoader.getInstance().with(it.icon).load(product.productImageUrl, it.icon)
                    it.title.text = product.name
                }
            }
            TYPE_NORMAL -> {
                ConstraintCardBinding.bind(holder.contentView).also {
                    ImageLoader.getInstance().with(it.image).load(product.productImageUrl, it.image)
                    it.firstText.text = product.name
                    // Quantity is shown as its raw number, while the unit price is formatted
                    // through MoneyTools.
                    it.thirdText.text = product.quantity.toString()
                    it.secondText.text = MoneyTools.getMoneyStr(product.unitPrice)
                    // Only the first row hides its divider. This holds even if the rows before it
                    // in the list are gifts.
                    it.divider.visibility = if (position != 0) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
