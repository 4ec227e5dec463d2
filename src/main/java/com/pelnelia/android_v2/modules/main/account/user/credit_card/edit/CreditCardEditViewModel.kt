/*
 * Keeps the card form's state as LiveData (card, edit mode and save result) and sends card
 * requests through RequestRegistry.creditCardRepository. save chooses update or add by whether the
 * card has an id. Both set loading, and on a response they clear it and then either publish the
 * server's errors as message or set the save result to true. reload asks the server to make the
 * current card default and republishes the card it returns.
 */
package com.pelnelia.android_v2.modules.main.account.user.credit_card.edit

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.model.CreditCard
import viewmodel.BaseViewModel
import viewmodel.SingleLiveEvent

class CreditCardEditViewModel (application: Application) : BaseViewModel(application) {

    /**
     * Created lazily through the companion factories; getCard, getIsEditMode and getSaveResult
     * return these same instances.
     */
    private val cardLiveData by lazy{ createCardLiveData()  }
    private val editMode by lazy{ createEditModeLiveData() }
    private val saveResultLiveData by lazy{  createSaveResultLiveData() }

    fun updateCard(card: CreditCard) {
        // Sets the number to null on the caller's own card object before the update request is
        // built.
        card.setNumber(null)
        loading!!.setValue(true)

        RequestRegistry.creditCardRepository.updateCreditCard(this, card.id, card.billingAddress, card,
            { response ->
                loading!!.setValue(false)
                // A null response also counts as success, because only non-null errors stop the
                // save result from being set.
                if (response?.getErrors() != null) {
                    message!!.setValue(response.getErrors())
                } else {
                    getSaveResult().setValue(true)
                }
            },
            createErrorListener()
        )
    }

    fun save(creditCard: CreditCard) {
        // A null id means the card has never been stored, as in add mode, where initData sets no
        // card.
        if (creditCard.id != null) {
            updateCard(creditCard)
        } else {
            add(creditCard)
        }
    }



    fun add(card: CreditCard) {
        loading!!.setValue(true)

        RequestRegistry.creditCardRepository.addCreditCard(this, card.billingAddress, card,
            { response ->
                loading!!.setValue(false)
                if (response?.getErrors() != null) {
                    message!!.setValue(response.getErrors())
                } else {
                    getSaveResult().setValue(true)
                }
            },
            createErrorListener()
        )
    }

    fun reload() {
        // Returns without a request when no card is loaded or the card has no id, so add mode
        // never calls the server.
        val card=getCard().value ?: return
        val id = card.id ?: return

        loading!!.setValue(true)
        RequestRegistry.creditCardRepository.setDefaultCreditCard(this, id,
            { response ->
                loading!!.setValue(false)
                if(response!=null){
                    // A response whose data is not a CreditCard leaves the current card unchanged.
                    val cardRlt = response.data as CreditCard? ?: return@setDefaultCreditCard
                    setCreditCard(cardRlt)
                }

            },
            createErrorListener()
        )
    }


    fun getCreditCard(): LiveData<CreditCard> {
        return getCard()
    }

    fun getIsEditMode(): LiveData<Boolean> {
        return editMode
    }

    fun getSaveResult(): MutableLiveData<Boolean> {
        return saveResultLiveData
    }

    fun setCreditCard(creditCard: CreditCard) {
        getCard().value = creditCard
    }

    fun setEditMode(isEditMode: Boolean) {
        (getIsEditMode() as MutableLiveData<Boolean>).value = isEditMode
    }

    fun getCard(): MutableLiveData<CreditCard> {
        return cardLiveData
    }

    companion object {
        private fun createCardLiveData(): MutableLiveData<CreditCard> {
            return MutableLiveData()
        }

        private fun createEditModeLiveData(): MutableLiveData<Boolean> {
            return MutableLiveData()
        }

        private fun createSaveResultLiveData(): SingleLiveEvent<Boolean> {
            return SingleLiveEvent()
        }
    }
}
