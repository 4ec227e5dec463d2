package com.pelnelia.android_v2.modules.order.checkout.payment.choose

import android.app.Application
import androidx.lifecycle.LiveData
import com.pelnelia.android_v2.model.CreditCard
import app.api.facade.RequestRegistry
import viewmodel.BaseViewModel

class CreditCardViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Reads the repository's shared LiveData, so every caller sees the same card list.
     */
    fun getCreditCards(): LiveData<List<CreditCard>> = RequestRegistry.dailyDealRepository.creditCardsLiveData()

    fun setCardFlag(cardId: Int, flag: Boolean): Boolean = RequestRegistry.settingsRepository.setFlag(cardId, flag)

    fun loadCreditCards() {
        // The loading indicator shows only on first load; if cards are already cached, a refresh
        // updates them without blocking the view.
        if (getCreditCards().value.isNullOrEmpty()) {
            loadingState().value = true
        }
        RequestRegistry.dailyDealRepository.request(this, {
            // Errors hide the loading indicator but show no dialog.
            loadingState().value = false
        }, createErrorListener(showErrorDialog = false, hideLoading = true))
    }

}
