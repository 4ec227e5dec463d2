/*
 * Adapts a list of brand content items into a single row item whose view is an IxteVexView.
 * setItems replaces the inherited items with one AdapterItem that wraps the whole list under this
 * delegate's viewType, and bindViewHolder hands that list to the view's setDataInfo. Each row gets
 * a top offset of 10dp, computed on first use.
 */
package ixtevex

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.model.home.HomePageContent
import com.pelnelia.android_v2.modules.main.home.item.brand_stores.IxteVexView
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder
import app.recycler.module.AdapterItem
import app.recycler.module.BaseAdapterItem

/**
 * Shows a whole list of brand items as one row, drawn by IxteVexView.
 */
class IxteVexDelegate(viewType: Int) : BaseAdapterItem<List<HomePageContent.ContentItem>>(viewType) {

    val topPadding: Int by lazy { defaultTopPadding() }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return ContentViewHolder.FACTORY.fromView(
            IxteVexView(parent.context)
        )
    }

    override fun bindViewHolder(holder: ContentViewHolder, info: AdapterItem) {
        (holder.contentView as IxteVexView).setDataInfo(
            (info.itemData as? List<HomePageContent.ContentItem>)
        )
    }

    override fun getItemOffsets(view: View, index: Int, outRect: Rect) {
        outRect.top = topPadding
    }

    fun setItems(list: List<HomePageContent.ContentItem>?) {
        // A null list still yields one entry.
        items.clear()
        items.add(AdapterItem(list, viewType))
    }

    companion object {
        private fun defaultTopPadding() = Tools.dp2px(MyApp.getAppContext(), 10f)
    }
}
