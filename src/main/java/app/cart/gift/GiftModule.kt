/*
 * Keeps the gift cart items of one cart group and shows them as at most one adapter row, drawn by
 * a RendaVioView. setCartGroupInfo copies the group's product list, pushes it into the last bound
 * view, then adds or clears the row in items, so the row exists only while there are gifts.
 * bindViewHolder stores the view it binds so later updates reach it without a rebind. Spacing is
 * converted from dp once, on first use.
 */
package app.cart.gift

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.recycler.module.AdapterItem
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.model.CartItem
import com.pelnelia.android_v2.modules.main.cart.model.CartGroupInfo
import com.pelnelia.android_v2.modules.main.cart.module.gift.RendaVioView
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

class GiftModule(viewType: Int) : app.recycler.module.BaseAdapterItem<Any>(viewType) {

    /**
     * Null until the first bind; after that it points at the most recently bound view.
     */
    private var giftView: RendaVioView? = null
    private val horizontalSpacing by lazy { computeHorizontalSpacingPx() }
    private val topSpacing by lazy { computeTopSpacingPx() }
    /**
     * Built once, so the contains check in updateGiftItemVisibility finds the same instance and
     * never adds a second gift row.
     */
    val giftItem by lazy { createGiftItem(viewType) }
    private val giftItems = mutableListOf<CartItem>()

    override fun bindViewHolder(holder: ContentViewHolder, info: AdapterItem) {
        giftView = holder.contentView as RendaVioView
        giftView?.setGiftInfo(giftItems)
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder =
        ContentViewHolder.FACTORY.fromView(RendaVioView(parent.context))

    /**
     * Adds 16dp above the row and 10dp on each side.
     */
    override fun getItemOffsets(view: View, viewType: Int, outRect: Rect) {
        outRect.top = topSpacing
        outRect.left = horizontalSpacing
        outRect.right = horizontalSpacing
    }

    fun updateGiftItemVisibility() {
        if (!giftItems.isEmpty()) {
            if (!items.contains(giftItem)) {
                items.add(giftItem)
            }
        } else {
            // Clears every row, not just the gift row, when there are no gifts.
            items.clear()
        }
    }

    /**
     * A null info leaves the gift list empty, which removes the row.
     */
    fun setCartGroupInfo(info: CartGroupInfo?) {
        giftItems.clear()
        info?.let { giftItems.addAll(it.productCartItemList) }
        giftView?.setGiftInfo(giftItems)
        updateGiftItemVisibility()
    }

    private fun computeHorizontalSpacingPx(): Int {
        return Tools.dp2px(MyApp.getAppContext(), 10f)
    }

    private fun computeTopSpacingPx(): Int {
        return Tools.dp2px(MyApp.getAppContext(), 16f)
    }

    companion object {
        private fun createGiftItem(viewType: Int): AdapterItem {
            return AdapterItem(viewType, viewType)
        }
    }
}
