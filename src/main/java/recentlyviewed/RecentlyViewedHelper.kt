package recentlyviewed

import app.product.waterfall.ProductListHelper
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.util.Tools
import com.pelnelia.android_v2.modules.share.waterfall.list_view.model.ProductWaterfallGroupLoadMoreInfo
import com.pelnelia.android_v2.modules.share.waterfall.list_view.model.SimpleWaterfallGroupTitleInfo

/**
 * The "Recently viewed" group a product waterfall can show after its own groups: a titled group
 * of the signed-in customer's recently viewed products, a page of PAGE_SIZE at a time. Its group
 * id -1 makes its load-more row open the recently viewed screen.
 */
class RecentlyViewedHelper : ProductListHelper(PAGE_SIZE, GROUP_ID, showTotalNum = false) {

    /**
     * Gives the group its title and load-more row; the loader callback must be set before.
     */
    fun setup() {
        // The base helper is built with showTotalNum = false, so the title shows no count.
        bindTitleAndLoadMore(
            SimpleWaterfallGroupTitleInfo(Tools.getString(R.string.recently_viewed_title)),
            ProductWaterfallGroupLoadMoreInfo()
        )
    }

    companion object {
        /**
         * Products asked for per page of the group.
         */
        const val PAGE_SIZE = 12
        /**
         * The load-more row keys on -1 to open the recently viewed screen, so changing this value
         * breaks that link.
         */
        const val GROUP_ID = -1
    }
}
