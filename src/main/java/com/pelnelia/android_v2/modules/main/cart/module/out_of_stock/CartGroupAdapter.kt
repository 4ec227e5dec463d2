/*
 * Lays out one cart group in a shared recycler adapter as a header row, one out-of-stock row per
 * cart item and a footer row. setGroup rebuilds the items list. createViewHolder and
 * bindViewHolder then pick the layout and data by view type, with the header and footer types
 * offset from the constructor's item type. itemListener and showAllCallback are read when a row is
 * bound or clicked, so they can be set after construction.
 */
package com.pelnelia.android_v2.modules.main.cart.module.out_of_stock

import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.ui.binding.TwoLabelBinding
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.CartItem
import com.pelnelia.android_v2.modules.main.cart.model.CartGroupInfo
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder
import app.recycler.module.AdapterItem
import app.recycler.module.BaseAdapterItem

class CartGroupAdapter(viewType: Int) : BaseAdapterItem<CartGroupInfo>(viewType) {
    companion object {
        /**
         * Header and footer carry no data; their view type alone selects the layout.
         */
        private fun createHeaderItem(adapter: CartGroupAdapter) =
            AdapterItem(null, adapter.headerViewType)

        private fun createFooterItem(adapter: CartGroupAdapter) =
            AdapterItem(null, adapter.footerViewType)

        private fun computeItemHorizontalMargin() = Tools.dp2px(MyApp.getAppContext(), 10f)

        private fun computeHeaderTopMargin() = Tools.dp2px(MyApp.getAppContext(), 24f)

        private fun handleShowAllClick(adapter: CartGroupAdapter, view: View) {
            adapter.showAllCallback?.invoke()
        }
    }

    // Header and footer get their own view types derived from the item view type
    private val headerViewType = viewType + 10000
    /**
     * Created once and reused, so every setGroup call adds the same header instance.
     */
    private val headerItem: AdapterItem by lazy { createHeaderItem(this) }
    /**
     * With an item type of 3, the header type is 10003 and this footer type is 20003, keeping all
     * three distinct from each other.
     */
    private val footerViewType = viewType + 20000

    private val footerItem: AdapterItem by lazy { createFooterItem(this) }

    var itemListener: CartOutOfStockItemView.Listener? = null

    /**
     * Lazy, so the dp conversion runs on first use, through the application context.
     */
    private val itemHorizontalMargin: Int by lazy { computeItemHorizontalMargin() }
    private val headerTopMargin: Int by lazy { computeHeaderTopMargin() }

    var showAllCallback: (() -> Unit)? = null

    /**
     * Claims the header and footer types in addition to whatever the base class accepts.
     */
    override fun handlesType(viewType: Int): Boolean {
        return viewType == headerViewType || viewType == footerViewType || super.handlesType(viewType)
    }

    override fun bindViewHolder(holder: ContentViewHolder, info: AdapterItem) {
        when (info.viewType) {
            viewType -> {
                // The listener is reassigned on every bind, so recycled rows pick up the current
                // itemListener.
                holder.contentView.let {
                    (it as CartOutOfStockItemView).setInfo(info.data as CartItem)
                    it.listener = itemListener
                }
            }

            headerViewType -> {
                val binding = TwoLabelBinding.bind(holder.contentView)
                binding.secondText.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                binding.secondText.setOnClickListener {
                    handleShowAllClick(
                        this,
                        it
                    )
                }
            }
        }
    }

    /**
     * Any type other than header or footer gets a fresh CartOutOfStockItemView built in code
     * rather than inflated from a layout.
     */
    override fun createViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return when (viewType) {
            headerViewType -> ContentViewHolder.FACTORY.create(
                parent.context,
                parent,
                R.layout.two_label
            )

            footerViewType -> ContentViewHolder.FACTORY.create(
                parent.context,
                parent,
                R.layout.footer_buttons
            )

            else -> ContentViewHolder.FACTORY.fromView(CartOutOfStockItemView(parent.context))
        }
    }

    /**
     * Every row gets 10dp side margins, and only the header also gets 24dp of space above it.
     */
    override fun getItemOffsets(view: View, viewType: Int, outRect: Rect) {
        if (viewType == headerViewType) {
            outRect.top = headerTopMargin
        }

        outRect.left = itemHorizontalMargin
        outRect.right = itemHorizontalMargin
    }

    /**
     * An empty group leaves no rows at all, not even the header or footer; otherwise n cart items
     * produce n + 2 rows.
     */
    fun setGroup(info: CartGroupInfo) {
        items.clear()
        if (info.productCartItemList.isEmpty()) {
            return
        }
        items.add(headerItem)
        for (cartItem in info.productCartItemList) {
            items.add(AdapterItem(cartItem, viewType))
        }
        items.add(footerItem)
    }
}
