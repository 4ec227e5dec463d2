/*
 * Keeps a paged list of recently viewed products grouped by date, with RecentlyViewedTitleInfo
 * headers mixed into the same items list, and publishes changes through LiveData. loadPage sends a
 * repository request. onLoadSuccess then builds the grouped items with buildItems and posts a
 * refresh or an insert, along with the end-of-data and empty flags. deleteGroup removes one date
 * on the server, and on success removeGroup drops that header and its products locally and may
 * fetch more to refill the list. Failures go through showError.
 */
package com.pelnelia.android_v2.modules.product.list.recently_viewed

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.facade.RequestRegistry
import app.network.error.ApiException2
import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.UpdateType
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.modules.product.list.recently_viewed.model.RecentlyViewedTitleInfo
import com.pelnelia.android_v2.modules.share.recycler_list.msg.recently_view.RecentlyViewSPUData
import com.pelnelia.android_v2.modules.share.util.AddToCartViewModelHelper
import viewmodel.BaseViewModel

class RecentlyViewedViewModel(app: Application) : BaseViewModel(app) {

    /**
     * Index of the last date group created by [buildItems].
     */
    var groupIndex = 0

    /**
     * The same list instance is passed in every ListUpdate this class posts.
     */
    private val items by lazy { createItemList() }
    val updateListLiveData: LiveData<ListUpdate<Any>> by lazy { createUpdateListLiveData() }

    val noMoreLiveData: LiveData<Boolean> by lazy { createNoMoreLiveData() }
    val loadingLiveData: LiveData<Boolean> by lazy { createLoadingLiveData() }
    val emptyLiveData: LiveData<Boolean> by lazy { createEmptyLiveData() }
    /**
     * Becomes true only when a first-page request fails, and is cleared by the next successful
     * load.
     */
    var loadFailed = false
        private set

    /**
     * Number of items requested per page.
     */
    val pageSize = 24

    val addToCartHelper by lazy { createAddToCartHelper() }

    private fun createAddToCartHelper(): AddToCartViewModelHelper = AddToCartViewModelHelper(this, message, loading,
        createErrorListener(true, true, false), createErrorListener())

    /**
     * Counts only product entries and skips date headers, and loadPage uses the count as the
     * request offset. For example, 2 headers and 24 products give 24.
     */
    fun countSpuItems(): Int {
        var index = 0

        items.toList().forEach {
            if (it is RecentlyViewSPUData) {
                index++
            }
        }

        return index
    }

    fun showError(isLoadMoreRequest: Boolean, throwable: Throwable?, errorMsg: String?) {

        // A null or empty message falls back to the default error listener, using a new
        // ApiException2 when no throwable is given.
        if (TextUtils.isEmpty(errorMsg)) {
            // Use default error listener.
            createErrorListener(false, true, true).onError(throwable ?: ApiException2())

        } else {
            // Customized error message.
            message.value = errorMsg
        }

        // A failed load-more keeps the current list. Only a failed first page marks the screen
        // empty.
        if (!isLoadMoreRequest) {
            loadFailed = true
            (emptyLiveData as MutableLiveData<Boolean>).value = true
        }
    }

    /**
     * Remove the title and the products of the group [groupId] from [items].
     *
     * Unlike [onLoadSuccess], it does not change [groupIndex].
     * Like [onLoadSuccess], removeGroup will try to load more data if the current items are not enough to fill a page.
     */
    fun removeGroup(groupId: Int) {
        val itemList = ArrayList<Any>()
        // Stays at -1 until the title of the matching group is found. If no title matches, nothing
        // is removed, but CHANGE_LIST is still posted.
        var beginIndex = -1

        for (i in 0 until items.size) {
            val item = items[i]

            if (item is RecentlyViewedTitleInfo) {
                if (item.groupId == groupId) {
                    beginIndex = i
                } else if (beginIndex != -1) {
                    // Reached the title of the next group.
                    break
                }
            }

            if (beginIndex != -1) {
                itemList.add(item)
            }
        }

        items.removeAll(itemList)

        (updateListLiveData as MutableLiveData<ListUpdate<Any>>).value = ListUpdate(UpdateType.CHANGE_LIST, items)

        if (items.size < pageSize) {
            // Try to load more data if the current items are not enough to fill a page.
            if (loadingLiveData.value == false) {
                // Runs only when loadingLiveData is explicitly false. A null value, before any
                // load has finished, skips the refill.
                loadPage(true)
            }
        }
    }

