/*
 * Holds the simple product list's state and runs its network requests. listController, built
 * lazily from this view model's message, loading and error listeners, owns the sort and filter
 * parameters. setupAndLoad creates one helper whose load-more callback calls loadPage, registers
 * it as the only helper, and then issues a filter request. requestFilter fetches page 1 with the
 * current sort and the selected filters and hands the result to listController.refreshFilter.
 * loadPage fetches pages and updates the helper and the list state. apiUrl and title must be set
 * before setupAndLoad, and onCleared cancels both kinds of request.
 */
package com.pelnelia.android_v2.modules.product.list.simple

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.api.facade.RequestRegistry
import app.paging.WaterfallCallback
import com.pelnelia.android_v2.data_layer.network.base.RequestTag
import com.pelnelia.android_v2.modules.share.waterfall.list_view.ProductWaterfallViewModel
import com.pelnelia.android_v2.modules.share.waterfall.list_view.model.ProductWaterfallGroupLoadMoreInfo
import com.pelnelia.android_v2.modules.share.waterfall.list_view.model.SimpleWaterfallGroupTitleInfo
import app.product.waterfall.ProductListHelper
import app.http.RequestManager
import kotlinx.coroutines.launch
import app.recyclerview.loadmore.ListState
import viewmodel.BaseViewModel

class SimpleProductListViewModel(application: Application) : BaseViewModel(application) {
    private lateinit var mainGroupHelper: ProductListHelper
    var apiUrl = ""
    var title = ""
    /**
     * Although it is lazy, the init block below reads it, so it is created while the view model is
     * being constructed.
     */
    val listController: ProductWaterfallViewModel by lazy {
        ProductWaterfallViewModel(
            this,
            message,
            loading,
            createErrorListener(true, true, false),
            createErrorListener()
        )
    }
    /**
     * Tags are matched by name, so each kind has its own: a new filter request cancels only the
     * previous filter request, not the page being loaded.
     */
    private val refreshRequestTag = RequestTag("filter_request_tag")
    private val loadMoreRequestTag = RequestTag("load_more_request_tag")

    private fun cancelRefreshRequest() {
        RequestManager.cancelAll(refreshRequestTag)
    }

    private fun cancelLoadMoreRequest() {
        RequestManager.cancelAll(loadMoreRequestTag)
    }

    init {
        // The list starts in FIRST_LOADING before any request is made.
        listController.loading.value = ListState.FIRST_LOADING
    }

    fun setupAndLoad() {
        this.mainGroupHelper = listController.createHelper(
            0,
            24,
            SimpleWaterfallGroupTitleInfo(title),
            ProductWaterfallGroupLoadMoreInfo(),
            object : WaterfallCallback.LoadMoreCallback {
                // groupId is ignored; only page and pageSize are passed on to loadPage.
                override fun request(page: Int, pageSize: Int, groupId: Int?) {
                    loadPage(page, pageSize)
                }
            },
            true,
            true
        )
        listController.setHelpers(arrayListOf(mainGroupHelper), true)

        // The first load goes through requestFilter using any stored filterParams, or an empty map
        // when they are null.
        requestFilter(listController.filterParams ?: emptyMap())
    }

    fun requestFilter(filterSelectMap: Map<String, List<String>>) {
        // Cancelling first stops an older, slower response from overwriting the results of a newer
        // selection.
        cancelRefreshRequest()
        RequestRegistry.productRepository.fetchFilteredProducts(
            refreshRequestTag,
            apiUrl,
            listController.sortBy.requestName,
            filterSelectMap,
            1,
            24, {
                // A null response or null data is dropped silently, and no error callback is
                // passed.
                if (it?.data != null) {
                    // Running in viewModelScope cancels the update if the view model is cleared.
                    viewModelScope.launch {
                        listController.refreshFilter(it.data, filterSelectMap)
                    }
                }
            },
            null
        )
    }

    fun loadPage(page: Int, pageSize: Int) {
        cancelLoadMoreRequest()
        // Only page 1 shows the general loading indicator and sets the list state. Later pages
        // only feed the helper.
        val isFirstPage = page == 1
        if (isFirstPage) {
            loading.value = true
        }
        RequestRegistry.productRepository.fetchWaterfalls(
            loadMoreRequestTag,
            apiUrl,
            listController.sortBy.requestName,
            listController.filterParams,
            page, pageSize, {
                loading.value = false
                val data = it?.data
                if (data != null) {
                    if (isFirstPage) {
                        // The total comes from the response and is 0 when it is null.
                        mainGroupHelper.setTotalNum(it.getTotalItemNum() ?: 0)
                        // A first page with no standardProducts switches the list to EMPTY instead
                        // of NORMAL.
                        if (data.standardProducts.isEmpty()) {
                            listController.loading.value = ListState.EMPTY
                        } else {
                            listController.loading.value = ListState.NORMAL
                        }
                    }
                    // isLastPage tells the helper whether more pages can be requested.
                    mainGroupHelper.onLoadResult(data.standardProducts, it.isLastPage())
                    if (isFirstPage) {
                        listController.loadingVisibleLiveData.value = true
                    }
                } else {
                    // A response without data is treated as a failure: the first page shows ERROR,
                    // and the helper gets a null error.
                    if (isFirstPage) {
                        listController.loading.value = ListState.ERROR
                    }
                    mainGroupHelper.onLoadError(null)
                }
            }, {
                // On a request failure, the first page shows ERROR, and the helper gets the error
                // to handle.
                if (isFirstPage) {
                    listController.loading.value = ListState.ERROR
                }
                mainGroupHelper.onLoadError(it)
                loading.value = false
            }
        )
    }

    override fun onCleared() {
        // Both tags are cancelled so no callback runs after the view model is gone.
        cancelLoadMoreRequest()
        cancelRefreshRequest()
        super.onCleared()
    }
}
