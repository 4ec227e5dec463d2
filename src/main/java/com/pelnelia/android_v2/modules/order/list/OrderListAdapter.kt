/*
 * Renders the order list: every created row is an OrderItemViewKT with its own button listener
 * tied to the parent's context. Binding hands each row its position and order. replaceOrder swaps
 * in an updated order by id and pushes the whole list as a change. Row button taps become
 * IntentNavigator calls, and buy-again first looks the order up in the adapter's current listData.
 */
package com.pelnelia.android_v2.modules.order.list

import android.content.Context
import android.view.ViewGroup
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.Order
import com.pelnelia.android_v2.modules.order.list.share.OrderItemViewKT
import com.zenravik.librlrecyclerview.recycler_view.base.BaseRecyclerAdapter
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder
import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.UpdateType
import app.navigation.IntentNavigator

/**
 * Shows every order as an OrderItemViewKT, with one button listener per created view that opens
 * screens through IntentNavigator.
 */
internal class OrderListAdapter : BaseRecyclerAdapter<Order>() {
    override fun onCreateViewHolderNew(parent: ViewGroup, viewType: Int): ContentViewHolder {
        val view = OrderItemViewKT(parent.context)
        // The listener captures parent.context, which every IntentNavigator call below uses to
        // open its screen.
        view.setOnOrderButtonClickListener(OrderItemClickListener(parent.context))
        return ContentViewHolder.FACTORY.create(view)
    }

    public override fun onBindViewHolderNew(holder: ContentViewHolder, position: Int) {
        // Rows are only filled when the content view really is an OrderItemViewKT, otherwise the
        // holder is left as it was.
        if (holder.contentView is OrderItemViewKT) {
            (holder.contentView as OrderItemViewKT).setPositionAndData(position, listData[position])
        }
    }

    override fun getItemViewTypeNew(position: Int): Int {
        // There is one view type, so every row goes through the same create path.
        return 0
    }

    fun replaceOrder(order: Order) {
        // An order without an id can't be matched against the list, so it is ignored.
        if (order.id == null) {
            return
        }
        // Edits a copy of listData and hands that copy to updateList, so the adapter's list is
        // replaced rather than changed under it.
        val data: MutableList<Order> = ArrayList(listData)
        var i = 0
        val size = data.size
        while (i < size) {
            if (order.id == data[i].id) {
                data[i] = order
                // Only the first order with a matching id is replaced before the loop stops; if
                // none matches, no update is sent at all.
                updateList(ListUpdate(UpdateType.CHANGE_LIST, data))
                break
            }
            i++
        }
    }

    private inner class OrderItemClickListener(private val context: Context) : OrderItemViewKT.OrderButtonListener {
        override fun onSupportClick() {
            IntentNavigator(context).openWebView(context.getString(R.string.support_url), false)
        }

        override fun onReturnClick(orderId: Int, time: String) {
            IntentNavigator(context).openReturnOrReplace(orderId, time)
        }

        override fun onDetailClick(order: Order) {
            IntentNavigator(context).openOrderDetails(order.id, null)
        }

        override fun onBuyAgainClick(orderId: Int) {
            // The order is found by id in the current list; if it is no longer there, nothing
            // opens.
            listData.firstOrNull { it.id == orderId }?.let { IntentNavigator(context).openReorder(it) }
        }

        override fun onCancelClick(position: Int, id: Int) {
            IntentNavigator(context).openCancelOrder(id)
        }

        override fun onConfirmReceiptClick(orderId: Int) {
            IntentNavigator(context).openOrderDetails(orderId, null)
        }
    }

}
