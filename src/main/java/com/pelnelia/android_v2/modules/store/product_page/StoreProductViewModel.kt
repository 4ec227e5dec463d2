/*
 * Holds the query state for one store's product list: the store id, an optional category and the
 * store info. It drives a single ProductWaterfallViewModel. setupWaterfall registers one paged
 * group whose load-more callback calls requestProducts, and it fetches the filter options once.
 * Each request carries a tag, so a new product or filter request cancels the one before it, and
 * onCleared cancels both. Responses set the list state from the first page and pass products and
 * the end-of-list flag to the group helper.
 */
package com.pelnelia.android_v2.modules.store.product_page

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.api.facade.RequestRegistry
import app.http.RequestManager
import com.pelnelia.android_v2.data_layer.network.base.RequestTag
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.ProductCategoryData
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model.FilterInfo
import com.pelnelia.android_v2.modules.share.waterfall.list_view.ProductWaterfallViewModel
import com.pelnelia.android_v2.modules.share.waterfall.list_view.model.ProductWaterfallGroupLoadMoreInfo
import com.pelnelia.android_v2.modules.store.model.StoreHomeInfo
import app.recyclerview.loadmore.ListState
import app.paging.WaterfallCallback
import app.product.waterfall.ProductListHelper
import viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class StoreProductViewModel(application: Application) : BaseViewModel(application){

    /**
     * null means the requests are not limited to a category.
     */
    private var categoryId: Int? = null
    private var storeId = -1

    /**
     * Assigned only in setupWaterfall. The product callbacks use it, so setupWaterfall must run
     * before any product response arrives.
     */
    private lateinit var mainGroupHelper: ProductListHelper
    private var storeInfo: StoreHomeInfo? = null
    private val productRequestTag = RequestTag("product_request_tag")
    private val filterRequestTag = RequestTag("product_filter_request_tag")

    /**
     * The init block below reads this, so it is created while the view model is being built.
     */
    private val productHelper by lazy {
        createWaterfallModel()
    }

    private fun createWaterfallModel(): ProductWaterfallViewModel {
        // Errors from the first listener show both an alert and a toast but leave the loading flag
        // as it is. The second listener uses the defaults.
        return ProductWaterfallViewModel(
            this,
            message,
            loading,
            createErrorListener(
                showAlert = true,
                showToast = true,
                resetLoading = false
            ),
            createErrorListener()
        )
    }

    init {
        productHelper.listStateLiveData.value = ListState.FIRST_LOADING
    }

    private fun cancelFilterRequest() {
        RequestManager.cancelAll(filterRequestTag)
    }

    private fun cancelProductRequest() {
        RequestManager.cancelAll(productRequestTag)
    }

    /**
     * Cancelling first keeps a slow earlier page from landing after this one. Only page 1 shows
     * the global loading indicator. The filters and sort order are read fresh on every call.
     */
    private fun requestProducts(page: Int, size: Int) {
        cancelProductRequest()
        if (page == 1) {
            loading.value = true
        }
        val customFilterMap = getWaterfallModel().selectedFilters()
        RequestRegistry.brandCategoryRepository.loadProductCategories(
            productRequestTag,
            categoryId,
            storeId,
            page,
            size,
            getWaterfallModel().sortBy.requestName,
            customFilterMap,
            { response ->
                onProductsLoaded(page, response)
            },
            { error ->
                onProductsError(page, error)
            }
        )
    }

    private fun onProductsLoaded(page: Int, response: BaseResponse<ProductCategoryData?>?) {
        loading.value = false
        val productList = response?.data?.standardProductList
        val pagination = response?.meta?.pagination
        // A response without a list counts as a failure. On page 1 the whole list shows ERROR, and
        // on later pages only the helper is told.
        if (productList == null) {
            if (page == 1) {
                getWaterfallModel().listStateLiveData.value = ListState.ERROR
            }
            mainGroupHelper.onLoadError(null)
            return
        }
        if (page == 1) {
            if (productList.isEmpty()) {
                getWaterfallModel().listStateLiveData.value = ListState.EMPTY
            } else {
                getWaterfallModel().listStateLiveData.value = ListState.NORMAL
            }
        }
        // Without pagination, finished stays false. With currentPage 3 and totalPages 3 it becomes
        // true.
        var finished = false
        if (pagination != null) {
            finished = pagination.currentPage >= pagination.totalPages
            // The total is taken only from the first page's metadata.
            if (pagination.currentPage == 1) {
                mainGroupHelper.setTotalNum(pagination.total)
            }
        }
        mainGroupHelper.onLoadResult(productList, finished)
        if (page == 1) {
            getWaterfallModel().loadingVisibleLiveData.value = true
        }
    }

    private fun onProductsError(page: Int, error: Throwable) {
        if (page == 1) {
            getWaterfallModel().listStateLiveData.value = ListState.ERROR
        }
        mainGroupHelper.onLoadError(error)
        loading.value = false
    }

    /**
     * Always asks for page 1 with size 24 and the current sort. There is no error callback, so a
     * failed filter load changes nothing.
     */
    fun requestStoreProductFilter(filterSelectMap: Map<String, List<String>>) {
        cancelFilterRequest()
        RequestRegistry.brandCategoryRepository.loadFilters(
            filterRequestTag,
            categoryId,
            storeId,
            1,
            24,
            getWaterfallModel().sortBy.requestName,
            filterSelectMap,
            { response ->
               onFilterLoaded(filterSelectMap,response)
            },
            null
        )
    }

    private fun onFilterLoaded(
        filterSelectMap: Map<String, List<String>>,
        response: BaseResponse<FilterInfo?>?
    ) {
        // A null response or null data leaves the current filters as they are.
        if (response == null || response.data == null) {
            return
        }
        // Launched in viewModelScope, so the refresh is cancelled when the view model is cleared.
        viewModelScope.launch {
            getWaterfallModel().refreshFilter(response.data, filterSelectMap)
        }
    }

    fun getStoreId(): Int = storeId

    fun getWaterfallModel(): ProductWaterfallViewModel{
        return productHelper
    }
    fun setupWaterfall() {
        val loadMoreInfo = ProductWaterfallGroupLoadMoreInfo()
        val callback: WaterfallCallback.LoadMoreCallback = object : WaterfallCallback.LoadMoreCallback {
            override fun request(nextPage: Int, size: Int, totalCount: Int?) {
                requestProducts(nextPage, size)
            }
        }
        // 24 matches the size used in requestStoreProductFilter.
        mainGroupHelper = getWaterfallModel().createHelper(
            0,
            24,
            null,
            loadMoreInfo,
            callback,
            true,
            true
        )
        val groups = arrayListOf(mainGroupHelper)
        getWaterfallModel().setHelpers(groups, true)
        // Loads the filter options for the current selection, or for an empty selection when there
        // is none.
        requestStoreProductFilter(getWaterfallModel().selectedFilters() ?: emptyMap())
    }
    fun setCategoryId(categoryId: Int?) {
        this.categoryId= categoryId
    }

    fun setStoreInfo(storeInfo: StoreHomeInfo?) {
        this.storeInfo = storeInfo
    }

    fun setStoreId(storeId: Int) {
        this.storeId = storeId
    }

    /**
     * Cancels any request still running so that no callback reaches a cleared view model.
     */
    override fun onCleared() {
        cancelProductRequest()
        cancelFilterRequest()
        super.onCleared()
    }

}
