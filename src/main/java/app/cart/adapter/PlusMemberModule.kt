/*
 * Adapter module that produces two rows from one CartInfo. refreshItems adds a CartSummaryView row
 * under this module's view type, followed by a data-less row under a second type made by adding
 * 10000. The module claims both types and creates a code-built view or an inflated layout
 * depending on the type. Only the first row is bound.
 */
package app.cart.adapter

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.recycler.module.AdapterItem
import app.recycler.module.BaseAdapterItem
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.main.cart.model.CartInfo
import com.pelnelia.android_v2.modules.main.cart.module.summary.CartSummaryView
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

class PlusMemberModule(
    viewType: Int,
    var onCartPlusDescClickListener: () -> Unit
) : BaseAdapterItem<CartInfo>(viewType) {
    /**
     * For example, a viewType of 5 gives the inflated row the type 10005.
     */
    private val summaryViewType = viewType + 10000
    private val topSpacing by lazy { Tools.dp2px(MyApp.getContext(), 36F) }

    /**
     * Claiming the derived type routes the second row here as well; any other type falls back to
     * the base check.
     */
    override fun handlesType(viewType: Int) =
        viewType == summaryViewType || super.handlesType(viewType)

    override fun bindViewHolder(holder: ContentViewHolder, info: AdapterItem) {
        // The inflated row carries no data, so only the CartSummaryView row receives the cart info
        // and the callback.
        if (info.itemType != summaryViewType) {
            (holder.contentView as CartSummaryView).run {
                setCartInfo(info.itemData as CartInfo)
                // The callback is copied at bind time, so reassigning the property reaches a view
                // only when that view is rebound.
                onCartPlusDescClickListener = this@PlusMemberModule.onCartPlusDescClickListener
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return if (viewType == summaryViewType)
            ContentViewHolder.FACTORY.create(parent.context, parent, R.layout.view_cart_summary)
        else
            ContentViewHolder.FACTORY.fromView(CartSummaryView(parent.context))
    }

    override fun getItemOffsets(view: View, viewType: Int, outRect: Rect) {
        if (viewType == this.viewType) {
            // Only the CartSummaryView row gets the 36dp top offset.
            outRect.top = topSpacing
        }
    }

    fun refreshItems(info: CartInfo) {
        items.clear()
        items.add(AdapterItem(info, viewType))
        // Added after the info row, so the inflated layout always comes directly below it.
        items.add(AdapterItem(null, summaryViewType))
    }

    companion object
}
