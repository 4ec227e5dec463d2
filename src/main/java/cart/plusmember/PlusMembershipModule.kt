/*
 * Shows at most one plus-membership recommendation row in the cart and forwards add-to-cart taps
 * from that row to an optional callback. updateItems rebuilds the module's single-item list from
 * the cart info. bindViewHolder fills the recommendation view and points its tap handler at
 * dispatchAddToCart. That method reads the module's listener only when a tap happens, so
 * setAddToCartListener can be called before or after binding.
 */
package cart.plusmember

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.recycler.module.AdapterItem
import app.recycler.module.BaseAdapterItem
import com.pelnelia.android_v2.modules.main.cart.model.CartPlusMemberShipModuleInfo
import com.pelnelia.android_v2.modules.main.cart.model.CartPlusMembershipInfo
import com.pelnelia.android_v2.modules.share.plus_member.PlusMemberProductInfo
import com.pelnelia.android_v2.modules.share.plus_member.PlusMemberRecommendView
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

class PlusMembershipModule constructor(viewType: Int) :
    BaseAdapterItem<CartPlusMembershipInfo>(viewType) {

    /**
     * When this is null, add-to-cart taps are silently dropped.
     */
    private var addToCartListener: Function1<PlusMemberProductInfo, Unit>? = null

    override fun createViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return ContentViewHolder(
            PlusMemberRecommendView(parent.getContext())
        )
    }

    /**
     * The item data is cast to CartPlusMemberShipModuleInfo, so only data of that type may be
     * stored in this module's items.
     */
    override fun bindViewHolder(holder: ContentViewHolder, info: AdapterItem) {
        (holder.contentView as PlusMemberRecommendView).setCartStyleInfo(info.itemData as CartPlusMemberShipModuleInfo)
        (holder.contentView as PlusMemberRecommendView).addToCartListener = { dispatchAddToCart(this, it) }
    }

    /**
     * The list is cleared first, so any earlier row disappears. A row is added only when info is
     * non-null, showPlusBlock is true and plusData is non-null; otherwise the module is left
     * empty.
     */
    fun updateItems(info: CartPlusMembershipInfo?) {
        this.items.clear()
        if (info != null) {
            if (info.showPlusBlock) {
                if (info.plusData != null) {
                    this.items.add(AdapterItem(info.plusData, viewType))
                }
            }
        }
    }

    fun setAddToCartListener(addToCartListener: Function1<PlusMemberProductInfo, Unit>?) {
        this.addToCartListener = addToCartListener
    }

    companion object {
        /**
         * The listener is read at call time, so replacing it affects views that are already bound.
         */
        fun dispatchAddToCart(module: PlusMembershipModule, product: PlusMemberProductInfo) {
            val listener = module.addToCartListener
            if (listener != null) {
                listener.invoke(product)
            }
        }
    }

    override fun getItemOffsets(view: View, position: Int, outRect: Rect) {
    }
}
