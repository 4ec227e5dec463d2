/*
 * Feeds a grid list with a recommended-products section: a text header, product cards two per row,
 * and a footer holding either a load-more button or a progress bar. updateItems rebuilds the
 * shared items list that the owning adapter reads, and it also clears any footer, so
 * setFooterLoading must follow it to show one. The header and footer get their own view types
 * offset from viewType. handlesType, createViewHolder and bindViewHolder all branch on these three
 * types.
 */
package app.product.list

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.recycler.module.AdapterItem
import app.recycler.module.BaseAdapterItem
import app.ui.binding.ButtonProgressBinding
import app.ui.binding.TextBinding
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.product.list.item.BigProductListItemView
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

class RecommendModule(viewType: Int) : BaseAdapterItem<List<AdapterItem>>(viewType) {

    /**
     * Footer item of the list (load more button or loading progress), null until first shown
     */
    private var footerInfo: AdapterItem? = null
    /**
     * Lazy so it reads itemCount only after construction; its itemSpan of -1 makes BenefitsAdapter
     * give the header the full grid width.
     */
    private val headerInfo by lazy { AdapterItem(null, itemCount) }
    private val edgeSpacing by lazy { getEdgeSpacingPx() }
    private val topSpacing by lazy { getTopSpacingPx() }
    private val innerSpacing by lazy { getInnerSpacingPx() }
    /**
     * For viewType 5 the header type is 10005 and the footer type 20005.
     */
    private val itemCount = viewType + 10000 // Header Item type
    private val footerType = viewType + 20000 // Footer Item type

    var addToCartClickListener: BigProductListItemView.ProductClickListener? = null
    var loadMoreListener: (() -> Unit)? = null


    /**
     * Widening the base check lets the adapter route header and footer positions to this module as
     * well.
     */
    override fun handlesType(type: Int): Boolean {
        return type == itemCount || type == footerType || super.handlesType(type)
    }

    override fun bindViewHolder(holder: ContentViewHolder, info: AdapterItem) {
        when (info.itemType) {
            itemCount -> {
                TextBinding.bind(holder.contentView).root.setText(R.string.text_recommend_products_for_you)
            }
            viewType -> {
                val product = info.itemData as? StandardProduct
                val parentView = holder.contentView as RelativeLayout
                parentView.setBackgroundResource(R.color.whiteColor)
                // Relies on createViewHolder having put the card as the layout's first child.
                val bigProductListItemView = parentView.getChildAt(0) as BigProductListItemView
                // A null product is the filler cell from updateItems; hiding it keeps the empty
                // right half of an odd last row blank.
                if (product == null) {
                    bigProductListItemView.visibility = View.INVISIBLE
                    return
                }

                bigProductListItemView.setData(product)
                bigProductListItemView.setSecondImageAction(true, addToCartClickListener)
                bigProductListItemView.wishListBtnEnable = false
                // Reset to visible because a recycled holder may have been hidden by an earlier
                // filler bind.
                bigProductListItemView.visibility = View.VISIBLE
            }
            footerType -> {
                val buttonProgressBinding = ButtonProgressBinding.bind(holder.contentView)
                val isLoading = info.itemData as Boolean
                if (isLoading) {
                    buttonProgressBinding.actionButton.visibility = View.GONE
                    buttonProgressBinding.progressBar.visibility = View.VISIBLE
                } else {
                    buttonProgressBinding.actionButton.visibility = View.VISIBLE
                    buttonProgressBinding.progressBar.visibility = View.GONE
                }
                buttonProgressBinding.actionButton.setOnClickListener {
                    loadMoreListener?.invoke()
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        if (viewType == itemCount) {
            return ContentViewHolder.FACTORY.create(parent.context, parent, R.layout.text_grey_desc_item)
        }
        if (viewType == footerType) {
            return ContentViewHolder.FACTORY.create(parent.context, parent, R.layout.footer_status_item)
        }
        val layout = RelativeLayout(parent.context)
        val bigProductListItemView = BigProductListItemView(parent.context)
        bigProductListItemView.outOfStockViewEnable = true
        layout.addView(bigProductListItemView)
        return ContentViewHolder.FACTORY.fromView(layout)
    }

    override fun getItemOffsets(view: View, position: Int, outRect: Rect) {
        if (position != viewType) {
            return
        }
        val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
        // An even span index is the left column: its outer edge gets 10dp and its inner side 5dp,
        // and the right column is mirrored, so neighbouring cards sit 5+5=10dp apart, matching the
        // outer margins.
        if (layoutParams.spanIndex % 2 == 0) {
            // 左边
            view.setPadding(edgeSpacing, topSpacing, innerSpacing, 0)
            return
        }
        // 右边
        view.setPadding(innerSpacing, topSpacing, edgeSpacing, 0)
    }

    /**
     * Removes the footer when [isShowStatus] is true, otherwise shows the footer in its non-loading state
     */
    fun setFooterVisible(isShowStatus: Boolean) {
        if (!isShowStatus) {
            setFooterLoading(false)
            return
        }
        // footerInfo stays set after removal, so a later setFooterLoading call finds nothing to
        // remove and simply re-adds a footer.
        footerInfo?.let { items.remove(it) }
    }

    fun setFooterLoading(isLoading: Boolean) {
        // Dropping the previous footer first keeps at most one footer in the list.
        footerInfo?.let { items.remove(it) }
        footerInfo = AdapterItem(isLoading, footerType)
        // With no items the footer is only remembered, not shown, so an empty section shows no
        // stray footer.
        if (items.isNotEmpty()) {
            footerInfo?.run { items.add(items.size, this) }
        }
    }

    fun updateItems(list: List<AdapterItem>) {
        items.clear()
        if (list.isEmpty()) {
            return
        }
        items.add(headerInfo)
        items.addAll(list)
        // For example, 5 products give header, 5 cards and 1 filler, 7 items in all; an even count
        // adds no filler.
        if (list.size % 2 == 1) {
            // Fill the empty cell on the right of the last row
            items.add(AdapterItem(null, viewType, 1))
        }
    }

    companion object {
        private fun getInnerSpacingPx() = Tools.dp2px(MyApp.getAppContext(), 5f)
        private fun getEdgeSpacingPx() = Tools.dp2px(MyApp.getAppContext(), 10f)
        private fun getTopSpacingPx() = Tools.dp2px(MyApp.getAppContext(), 10f)
    }
}
