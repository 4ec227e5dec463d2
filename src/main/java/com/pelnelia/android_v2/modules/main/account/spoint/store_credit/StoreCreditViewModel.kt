/*
 * Loads the paged store credit history and exposes it through LiveData. loadData picks the page
 * and requests it from the spoint repository. Its success and error callbacks go to companion
 * handlers, which update the accumulated list, the balance text, the footer state and the
 * refresh-failed flag. The page counter moves forward only after a successful load, so a failed
 * load-more asks for the same page again.
 */
package com.pelnelia.android_v2.modules.main.account.spoint.store_credit

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.StoreCredit
import app.recyclerview.loadmore.FooterState
import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.UpdateType
import app.network.error.ApiException2
import viewmodel.BaseViewModel

class StoreCreditViewModel(application: Application) : BaseViewModel(application) {
    val historyList by lazy { createHistoryList() }
    val eventLiveData by lazy { createEventLiveData() }
    val loadState by lazy { createLoadStateLiveData() }
    val storeCreditsText by lazy { createTextLiveData() }
    val refreshFailed by lazy { createRefreshLiveData() }
    /**
     * Last successfully loaded page. A load-more asks for page + 1, so 3 gives 4.
     */
    private var page: Int = 1

    fun loadData(refresh: Boolean) {
        val newPage: Int = if (refresh) {
            // Only a refresh raises loading; handleLoadResult clears it.
            loading.value = true
            1
        } else {
            page + 1
        }
        RequestRegistry.spointRepository.fetchCreditHistories(this,
            newPage,
            { response ->
                handleLoadResult(
                    this,
                    newPage,
                    refresh,
                    response
                )
            },
            { error ->
                handleLoadError(
                    this,
                    refresh,
                    error
                )
            })
    }

    companion object {
        private fun handleLoadError(
            vm: StoreCreditViewModel,
            refresh: Boolean,
            error: Throwable
        ) {
            // Every failure is reported first. A refresh failure keeps the footer normal and
            // raises refreshFailed, while a load-more failure shows the load-more error footer
            // instead.
            vm.createErrorListener().onError(error)
            if (refresh) {
                vm.loadState.value = FooterState.NORMAL
                vm.refreshFailed.value = true
                return
            }
            vm.loadState.value = FooterState.LOAD_MORE_ERROR
        }

        private fun handleLoadResult(
            vm: StoreCreditViewModel,
            newPage: Int,
            refresh: Boolean,
            response: BaseResponse<*>?
        ) {
            vm.loading.value = false

            // A response without CreditHistoriesInfo data ends here, with no change to the list,
            // footer or flag.
            val creditHistories = response?.`data` as CreditHistoriesInfo?
            if (creditHistories == null) return

            if (creditHistories.storeCreditsStr != null) vm.storeCreditsText.setValue(creditHistories.storeCreditsStr)

            val list = creditHistories.storeCreditHistories
            // A missing list is handled like a request error and reported as ApiException2.
            if (list == null) {
                vm.createErrorListener().onError(ApiException2())

                if (refresh) {
                    vm.loadState.setValue(FooterState.NORMAL)
                    vm.refreshFailed.setValue(true)
                    return
                }
                vm.loadState.setValue(FooterState.LOAD_MORE_ERROR)
                return
            }

            vm.refreshFailed.setValue(false)

            vm.page = newPage

            // A refresh replaces the list and a load-more appends to it. The same historyList
            // instance is sent in the ListUpdate.
            if (refresh) vm.historyList.clear()
            vm.historyList.addAll(list)

            vm.eventLiveData.value = ListUpdate(
                if (refresh) UpdateType.REFRESH_LIST else UpdateType.CHANGE_LIST,
                vm.historyList
            )

            // The footer is reset to normal first, then switched to the last-page state when the
            // response reports no more pages. response is non-null here because data was read from
            // it.
            vm.loadState.setValue(FooterState.NORMAL)
            if (response!!.isLastPage()) vm.loadState.setValue(FooterState.LOAD_MORE_LAST_PAGE)
        }

        private fun createHistoryList(): ArrayList<StoreCredit> {
            return ArrayList()
        }

        private fun createEventLiveData(): MutableLiveData<ListUpdate<StoreCredit>> {
            return MutableLiveData()
        }

        private fun createLoadStateLiveData(): MutableLiveData<FooterState> {
            return MutableLiveData()
        }

        private fun createTextLiveData(): MutableLiveData<String> {
            return MutableLiveData()
        }

        private fun createRefreshLiveData(): MutableLiveData<Boolean> {
            return MutableLiveData()
        }
    }
}
