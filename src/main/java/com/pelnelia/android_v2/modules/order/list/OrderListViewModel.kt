/*
 * Loads the order list page by page from the order repository, keeps every loaded order in one
 * list, and publishes list updates and footer states for the page view to render. Filters come
 * from a separate request: loadFilterInfo fetches the options, and selectFilter records a status
 * position and a date range position, marks the chosen entries and publishes the filter list to
 * show. Each loadOrders call turns those positions into query values. A selection made before the
 * filters arrive takes effect once onFilterSuccess reapplies it. The title for the chosen filter
 * is published only when a pull-refresh response comes back, whether it succeeds or fails.
 */
package com.pelnelia.android_v2.modules.order.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.data_layer.network.model.Meta
import com.pelnelia.android_v2.model.Order
import com.pelnelia.android_v2.modules.order.list.filter.model.OrderListFilterInfo
import app.network.error.ApiException2
import app.recyclerview.loadmore.FooterState
import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.UpdateType
import viewmodel.BaseViewModel

class OrderListViewModel(application: Application) : BaseViewModel(application) {
    val listLiveData: MutableLiveData<ListUpdate<Order>> by lazy { MutableLiveData() }
    val stateLiveData: MutableLiveData<FooterState> by lazy { MutableLiveData() }
    val tabLiveData: MutableLiveData<Int> by lazy { MutableLiveData() }
    val filterLoadingLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val filterVisibleLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val filterInfoLiveData: MutableLiveData<OrderListFilterInfo> by lazy { MutableLiveData() }
    val titleLiveData2: MutableLiveData<String> by lazy { MutableLiveData() }
    val filterFailedLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /**
     * This is the single list behind every ListUpdate: refresh and insert updates both carry this
     * same instance, and the page view checks whether it is empty to choose between the empty view
     * and the fail view.
     */
    val orders = ArrayList<Order>()
    /**
     * Page of the most recent request, starting at 1; handleListResult compares it with the
     * response's totalPages to detect the last page.
     */
    private var pageNumber: Int = 1
    /**
     * Set when a pull refresh fails or returns no data, and cleared by any response that has data;
     * it tells the page view to show the fail view instead of the empty view.
     */
    var hasLoadError = false
        private set
    var hasMore = true
    var autoLoadEnabled = true
    private var filterInfo: OrderListFilterInfo? = null
    private var filterStatusPosition = 0
    private var dataRangePosition = 0
    private var selectedFilterTitle:String? = null


    fun loadOrders(pullRefresh: Boolean) {
        if (pullRefresh) {
            // A pull refresh restarts at page 1 and shows loading. Load-more advances pageNumber
            // before the request and steps it back if that request fails.
            pageNumber = 1
            loading.value = true
        } else {
            pageNumber++
        }
        val status = getOrderStatusValue(filterStatusPosition)
        val dataRange = getDataRangeValue(dataRangePosition)
        RequestRegistry.orderRepository
            .fetchOrderList(this, dataRange, status, pageNumber, null,
                { response -> onListSuccess(pullRefresh, response) },
                { error -> onListError(pullRefresh, error) })
    }

    /**
     * Position 0, or no filter info loaded yet, means no status filter and yields null; any other
     * position must be a valid index into orderStatus.
     */
    fun getOrderStatusValue(filterStatusPosition: Int): String? {
        val filterInfo = filterInfo
        return if (filterInfo != null && filterStatusPosition != 0) {
            filterInfo.orderStatus[filterStatusPosition].value
        } else {
            null
        }
    }

    /**
     * Same rule as the status value, applied to the dataRange list.
     */
    fun getDataRangeValue(dataRangePosition: Int): String? {
        val filterInfo = filterInfo
        return if (filterInfo != null && dataRangePosition != 0) {
            filterInfo.dataRange[dataRangePosition].value
        } else {
            null
        }
    }

    fun resetTab(){
        tabLiveData.value = 0
        filterLoadingLiveData.value = false
    }

    fun refreshOrders(pullRefresh: Boolean) {
        loadOrders(pullRefresh)
    }

    fun loadFilterInfo() {
        // This stays true while the request runs, and both callbacks set it back to false.
        filterVisibleLiveData.value = true
        RequestRegistry.orderRepository.fetchOrderFilters(this,
            { onFilterSuccess(it) },
            { onFilterError(it) })
    }

    private fun onFilterSuccess(responseInfo: BaseResponse<OrderListFilterInfo>?) {
        filterVisibleLiveData.value = false
        if (responseInfo?.data != null) {
            filterFailedLiveData.value = false
            filterInfo = responseInfo.data
            // Reapplies the stored positions so the check flags and the title match any selection
            // made before these options arrived.
            selectFilter(filterStatusPosition, dataRangePosition)
        } else {
            filterFailedLiveData.value = true
            createErrorListener(false, true, false).onError(ApiException2())
        }
    }

