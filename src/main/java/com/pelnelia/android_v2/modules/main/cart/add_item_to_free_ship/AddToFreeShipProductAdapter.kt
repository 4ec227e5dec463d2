/*
 * Shows free-shipping add-on products as large product cards in a two-column grid and sets the
 * spacing between them. bindViewHolder casts each matching item's data to StandardProduct and the
 * holder view to BigProductListItemView, then gives the card the listener set through
 * setAddToCartClickListener. Cards bound before that setter runs do not get the listener. The
 * spacing values are converted from dp once, on first use, through the application context.
 */
package com.pelnelia.android_v2.modules.main.cart.add_item_to_free_ship

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.product.list.item.BigProductListItemView
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder
import app.recycler.module.AdapterItem
import app.recycler.module.BaseAdapterItem

class AddToFreeShipProductAdapter(viewType: Int) : BaseAdapterItem<List<AdapterItem>>(viewType) {

    /**
     * Null until setAddToCartClickListener is called, and cards read it only at bind time.
     */
    private var clickListener: BigProductListItemView.ProductClickListener? = null
    private val smallSpacing: Int by lazy { smallSpacingPx() }
    private val largeSpacing: Int by lazy { largeSpacingPx() }
    private val topSpacing: Int by lazy { topSpacingPx() }

    override fun bindViewHolder(holder: ContentViewHolder, info: AdapterItem) {
        if (info.itemType == viewType) {
            val product = info.itemData as StandardProduct
            val productView = (holder.contentView as BigProductListItemView)
            productView.setData(product)
            // The listener is passed again on every bind, so a recycled card picks up the latest
            // one.
            productView.setSecondImageAction(true, clickListener)
        }
    }

    override fun createViewHolder(parent: ViewGroup, itemViewType: Int): ContentViewHolder {
        return ContentViewHolder.fromView(BigProductListItemView(parent.getContext()))
    }

    override fun getItemOffsets(view: View, position: Int, outRect: Rect) {
        if (position == viewType) {
            val spec = view.layoutParams as GridLayoutManager.LayoutParams
            // An even span index is the left column, with 10dp on the left and 5dp on the right.
            // An odd index is the right column, with 5dp on the left and 10dp on the right. The
            // outer edges get 10dp and the gap between two cards is 5 + 5 = 10dp.
            if (spec.spanIndex % 2 == 0) {
                outRect.left = largeSpacing
                outRect.right = smallSpacing
            } else {
                outRect.left = smallSpacing
                outRect.right = largeSpacing
            }
            // A 10dp top gap separates the rows of cards.
            outRect.top = topSpacing
        }
    }

    fun setAddToCartClickListener(listener: BigProductListItemView.ProductClickListener?) {
        this.clickListener = listener
    }

    companion object {
        private fun smallSpacingPx(): Int {
            return Tools.dp2px(MyApp.getAppContext(), 5.0f)
        }

        private fun largeSpacingPx(): Int {
            return Tools.dp2px(MyApp.getAppContext(), 10.0f)
        }

        private fun topSpacingPx(): Int {
            return Tools.dp2px(MyApp.getAppContext(), 10.0f)
        }
    }
}
