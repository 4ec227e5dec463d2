/*
 * Shows a whole list of home content items as a single row drawn by a GridViewGroup. setItems
 * wraps the list in one AdapterItem of this delegate's viewType, createViewHolder builds the
 * GridViewGroup, and bindViewHolder passes the list to it. getItemOffsets pads that row on top,
 * left and right by one spacing value.
 */
package home.grid

import app.recycler.module.AdapterItem
import app.recycler.module.BaseAdapterItem
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.model.home.HomePageContent
import com.pelnelia.android_v2.modules.main.home.item.grid_view_group.GridViewGroup
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

class HomeGridAdapterDelegate(type: Int) : BaseAdapterItem<List<HomePageContent.ContentItem>>(type) {
    /**
     * Computed once, on first use, because the dp conversion needs the app context; 7.5dp is 15px
     * at density 2.
     */
    private val spacing: Int by lazy { defaultSpacing() }

    private fun defaultSpacing() = Tools.dp2px(MyApp.getContext(), 7.5f)

    /**
     * If info.data is not a List, the as? cast yields null, and null is what setData receives.
     */
    override fun bindViewHolder(holder: ContentViewHolder, info: AdapterItem) {
        (holder.contentView as GridViewGroup).setData(info.data as? List<HomePageContent.ContentItem>)
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return ContentViewHolder.FACTORY.fromView(GridViewGroup(parent.context))
    }

    override fun getItemOffsets(view: View, position: Int, outRect: Rect) {
        outRect.top = spacing
        outRect.left = spacing
        outRect.right = spacing
    }

    /**
     * Update grid data.
     * Idempotent: clear existing items before adding the new one.
     */
    fun setItems(items: List<HomePageContent.ContentItem>?) {
        // After this call items holds exactly one entry, even when items is null.
        this.items.clear()
        this.items.add(AdapterItem(items, viewType))
    }
}
