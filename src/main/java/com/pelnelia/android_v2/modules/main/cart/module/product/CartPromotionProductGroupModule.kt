/*
 * Builds the adapter rows for one promotion group of the cart: a promotion row that carries the
 * whole group info, then a gift row or a product row for each cart item, then a closing row.
 * setListInfo fills the rows, and createViewHolder, getItemOffsets and bindViewHolder switch on
 * the four view types to inflate, space and bind them. Binding the promotion row shows the group's
 * HTML message and wires taps to the condition callback and to link routing. Both listeners are
 * read only at bind time, so rows already bound keep the values set earlier.
 */
package com.pelnelia.android_v2.modules.main.cart.module.product

import app.recycler.module.AdapterItem
import app.recycler.module.BaseAdapterItem
import android.graphics.Rect
import android.text.Html
import android.view.View
import android.view.ViewGroup
import app.ui.binding.LinearTextPairBinding
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.CartItem
import com.pelnelia.android_v2.modules.activity_route.uri_route.ZalmeLin
import com.pelnelia.android_v2.modules.main.cart.model.CartGroupInfo
import com.pelnelia.android_v2.modules.main.cart.model.CartItemType
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder
import app.spans.SpanBuilder

class CartPromotionProductGroupModule(itemViewType: Int)
    : BaseAdapterItem<CartPromotionProductGroupModule.CartProductListInfo>(itemViewType) {

    // When false, the first product row right below the promotion row gets no top padding
    var firstItemPaddingSkipped = false
    private var listener: CartProductItemView.CartProductItemListener? = null
    /**
     * Receives the group's condition string when the promotion message is tapped.
     */
    private var promotionClickListener: ((condition: String?) -> Unit)? = null

    data class CartProductListInfo(
        val cartGroupInfo: CartGroupInfo,
        val withCoupon: Boolean
    )

    // Extra view types for the promotion row, the closing row and gift rows
    private val promotionViewType = itemViewType + 10000
    private val footerViewType = itemViewType + 20000
    private val giftViewType = itemViewType + 30000

    /**
     * One shared closing row is reused across rebuilds, whereas the promotion row is created per
     * call because it carries that call's info.
     */
    private val footerItem by lazy { AdapterItem(null, footerViewType) }

    private val groupTopSpacing by lazy { Tools.dp2px(MyApp.getContext(), 24f) }

    private val itemTopPadding by lazy { Tools.dp2px(MyApp.getContext(), 10f) }

    private val horizontalSpacing by lazy { Tools.dp2px(MyApp.getContext(), 10f) }

    fun setListInfo(info: CartProductListInfo) {
        // Rows are rebuilt from scratch each call, and an empty product list leaves no rows, so no
        // lone promotion or closing row appears.
        items.clear()
        if (info.cartGroupInfo.productCartItemList.isNotEmpty()) {
            // A fresh promotion row holds the current info, which bindViewHolder later reads back
            // as CartProductListInfo.
            val promotionItem by lazy { AdapterItem(info, promotionViewType) }
            items.add(promotionItem)
            info.cartGroupInfo.productCartItemList.forEach {
                // The flag is compared to true, so a null or false gift value yields a product
                // row; gift rows hold the raw CartItem rather than a CartProductItemInfo.
                if (it.gift == true) {
                    items.add(AdapterItem(it, giftViewType))
                } else {
                    items.add(AdapterItem(
                        CartProductItemView.CartProductItemInfo(it, info.withCoupon),
                        viewType
                    ))
                }
            }
            items.add(footerItem)
        }
    }

    fun setListener(listener: CartProductItemView.CartProductItemListener?) {
        this.listener = listener
    }

    fun setPromotionClickListener(promotionClickListener: ((condition: String?) -> Unit)?) {
        this.promotionClickListener = promotionClickListener
    }

    /**
     * The promotion, closing and gift rows are marked full span; only product rows are not.
     */
    fun isFullSpan(viewType: Int): Boolean =
        viewType == promotionViewType ||
                viewType == footerViewType ||
                viewType == giftViewType

    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ContentViewHolder = when (viewType) {
        promotionViewType -> ContentViewHolder.FACTORY.create(
            parent.context,
            parent,
            R.layout.item_promotion_header_layout
        )
        footerViewType -> ContentViewHolder.FACTORY.create(
            parent.context,
            parent,
            R.layout.item_product_footer_layout
        )
        // Product rows, and any type not matched above, take the else branch.
        giftViewType -> ContentViewHolder.FACTORY.fromView(CartPromotionGiftItemView(parent.context))
        else ->  ContentViewHolder.FACTORY.fromView(CartProductItemView(
            parent.context
        ))
    }

    override fun getItemOffsets(view: View, viewType: Int, outRect: Rect) {
        when (viewType) {
            // Only the promotion row adds the 24dp gap above the group; every row gets the 10dp
            // side insets.
            promotionViewType -> {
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
        // The closing row matches no branch, so it is inflated but bound with nothing.
        when (info.viewType) {
            promotionViewType -> {
                val groupInfo = (info.data as CartProductListInfo).cartGroupInfo
                LinearTextPairBinding.bind(holder.contentView).apply {
                    // A group whose type is not the promotion API type still gets this row, but
                    // with its content hidden, as the plain group header does.
                    if (groupInfo.type == CartItemType.PROMOTION.apiType) {
                        contentLayout.visibility = View.VISIBLE
                        if (!groupInfo.message.isNullOrEmpty()) {
                            descriptionText.visibility = View.VISIBLE
                            // The message is parsed as legacy-mode HTML, so its markup is rendered
                            // rather than shown as raw text.
                            descriptionText.text = Html.fromHtml(groupInfo.message, Html.FROM_HTML_MODE_LEGACY)
                            if (!groupInfo.condition.isNullOrEmpty()) {
                                // With a condition present, a right arrow is appended after the
                                // message and a tap passes the condition to the callback;
                                // otherwise the click listener is cleared, so a recycled view
                                // keeps no earlier group's tap.
                                SpanBuilder.appendImage(
                                    holder.contentView.context,
                                    descriptionText,
                                    R.drawable.general_ic_arrow_right_1_red
                                )
                                descriptionText.setOnClickListener { view: View -> notifyConditionClick(groupInfo, view) }
                            } else {
                                descriptionText.setOnClickListener(null)
                            }

                            // The title shows only when the group has a link, and it is then the
                            // tap target for that link.
                            if (!groupInfo.link.isNullOrEmpty()) {
                                titleText.visibility = View.VISIBLE
                                // The link is passed to ZalmeLin with the row's context.
                                titleText.setOnClickListener { openLink(holder, groupInfo) }
                            } else {
                                titleText.visibility = View.GONE
                            }
                        } else {
                            descriptionText.visibility = View.GONE
                            titleText.visibility = View.GONE
                        }
                    } else {
                        contentLayout.visibility = View.GONE
                    }
                }
            }
            giftViewType -> {
                val giftItemView = (holder.contentView as CartPromotionGiftItemView)
                val item = info.data as CartItem
                // Index 1 is the first item after the promotion row at index 0, so that item, gift
                // or product, sits flush unless firstItemPaddingSkipped is true; later items get
                // 10dp top padding.
                if (items.indexOf(info) == 1 && !firstItemPaddingSkipped) {
                    giftItemView.setPadding(0, 0, 0, 0)
                } else {
                    giftItemView.setPadding(0, itemTopPadding, 0, 0)
                }
                giftItemView.setInfo(item)
            }
            viewType -> {
                val productItemView = (holder.contentView as CartProductItemView)
                productItemView.listener = listener
                // Same first-item rule as for gift rows, checked against this item's position in
                // the current rows.
                if (items.indexOf(info) == 1 && !firstItemPaddingSkipped) {
                    productItemView.setPadding(0, 0, 0, 0)
                } else {
                    productItemView.setPadding(0, itemTopPadding, 0, 0)
                }
                val productItemInfo = info.data as CartProductItemView.CartProductItemInfo
                productItemView.setInfo(productItemInfo)
            }
        }
    }

    private fun notifyConditionClick(groupInfo: CartGroupInfo, view: View) {
        // Does nothing when no promotion callback has been set.
        promotionClickListener?.invoke(groupInfo.condition)
    }

    private fun openLink(holder: ContentViewHolder, groupInfo: CartGroupInfo) {
        ZalmeLin.parseUri(holder.contentView.context, groupInfo.link)
    }

    companion object

}