    private fun onFilterError(it: Throwable) {
        filterVisibleLiveData.value = false
        filterFailedLiveData.value = true
        createErrorListener(false, true, false).onError(it)

    }

    /**
     * The two filters exclude each other, and status wins. selectFilter(3, 2) stores range
     * position 0, marks status entry 3, publishes info without dataRange and takes status 3's
     * title. selectFilter(0, 2) keeps range 2, publishes both lists and takes range 2's title.
     * selectFilter(0, 0) leaves the title null. With no filter info loaded, only the positions are
     * stored and an empty OrderListFilterInfo is published.
     */
    fun selectFilter(filterStatusPosition: Int, dataRangePosition: Int) {
        var statusFilterTitle: String? = null
        val info = OrderListFilterInfo()
        this.filterStatusPosition = filterStatusPosition
        this.dataRangePosition = if (filterStatusPosition!=0) 0 else dataRangePosition
        filterInfo?.let { filterInfo ->
            var statusTitle = ""
            var rangeTitle = ""
            for (index in filterInfo.orderStatus.indices) {
                if (index == this.filterStatusPosition) {
                    filterInfo.orderStatus[index].isCheck = true
                    statusTitle = filterInfo.orderStatus[index].title
                } else {
                    filterInfo.orderStatus[index].isCheck = false
                }
            }
            for (index in filterInfo.dataRange.indices) {
                if (index == this.dataRangePosition) {
                    filterInfo.dataRange[index].isCheck = true
                    rangeTitle = filterInfo.dataRange[index].title
                } else {
                    filterInfo.dataRange[index].isCheck = false
                }
            }
            // info shares the loaded lists, so observers see the isCheck flags set above.
            info.orderStatus = filterInfo.orderStatus
            if (this.filterStatusPosition != 0)
                statusFilterTitle = statusTitle
            else
                info.dataRange = filterInfo.dataRange
            selectedFilterTitle = if (this.dataRangePosition == 0) statusFilterTitle else rangeTitle

        }
        filterInfoLiveData.value = info
    }


    private fun onListSuccess(pullRefresh: Boolean, response: BaseResponse<List<Order>>?) {
        if(pullRefresh){
            // The title is published here, so a new filter's name appears only when the refreshed
            // page answers.
            titleLiveData2.value = selectedFilterTitle
        }
        handleListResult(pullRefresh, response)
    }

    private fun onListError(pullRefresh: Boolean, it: Throwable) {
        if(pullRefresh){
            titleLiveData2.value = selectedFilterTitle
        }
        handleListError(pullRefresh, it)
    }

    /**
     * A failed pull refresh empties the list and sets hasLoadError so the page view shows the fail
     * view. A failed load-more keeps the shown orders and steps pageNumber back, so the next
     * load-more asks for the same page again: if page 3 fails, the retry requests page 3.
     */
    private fun handleListError(pullRefresh: Boolean, e: Throwable) {
        if (pullRefresh) {
            hasLoadError = true
            orders.clear()
            listLiveData.value = ListUpdate(UpdateType.REFRESH_LIST, orders)
            createErrorListener(false, true, true).onError(e)
            stateLiveData.value = FooterState.NORMAL
        } else {
            pageNumber--
            stateLiveData.value = FooterState.LOAD_MORE_ERROR
        }
    }

    private fun handleListResult(pullRefresh: Boolean, response: BaseResponse<List<Order>>?) {
        loading.value = false
        val data = response?.data
        if (data != null) {
            hasLoadError = false
            if (pullRefresh) {
                orders.clear()
            }
            orders.addAll(data)
            if (pullRefresh) {
                listLiveData.value = ListUpdate(UpdateType.REFRESH_LIST, orders)
            } else {
                // INSERT_DATA still carries the whole accumulated list, not just the new page.
                listLiveData.value = ListUpdate(UpdateType.INSERT_DATA, orders)
            }
            stateLiveData.value = FooterState.NORMAL
            val meta: Meta? = response?.meta
            // Example: with totalPages 3, the response to page 3 switches the footer to
            // LOAD_MORE_LAST_PAGE, and without meta the footer stays NORMAL.
            if (meta != null && pageNumber >= meta.pagination.totalPages) {
                stateLiveData.value = FooterState.LOAD_MORE_LAST_PAGE
            }
        } else {
            // A response with no data is handled like a failure, with the same two branches as
            // handleListError.
            if (pullRefresh) {
                hasLoadError = true
                orders.clear()
                listLiveData.value = ListUpdate(UpdateType.REFRESH_LIST, orders)
                createErrorListener().onError(ApiException2())
                stateLiveData.value = FooterState.NORMAL
            } else {
                pageNumber--
                stateLiveData.value = FooterState.LOAD_MORE_ERROR
            }
        }
    }

    companion object
}
