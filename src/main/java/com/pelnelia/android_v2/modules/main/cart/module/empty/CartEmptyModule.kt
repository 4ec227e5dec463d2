/*
 * Adapter module that renders CartEmptyView as a single list row. setEmptyState keeps exactly one
 * item holding a Boolean, and bind casts that item back to a Boolean and passes it to
 * setContentVisible.
 */
package com.pelnelia.android_v2.modules.main.cart.module.empty

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.recycler.module.AdapterItem
import app.recycler.module.BaseAdapterItem
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

class CartEmptyModule(
        viewType: Int,
) : BaseAdapterItem<Boolean>(viewType) {

    var clickListener: CartEmptyView.CartEmptyListener? = null

    /**
     * Each holder wraps a new CartEmptyView built from the parent's context.
     */
    override fun createViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder = ContentViewHolder.FACTORY.fromView(CartEmptyView(parent.context))

    override fun bindViewHolder(holder: ContentViewHolder, info: AdapterItem) {
        (holder.contentView as CartEmptyView).also { cartEmptyView ->
            cartEmptyView.setContentVisible(info.itemData as Boolean)
            // The listener is copied at bind time, so a listener set on the module reaches a view
            // only when that view is next bound.
            cartEmptyView.clickListener = clickListener
        }
    }

    /**
     * Clearing first keeps at most one item, so calling this again replaces the state instead of
     * adding rows.
     */
    fun setEmptyState(emptyState: Boolean) {
        items.clear()
        items.add(AdapterItem(emptyState, viewType))
    }

    /**
     * Left empty so the row gets no extra spacing.
     */
    override fun getItemOffsets(view: View, position: Int, outRect: Rect) {}
}
