/*
 * Loads and pages products for one category and feeds the header sections of the list screen. One
 * ProductWaterfallViewModel helper holds the list state, sort and selected filters. setupMainGroup
 * registers a single paging group whose load-more callback sends each page to one of three
 * endpoints, chosen by productType. Page results come back through shared success and error
 * callbacks that update the list state and the paging helper; filter refreshes run as a separate
 * request. setupMainGroup must run before any page result arrives, because those callbacks use
 * mainGroupHelper.
 */
package com.pelnelia.android_v2.modules.product.list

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
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.main.home.item.banner.model.CatalogBannerItemData
import com.pelnelia.android_v2.modules.share.waterfall.list_view.ProductWaterfallViewModel
import com.pelnelia.android_v2.modules.share.waterfall.list_view.model.ProductWaterfallGroupLoadMoreInfo
import kotlinx.coroutines.launch
import app.product.waterfall.ProductListHelper
import app.paging.WaterfallCallback
import app.recyclerview.loadmore.ListState
import viewmodel.BaseViewModel

class CatalogProductListViewModel(application: Application): BaseViewModel(application) {
    /**
     * -1 means no category; the activity sets the real id before anything loads.
     */
    var categoryId: Int = -1
    var productType: Int = 1
    var title: String = ""
    /**
     * Exposed as read-only but backed by MutableLiveData; the loaders cast it to set values, and
     * they only set non-empty lists.
     */
    val promotionList: LiveData<List<CatalogBannerItemData>> by lazy {
        MutableLiveData<List<CatalogBannerItemData>>()
    }
    val onSaleList: LiveData<List<StandardProduct>> by lazy {
        MutableLiveData<List<StandardProduct>>()
    }
    val newArrivalList: LiveData<List<StandardProduct>> by lazy { MutableLiveData<List<StandardProduct>>() }
    /**
     * Created on first access and then shared by the init block, the paging group and every
     * callback. It gets the base message and loading streams plus two error listeners.
     */
    private val waterfallHelper by lazy {
        ProductWaterfallViewModel(
            this@CatalogProductListViewModel,
            message,
            loading,
            createErrorListener(true, true, false),
            createErrorListener()
        )
    }

    fun getProductHelper(): ProductWaterfallViewModel {
        return waterfallHelper
    }

    /**
     * Tags let RequestManager cancel all pending requests of one kind at once, both before a new
     * request and in onCleared.
     */
    private val filterTag: RequestTag = RequestTag("filter_request_tag")
    private val productTag: RequestTag = RequestTag("product_request_tag")
    private lateinit var mainGroupHelper: ProductListHelper

    init {
        // The list starts in the first-loading state until the first page result sets NORMAL,
        // EMPTY or ERROR.
        getProductHelper().listStateLiveData.value = ListState.FIRST_LOADING
    }

    override fun onCleared() {
        cancelProductRequest()
        cancelFilterRequest()
        super.onCleared()
    }

    private fun cancelProductRequest() {
        RequestManager.cancelAll(productTag)
    }

    private fun cancelFilterRequest() {
        RequestManager.cancelAll(filterTag)
    }

    fun setupMainGroup() {
        // The returned helper is stored for the success and error callbacks, and every load-more
        // request it issues goes through loadPage.
        mainGroupHelper =
            getProductHelper().createHelper(
                0,
                24,
                null,
                ProductWaterfallGroupLoadMoreInfo(),
                object : WaterfallCallback.LoadMoreCallback {
                    override fun request(nextPage: Int, pageSize: Int, extra: Int?) {
                        loadPage(nextPage, pageSize)
                    }
                },
                true,
                true
            )

        val mainGroup = arrayListOf(mainGroupHelper)
        // The list holds only this one group.
        getProductHelper().setHelpers(mainGroup, true)
    }

    // The product type decides which endpoint serves the paged list
    private fun loadPage(page: Int, pageSize: Int) {
        if (page == 1) loading.value = true
        // Type 1 uses the category repository with the selected filters, type 2 the account
        // repository's category page, and any other value the home API without filters.
        when (productType) {
            1 -> loadProductList(page, pageSize)
            2 -> loadCategoryPage(page, pageSize)
            else -> loadSearchPage(page, pageSize)
        }
    }

    fun loadProductCategories() {
        val service = RequestRegistry.accountRepository
        val disposable = this
        // Fetches page 1 with no sort, filter or page size and sets its products as the on-sale
        // list; an empty or failed result leaves the list unset.
        service.getProductCategoryPage(disposable, categoryId, 1, null, null, null, onSalesRequest@{
            val list = it?.data?.standardProductList
            if (list.isNullOrEmpty()) return@onSalesRequest
            (onSaleList as MutableLiveData<MutableList<StandardProduct>>).value = list
        }, null)
    }

    fun loadBanners() {
        val service = RequestRegistry.accountRepository
        val disposable = this
        // An empty or missing banner list leaves promotionList unset, so the banner section is
        // never shown.
        service.getCatalogBanners(disposable, categoryId, bannersRequest@{
            val list = it?.data
            if (list.isNullOrEmpty()) return@bannersRequest
            (promotionList as MutableLiveData<MutableList<CatalogBannerItemData>>).value = list.toMutableList()
        }, null)
    }

