/*
 * Loads the shipping modules for one order and holds the list state that the delivery screen
 * observes. setModuleId must run first, or loadShippingModules returns without a request. The list
 * comes from the ShippingModuleGroup in the response. noModules turns true on an empty list, a
 * missing list or an error. refreshing covers the module load and loading covers submit, and each
 * is cleared in both of its callbacks. submit fetches credit cards and raises submitDone once that
 * request ends.
 */
package com.pelnelia.android_v2.modules.order.checkout.delivery

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.ShippingModule
import com.pelnelia.android_v2.model.ShippingModuleGroup
import viewmodel.BaseViewModel

class ChooseDeliveryViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Each lazy LiveData is created on first access, so observers and callbacks share one
     * instance; shippingModulesData exposes this one read-only.
     */
    val shippingModules by lazy { createShippingModulesLiveData() }

    val noModules by lazy { createNoModulesLiveData() }

    val submitDone by lazy { createSubmitDoneLiveData() }

    private var moduleId: Int? = null

    private fun createShippingModulesLiveData(): MutableLiveData<List<ShippingModule>> {
        return MutableLiveData()
    }

    private fun createNoModulesLiveData(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }

    private fun createSubmitDoneLiveData(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }

    val shippingModulesData: LiveData<List<ShippingModule>> get() = shippingModules

    /**
     * True when the repository's current card list is null or empty.
     */
    fun hasNoCreditCards(): Boolean {
        val creditCardsValue = RequestRegistry.creditCardRepository.getCreditCards().value
        return creditCardsValue.isNullOrEmpty()
    }

    fun setModuleId(moduleId: Int?) {
        this.moduleId = moduleId
    }

    fun submit() {
        loading.value = true
        RequestRegistry.creditCardRepository.fetchCreditCards(
            this,
            { response ->
                onSubmitSuccess(response)
            },
            { error ->
                onSubmitError(error)
            }
        )
    }

    fun loadShippingModules() {
        // With no id, nothing is fetched and refreshing keeps its value.
        val moduleId = moduleId ?: return
        refreshing.value = true
        RequestRegistry.orderRepository.fetchShippingModules(
            this,
            moduleId,
            { response ->
                onShippingModulesLoaded(response)
            },
            { error ->
                onShippingModulesError(error)
            }
        )
    }

    private fun onSubmitSuccess(response: BaseResponse<*>?) {
        loading.value = false
        submitDone.value = true
    }

    private fun onSubmitError(error: Throwable) {
        loading.value = false
        submitDone.value = true
    }

    private fun onShippingModulesLoaded(response: BaseResponse<*>?) {
        refreshing.value = false

        // A null response or null data gives a null list.
        val list = response?.let {
            (it.data as ShippingModuleGroup?)?.shipping_modules
        }

        // An empty list is still posted, so [] sets shippingModules to [] and noModules to true; a
        // null list keeps the previous modules and only sets noModules.
        if (list != null) {
            shippingModules.value = list
            noModules.value = list.isEmpty()
        } else {
            //没有返回列表
            noModules.value = true
        }
    }

    /**
     * Previously loaded modules stay in shippingModules; the flags are cleared before the error
     * goes to the base error listener.
     */
    private fun onShippingModulesError(error: Throwable) {
        refreshing.value = false
        noModules.value = true
        createErrorListener().onError(error)
    }
}
