/*
 * Shows a single brand-detail block in a recycler list: setBrand stores one item, createViewHolder
 * supplies an AboutBrandView, and bindViewHolder passes the stored brand to that view.
 */
package brand

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.product.detail.module.about_brand.AboutBrandView
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder
import app.recycler.module.AdapterItem
import app.recycler.module.BaseAdapterItem

/**
 * 品牌详情适配
 */
class BrandDetailAdapter(itemType: Int) :
    BaseAdapterItem<StandardProduct.BrandDetail>(itemType) {

    override fun bindViewHolder(holder: ContentViewHolder, item: AdapterItem) {
        val brandView = holder.contentView as AboutBrandView
        val brand = item.data as StandardProduct.BrandDetail
        // The casts here assume the holder came from createViewHolder below and the item from
        // setBrand, so the view and data types always match.
        brandView.setDataInfo(brand)
    }

    override fun createViewHolder(parent: ViewGroup, itemType: Int): ContentViewHolder {
        return ContentViewHolder.FACTORY.fromView(AboutBrandView(parent.context))
    }

    /**
     * Left empty, so this item gets no extra offsets around it.
     */
    override fun getItemOffsets(view: View, position: Int, outRect: Rect) {
    }

    /**
     * Clearing first means repeated calls replace the brand, never add a second row.
     */
    fun setBrand(detail: StandardProduct.BrandDetail) {
        items.clear()
        items.add(AdapterItem(detail, viewType))
    }
}
