/*
 * Supplies at most one daily-deal banner row to a recycler list. setHomeContent and
 * setDealsBannerInfo store their input and call rebuildItems, which decides whether the row
 * exists. The row's data is the page content. The banner info is read from the field only when the
 * row is bound, so binding uses whatever info was set last.
 */
package home.dailydeal

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.model.home.HomePageContent
import com.pelnelia.android_v2.modules.main.home.item.daily_deal.DailyDealBanner
import com.pelnelia.android_v2.modules.main.home.item.daily_deal.DailyDealsBannerInfo
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder
import app.recycler.module.AdapterItem
import app.recycler.module.BaseAdapterItem

class DailyDealBannerAdapter @JvmOverloads constructor(viewType: Int = 0) :
    BaseAdapterItem<HomePageContent?>(viewType) {
    private var homeContent: HomePageContent? = null
    private var dealsBannerInfo: DailyDealsBannerInfo? = null

    /**
     * Computed on first use from the application context: 10dp converted to pixels.
     */
    private val spacing by lazy {
        Tools.dp2px(
            MyApp.getAppContext(), 10f
        )
    }

    fun setHomeContent(content: HomePageContent?) {
        homeContent = content
        rebuildItems()
    }

    fun setDealsBannerInfo(info: DailyDealsBannerInfo?) {
        dealsBannerInfo = info
        rebuildItems()
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return ContentViewHolder.FACTORY.fromView(
            DailyDealBanner(
                parent.context
            )
        )
    }

    /**
     * The cast does not meet null, because rebuildItems adds a row only from a non-null
     * homeContent.
     */
    override fun bindViewHolder(holder: ContentViewHolder, info: AdapterItem) {
        val banner = holder.contentView as DailyDealBanner
        banner.setData(info.data as HomePageContent)
        // When the info is null at bind time, setDailyDealsBannerInfo is not called on the banner.
        dealsBannerInfo?.let { banner.setDailyDealsBannerInfo(it) }
    }

    override fun getItemOffsets(
        view: View, position: Int, outRect: Rect
    ) {
        // The bottom is left untouched, so the row gets 10dp of spacing on the top and sides only.
        outRect.top = spacing
        outRect.left = spacing
        outRect.right = spacing
    }

    // The banner is only shown once both the page content and a standard product are present
    fun rebuildItems() {
        // The list is emptied first so repeated setter calls never stack duplicate rows.
        if (!items.isEmpty()) {
            items.clear()
        }

        homeContent?.let { home ->
            dealsBannerInfo?.standardProduct?.let {
                items.add(AdapterItem(home, viewType))
            }
        }
    }
}
