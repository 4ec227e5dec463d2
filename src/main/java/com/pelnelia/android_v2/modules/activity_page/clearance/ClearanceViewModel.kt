/*
 * Drives the clearance page: it loads the filter list, the topic banner and paged products, and
 * exposes them as LiveData and through a shared ProductWaterfallViewModel. setupProductList must
 * run first, because it creates the single group helper that every product callback and
 * setKeywordAndReload uses. That helper's load-more callback feeds loadProducts, whose responses
 * fill the group either as a fresh page 1 or as appended pages. Filter responses first have their
 * price groups pulled out into price filter items, then go to the list view model. Filter and
 * product requests are each tagged, so a new request cancels the older one, and onCleared cancels
 * both.
 */
package com.pelnelia.android_v2.modules.activity_page.clearance

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelnelia.android_v2.data_layer.network.base.RequestTag
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.ProductCategoryData
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.product.list.topic_list.TopicProductBannerInfo
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model.FilterGroupInfo
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model.FilterInfo
import com.pelnelia.android_v2.modules.share.waterfall.list_view.model.ProductWaterfallGroupLoadMoreInfo
import com.pelnelia.android_v2.modules.share.waterfall.list_view.ProductWaterfallViewModel
import app.http.RequestManager
import app.api.facade.RequestRegistry
import app.pricefilter.ApiFormType
import app.pricefilter.PriceFilterItem
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel
import app.product.waterfall.ProductListHelper
import app.paging.WaterfallCallback
import app.recyclerview.loadmore.ListState

/**
 * Scene: Clearance page ViewModel
 * 实现要点: 管理筛选、横幅和商品列表的请求与状态
 */
class ClearanceViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Set only by setupProductList; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainGroupHelper: ProductListHelper
    private val bannerHolder = lazy { createBannerHolder() }
    /**
     * Starts as an empty list, and applyPriceFilters fills it only while it is still empty, so
     * later filter responses do not rebuild the price items.
     */
    private val filterSelectHolder = lazy { createFilterHolder() }

    private fun createFilterHolder(): MutableLiveData<List<PriceFilterItem>> {
        return MutableLiveData<List<PriceFilterItem>>(java.util.ArrayList<PriceFilterItem>())
    }

    private val banner: MutableLiveData<TopicProductBannerInfo?> get() = bannerHolder.value

    private fun createBannerHolder(): MutableLiveData<TopicProductBannerInfo?> {
        return MutableLiveData<TopicProductBannerInfo?>()
    }

    val bannerLiveData: LiveData<TopicProductBannerInfo?>
        get() = banner
    /**
     * Built lazily from this ViewModel's own message and loading streams and error listeners; it
     * is declared before init, which forces it.
     */
    private val listViewModelHolder = lazy { createListViewModel(this) }
    val filterSelectLiveData: MutableLiveData<List<PriceFilterItem>>
        get() = filterSelectHolder.value

    val listViewModel: ProductWaterfallViewModel get() = listViewModelHolder.value
    private var keyword: String? = null
    private val filterRequestTag = RequestTag("filter_request_tag")
    private val productRequestTag = RequestTag("product_request_tag")

    /**
     * The FIRST_LOADING mark lets onProductListResponse tell the initial load apart from a reload
     * and skip the scroll reset for it.
     */
    init {
        listViewModel.loading.value = ListState.FIRST_LOADING
    }

    fun applyFilterInfo(filterData: FilterInfo) {

        applyPriceFilters(filterData)
    }

    fun onLoadMoreCallback(page: Int, pageSize: Int, lastProdId: Int?) {
        loadProducts(page, pageSize, lastProdId)
    }

    private fun createListViewModel(byViewModel: ClearanceViewModel): ProductWaterfallViewModel {

        return ProductWaterfallViewModel(
            byViewModel,
            byViewModel.message,
            byViewModel.loading,
            byViewModel.createErrorListener(true, true, false),
            byViewModel.createErrorListener()
        )
    }

    /**
     * Takes the price groups out of the filter list; their options become the
     * price filter items, built only while that list is still empty.
     */
    private fun applyPriceFilters(filterInfo: FilterInfo) {
        // The groups are removed from the caller's own list, so listViewModel.refreshFilter later
        // receives the filters without them.
        val iterator = filterInfo.filters.iterator()
        var certainPriceGroup: FilterGroupInfo? = null
        var pricesGroup: FilterGroupInfo? = null
        while (iterator.hasNext()) {
            val group = iterator.next()
            // Example: groups [brand, prices, certain_price] leave only brand; if a key repeats,
            // the later group is the one kept.
            if (group.key == "prices") {
                iterator.remove()
                pricesGroup = group
                continue
            }
            if (group.key == "certain_price") {
                iterator.remove()
                certainPriceGroup = group
            }
        }
        val currentItems = filterSelectLiveData.value
        // A null value is skipped as well, leaving the items unset.
        if (currentItems != null && currentItems.isEmpty()) {
            val priceItems = java.util.ArrayList<PriceFilterItem>()
            val typeMap = ApiFormType.byApiKey()
            // Certain-price options come before price-range options, options whose key has no
            // ApiFormType mapping are dropped, and every item starts unselected.
            if (certainPriceGroup != null) {
                for (option in certainPriceGroup.options) {
                    val type = typeMap[option.key]
                    if (type != null) {
                        priceItems.add(PriceFilterItem(type, false))
                    }
                }
            }
            if (pricesGroup != null) {
                for (option in pricesGroup.options) {
                    val type = typeMap[option.key]
                    if (type != null) {
                        priceItems.add(PriceFilterItem(type, false))
                    }
                }
            }
            filterSelectLiveData.value = priceItems
        }
    }

    fun setupProductList() {
        // Size 24 matches the page size that requestFilter uses; loading more pages is routed into
        // loadProducts.
        mainGroupHelper = listViewModel.createHelper(
            0,
            24,
            null,
            ProductWaterfallGroupLoadMoreInfo(), object : WaterfallCallback.LoadMoreCallback {
                override fun request(page: Int, pageSize: Int, lastProdId: Int?) {
                    onLoadMoreCallback(page, pageSize, lastProdId)
                }
            }, true, true
        )
        val groupDataList = arrayListOf(mainGroupHelper)
        listViewModel.setHelpers(groupDataList, true)
        // Uses the list's current filterParams, or an empty map when none are set.
        requestFilter(listViewModel.filterParams ?: emptyMap())
        requestTopicBanner()
    }

    fun setKeywordAndReload(keyword: String?) {
        // The keyword is stored before the requests, so both the filter and the product request
        // carry it, and the list is reset before refreshGroup reloads the group.
        this.keyword = keyword
        listViewModel.resetList()
        requestFilter(listViewModel.filterParams ?: emptyMap())
        mainGroupHelper.refreshGroup()
    }

    override fun onCleared() {
        cancelFilterRequest()
        cancelProductRequest()
        super.onCleared()
    }


    fun cancelFilterRequest() {
        RequestManager.cancelAll(this.filterRequestTag)
    }

    fun cancelProductRequest() {
        RequestManager.cancelAll(this.productRequestTag)
    }

    private fun requestTopicBanner() {
        RequestRegistry.topicRepository
            .fetchTopicBanner(this, { this.onTopicBannerResponse(it) }, this::onTopicBannerError
            )
    }

    fun onTopicBannerResponse(response: BaseResponse<TopicProductBannerInfo>?) {
        banner.value = response?.data
    }

    fun onTopicBannerError(throwable: Throwable) {
        banner.value = null
    }

    fun requestFilter(filterSelectMap: Map<String, List<String>>) {
        // Cancels earlier filter requests under this tag, then asks for page 1 with size 24, the
        // current sort and keyword; no error callback is passed.
        cancelFilterRequest()
        RequestRegistry.topicRepository.fetchFilteredProducts(this.filterRequestTag, 1, 24,
            this.listViewModel.sortBy.requestName, filterSelectMap as Map<String?, List<String?>?>, keyword, { response ->
                this.onFilterResponse(
                    filterSelectMap,
                    response
                )
            },
            null
        )
    }

    fun onFilterResponse(
        filterSelectMap: Map<String, List<String>>,
        response: BaseResponse<FilterInfo>?
    ) {
        // A missing response or missing data changes nothing.
        val filterData = response?.data ?: return

        // Price groups are stripped before refreshFilter gets the same FilterInfo, so these two
        // calls must keep this order.
        viewModelScope.launch {
            applyFilterInfo(filterData)
            listViewModel.refreshFilter(filterData, filterSelectMap)
        }
    }

    fun loadProducts(page: Int, pageSize: Int, lastProdId: Int?) {
        // Only page 1 sets the page-wide loading flag; later pages show only the list's own
        // load-more state.
        if (page == 1) {
            loading.value = true
        }
        // Each call cancels the pending product request, so a reload or a new page replaces it.
        cancelProductRequest()
        RequestRegistry.topicRepository.fetchTopicProducts(
            productRequestTag,
            page,
            pageSize,
            listViewModel.sortBy.requestName,
            listViewModel.filterParams,
            keyword
        , { response -> onProductListResponse(
                page,
                response
            ) }, { throwable -> onProductListError(page, throwable)
            }
        )
    }

    fun onProductListResponse(page: Int, response: BaseResponse<ProductCategoryData?>?) {
        // Page 1 replaces the list and any other page appends; wasFirstLoading is read before the
        // state is set to NORMAL below.
        val append = page != 1
        loading.value = false
        val wasFirstLoading = listViewModel.loading.value == ListState.FIRST_LOADING
        val data = (if (response == null) null else response.data)
        // When the product list is missing, page 1 shows an empty or error state with no items and
        // is marked as the last page, while later pages report a load error.
        if (data?.standardProductList == null) {
            if (!append) {
                mainGroupHelper.setEmptyOrError(true)
                listViewModel.loading.value = ListState.NORMAL
                mainGroupHelper.onLoadResult(java.util.ArrayList<StandardProduct>(), true)
            } else {
                mainGroupHelper.onLoadError(null as Throwable?)
            }
            return
        }

        if (!append) {
            // A present but empty first page passes false, unlike the missing-list case, which
            // passes true.
            if (data.standardProductList.isEmpty()) {
                mainGroupHelper.setEmptyOrError(false)
            }

            listViewModel.loading.value = ListState.NORMAL
            // The total is set only when the response reports one, narrowed to Int.
            val totalCount = (if (response == null) null else response.getTotalItemNum())
            if (totalCount != null) {
                mainGroupHelper.setTotalNum(totalCount.toInt())
            }
        }
        mainGroupHelper.onLoadResult(data.standardProductList, (if (response == null) false else response.isLastPage()))
        // A page-1 reload after the first load scrolls back to the top; the very first load leaves
        // the position alone.
        if (!append && !wasFirstLoading) {
            listViewModel.scrollPositionLiveData.value = 0
        }
    }

    fun onProductListError(page: Int, throwable: Throwable) {
        // Mirrors the missing-list case: later pages pass the error to the helper, page 1 shows an
        // empty last page, and the loading flag is cleared either way.
        if (page != 1) {
            mainGroupHelper.onLoadError(throwable)
        } else {
            mainGroupHelper.setEmptyOrError(true)
            listViewModel.loading.value = ListState.NORMAL
            mainGroupHelper.onLoadResult(java.util.ArrayList<StandardProduct>(), true)
        }
        loading.value = false
    }

    companion object
}
