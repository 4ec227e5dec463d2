/*
 * Shows a horizontal product list as a single adapter row. setInfo replaces all rows with one row
 * carrying the info, or with none when it has no products, and bindViewHolder casts that row's
 * itemData back to the info for the view.
 */
package app.model.product

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.recycler.module.AdapterItem
import app.recycler.module.BaseAdapterItem
import com.pelnelia.android_v2.modules.product.detail.module.hor_product_list.ProductDetailHorProductListView
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

class HorProductListAdapter(itemViewType: Int) : BaseAdapterItem<ProductDetailHorProductListInfo>(itemViewType) {

    override fun bindViewHolder(holder: ContentViewHolder, info: AdapterItem) {
        (holder.contentView as ProductDetailHorProductListView).setDataInfo(info.itemData as ProductDetailHorProductListInfo)
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return ContentViewHolder.FACTORY.fromView(ProductDetailHorProductListView(parent.context))
    }

    /**
     * Leaves outRect unchanged, so the row gets no extra spacing.
     */
    override fun getItemOffsets(view: View, viewType: Int, outRect: Rect) {

    }

    fun setInfo(info: ProductDetailHorProductListInfo) {
        items.clear()
        if (info.productList.isNotEmpty()) {
            // The info itself becomes the row's itemData, which bindViewHolder reads back.
            items.add(AdapterItem(info, viewType))
        }
    }
}
