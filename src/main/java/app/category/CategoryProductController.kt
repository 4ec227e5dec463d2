/*
 * Keeps a flat list of list items for one product category: a title row, a load-more row, and
 * products inserted between them as pages arrive. load stores the name and id, and sets up a
 * PagedDataLoader. The loader fetches pages through repository.fetchProductCategory, and its
 * callbacks edit items and notify listener. load then builds the starting list and asks for the
 * first page. repository and listener are read only when used, so they must be set before load for
 * requests and notifications to happen.
 */
package app.category

import android.content.Context
import android.text.TextUtils
import app.home.group2.PagedDataLoader
import app.http.ApiCallbacks
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.CategoryInfo
import com.pelnelia.android_v2.model.ProductCategoryData
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.main.home.group_list.model.HomeGroupLoadMoreInfo
import com.pelnelia.android_v2.modules.main.home.group_list.model.HomeGroupTitleInfo
import com.pelnelia.android_v2.modules.store.StoreHomeViewModel

class CategoryProductController {
    private var categoryId = 0
    var categoryName: String = ""
        private set

    var repository: StoreHomeViewModel? = null
    private var productsPager: PagedDataLoader<StandardProduct>? = null

    /**
     * One list instance is kept for the controller's lifetime, and buildItems clears and refills
     * it in place.
     */
    val items: MutableList<Any> by lazy {
        ArrayList<Any>()
    }
    var titleInfo: HomeGroupTitleInfo? = null
        private set
    var loadMoreInfo: HomeGroupLoadMoreInfo? = null
        private set

    var listener: Listener? = null

    interface Listener {
        fun onItemsAdded(after: Any?, itemWereAdded: List<Any>)
        fun onItemRemoved(item: Any)
        fun onItemLoading(item: Any)
    }

    /**
     * Resets items to exactly [title, loadMore] and creates new title and load-more objects, which
     * the loader callbacks then use as anchors.
     */
    fun buildItems() {
        items.clear()

        titleInfo = HomeGroupTitleInfo(categoryName)
        loadMoreInfo = HomeGroupLoadMoreInfo(false,
            { productsPager?.loadItems(10) })

        items.add(titleInfo!!)
        items.add(loadMoreInfo!!)
    }

    /**
     * Does nothing if load never created a loader because the category id was null.
     */
    fun loadNextPage() {
        productsPager?.loadItems(10)
    }

    fun load(context: Context, categoryInfo: CategoryInfo) {
        // A null or empty name keeps the previous categoryName, which starts as "".
        if (!TextUtils.isEmpty(categoryInfo.name)) {
            categoryName = categoryInfo.name
        }

        // With no id, no loader is created, but buildItems still runs below, so the list shows
        // only the title and load-more rows.
        categoryInfo.id?.let {id ->
            categoryId = id

            productsPager = PagedDataLoader()

            productsPager!!.setPageSize(10)

            productsPager?.setRequestListener(object :
                PagedDataLoader.PageRequestListener {
                override fun requestPage(page: Int, limit: Int) {
                    repository?.fetchProductCategory(
                        context,
                        categoryId,
                        page,
                        ApiCallbacks.SuccessListener { response: BaseResponse<ProductCategoryData?>? ->
                            if (response?.data != null) {
                                var more = false
                                if (response.meta != null) {
                                    val pagination = response.meta!!.pagination
                                    // more is true when the current page has reached the last one.
                                    // For example, page 3 of 3 gives true and page 1 of 3 gives
                                    // false. Without meta, it stays false.
                                    more = pagination.currentPage >= pagination.totalPages
                                }
                                (response.data as ProductCategoryData?)?.let {
                                    productsPager?.onLoadSuccess(it.standardProductList, more)
                                }
                            } else {
                                // A response without data is reported to the loader as a failure,
                                // the same as a network error.
                                productsPager?.onLoadFailed()
                            }
                        },
                        ApiCallbacks.ErrorListener {
                            productsPager?.onLoadFailed()
                        })
                }
            })

            productsPager?.setCallback(object :
                PagedDataLoader.PagingCallback<StandardProduct> {
                override fun onItemsAppended(
                    lastItem: StandardProduct?,
                    result: List<StandardProduct>
                ) {
                    if (titleInfo != null) {
                        val additions: MutableList<Any> = ArrayList()
                        additions.addAll(result)

                        // Products go right after the previous last product, or after the title
                        // for the first page. For example, with [title, loadMore] and no lastItem,
                        // the index is 0 + 1 = 1, so products land before loadMore. If lastItem is
                        // missing from items, indexOf gives -1 and the insert happens at 0.
                        val insertedToPos: Int = items.indexOf(lastItem ?: titleInfo) + 1
                        items.addAll(insertedToPos, additions)

                        listener?.onItemsAdded(lastItem ?: titleInfo, additions)
                    }
                }

                // Marks the load-more row as loading or idle and notifies the listener so that row
                // can redraw.
                override fun setLoading(loading: Boolean) {
                    loadMoreInfo?.let {
                        it.isLoading = loading
                        listener?.onItemLoading(it)
                    }
                }

                // Drops the load-more row once the loader reports that every page is loaded.
                override fun onAllLoaded() {
                    loadMoreInfo?.let {
                        items.remove(it)
                        listener?.onItemRemoved(it)
                    }
                }
            })
        }

        // Runs after categoryName is set so the title carries it, and then asks for the first
        // page.
        buildItems()
        loadNextPage()
    }
}
