/*
 * Fetches the daily deals and turns the response into one featured deal plus a single mixed-type
 * list for the screen. `loadDeals` raises the shared `loading` flag and passes the success and
 * error callbacks to the account repository. Both callbacks report through LiveData: `firstDeal`,
 * `dealList`, and `loadingState`, which turns true whenever no deal data could be shown.
 */
package com.pelnelia.android_v2.modules.product.list.twenty_four_hours

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.DailyDealData
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.share.util.AddToCartViewModelHelper
import viewmodel.BaseViewModel

class TwentyFourHoursViewModel(application: Application) : BaseViewModel(application) {
    /**
     * True after an error or a response without data, false after a usable response; it stays
     * unset until the first result arrives.
     */
    private val loadingState: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    private val firstDeal: MutableLiveData<StandardProduct> by lazy { MutableLiveData<StandardProduct>() }
    /**
     * Holds mixed items in order: the remaining today deals, then an Int 0 marker, then for each
     * future day its label string followed by its products.
     */
    private val dealList: MutableLiveData<MutableList<Any>> by lazy { MutableLiveData<MutableList<Any>>() }
    /**
     * The first error listener is used for add-to-cart operations and the second as a fallback.
     */
    private val addToCartHelper = AddToCartViewModelHelper(this, message, loading,
            createErrorListener(true, true, false),
            createErrorListener())

    fun getAddToCartHelper() = this.addToCartHelper
    fun getFirstDeal(): LiveData<StandardProduct> = this.firstDeal
    fun getDealList(): LiveData<MutableList<Any>> = this.dealList
    fun getLoadingState(): LiveData<Boolean> = this.loadingState

    fun loadDeals() {
        loading.value = true
        RequestRegistry.accountRepository.getDailyDeal(
            this,
            { onDealsLoaded(it) },
            { onDealsError(it) }
        )
    }

    private fun onDealsLoaded(response: BaseResponse<DailyDealData>?) {
        loading.value = false
        val dealData = response?.data
        if (dealData != null) {
            loadingState.value = false
            val resultList = ArrayList<Any>()
            dealData.todayDeals?.let {
                if (it.isNotEmpty()) {
                    // `removeAt` changes the response's own list, so the first deal is not listed
                    // twice: three today deals give one featured deal and two list items.
                    firstDeal.value = it.removeAt(0)
                    if (it.isNotEmpty()) {
                        resultList.addAll(it)
                    }
                }
            }
            dealData.futureDeals?.let {
                if (it.isNotEmpty()) {
                    // Marker item that starts the upcoming deals section
                    resultList.add(0)
                    it.forEach { item ->
                        resultList.add(item.dealDay ?: "")
                        resultList.addAll(item.standardProducts)
                    }
                }
            }
            // Published even when empty, e.g. if both deal lists are null.
            dealList.value = resultList
        }
        else {
            loadingState.value = true
        }
    }

    private fun onDealsError(error: Throwable) {
        loadingState.value = true
        // Unlike the add-to-cart listeners, this one is built with different flags for each load
        // failure.
        createErrorListener(false, true, true).onError(error)
    }
}
