/*
 * Loads one brand's products page by page into a single waterfall group, and separately loads the
 * filter options for that brand. setupWaterfall must run before any request: it builds the group
 * helper, whose load-more callback calls requestProducts, and then starts the filter request. Each
 * product response fills the group, and the first page also sets the group title, the header image
 * URL and the overall list state. Each request kind has its own tag, so a new request cancels the
 * pending one of the same kind. onCleared cancels both kinds.
 */
package com.pelnelia.android_v2.modules.brands.detail

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.paging.WaterfallCallback
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.data_layer.network.base.RequestTag
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.Pagination
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model.FilterInfo
import com.pelnelia.android_v2.modules.share.util.Tools
import com.pelnelia.android_v2.modules.share.waterfall.list_view.model.ProductWaterfallGroupLoadMoreInfo
import com.pelnelia.android_v2.modules.share.waterfall.list_view.model.SimpleWaterfallGroupTitleInfo
import com.pelnelia.android_v2.modules.share.waterfall.list_view.ProductWaterfallViewModel
import app.product.waterfall.ProductListHelper
import app.http.RequestManager
import kotlinx.coroutines.launch
import app.api.facade.RequestRegistry
import app.recyclerview.loadmore.ListState
import viewmodel.BaseViewModel

class BrandsDetailViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Created lazily and wired to the shared message and loading LiveData plus two error
     * listeners. The init block below forces it to be created with the view model.
     */
    val waterfallHelper: ProductWaterfallViewModel by lazy {
        ProductWaterfallViewModel(
            this,
            message,
            loading,
            createErrorListener(true, true, false),
            createErrorListener()
        )
    }
    /**
     * Assigned only in setupWaterfall. The response and error handlers use it, so they rely on
     * setup having run first.
     */
    private lateinit var mainGroupHelper: ProductListHelper
    val imageUrlLiveData: LiveData<String> by lazy { MutableLiveData<String>() }
    /**
     * Sent as brandId in both the product and filter requests. It stays -1 until setSortType is
     * called.
     */
    private var sortType: Int = -1

    private val productRequestTag = RequestTag("product_request_tag")
    private val productFilterRequestTag = RequestTag("product_filter_request_tag")

    init {
        // The list starts in FIRST_LOADING until the first product page comes back.
        waterfallHelper.loading.setValue(ListState.FIRST_LOADING)
    }

    fun setSortType(sortType: Int) {
        this.sortType = sortType
    }

    fun setupWaterfall() {
        // group id 0, page size 24
        mainGroupHelper = waterfallHelper.createHelper(
            0,
            24,
            SimpleWaterfallGroupTitleInfo(""),
            ProductWaterfallGroupLoadMoreInfo(),
            object : WaterfallCallback.LoadMoreCallback {
                override fun request(pageToLoad: Int, pageSize: Int, footerVisible: Int?) {
                    requestProducts(pageToLoad, pageSize)
                }
            },
            true,
            true,
        )
        waterfallHelper.setHelpers(arrayListOf(mainGroupHelper), true)
        // Uses the filters selected now, or an empty map if there are none, so the filter options
        // match the current selection.
        requestProductFilter(waterfallHelper.selectedFilters() ?: emptyMap())
    }

    fun requestProducts(pageToLoad: Int, pageSize: Int) {
        // Cancelling first means only the most recent page request can deliver a callback.
        cancelProductRequest()
        // Page 1 counts as the first load. It alone drives the loading flag, the title, the image
        // and the list state.
        val isFirstLoad: Boolean = pageToLoad == 1
        if (isFirstLoad) {
            loading.setValue(true);
        }

        RequestRegistry.brandRepository.fetchBrandDetail(
            requestTag = productRequestTag,
            brandId = sortType,
            dir = waterfallHelper.sortBy.requestName,
            productOptions = waterfallHelper.selectedFilters() as Map<String, MutableList<String>>?,
            page = pageToLoad,
            itemPerPage = pageSize,
            listener = { response -> handleProductResponse(isFirstLoad, response) },
            errorListener = { t: Throwable -> handleProductError(isFirstLoad, t) })
    }

    private fun cancelProductRequest() {
        RequestManager.cancelAll(productRequestTag)
    }

    private fun handleProductResponse(
        isFirstLoad: Boolean,
        response: BaseResponse<BrandsDetailInfo>?
    ) {
        loading.setValue(false)
        val info: BrandsDetailInfo? = response?.data
        val pager: Pagination? = response?.meta?.pagination
        // For example, currentPage 3 of totalPages 3 gives true. If pagination is missing the
        // result is false, so the group is not marked as fully loaded.
        val isLoadAll: Boolean = pager != null && pager.currentPage >= pager.totalPages
        // No data counts as a failure. Only a failed first page switches the whole list to ERROR;
        // a failed later page is reported to the group alone.
        if (info == null) {
            if (isFirstLoad) {
                waterfallHelper.loading.setValue(ListState.ERROR)
            }
            mainGroupHelper.onLoadError(null)
            return
        }

        if (isFirstLoad) {
            // The total falls back to 0 when pagination is missing.
            mainGroupHelper.setTotalNum(pager?.total ?: 0)
            val titleInfo: SimpleWaterfallGroupTitleInfo =
                mainGroupHelper.getTitleInfo() as SimpleWaterfallGroupTitleInfo
            val title: String = info.title ?: Tools.getString(R.string.default_brand_title)
            titleInfo.text = title

            (imageUrlLiveData as MutableLiveData<String>).setValue(info.imageUrl)

            // Only the first page decides between EMPTY and NORMAL.
            if (info.standardProducts.isEmpty()) {
                waterfallHelper.loading.setValue(ListState.EMPTY)
            } else {
                waterfallHelper.loading.setValue(ListState.NORMAL)
            }
        }

        // isLoadAll tells the group whether this was the last page.
        mainGroupHelper.onLoadResult(info.standardProducts, isLoadAll)

        if (isFirstLoad) {
            waterfallHelper.loadingVisibleLiveData.value = true
        }
    }

    private fun handleProductError(isFirstLoad: Boolean, e: Throwable) {
        if (isFirstLoad) {
            waterfallHelper.loading.setValue(ListState.ERROR)
        }
        mainGroupHelper.onLoadError(e)
        loading.setValue(false)
    }

    fun requestProductFilter(filterMap: Map<String, List<String>>) {
        cancelFilterRequest()
        // Always asks for page 1 with 24 items, the same page size as the group. No error listener
        // is passed.
        RequestRegistry.brandRepository.fetchBrandFilter(
            requestTag = productFilterRequestTag,
            brandId = sortType,
            dir = waterfallHelper.sortBy.requestName,
            productOptions = filterMap as Map<String, MutableList<String>>,
            page = 1,
            itemPerPage = 24,
            listener = { response ->
                this.handleFilterResponse(
                    filterSelectMap = filterMap,
                    response = response
                )
            },
            errorListener = null,
        )
    }

    fun cancelFilterRequest() {
        RequestManager.cancelAll(productFilterRequestTag)
    }

    private fun handleFilterResponse(
        filterSelectMap: Map<String, List<String>>,
        response: BaseResponse<FilterInfo>?
    ) {
        // A null response or null data ends here, so data!! below only ever sees a non-null value.
        val data: FilterInfo? = response?.data ?: return
        // Running in viewModelScope means this refresh is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            waterfallHelper.refreshFilter(data!!, filterSelectMap)
        }
    }

    /**
     * Cancelling both tags stops pending requests from calling back into a cleared view model.
     */
    override fun onCleared() {
        cancelFilterRequest()
        cancelProductRequest()
        super.onCleared()
    }
}
