/*
 * Exposes the repository's credit card list and asks the repository to fetch it, setting the
 * inherited loading flag around the request.
 */
package com.pelnelia.android_v2.modules.order.checkout.payment.choose

import android.app.Application
import androidx.lifecycle.LiveData
import com.pelnelia.android_v2.model.CreditCard
import app.api.facade.RequestRegistry
import viewmodel.BaseViewModel

class CreditCardViewModel(application: Application) : BaseViewModel(application) {

    fun getCreditCards(): LiveData<List<CreditCard>?> = RequestRegistry.creditCardRepository.getCreditCards()

    fun setCardFlag(cardId: Int, flag: Boolean): Boolean = RequestRegistry.orderRepository.isPaymentMethodAvailable(cardId, flag)

    fun loadCreditCards() {
        // The loading indicator shows only when no cards are present yet, so refreshing a filled
        // list does not show it.
        if (getCreditCards().value.isNullOrEmpty()) {
            loading.value = true
        }
        RequestRegistry.creditCardRepository.fetchCreditCards(this, {
            // Success clears loading. Failures go to an error listener built to show no alert and
            // to reset loading.
            loading.value = false
        }, createErrorListener(showAlert = false, resetLoading = true))
    }

}
