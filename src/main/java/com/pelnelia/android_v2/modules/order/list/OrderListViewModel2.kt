/*
 * Holds paged order search state and publishes it through three LiveData: the list update, the
 * footer state and the search keyword. loadPage picks a page and calls the order repository, whose
 * callbacks republish the keyword and hand off to handleResponse or handleFailure. A refresh
 * clears orders and sends REFRESH_LIST, while a load-more appends and sends INSERT_DATA.
 * pageNumber is shared by these steps, so a failed load-more steps it back.
 */
package com.pelnelia.android_v2.modules.order.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.facade.RequestRegistry
import app.network.error.ApiException2
import app.recyclerview.loadmore.FooterState
import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.UpdateType
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.Order
import viewmodel.BaseViewModel

class OrderListViewModel2(application: Application) :
    BaseViewModel(application) {
    val listLiveData: MutableLiveData<ListUpdate<Order>> by lazy {
        createListLiveData()
    }
    val stateLiveData: MutableLiveData<FooterState> by lazy {
        createStateLiveData()
    }
    val keywordLiveData: MutableLiveData<String> by lazy {
        createKeywordLiveData()
    }

    /**
     * Cleared by the first handleResponse, whether or not data came back, and set again only by
     * reset; handleFailure leaves it alone.
     */
    var firstLoad = true
        private set
    var refreshFailed: Boolean = false
        private set
    /**
     * The same list instance goes out in every ListUpdate after a fetch, so observers hold a
     * reference that later fetches clear and refill.
     */
    val orders: ArrayList<Order> = ArrayList()
    private var pageNumber: Int = 0
    var keyword = ""
    fun createListLiveData(): MutableLiveData<ListUpdate<Order>> {
        return MutableLiveData<ListUpdate<Order>>()
    }

    private fun createStateLiveData(): MutableLiveData<FooterState> {
        return MutableLiveData<FooterState>()
    }

    private fun createKeywordLiveData(): MutableLiveData<String> {
        return MutableLiveData<String>()
    }

    private fun onFetchSuccess(
        viewModel: OrderListViewModel2,
        refresh: Boolean,
        response: BaseResponse<List<Order>>?
    ) {
        viewModel.keywordLiveData.value = viewModel.keyword
        viewModel.handleResponse(refresh, response)
    }

    private fun onFetchError(viewModel: OrderListViewModel2, refresh: Boolean, throwable: Throwable) {
        viewModel.keywordLiveData.value = viewModel.keyword
        viewModel.handleFailure(refresh, throwable)
    }

    /**
     * pageNumber and refreshFailed are untouched here; the next loadPage(true) sets the page back
     * to 1 anyway.
     */
    fun reset() {
        keyword = ""
        keywordLiveData.value = keyword
        firstLoad = true
        orders.clear()
        // Posts a fresh empty list rather than the orders instance.
        listLiveData.value = ListUpdate(UpdateType.REFRESH_LIST, ArrayList<Order>())
        stateLiveData.value = FooterState.NORMAL
    }

    fun handleFailure(refresh: Boolean, throwable: Throwable) {
        if (refresh) {
            refreshFailed = true
            orders.clear()
            listLiveData.value = ListUpdate(UpdateType.REFRESH_LIST, orders)
            // The error is reported only for a failed refresh; a failed load-more just shows the
            // footer error.
            createErrorListener(false, true, true).onError(throwable)
            stateLiveData.value = FooterState.NORMAL
            return
        }
        // Undoes the increment from loadPage: if page 3 fails, pageNumber goes back to 2 and the
        // next load-more asks for 3 again.
        pageNumber--
        stateLiveData.value = FooterState.LOAD_MORE_ERROR
    }

    fun handleResponse(refresh: Boolean, response: BaseResponse<List<Order>>?) {
        // Clears the loading flag that a refresh set, on every response, successful or not.
        loading.value = false
        // Any non-null data, even an empty list, counts as success; a null response or null data
        // goes to the error branch below.
        if (response?.data != null) {
            val orderList = response.data!!
            firstLoad = false
            refreshFailed = false
            if (refresh) {
                orders.clear()
            }
            orders.addAll(orderList)
            if (refresh) {
                listLiveData.value = ListUpdate(UpdateType.REFRESH_LIST, orders)
            } else {
                // INSERT_DATA still carries the whole accumulated list, not just the new page.
                listLiveData.value = ListUpdate(UpdateType.INSERT_DATA, orders)
            }
            stateLiveData.value = FooterState.NORMAL
            // Active observers see NORMAL first and then LOAD_MORE_LAST_PAGE when the server marks
            // the last page.
            if (response.isLastPage()) {
                stateLiveData.value = FooterState.LOAD_MORE_LAST_PAGE
                return
            }
            return
        }
        // Missing data is handled like a failure, and a refresh reports a plain ApiException2.
        firstLoad = false
        if (refresh) {
            refreshFailed = true
            orders.clear()
            listLiveData.value = ListUpdate(UpdateType.REFRESH_LIST, orders)
            createErrorListener().onError(ApiException2())
            stateLiveData.value = FooterState.NORMAL
            return
        }
        pageNumber--
        stateLiveData.value = FooterState.LOAD_MORE_ERROR
    }

    /**
     * A refresh restarts at page 1 and shows the loading state, while a load-more asks for the
     * next page. For example, after pages 1 and 2 the next load-more asks for 3. The page count
     * goes up before the request and back down when it fails, so a failed page is retried.
     */
    fun loadPage(refresh: Boolean) {
        if (refresh) {
            pageNumber = 1
            loading.value = true
        } else {
            pageNumber++
        }
        // The request uses the keyword as it is now, but the callbacks publish the keyword current
        // when the reply arrives. refresh is captured, so each reply is applied as the kind of
        // load that made it.
        RequestRegistry.orderRepository.searchOrders(
            this, keyword, pageNumber, null,
            { response -> onFetchSuccess(this, refresh, response) },
            { throwable -> onFetchError(this, refresh, throwable) })
    }
}
