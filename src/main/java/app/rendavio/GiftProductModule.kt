/*
 * Turns one CartGroupInfo into a run of recycler rows: a header showing the group's total
 * quantity, one row per gift product, and a spacer footer. It handles three view types, which are
 * its own viewType for product rows and two types derived from it for the header and footer.
 * bindGroup must fill items before rows are bound. Product rows pass remove taps on as a product
 * id to the listener set with setOnRemoveClickListener.
 */
package app.rendavio

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.ui.binding.BadgeItemBinding
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.main.cart.business.RendaVioProductItemView
import com.pelnelia.android_v2.modules.main.cart.business.model.CartProductGiftInfo
import com.pelnelia.android_v2.modules.main.cart.model.CartGroupInfo
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder
import app.recycler.module.AdapterItem
import app.recycler.module.BaseAdapterItem

/*
 * 内部自己拼装子 Item
 */
class GiftProductModule(viewType: Int) : BaseAdapterItem<CartGroupInfo>(viewType) {

    /**
     * The header and footer types are offset from viewType. For example, viewType 3 gives 10003
     * for the header and 20003 for the footer.
     */
    private val headerType = viewType + 10000
    private val giftType = viewType + 20000

    /**
     * A single footer item is created on first use and reused by every bindGroup call. Its data is
     * null and it only selects the spacer layout.
     */
    private val footerItem: AdapterItem by lazy {
        AdapterItem(null, giftType)
    }

    /**
     * Converted from dp once, on first access, using the application context.
     */
    private val topSpacingPx: Int by lazy {
        Tools.dp2px(MyApp.getAppContext(), 20.0f)
    }

    /**
     * 除商品类型外，还处理标题和底部间隔的类型
     */
    override fun handlesType(type: Int): Boolean {
        return type == headerType || type == giftType || super.handlesType(type)
    }

    /**
     * Footer rows match no branch and bind nothing, because the spacer layout carries no data.
     */
    override fun bindViewHolder(holder: ContentViewHolder, info: AdapterItem) {
        when (info.itemType) {
            headerType -> {
                val context = holder.contentView.context
                val headerBinding = BadgeItemBinding.bind(holder.contentView)
                // The header's data is the quantity stored by bindGroup, which is formatted into
                // the title string's placeholder.
                val qty = info.itemData as Int
                val headerTip = context.getString(R.string.cart_gift_header_title)
                headerBinding.titleText.text = String.format(headerTip, qty)
            }
            viewType -> {
                val giftView = holder.contentView as RendaVioProductItemView
                // Reassigned on every bind, so a recycled view reports to this module's current
                // listener.
                giftView.onRemoveClick = {
                    dispatchRemoveClick(it)
                }
                giftView.setInfo(info.itemData as CartProductGiftInfo)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup, type: Int): ContentViewHolder {
        if (type == headerType) {
            return ContentViewHolder.FACTORY.create(
                parent.context,
                parent,
                R.layout.badge_item
            )
        }
        if (type == giftType) {
            return ContentViewHolder.FACTORY.create(
                parent.context,
                parent,
                R.layout.space_8
            )
        }
        // Any other type, including viewType, gets a product view built in code instead of
        // inflated from a layout.
        return ContentViewHolder.FACTORY.fromView(
            RendaVioProductItemView(parent.context)
        )
    }

    override fun getItemOffsets(view: View, position: Int, outRect: Rect) {
        if (position == headerType) {
            outRect.top = getTopSpacing()
        }
        // Every row, header and footer included, gets the same left and right inset.
        outRect.left = getSideSpacing()
        outRect.right = getSideSpacing()
    }

    private val sideSpacingPx: Int by lazy {
        Tools.dp2px(MyApp.getAppContext(), 10.0f)
    }

    fun getSideSpacing(): Int {
        return sideSpacingPx
    }

    private fun getTopSpacing(): Int {
        return topSpacingPx
    }

    private fun getFooterInfo(): AdapterItem {
        return footerItem
    }

    private var onRemoveClickListener: ((Long) -> Unit)? = null

    /**
     * Rebuilds items from scratch. A null group, or one with no gift products, leaves items empty
     * and shows no rows. Otherwise the rows are the header, the gifts in list order, then the
     * footer, so two gifts give four rows.
     */
    fun bindGroup(info: CartGroupInfo?) {
        items.clear()
        if (info != null) {
            if (info.productGiftItemList.isNotEmpty()) {
                items.add(AdapterItem(info.getGroupAllQty(), headerType))
                info.productGiftItemList.forEach {
                    items.add(AdapterItem(it, this.viewType))
                }
                items.add(getFooterInfo())
            }
        }
    }

    fun setOnRemoveClickListener(listener: (Long) -> Unit) {
        onRemoveClickListener = listener
    }

    private fun dispatchRemoveClick(productId: Long) {
        onRemoveClickListener?.invoke(productId)
    }

    companion object
}
