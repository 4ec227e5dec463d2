/*
 * Supplies one module for a modular recycler that renders a whole list of content items in a
 * single TopicEntranceView. setItems replaces the module's entries with one AdapterItem wrapping
 * the list, and bindViewHolder hands that list to the view. Each row gets a 10 dp top gap.
 */
package app.home.adapter2

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.recycler.module.AdapterItem
import app.recycler.module.BaseAdapterItem
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.model.home.HomePageContent
import com.pelnelia.android_v2.modules.main.home.item.topic_entrance.TopicEntranceView
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

class TopicEntryAdapter(viewType: Int) :
    BaseAdapterItem<List<HomePageContent.ContentItem>>(viewType) {
    /**
     * Converted to pixels once, on first use.
     */
    private val topSpacing by lazy {
        computeTopSpacing()
    }

    override fun getItemOffsets(view: View, position: Int, outRect: Rect) {
        outRect.top = topSpacing
    }

    override fun bindViewHolder(holder: ContentViewHolder, item: AdapterItem) {
        val view = holder.contentView as TopicEntranceView
        // Data that is not a List reaches setData as null, and the element types are not checked.
        view.setData(item.data as? List<HomePageContent.ContentItem>)
    }

    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ContentViewHolder {
        return ContentViewHolder.FACTORY.fromView(TopicEntranceView(parent.context))
    }

    fun setItems(list: List<HomePageContent.ContentItem>?) {
        // Clearing first leaves exactly one entry, so a null list still gives one row with null
        // data.
        items.clear()
        items.add(AdapterItem(list, viewType))
    }

    companion object {
        private fun computeTopSpacing(): Int {
            return Tools.dp2px(MyApp.getContext(), 10f)
        }
    }
}