    fun deleteGroup(groupId: Int, date: String) {
        // Shows progress until onDeleteSuccess clears it. Errors go to the default error listener.
        loading.value = true

        RequestRegistry.recentlyViewedRepository.removeRecentlyViewedByDate(this, date, { onDeleteSuccess(groupId, it) }, createErrorListener())
    }

    // [loadMore] appends the next page; otherwise the first page is loaded again.
    fun loadPage(loadMore: Boolean) {
        val offset: Int

        if (loadMore) {
            (loadingLiveData as MutableLiveData<Boolean>).value = true
            offset = countSpuItems()
        } else {
            offset = 0
        }

        RequestRegistry.recentlyViewedRepository.loadRecentlyViewed(this, offset, pageSize, { onLoadSuccess(loadMore, it) }, { onLoadError(loadMore, it) })
    }

    private fun onDeleteSuccess(groupId: Int, response: BaseResponse<String?>?) {
        loading.value = false
        removeGroup(groupId)
    }

    @Suppress("UNCHECKED_CAST")
    private fun onLoadSuccess(isLoadMoreRequest: Boolean, response: BaseResponse<List<RecentlyViewSPUData>>?) {
        // Both loading flags are cleared before the response is checked, so they reset on the
        // error branches too.
        loading.value = false
        (loadingLiveData as MutableLiveData<Boolean>).value = false

        val data = response?.data

        when {
            data == null -> {
                showError(isLoadMoreRequest, null, null)
            }
            !TextUtils.isEmpty(response?.getErrors()) -> {
                showError(isLoadMoreRequest, null, response?.getErrors())
            }
            else -> {
                loadFailed = false

                if (!isLoadMoreRequest) {
                    // Refresh: replace all items.
                    items.clear()
                    items.addAll(buildItems(data, false))
                    (updateListLiveData as MutableLiveData<ListUpdate<Any>>).value = ListUpdate(UpdateType.REFRESH_LIST, items)

                } else {
                    // Load more: append the new items.
                    items.addAll(buildItems(data, true))
                    (updateListLiveData as MutableLiveData<ListUpdate<Any>>).value = ListUpdate(UpdateType.INSERT_DATA, items)
                }

                // If pagination is missing, this comparison is false, so hasNoMore stays false.
                val hasNoMore = response?.meta?.pagination?.left == 0
                (noMoreLiveData as MutableLiveData<Boolean>).value = hasNoMore

                (emptyLiveData as MutableLiveData<Boolean>).value = items.isEmpty()
            }
        }
    }

    /**
     * Converts [list] into items, adding a [RecentlyViewedTitleInfo] before each new date.
     * When [loadMore] is set, grouping continues from the date of the last item in [items].
     */
    fun buildItems(list: List<RecentlyViewSPUData>, loadMore: Boolean): List<Any> {
        // When appending, grouping continues from the date of the last product, so a page that
        // starts on the same date gets no second header. If the list is empty, or its last item is
        // a header, date is null and groupIndex restarts at 0.
        var date = when {
            loadMore && items.isNotEmpty() -> (items[items.size - 1] as? RecentlyViewSPUData)?.let { it.viewedProduct.date }
            else -> null
        }

        val mutableList = ArrayList<Any>()

        list.forEach {

            val newDate = it.viewedProduct.date

            // A product with a null date that follows a known date joins the current group. For
            // example, on refresh the dates A, A, B give header 0 for A, two products, header 1
            // for B, and one product. A later page with dates B, C appends B's product and then
            // header 2 for C.
            if (date == null || newDate != null && newDate != date) {

                if (date == null) {
                    groupIndex = 0
                } else {
                    groupIndex++
                }

                mutableList.add(RecentlyViewedTitleInfo(groupIndex, newDate!!))
                date = newDate
            }

            mutableList.add(it)
        }


        return mutableList
    }
    
    /**
     * Only loadingLiveData is cleared here. The general loading flag is left unchanged.
     */
    private fun onLoadError(isLoadMoreRequest: Boolean, throwable: Throwable) {
        (loadingLiveData as MutableLiveData<Boolean>).value = false
        showError(isLoadMoreRequest, throwable, null)
    }

    companion object {

        private fun createNoMoreLiveData() = MutableLiveData<Boolean>()
        private fun createLoadingLiveData() = MutableLiveData<Boolean>()
        private fun createEmptyLiveData() = MutableLiveData<Boolean>()

        private fun createUpdateListLiveData() = MutableLiveData<ListUpdate<Any>>()
        private fun createItemList() = ArrayList<Any>()
    }
}
