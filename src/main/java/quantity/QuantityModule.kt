package quantity

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.recycler.module.AdapterItem
import app.recycler.module.BaseAdapterItem
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.modules.main.cart.model.CartInfo
import com.pelnelia.android_v2.modules.main.cart.module.coupon.CartCouponView
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

/**
 * Cart coupon row: the applied coupon, or how many coupons the cart can use.
 */
class QuantityModule(viewType: Int) : BaseAdapterItem<CartInfo>(viewType) {
    /**
     * Stays 0 until setQuantity is called.
     */
    private var quantity = 0
    private var checkoutClickListener: ((Long) -> Unit)? = null
    /**
     * The top gap: 10dp in pixels, read lazily on first use.
     */
    private val topSpacing by lazy { Tools.dp2px(MyApp.getContext(), 10F) }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return ContentViewHolder.FACTORY.fromView(CartCouponView(parent.context))
    }

    override fun bindViewHolder(holder: ContentViewHolder, info: AdapterItem) {
        (holder.contentView as CartCouponView).run {
            // quantity is read at bind time, so setQuantity only shows once the row is bound
            // again.
            bindCoupon(info.itemData as CartInfo, quantity)
            // The row passes the applied coupon's id, 0 when none is applied.
            onCouponClickListener = { couponId -> checkoutClickListener?.invoke(couponId ?: 0L) }
        }
    }

    override fun getItemOffsets(view: View, position: Int, outRect: Rect) {
        outRect.top = topSpacing
    }

    /**
     * Number of coupons the cart can use; shown while none is applied.
     */
    fun setQuantity(quantity: Int) {
        this.quantity = quantity
    }

    /**
     * One row for a cart, none before the cart is loaded.
     */
    fun setCartInfo(info: CartInfo) {
        // Replaces any earlier cart's row, so the module never holds more than one row.
        items.clear()
        items.add(AdapterItem(info, viewType))
    }

    /**
     * Only one listener is kept; a second call replaces the first.
     */
    fun setOnCheckoutClickListener(listener: (Long) -> Unit) {
        checkoutClickListener = listener
    }
}
