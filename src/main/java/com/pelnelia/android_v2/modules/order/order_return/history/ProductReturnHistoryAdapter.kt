/*
 * Shows return items and return comment messages together in one recycler list, picking a view for
 * each element by its type. Type 0 uses ReturnDetailView. Types 1 and 2 both use
 * ReturnCommentView, which is inflated with the type number so it can tell customer comments apart
 * from the rest.
 */
package com.pelnelia.android_v2.modules.order.order_return.history

import android.view.ViewGroup
import com.pelnelia.android_v2.modules.order.order_return.share.model.ProductReturnCommentMsg
import com.pelnelia.android_v2.modules.order.order_return.share.model.ProductReturnItem
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder
import com.zenravik.librlrecyclerview.recycler_view.base.BaseRecyclerAdapter

class ProductReturnHistoryAdapter : BaseRecyclerAdapter<Any>() {

    /**
     * Anything that is not a ProductReturnCommentMsg falls to type 0. For example, a comment with
     * fromCustomer true gives 2 and one with false gives 1.
     */
    override fun getItemViewTypeNew(postion: Int): Int {
        val data = listData[postion]
        if (data is ProductReturnCommentMsg) {
            return if (data.fromCustomer) {
                2
            } else {
                1
            }
        }
        return 0
    }

    override fun onBindViewHolderNew(holder: ContentViewHolder, position: Int) {
        val type = getItemViewTypeNew(position)
        if (type == 0) {
            // listData must hold only ProductReturnItem and ProductReturnCommentMsg, since type 0
            // casts straight to ProductReturnItem and any other type casts to the comment class.
            val item = listData[position] as ProductReturnItem
            val view = holder.contentView as ReturnDetailView
            view.setData(item)
        } else {
            val item = listData[position] as ProductReturnCommentMsg
            val view = holder.contentView as ReturnCommentView
            view.setData(item)
        }
    }

    override fun onCreateViewHolderNew(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return if (viewType == 0) {
            val view = ReturnDetailView(parent.getContext())
            ContentViewHolder.FACTORY.fromView(view)
        } else {
            val view = ReturnCommentView(parent.getContext())
            // Any non-zero type other than 2 is inflated as 1.
            view.inflateBinding(if (viewType == 2) 2 else 1)
            ContentViewHolder.FACTORY.fromView(view)
        }
    }
}
