/*
 * Builds the rows for one home product group: a title row, product rows loaded page by page, a
 * banner after the first product and a trailing load-more row. bind reads the group and creates a
 * PagedDataLoader. The loader sends page requests to dataSource, and its callbacks edit items and
 * report each change to listener. The callbacks locate rows through titleInfo and loadMoreInfo, so
 * those must exist before any page arrives.
 */
package home.group

import android.content.Context
import android.text.TextUtils
import app.home.group2.PagedDataLoader
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.model.WaterfallsListInfo
import com.pelnelia.android_v2.model.home.HomeProductGroupBannerInfo
import com.pelnelia.android_v2.model.home.HomeProductGroupInfo
import com.pelnelia.android_v2.modules.main.home.HomeViewModel
import com.pelnelia.android_v2.modules.main.home.group_list.model.HomeGroupLoadMoreInfo
import com.pelnelia.android_v2.modules.main.home.group_list.model.HomeGroupTitleInfo

class GroupListHelper {
    /**
     * Holds mixed row objects in display order and is edited in place, so listener events name the
     * same instances that items contains.
     */
    val items: MutableList<Any> by lazy {
        ArrayList<Any>()
    }
    var titleInfo: HomeGroupTitleInfo? = null
        private set
    var loadMoreInfo: HomeGroupLoadMoreInfo? = null
        private set
    private var bannerInfo: HomeProductGroupBannerInfo? = null

    private var loader: PagedDataLoader<StandardProduct>? = null

    var title: String = ""
        private set
    /**
     * Stays empty when the group has no itemUrl; in that case no loader is created and nothing is
     * ever fetched.
     */
    private var itemUrl: String = ""

    var listener: GroupListHelperListener? = null
    var dataSource: HomeViewModel? = null

    /**
     * Drops every loaded product too; fresh title and load-more instances replace the old ones,
     * and the loader callbacks read them on each run.
     */
    fun rebuildItems() {
        items.clear()
        // title
        titleInfo = HomeGroupTitleInfo(title)
        titleInfo?.let {
            items.add(it)
        }
        // loadMore
        loadMoreInfo = HomeGroupLoadMoreInfo(false) { loader?.loadItems(8) }
        loadMoreInfo?.let {
            items.add(it)
        }
    }

    /**
     * Starts the first batch: 7 products with a banner, else 8, so a full first block is 8 rows
     * once the banner is added.
     */
    fun updateLoaderState() {
        if (bannerInfo == null) {
            loader?.loadItems(8)
        } else {
            loader?.loadItems(7)
        }
    }

    fun bind(context: Context, productGroupInfo: HomeProductGroupInfo) {
        bannerInfo = productGroupInfo.banner
        // An empty text keeps the previous title instead of clearing it.
        if (!TextUtils.isEmpty(productGroupInfo.text)) {
            title = productGroupInfo.text
        }
        if (!TextUtils.isEmpty(productGroupInfo.itemUrl)) {
            itemUrl = productGroupInfo.itemUrl
            loader = PagedDataLoader()
            loader?.setRequestListener(object : PagedDataLoader.PageRequestListener {
                override fun requestPage(page: Int, perPage: Int) {
                    // Null data or the error lambda ends in onLoadFailed; anything else goes to
                    // onLoadSuccess.
                    dataSource?.fetchWaterfallsList(context, itemUrl, page, perPage, { response ->
                        if (response?.data == null) {
                            loader?.onLoadFailed()
                        } else {
                            val meta = response.meta
                            // Without meta, paging never ends; currentPage 3 of totalPages 3 gives
                            // true.
                            val isLastPage = if (meta == null) {
                                false
                            } else {
                                meta.pagination.currentPage >= meta.pagination.totalPages
                            }
                            (response.data as WaterfallsListInfo?)?.let {
                                loader?.onLoadSuccess(it.standardProducts, isLastPage)
                            }
                        }
                    }, {
                        loader?.onLoadFailed()
                    })
                }
            })
            loader?.setCallback(object : PagedDataLoader.PagingCallback<StandardProduct> {
                override fun onAllLoaded() {
                    // Removing the load-more row once all pages are in leaves nothing to tap for
                    // another load.
                    loadMoreInfo?.let {
                        items.remove(it)
                        listener?.onLoadMoreRemoved(it)
                    }
                }

                override fun setLoading(loading: Boolean) {
                    loadMoreInfo?.let {
                        it.isLoading = loading
                        listener?.onLoadMoreChanged(it)
                    }
                }

                // Inserts after the row for product, or after the title when product is null;
                // nothing happens while titleInfo is null.
                override fun onItemsAppended(product: StandardProduct?, result: List<StandardProduct>) {
                    titleInfo?.let {
                        val resultData = arrayListOf<Any>()
                        resultData.addAll(result)
                        var target: Any? = product
                        if (target == null) {
                            target = it
                            // The banner joins only that title-anchored batch, after its first
                            // product: [A, B, C] becomes [A, banner, B, C]. An empty batch gets
                            // none.
                            bannerInfo?.let { banner ->
                                if (resultData.isNotEmpty()) {
                                    resultData.add(1, banner)
                                }
                            }
                        }
                        // If target is missing, indexOf gives -1 and the batch lands at index 0.
                        val start = items.indexOf(target)
                        items.addAll(start + 1, resultData)
                        listener?.onItemsInserted(target, resultData)
                    }
                }

            })
        }
        // Rows must be rebuilt before loading, since the callbacks depend on titleInfo and
        // loadMoreInfo.
        rebuildItems()
        updateLoaderState()
    }

    interface GroupListHelperListener {
        fun onLoadMoreChanged(viewData: Any?)

        fun onLoadMoreRemoved(viewData: Any?)

        fun onItemsInserted(target: Any?, resultData: List<Any>)
    }
}
