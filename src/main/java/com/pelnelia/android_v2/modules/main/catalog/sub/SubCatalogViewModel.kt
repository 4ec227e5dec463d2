/*
 * Drives a sub-catalog screen's product waterfall for one category. setCategoryInfo stores the
 * category, and each request method returns early until a category is set. initProductGroup builds
 * the paging helper, whose load-more callback goes to loadProductPage, and then asks for the
 * filter list. Responses come back to the private on… handlers, which update the shared
 * ProductWaterfallViewModel's list state, the helper and the base loading flag. initProductGroup
 * must run before any page result arrives, because the handlers use the lateinit helper. Requests
 * sent under requestTag are cancelled before a new filter request and when the view model is
 * cleared.
 */
package com.pelnelia.android_v2.modules.main.catalog.sub

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.facade.RequestRegistry
import viewmodel.BaseViewModel
import com.pelnelia.android_v2.data_layer.network.base.RequestTag
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.CategoryInfo
import com.pelnelia.android_v2.model.ProductCategoryData
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model.FilterInfo
import com.pelnelia.android_v2.modules.share.waterfall.list_view.ProductWaterfallViewModel
import com.pelnelia.android_v2.modules.share.waterfall.list_view.model.ProductWaterfallGroupLoadMoreInfo
import app.product.waterfall.ProductListHelper
import app.http.RequestManager
import kotlinx.coroutines.launch
import app.paging.WaterfallCallback
import app.recyclerview.loadmore.ListState

class SubCatalogViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Only the filter request passes this tag, so cancelRequests reaches that request. The
     * category and page fetches pass the view model itself instead.
     */
    private val requestTag = RequestTag("filter_request_tag")

    /**
     * Lazily creates the single MutableLiveData behind getCategoryLiveData; setCategoryInfo writes
     * to it by casting back to MutableLiveData.
     */
    private val categoryLiveData = lazy { createCategoryLiveData() }
    private var products: MutableList<Any> = mutableListOf()

    private lateinit var catalogProductGroupHelper: ProductListHelper

    /**
     * Built on first access, which the init block below forces during construction. It shares the
     * base class's message and loading values and gets two error listeners created with different
     * flags.
     */
    val productListController: ProductWaterfallViewModel by lazy {
        createProductListController(this)
    }

    init {
        // Starts in FIRST_LOADING; page requests and page results check this state to decide
        // whether to toggle the base loading flag.
        productListController.loading.value = ListState.FIRST_LOADING
    }

    companion object {
    }

    private fun cancelRequests() {
        RequestManager.cancelAll(requestTag)
    }

    private fun createCategoryLiveData(): MutableLiveData<CategoryInfo> {
        return MutableLiveData()
    }

    private fun createProductListController(viewModel: SubCatalogViewModel): ProductWaterfallViewModel {
        val controller = ProductWaterfallViewModel(
            viewModel,
            message,
            loading,
            createErrorListener(true, true, false),
            createErrorListener()
        )
        return controller
    }

    fun getCategoryLiveData(): LiveData<CategoryInfo> {
       return categoryLiveData.value
    }

    /**
     * 初始化商品组
     */
    fun initProductGroup() {
        // The arguments 0, 24 and null pass straight through to createHelper; 24 matches the page
        // size the filter request sends. Each load-more request from the helper calls
        // loadProductPage with its page, item count and first index.
        catalogProductGroupHelper = productListController.createHelper(
            0,
            24,
            null,
            ProductWaterfallGroupLoadMoreInfo(),
            object : WaterfallCallback.LoadMoreCallback {
                override fun request(page: Int, itemSize: Int, theFirstIndex: Int?) {
                    loadProductPage(page, itemSize, theFirstIndex)
                }
            },
            true,
            true,
        )
        productListController.setHelpers(arrayListOf(catalogProductGroupHelper), true)
        // Uses the controller's current filter selection, or an empty map when it has none.
        requestProductListFilter(productListController.selectedFilters() ?: emptyMap())
    }

    fun loadFilterList() {
        // Without a category nothing is requested and the loading flag stays untouched.
        val cat = getCategoryLiveData().value ?: return
        loading.value = true
        val categoryId = cat.id
        val category = categoryId
        RequestRegistry.categoryRepository.fetchCategories(
            this,
            category,
            { response -> this.onListLoaded(response) },
            { throwable -> this.onListLoadError(throwable) }
        )
    }

    fun loadProductPage(i: Int, itemSize: Int, theFirstIndex: Int?) {
       val cat = getCategoryLiveData().value ?: return
        // Only page 1 requested after the list has left FIRST_LOADING shows the base loading flag.
        // onProductPageLoaded and onProductPageError clear it under the same check.
        if (i == 1 && productListController.loading.value != ListState.FIRST_LOADING) {
            loading.value = true
        }
        RequestRegistry.categoryRepository.fetchProductCategory(
            this,
            cat.id.toInt(),
            i,
            productListController.sortBy.requestName,
            productListController.selectedFilters() as Map<String?, List<String?>?>?,
            itemSize,
            { response -> this.onProductPageLoaded(i, theFirstIndex, response) },
            { throwable -> this.onProductPageError(i, throwable) }
        )
    }

    fun requestProductListFilter(filterSelectMap: Map<String, List<String>>) {
        val cat = getCategoryLiveData().value ?: return
        // Cancels any tagged request still in flight, so only the new filter request remains under
        // the tag.
        cancelRequests()
        // Always asks for page 1 with 24 items under the current sort. No error callback is given,
        // so a failed request leaves the filters as they are.
        RequestRegistry.categoryRepository.fetchFilters(
            requestTag,
            cat.id.toInt(),
            1,
            productListController.sortBy.requestName,
            filterSelectMap as Map<String?, List<String>>,
            24,
            { response -> this.onFilterResponse(filterSelectMap, response) },
            null
        )
    }

    fun setCategoryInfo(info: CategoryInfo?) {
        // A null info is ignored, so the previous category stays.
        info?.let {
            (getCategoryLiveData() as MutableLiveData<CategoryInfo>).value = it
        }
    }

    private fun onListLoaded(response: BaseResponse<List<Any>>?) {
        loading.value = false
        val data = response?.data
        // Null data sets ERROR. An empty list sets EMPTY and any other list sets NORMAL, and in
        // both of those cases the items still go to the controller.
        if (data != null) {
            if (data.isEmpty()) {
                productListController.loading.value = ListState.EMPTY
            } else {
                productListController.loading.value = ListState.NORMAL
            }
            // Copies the response list into a new ArrayList held in products.
            products = ArrayList(data)
            productListController.setItems(products)
        } else {
            productListController.loading.value = ListState.ERROR
        }
    }

    private fun onListLoadError(throwable: Throwable) {
        productListController.loading.value = ListState.ERROR
        createErrorListener(false, true, true).onError(throwable)
    }

    private fun onProductPageLoaded(i: Int, theFirstIndex: Int?, response: BaseResponse<ProductCategoryData>?) {
        if (i == 1 && productListController.loading.value != ListState.FIRST_LOADING) {
            loading.value = false
        }
        val data = response?.data
        // A missing response or product list is handled as a failed page through
        // onLoadError(null).
        if (response != null && data?.standardProductList != null) {
            if (i == 1) {
                // The total count is read only from page 1, so later pages never reset it.
                val total = response.getTotalItemNum()
                if (total != null) {
                    catalogProductGroupHelper.setTotalNum(total.toInt())
                }
            }
            val productList: List<StandardProduct> = data.standardProductList
            catalogProductGroupHelper.onLoadResult(productList, response.isLastPage())
            if (i == 1) {
                // Example: page 1 requested with theFirstIndex 1 that returns at least one product
                // scrolls the list to the top. Page 1 with any other index, or with no products,
                // sets loadingVisibleLiveData to true instead.
                if (theFirstIndex == 1 && data.standardProductList.isNotEmpty()) {
                    productListController.scrollTo(0)
                } else {
                    productListController.loadingVisibleLiveData.value = true
                }
            }
            return
        }
        catalogProductGroupHelper.onLoadError(null)
    }

    private fun onProductPageError(i: Int, throwable: Throwable) {
        if (i == 1 && productListController.loading.value != ListState.FIRST_LOADING) {
            loading.value = false
        }
        catalogProductGroupHelper.onLoadError(throwable)
    }

    private fun onFilterResponse(filterSelectMap: Map<String, List<String>>, response: BaseResponse<FilterInfo>?) {
        if (response != null && response.data != null) {
            // refreshFilter runs in a coroutine on viewModelScope, so it is cancelled if the view
            // model is cleared first. A null response or null data is ignored.
            viewModelScope.launch {
                productListController.refreshFilter(response.data, filterSelectMap)
            }
        }
    }

    override fun onCleared() {
        // Cancels tagged requests before the base cleanup runs.
        cancelRequests()
        super.onCleared()
    }
}
