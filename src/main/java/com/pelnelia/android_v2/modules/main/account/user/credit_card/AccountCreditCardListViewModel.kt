/*
 * Runs card fetch and delete requests through the shared credit card repository. Their progress
 * maps to the base view model's loading flag, and delete errors map to its message. The card list
 * itself is read from the repository's LiveData, not from these request callbacks.
 */
package com.pelnelia.android_v2.modules.main.account.user.credit_card

import android.app.Application
import androidx.lifecycle.LiveData
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.CreditCard
import viewmodel.BaseViewModel

class AccountCreditCardListViewModel(application: Application) : BaseViewModel(application) {

    val cardsLiveData: LiveData<List<CreditCard>?>
        get() = RequestRegistry.creditCardRepository.getCreditCards()

    fun fetchCards(update: Boolean) {
        if (update) {
            loading.value = true
        }
        RequestRegistry.creditCardRepository.fetchCreditCards(this, { onFetchCardsDone(it) }, createErrorListener())
    }

    fun deleteCard(cardId: Int) {
        loading.value = true
        RequestRegistry.creditCardRepository.deleteCreditCard(this, cardId, { onDeleteCardDone(it) }, createErrorListener())
    }

    private fun onFetchCardsDone(response: BaseResponse<List<CreditCard>>?) {
        loading.value = false
    }

    private fun onDeleteCardDone(response: BaseResponse<List<CreditCard>>?) {
        loading.value = false
        // A null response, or one with no errors, leaves message unchanged.
        if (!response?.getErrors().isNullOrEmpty()) {
            message.value = response?.getErrors()
        }
    }
}