    fun loadProductList(page: Int, size: Int) {
        // Cancels any pending page request, so an older page cannot arrive after the new one.
        cancelProductRequest()
        if (page == 1) {
            loading.value = true
            // A first-page load also refreshes the filter options for the current selection; no
            // selection is sent as an empty map.
            requestProductListFilter(getProductHelper().selectedFilters() ?: emptyMap())
        }
        val service = RequestRegistry.categoryRepository
        service.fetchProductCategory(
            productTag,
            categoryId,
            page,
            getProductHelper().sortBy.requestName,
            getProductHelper().selectedFilters() as Map<String?, List<String?>?>?,
            size,
            createSuccessCallback(page),
            createErrorCallback(page)
        )
    }

    /**
     * loadPage already sets loading for page 1; this line repeats it when the method is called
     * directly.
     */
    fun loadSearchPage(page: Int, pageSize: Int) {
        if (page == 1) loading.value = true
        val service = RequestRegistry.homeApi
        // Sends only the category and the current sort; selected filters are not included.
        service.loadProductCategory(
            this,
            categoryId,
            null,
            page,
            pageSize,
            getProductHelper().sortBy.requestName,
            null,
            null,
            createSuccessCallback(page),
            createErrorCallback(page)
        )
    }

    fun loadCategoryPage(page: Int, pageSize: Int) {
        if (page == 1) loading.value = true
        val service = RequestRegistry.accountRepository
        // Uses the current sort; no filters are sent.
        service.getProductCategoryPage(this, categoryId, page, getProductHelper().sortBy.requestName, null, pageSize, createSuccessCallback(page), createErrorCallback(page))
    }

    fun loadFilters() {
        val service = RequestRegistry.homeApi
        val disposable = this
        // Requests page 1 of the category from the home API and sets its products as the
        // new-arrival list; an empty result leaves the list unset.
        service.loadProductCategory(disposable, categoryId, null, 1, null, null, null, null, newArrivalRequest@{
            val list = it?.data?.standardProductList
            if (list.isNullOrEmpty()) return@newArrivalRequest
            (newArrivalList as MutableLiveData<MutableList<StandardProduct>>).value = list
        }, null)
    }

    fun requestProductListFilter(selectMap: Map<String, List<String>>) {
        // Keeps only the latest filter request by cancelling any earlier one still pending.
        cancelFilterRequest()
        val service = RequestRegistry.categoryRepository
        // Always asks for page 1 with size 24 and the current sort. The same selection map is
        // passed to refreshFilter along with the response data.
        service.fetchFilters(
            filterTag,
            categoryId,
            1,
            getProductHelper().sortBy.requestName,
            selectMap as Map<String?, List<String>>,
            24,
            filterProductListRequest@{
                if (it == null || it.data == null) return@filterProductListRequest
                // refreshFilter runs in viewModelScope, so it is cancelled when the view model is
                // cleared.
                viewModelScope.launch {
                    getProductHelper().refreshFilter(it.data, selectMap)
                }
            },
            null
        )
    }

    private fun createSuccessCallback(page: Int) = ApiCallbacks.SuccessListener<BaseResponse<ProductCategoryData>> {
        // Loading is cleared on every response, including ones that have no product list.
        loading.value = false
        if (it?.data?.standardProductList == null) {
            // A missing product list on page 1 puts the whole list in the error state. On later
            // pages the response is dropped, and the paging helper gets neither a result nor an
            // error.
            if (page == 1) {
                getProductHelper().listStateLiveData.value = ListState.ERROR
                mainGroupHelper.onLoadError(null)
            }
            return@SuccessListener
        }

        val data = it.data
        val meta = it.meta
        val pagination = meta?.pagination
        var isLastPage = false
        if (pagination != null) {
            // Example: currentPage 3 with totalPages 3 gives isLastPage true. With no pagination,
            // isLastPage stays false, so the list is treated as having more pages.
            isLastPage = pagination.currentPage >= (pagination.totalPages)
            mainGroupHelper.setTotalNum(pagination.total)
        }

        if (page == 1) {
            // The check above returns when data or its list is null, so the assertion cannot fail
            // here.
            if (data!!.standardProductList.isEmpty()) {
                getProductHelper().listStateLiveData.value = ListState.EMPTY
            } else {
                getProductHelper().listStateLiveData.value = ListState.NORMAL
            }
        }

        val list = data!!.standardProductList
        // Passes the page and the last-page flag to the main group.
        mainGroupHelper.onLoadResult(list, isLastPage)
        if (page == 1) {
            // Set only after the first page, once the initial list state is known.
            getProductHelper().loadingVisibleLiveData.value = true
        }
    }

    private fun createErrorCallback(page: Int) = ApiCallbacks.ErrorListener {
        // Only a failed first page changes the whole list to the error state; every failure is
        // still passed to the paging helper.
        if (page == 1) {
            getProductHelper().listStateLiveData.value = ListState.ERROR
        }
        mainGroupHelper.onLoadError(it)
        loading.value = false
    }

    companion object
}
