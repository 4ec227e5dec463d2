/*
 * Turns one cart group's product list into a flat run of adapter rows: a header row, one row per
 * product, then a footer row, each told apart by view type. setListInfo builds the rows.
 * createViewHolder, getItemOffsets and bindViewHolder then switch on the same three view types to
 * inflate, space and fill those rows. The listener set through setListener is handed to each
 * product row only when it binds, so rows bound before it is set keep the older value.
 */
package com.pelnelia.android_v2.modules.main.cart.module.product

import app.recycler.module.AdapterItem
import app.recycler.module.BaseAdapterItem
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.ui.binding.LinearTextPairBinding
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.main.cart.model.CartGroupInfo
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

class CartProductGroupModule(itemViewType: Int)
    : BaseAdapterItem<CartProductGroupModule.CartProductListInfo>(itemViewType) {

    // When false, the first product row right below the header gets no top padding
    var firstItemPaddingSkipped = false
    private var listener: CartProductItemView.CartProductItemListener? = null

    data class CartProductListInfo(
            val cartGroupInfo: CartGroupInfo,
            val withCoupon: Boolean
    )

    // Extra view types for the rows framing the product list
    private val headerViewType = itemViewType + 10000
    private val footerViewType = itemViewType + 20000

    /**
     * Single shared instances, so every rebuild re-adds the same header and footer objects instead
     * of new ones.
     */
    private val headerItem by lazy { AdapterItem(null, headerViewType) }
    private val footerItem by lazy { AdapterItem(null, footerViewType) }

    /**
     * Each dimension is converted from dp once, on first access, using the application context.
     */
    private val groupTopSpacing by lazy { Tools.dp2px(MyApp.getContext(), 24f) }

    val itemTopPadding by lazy { Tools.dp2px(MyApp.getContext(), 10f) }

    private val horizontalSpacing by lazy { Tools.dp2px(MyApp.getContext(), 10f) }

    fun setListInfo(info: CartProductListInfo) {
        // Rows are rebuilt from scratch on every call, and an empty product list leaves no rows at
        // all, so no bare header or footer shows.
        items.clear()
        if (info.cartGroupInfo.productCartItemList.isNotEmpty()) {
            items.add(headerItem)
            info.cartGroupInfo.productCartItemList.forEach {
                items.add(AdapterItem(
                        CartProductItemView.CartProductItemInfo(it, info.withCoupon),
                        viewType
                ))
            }
            items.add(footerItem)
        }
    }

    fun setListener(listener: CartProductItemView.CartProductItemListener?) {
        this.listener = listener
    }

    /**
     * Only header and footer rows return true, so only the framing rows are marked to span the
     * full width.
     */
    fun isFullSpan(viewType: Int): Boolean =
            viewType == headerViewType || viewType == footerViewType

    /**
     * Any view type other than header or footer falls through to a new CartProductItemView, which
     * is how the product type is handled.
     */
    override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int): ContentViewHolder = when (viewType) {
        headerViewType -> ContentViewHolder.FACTORY.create(
                parent.context,
                parent,
                R.layout.item_promotion_header_layout
        )
        footerViewType -> ContentViewHolder.FACTORY.create(
                parent.context,
                parent,
                R.layout.item_product_footer_layout
        )
        else ->  ContentViewHolder.FACTORY.fromView(CartProductItemView(
                parent.context
        ))
    }

    override fun getItemOffsets(view: View, viewType: Int, outRect: Rect) {
        // Only the header gets the 24dp gap above, which opens the group; every other row, footer
        // included, gets just the 10dp left and right insets.
        when (viewType) {
            headerViewType -> {
                outRect.top = groupTopSpacing
                outRect.left = horizontalSpacing
                outRect.right = horizontalSpacing
            }
            else -> {
                outRect.left = horizontalSpacing
                outRect.right = horizontalSpacing
            }
        }
    }

    override fun bindViewHolder(holder: ContentViewHolder, info: AdapterItem) {
        // The footer type matches no branch, so footer rows are inflated but receive no binding.
        when (info.viewType) {
            headerViewType -> {
                // The plain group header always hides its content layout, while the promotion
                // variant shows it for promotion groups.
                val binding = LinearTextPairBinding.bind(holder.contentView)
                binding.contentLayout.visibility = View.GONE
            }
            viewType -> {
                val productItemView = (holder.contentView as CartProductItemView)
                productItemView.listener = listener
                // Index 1 is the first product, because setListInfo puts the header at index 0;
                // only that row can sit flush under the header, while every later row gets the
                // 10dp top padding.
                if (items.indexOf(info) == 1 && !firstItemPaddingSkipped) {
                    productItemView.setPadding(0, 0, 0, 0)
                } else {
                    productItemView.setPadding(0, itemTopPadding, 0, 0)
                }
                // Product rows always carry CartProductItemInfo, as built in setListInfo, so this
                // cast matches.
                val productItemInfo = info.data as CartProductItemView.CartProductItemInfo
                productItemView.setInfo(productItemInfo)
            }
        }
    }

    companion object

}
