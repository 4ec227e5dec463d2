/*
 * Drives a paged product waterfall list with a banner and a filter panel, and picks its network
 * requests by listType. setupWaterfall must run first: it builds mainGroupHelper, registers it
 * with listViewModel and sends the filter and banner requests. After that the helper asks for
 * pages through loadPage. Each product response passes through createListResponseCallback or
 * createErrorListener, which forward results to mainGroupHelper and, for page 1, also update
 * listViewModel's list state. Filter and tagged product requests cancel their predecessor before
 * sending, and onCleared cancels both tags.
 */
package com.pelnelia.android_v2.modules.product.list.topic_list

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.facade.RequestRegistry
import app.http.ApiCallbacks
import app.http.RequestManager
import com.pelnelia.android_v2.data_layer.network.base.RequestTag
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.ProductCategoryData
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model.FilterInfo
import com.pelnelia.android_v2.modules.share.waterfall.list_view.ProductWaterfallViewModel
import com.pelnelia.android_v2.modules.share.waterfall.list_view.model.ProductWaterfallGroupLoadMoreInfo
import kotlinx.coroutines.launch
import app.product.waterfall.ProductListHelper
import app.paging.WaterfallCallback
import app.recyclerview.loadmore.ListState
import viewmodel.BaseViewModel

class TopicProductListViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Assigned only in setupWaterfall, and both response callbacks read it, so a response arriving
     * before setupWaterfall runs would throw UninitializedPropertyAccessException.
     */
    lateinit var mainGroupHelper: ProductListHelper

    // Selects which banner, filter and product requests are used (20, 30 or 40)
    var listType: Int = 20

    /**
     * Shared by every filter call, so RequestManager.cancelAll on this tag drops any filter
     * request still in flight; productRequestTag plays the same role for the listType 20 and
     * default product calls.
     */
    private val filterRequestTag = RequestTag("filter_request_tag")
    private val productRequestTag = RequestTag("product_request_tag")
    /**
     * Callers pass refresh as page != 1, so the list-wide ERROR state is set only when page 1
     * fails, and later page failures reach the helper alone; the overall loading flag is cleared
     * in both cases.
     */
    fun createErrorListener(refresh: Boolean) = ApiCallbacks.ErrorListener { error: Throwable ->
        if (!refresh) {
            listViewModel.loading.value = ListState.ERROR
        }
        mainGroupHelper.onLoadError(error)
        loading.value = false
    }

    fun createListResponseCallback(refresh: Boolean) =
        ApiCallbacks.SuccessListener<BaseResponse<ProductCategoryData>> { dataResp: BaseResponse<ProductCategoryData>? ->
            loading.value = false
            val productList = dataResp?.data?.standardProductList
            // A missing response or a missing product list counts as a failure and is reported to
            // the helper with a null error.
            if (dataResp == null || productList == null) {
                if (!refresh) {
                    listViewModel.loading.value = ListState.ERROR
                }
                mainGroupHelper.onLoadError(null)
                return@SuccessListener
            }
            // Only page 1 sets the list state and the total count; for example, an empty first
            // page gives EMPTY, while an empty page 2 only reaches onLoadResult.
            if (!refresh) {
                listViewModel.loading.value = if (productList.isEmpty()) ListState.EMPTY else ListState.NORMAL
                // The total is converted to Int and skipped when the response gives none.
                dataResp.getTotalItemNum()?.toInt()?.let {
                    mainGroupHelper.setTotalNum(it)
                }
            }
            mainGroupHelper.onLoadResult(productList, dataResp.isLastPage())
            if (!refresh) {
                listViewModel.loadingVisibleLiveData.value = true
            }
        }

    val listViewModel by lazy {
        ProductWaterfallViewModel(
            this,
            message,
            loading,
            createErrorListener(true, true, false),
            createErrorListener()
        )
    }

    /**
     * Reading listViewModel here creates the lazy instance during construction and starts the list
     * in first-loading state.
     */
    init {
        listViewModel.loading.value = ListState.FIRST_LOADING
    }

    private val mutableBannerLiveData by lazy { MutableLiveData<TopicProductBannerInfo>() }
    val bannerLiveData: LiveData<TopicProductBannerInfo>
        get() = mutableBannerLiveData

    fun setupWaterfall() {
        mainGroupHelper = listViewModel.createHelper(
            0,
            24,
            null,
            ProductWaterfallGroupLoadMoreInfo(),
            object : WaterfallCallback.LoadMoreCallback {
                override fun request(
                    page: Int,
                    pageSize: Int,
                    lastPageTotalNum: Int?
                ) {
                    loadPage(page, pageSize)
                }
            },
            true,
            true
        )
        // The helper is registered before the filter and banner requests are sent.
        listViewModel.setHelpers(arrayListOf(mainGroupHelper), true)
        // Falls back to an empty selection when no filter params exist yet.
        loadFilterByListType(listViewModel.filterParams ?: emptyMap())
        loadBannerInfoByListType()
    }

    fun loadBannerInfoByListType() {
        // Only listType 20 and 40 request a banner, so with 30 bannerLiveData keeps no value.
        when (listType) {
            20 -> {
                requestBannerInfo()
            }

            40 -> {
                requestBannerInfoSummary()
            }
        }

    }

    fun loadFilterByListType(filterSelectMap: Map<String, List<String>>) {
        // As with the banner, listType 30 sends no filter request.
        when (listType) {
            20 -> {
                requestBestSellerListFilter(filterSelectMap)
            }

            40 -> {
                requestOnSaleListFilter(filterSelectMap)
            }
        }
    }

    private fun cancelFilterRequest() {
        RequestManager.cancelAll(filterRequestTag)
    }

    private fun cancelProductRequest() {
        RequestManager.cancelAll(productRequestTag)
    }

    private fun loadPage(page: Int, pageSize: Int) {
        // Only the first page raises the overall loading flag, and the response callbacks clear
        // it.
        if (page == 1) {
            loading.value = true
        }
        // For example, listType 30 loads topic products, 20 uses getProductCategory, and 40 or any
        // other value uses the paged getProductCategoryPage call.
        when (listType) {
            20 -> requestProductListPage(page, pageSize)

            30 -> requestTopicProducts(page, pageSize)

            else -> requestProductPage(page, pageSize)
        }
    }

    /**
     * Tagged with the view model itself rather than productRequestTag, and no earlier request is
     * cancelled first, so cancelProductRequest and onCleared do not cancel it.
     */
    fun requestTopicProducts(page: Int, pageSize: Int) {
        RequestRegistry.accountRepository.getProductCategoryList(
            this,
            page,
            pageSize,
            listViewModel.sortBy.requestName,
            createListResponseCallback(page != 1),
            createErrorListener(page != 1)
        )
    }

    fun requestProductListPage(page: Int, pageSize: Int) {
        // Cancelling first keeps a response for an older page from reaching the helper after a
        // newer page was requested.
        cancelProductRequest()
        RequestRegistry.accountRepository.getProductCategory(
            productRequestTag,
            null,
            page,
            pageSize,
            listViewModel.sortBy.requestName,
            listViewModel.filterParams,
            null,
            createListResponseCallback(page != 1),
            createErrorListener(page != 1)
        )
    }

    private fun requestProductPage(page: Int, pageSize: Int) {
        cancelProductRequest()
        RequestRegistry.accountRepository.getProductCategoryPage(
            productRequestTag,
            null,
            page,
            listViewModel.sortBy.requestName,
            listViewModel.filterParams,
            pageSize,
            createListResponseCallback(page != 1),
            createErrorListener(page != 1)
        )
    }

    /**
     * Always asks for page 1 with 24 items under the current sort. A response without data is
     * ignored, and refreshFilter runs in viewModelScope with the same selection that was sent.
     */
    fun requestBestSellerListFilter(filterSelectMap: Map<String, List<String>>) {
        cancelFilterRequest()
        RequestRegistry.accountRepository.getFilterInfo(
            filterRequestTag,
            1,
            24,
            listViewModel.sortBy.requestName,
            filterSelectMap,
            { dataResp: BaseResponse<FilterInfo>? ->
                if (dataResp == null || dataResp.data == null) {
                    return@getFilterInfo
                }
                viewModelScope.launch {
                    listViewModel.refreshFilter(dataResp.data, filterSelectMap)
                }
            },
            null
        )
    }

    /**
     * Works like requestBestSellerListFilter but calls getFilteredProducts, which takes the page
     * size after the filter map.
     */
    fun requestOnSaleListFilter(filterSelectMap: Map<String, List<String>>) {
        cancelFilterRequest()
        RequestRegistry.accountRepository.getFilteredProducts(
            filterRequestTag,
            null,
            1,
            listViewModel.sortBy.requestName,
            filterSelectMap,
            24,
            { dataResp: BaseResponse<FilterInfo>? ->
                if (dataResp == null || dataResp.data == null) {
                    return@getFilteredProducts
                }
                viewModelScope.launch {
                    listViewModel.refreshFilter(dataResp.data, filterSelectMap)
                }
            },
            null
        )
    }

    /**
     * Success publishes the response data, which may be null, and failure publishes null, so
     * observers clear the banner either way.
     */
    fun requestBannerInfo() {
        RequestRegistry.accountRepository.getTopicProductBanner(
            this,
            { dataResp: BaseResponse<TopicProductBannerInfo>? ->
                mutableBannerLiveData.value = dataResp?.data
            }
        ) { mutableBannerLiveData.value = null }
    }

    /**
     * Same banner handling as requestBannerInfo, but using the getTopicBannerProducts request.
     */
    fun requestBannerInfoSummary() {
        RequestRegistry.accountRepository.getTopicBannerProducts(
            this,
            { dataResp: BaseResponse<TopicProductBannerInfo>? ->
                mutableBannerLiveData.value = dataResp?.data
            }
        ) { mutableBannerLiveData.value = null }
    }

    /**
     * Both tagged request groups are cancelled before the base class clears, so their callbacks do
     * not run after this view model is cleared.
     */
    override fun onCleared() {
        cancelFilterRequest()
        cancelProductRequest()
        super.onCleared()
    }

    companion object
}
