/*
 * Backs the add-card screen by sending card details to the order repository and turning each reply
 * into LiveData values the activity observes. verifyCard sets loading and sends the card with
 * VERIFY or CREATE, and onVerifyResult handles the reply. A reply carrying an order stores it in
 * CheckoutSession and sets verifySuccess. A reply without an order posts its error text to message
 * and the whole info to verifyResult, then fetches the Rucaptcha switch again, whose checkout flag
 * lands in saveNextPayment. Null replies go to the shared error listener.
 */
package com.pelnelia.android_v2.modules.order.checkout.payment.add_card

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.Address
import com.pelnelia.android_v2.model.CreditCard
import com.pelnelia.android_v2.model.Profile
import com.pelnelia.android_v2.modules.order.checkout.payment.medel.CreditCardVerifyResultInfo
import com.pelnelia.android_v2.modules.share.info.RucaptchaSwitchInfo
import app.network.error.ApiException2
import app.search.CheckoutSession
import api.VerifyAction
import viewmodel.BaseViewModel
import viewmodel.SingleLiveEvent

class AddCreditCardViewModel constructor(application: Application) : BaseViewModel(application) {
    val verifySuccess: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val saveNextPayment: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Declared as MutableLiveData but backed by a SingleLiveEvent instance, so the activity only
     * sees it through the LiveData API.
     */
    val verifyResult: MutableLiveData<CreditCardVerifyResultInfo?> by lazy { SingleLiveEvent<CreditCardVerifyResultInfo?>() }

    init {
        // Starts saveNextPayment at false, so the observer gets false before any switch reply
        // arrives.
        this.message.setValue(null)
        this.saveNextPayment.setValue(false)
    }

    fun canVerifyCard(orderId: Int, verifyPayment: Boolean): Boolean {
        return RequestRegistry.orderRepository.isPaymentMethodAvailable(orderId, verifyPayment)
    }

    fun verifyCard(orderId: Int, verifyPayment: Boolean, profile: Profile, billingAddress: Address, verifyCode: String?) {
        loading.setValue(true)
        // true maps to VERIFY and false to CREATE; the activity passes the inverse of its
        // save-next-payment checkbox.
        val action = if (verifyPayment) VerifyAction.VERIFY else VerifyAction.CREATE
        RequestRegistry.orderRepository.verifyCreditCard(this, orderId, action, profile, billingAddress, verifyCode, { info -> onVerifyResult(verifyPayment, profile, info) }, this.createErrorListener())
    }

    fun fetchRucaptchaSwitch() {
        RequestRegistry.orderRepository.fetchRucaptchaSwitch(this, false, true, { info -> onRucaptchaSwitchResponse(info) }, createErrorListener())
    }

    private fun onVerifyResult(verifyPayment: Boolean, profile: Profile, info: CreditCardVerifyResultInfo?) {
        loading.setValue(false)
        // Cleared on every reply. The activity's showVerifyResult ignores null, so this resets the
        // value without redrawing field errors.
        verifyResult.setValue(null)
        if (info != null) {
            val order = info.data
            if (order != null) {
                if (verifyPayment) {
                    // Only the VERIFY path stores the card in the session, and profile must really
                    // be a CreditCard here or the cast throws.
                    CheckoutSession.setCard(profile as CreditCard)
                }

                CheckoutSession.setOrder(order)
                verifySuccess.setValue(true)
            } else {
                // On a failed verify the switch is refetched, so saveNextPayment and the
                // verify-code field can change after an error.
                fetchRucaptchaSwitch()
                this.message.setValue(info.getErrorsStr())
                verifyResult.setValue(info)
            }
        } else {
            createErrorListener().onError(ApiException2())
        }
    }

    private fun onRucaptchaSwitchResponse(response: BaseResponse<out Any>?) {
        // The `as` cast to a nullable type lets a null data through, which then takes the error
        // branch.
        val info = if (response == null) null else response.data as RucaptchaSwitchInfo?
        if (info != null) {
            saveNextPayment.setValue(info.checkout)
        } else {
            createErrorListener().onError(ApiException2())
        }
    }
}
