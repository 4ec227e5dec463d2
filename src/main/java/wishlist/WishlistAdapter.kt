/*
 * Adapter module for a two-column wishlist grid that wraps the product items in a header item and
 * an optional footer item, each with its own view type derived from baseType. setItems builds the
 * list, createViewHolder wraps the supplied header and footer views or creates a
 * BigProductListItemView for products, and bindViewHolder wires product cells to the add-to-cart
 * listener and, for MyFavoriteItemInfo entries, to the wishlist action listener. Both listeners
 * are read when a cell is bound, so they should be set before binding. getItemOffsets spaces the
 * two columns with dp paddings that are converted to pixels on first use.
 */
package wishlist

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.model.MyFavoriteItemInfo
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.product.list.item.BigProductListItemView
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder
import app.recycler.module.AdapterItem
import app.recycler.module.BaseAdapterItem

class WishlistAdapter(baseType: Int, private val headView: View, private val footView: View) :
    BaseAdapterItem<List<AdapterItem>>(baseType) {

    /**
     * Header and footer types are offset from baseType so they never collide with the product
     * type; handlesType relies on these exact values.
     */
    private val headViewType = baseType + 10000
    /**
     * For example, a baseType of 3 gives a header type of 10003 and a footer type of 20003.
     */
    private val footViewType = baseType + 20000

    /**
     * Converted from dp through the application context the first time each is read, then cached.
     */
    private val edgePadding: Int by lazy { edgePaddingPx() }
    private val gapPadding: Int by lazy { gapPaddingPx() }
    private val innerPadding: Int by lazy { innerPaddingPx() }

    private var addToCartListener: BigProductListItemView.ProductClickListener? = null
    private var actionListener: OnWishlistActionListener? = null

    /**
     * Created once per adapter and reused by every setItems call.
     */
    private val headItem: AdapterItem by lazy { createHeadItem(this) }
    private val footItem: AdapterItem by lazy { createFootItem(this) }

    /**
     * Read only inside setItems, so a change shows up on the next setItems call.
     */
    private var showFooter = true

    override fun handlesType(itemType: Int): Boolean {
        return itemType == headViewType || itemType == footViewType || super.handlesType(itemType)
    }

    override fun bindViewHolder(holder: ContentViewHolder, item: AdapterItem) {
        // Header and footer items fail this check and are left unbound, showing their views as
        // supplied.
        if (item.itemType == viewType) {
            val detail = item.data as StandardProduct
            val view = holder.contentView as BigProductListItemView
            // The else branch resets the third action and re-enables the wishlist button, so a
            // recycled cell keeps no state from an earlier favorite item.
            if (detail is MyFavoriteItemInfo) {
                view.setThirdImageAction(true, View.OnClickListener {
                    onAddToWishlistClicked(detail, this, it)
                })
            } else {
                view.setThirdImageAction(false, null)
                view.wishListBtnEnable = true
            }
            view.setData(detail)
            // Whatever listener is current at bind time is used; setting a new one later affects
            // only cells bound afterwards.
            view.setSecondImageAction(true, addToCartListener)
        }
    }

    override fun createViewHolder(parent: ViewGroup, itemType: Int): ContentViewHolder {
        return when (itemType) {
            // The supplied footView and headView instances are wrapped directly rather than
            // inflated per holder.
            footViewType -> ContentViewHolder.FACTORY.fromView(footView)
            headViewType -> ContentViewHolder.FACTORY.fromView(headView)
            else -> {
                ContentViewHolder.FACTORY.fromView(BigProductListItemView(parent.context).also {
                    // The out-of-stock view is enabled only when viewType equals 1.
                    it.outOfStockViewEnable = (viewType == 1)
                })
            }
        }
    }

    override fun getItemOffsets(view: View, position: Int, outRect: Rect) {
        // Offsets are applied only when position equals viewType; otherwise outRect is left
        // unchanged.
        if (position == viewType) {
            val lps = view.layoutParams as GridLayoutManager.LayoutParams
            // An even spanIndex is the left column: it gets 10dp on the outer edge and 5dp on the
            // inner side, and the right cell adds its own 5dp, so the 10dp gap between the columns
            // matches the 10dp edges.
            if (lps.spanIndex % 2 == 0) {
                outRect.left = edgePadding
                outRect.right = innerPadding
            } else {
                outRect.left = innerPadding
                outRect.right = edgePadding
            }
            outRect.top = gapPadding
        }
    }

    fun setAddToCartClickListener(addToCartListener: BigProductListItemView.ProductClickListener?) {
        this.addToCartListener = addToCartListener
    }

    fun setActionListener(actionListener: OnWishlistActionListener?) {
        this.actionListener = actionListener
    }

    fun setShowFooter(show: Boolean) {
        showFooter = show
    }

    /**
     * An empty list leaves the adapter empty with no header or footer; three products with
     * showFooter set give five items: header, the three products, then the footer.
     */
    fun setItems(items: List<AdapterItem>) {
        this.items.clear()
        if (items.isNotEmpty()) {
            this.items.add(headItem)
            this.items.addAll(items)
            if (showFooter) {
                this.items.add(footItem)
            }
        }
    }

    /**
     * Receives the master product id and the wishlist product id of the tapped favorite.
     */
    interface OnWishlistActionListener {
        fun onWishlistClick(masterProductId: Int, wishProductId: Int)
    }

    companion object {

        private fun innerPaddingPx(): Int {
            return Tools.dp2px(MyApp.getAppContext(), 5f)
        }

        private fun edgePaddingPx(): Int {
            return Tools.dp2px(MyApp.getAppContext(), 10f)
        }

        private fun gapPaddingPx(): Int {
            return Tools.dp2px(MyApp.getAppContext(), 10f)
        }

        private fun onAddToWishlistClicked(
            product: StandardProduct,
            adapter: WishlistAdapter,
            view: View
        ) {
            // Safe only because bindViewHolder installs this handler for MyFavoriteItemInfo items
            // alone.
            val wishlistProduct = product as MyFavoriteItemInfo
            val wishProductId = wishlistProduct.wishProduct.id.toInt()
            // When masterProduct or its id is null, no callback fires; nothing happens either
            // while actionListener is unset.
            wishlistProduct.masterProduct?.id?.toInt()?.let { masterProductId ->
                adapter.actionListener?.onWishlistClick(masterProductId, wishProductId)
            }
        }

        /**
         * Carries no data; the header and footer are recognised only by their view type.
         */
        fun createHeadItem(adapter: WishlistAdapter): AdapterItem {
            return AdapterItem(null, adapter.headViewType)
        }

        fun createFootItem(adapter: WishlistAdapter): AdapterItem {
            return AdapterItem(null, adapter.footViewType)
        }
    }
}
