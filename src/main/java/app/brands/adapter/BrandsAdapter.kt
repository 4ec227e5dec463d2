/*
 * Adapter module that shows a single RelatedBrandsView. refreshItems replaces its items with one
 * entry holding the given BrandsInfo, which may be null. bindViewHolder passes that value on to
 * the view, and every row of this module gets a bottom offset.
 */
package app.brands.adapter

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.recycler.module.AdapterItem
import app.recycler.module.BaseAdapterItem
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.modules.product.detail.module.related_brands.BrandsInfo
import com.pelnelia.android_v2.modules.product.detail.module.related_brands.RelatedBrandsView
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

class BrandsAdapter(viewType: Int) :
    BaseAdapterItem<BrandsInfo>(viewType) {

    /**
     * Converted from 40dp on first access, using the application context.
     */
    val bottomSpacing by lazy { Tools.dp2px(MyApp.getContext(), 40F) }

    override fun bindViewHolder(holder: ContentViewHolder, info: AdapterItem) {
        (holder.contentView as RelatedBrandsView).run {
            // The safe cast yields null when itemData is absent or is not a BrandsInfo.
            setDataInfo(info.itemData as? BrandsInfo)
        }
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return ContentViewHolder.FACTORY.fromView(RelatedBrandsView(parent.context))
    }

    override fun getItemOffsets(view: View, viewType: Int, outRect: Rect) {
        outRect.bottom = bottomSpacing
    }

    fun refreshItems(summaryInfo: BrandsInfo?) {
        // Clearing first means each call leaves exactly one entry, even when summaryInfo is null.
        items.clear()
        items.add(AdapterItem(summaryInfo, viewType))
    }
}
