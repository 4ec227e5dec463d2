/*
 * Renders a whole list of home-page content items inside one UserPrivilegeView. replaceItems wraps
 * the list as a single AdapterItem, createViewHolder builds the view, bindViewHolder hands it the
 * list, and getItemOffsets pads it by 10 dp on top, left and right.
 */
package app.home.adapter

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.model.home.HomePageContent
import com.pelnelia.android_v2.modules.main.home.item.privilege.UserPrivilegeView
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder
import app.recycler.module.AdapterItem
import app.recycler.module.BaseAdapterItem

public class PrivilegeAdapter(viewType: Int) :
    BaseAdapterItem<List<HomePageContent.ContentItem>>(viewType) {
    /**
     * Converted from dp once, the first time getItemOffsets reads it, then reused.
     */
    private val spacing: Int by lazy { computeSpacing() }

    private fun computeSpacing(): Int {
        return Tools.dp2px(MyApp.getContext(), 10f)
    }

    /**
     * The safe cast passes null to the view when the data is not a List.
     */
    override fun bindViewHolder(
        holder: ContentViewHolder,
        info: AdapterItem
    ) {
        (holder.contentView as UserPrivilegeView).setDataInfo(info.data as? List<HomePageContent.ContentItem>)
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return ContentViewHolder.FACTORY.fromView(UserPrivilegeView(parent.context))
    }

    override fun getItemOffsets(view: View, position: Int, outRect: Rect) {
        outRect.top = spacing
        outRect.left = spacing
        outRect.right = spacing
    }

    /**
     * Clears the items and adds exactly one entry, so the section holds one item whatever the list
     * size, even for a null or empty list.
     */
    fun replaceItems(list: List<HomePageContent.ContentItem>?) {
        items.clear()
        items.add(AdapterItem(list, viewType))
    }
}
