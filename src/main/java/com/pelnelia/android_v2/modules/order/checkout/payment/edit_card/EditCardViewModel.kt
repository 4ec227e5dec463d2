/*
 * Holds the state for adding or editing a card during checkout, and sends the card for
 * verification against the current checkout order. submitCard picks VERIFY for a profile without
 * an id and UPDATE otherwise. When a response carries an order, it stores that order in
 * CheckoutSession and fires success. When it does not, it publishes the error text to message and
 * the full result to verifyResult. After a failed add, it also calls fetchRucaptchaSwitch, which
 * writes the returned flag to checkout.
 */
package com.pelnelia.android_v2.modules.order.checkout.payment.edit_card

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pelnelia.android_v2.model.CreditCard
import com.pelnelia.android_v2.model.Profile
import com.pelnelia.android_v2.modules.order.checkout.payment.medel.CreditCardVerifyResultInfo
import app.network.error.ApiException2
import app.api.facade.RequestRegistry
import app.search.CheckoutSession
import api.VerifyAction
import viewmodel.BaseViewModel
import viewmodel.SingleLiveEvent

class EditCardViewModel(context: Application) : BaseViewModel(context) {

    lateinit var profile: Profile

    private fun createVerifyResult(): SingleLiveEvent<CreditCardVerifyResultInfo> {
        return SingleLiveEvent()
    }

    private fun createSuccess(): SingleLiveEvent<Boolean> {
        return SingleLiveEvent()
    }

    private fun createCheckout(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }


    val success: SingleLiveEvent<Boolean> by lazy { createSuccess() }
    val checkout: MutableLiveData<Boolean> by lazy { createCheckout() }
    val verifyResult: SingleLiveEvent<CreditCardVerifyResultInfo> by lazy { createVerifyResult() }

    init {
        // Gives checkout a value of false before fetchRucaptchaSwitch ever updates it.
        checkout.value = false
    }

    fun isCardListEmpty(): Boolean {
        // A list that has not loaded yet (null value) counts as empty, so the result is true.
        return RequestRegistry.creditCardRepository.getCreditCards().value?.isNullOrEmpty() ?: true
    }

    fun submitCard(profile: Profile, captcha: String?) {
        // Without a current order id, nothing is sent and loading stays unchanged.
        val checkoutId = CheckoutSession.getOrderId() ?: return
        loading.value = true
        // A profile with id = null is a new card and gets VERIFY; any id gives UPDATE.
        val isAdd: Boolean = profile.id == null
        val verifyAction = if (isAdd) VerifyAction.VERIFY else VerifyAction.UPDATE
        var newProfile = profile
        // An existing card is updated on a copy without its number
        if (!isAdd) {
            newProfile = profile.clone()
            newProfile.number = null
        }
        RequestRegistry.orderRepository.verifyCreditCard(this,
                checkoutId,
                verifyAction,
                newProfile,
                null,
                captcha,
                {
                    loading.value = false
                    // Reset on every response, so observers see null unless this response carries
                    // an error result again.
                    verifyResult.value = null
                    if (it != null) {
                        val order = it.data
                        if (order != null) {
                            if (isAdd) {
                                // Only a newly added card is stored in the session.
                                CheckoutSession.setCard(newProfile as CreditCard)
                            }
                            CheckoutSession.setOrder(order)
                            success.value = true
                        } else {
                            if (isAdd) {
                                fetchRucaptchaSwitch()
                            }
                            message.value = it.getErrorsStr()
                            verifyResult.value = it
                        }
                    } else {
                        // A null response goes to the same error listener as a failed request.
                        createErrorListener().onError(ApiException2())
                    }
                },
                createErrorListener())
    }

    /**
     * Read-only view of success for observers outside the view model.
     */
    val successLiveData: LiveData<Boolean>
        get() = success

    fun fetchRucaptchaSwitch() {
        RequestRegistry.orderRepository.fetchRucaptchaSwitch(
                this,
                false,
                true,
                {
                    val info = it?.data
                    if (info != null) {
                        // Takes the flag from the response; a missing payload goes to the error
                        // listener instead.
                        checkout.value = info.checkout
                    } else {
                        createErrorListener().onError(ApiException2())
                    }
                },
                createErrorListener())
    }
}
