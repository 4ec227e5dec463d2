/*
 * Adapter item type that shows one HomePageContent in a full-width SingleBannerView.
 * createViewHolder builds the view with match-parent width and wrap-content height. bindViewHolder
 * casts the holder's view and the item data back to those types and passes the data in. updateData
 * clears the items and adds one AdapterItem, so the item holds at most that single banner
 * afterwards.
 */
package app.homebanner

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.recycler.module.AdapterItem
import app.recycler.module.BaseAdapterItem
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.model.home.HomePageContent
import com.pelnelia.android_v2.modules.main.home.item.single_banner.SingleBannerView
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

class SingleBannerItem(type:Int):BaseAdapterItem<HomePageContent>(type){

    /**
     * The 10dp spacing is converted to pixels only once, on the first spacing read in
     * getItemOffsets, using the app context.
     */
    private val paddingLazy = lazy { Tools.dp2px(MyApp.getAppContext(), 10f) }
    private val spacing:Int
    get() = paddingLazy.value


    override fun bindViewHolder(
        holder: ContentViewHolder,
        info: AdapterItem
    ) {
        val singleBannerView = holder.contentView as SingleBannerView

        val data = info.itemData as HomePageContent
        singleBannerView.setData(data)
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        val singleBannerView = SingleBannerView(parent.context)
        singleBannerView.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        return ContentViewHolder.FACTORY.create(singleBannerView)
    }

    /**
     * Top, left and right get the same pixel inset. The bottom is never set here, so banners are
     * separated vertically only by the top inset.
     */
    override fun getItemOffsets(view: View, position: Int, outRect: Rect) {
        outRect.top = spacing
        outRect.right = spacing
        outRect.left = spacing
    }

    fun updateData(info:HomePageContent) {
        items.clear()
        items.add(AdapterItem(info,viewType))
    }
}
