/*
 * Keeps a client-side cache of the user's credit cards in a LiveData and wraps each
 * BillingRequests card call. Fetch and delete replace the whole cache with the server's list,
 * reversed by setCreditCards. Add puts the returned card at the front, while update and
 * set-default leave the cache unchanged. Observers read the cache through getCreditCards, and
 * release empties it rather than setting it to null.
 */
package app.api.facade

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.BillingRequests
import event.AppEventBus
import event.BusEvent
import app.http.ApiCallbacks
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.Address
import com.pelnelia.android_v2.model.CreditCard
import com.pelnelia.android_v2.model.Profile

class CreditCardRepository: Releasable {

    val creditCardApi =
        BillingRequests()

    /**
     * Holds null until the first successful fetch or delete writes a list. addCreditCard changes
     * nothing while it is null, so a card added before any fetch appears only after the next
     * fetch.
     */
    private val creditCards = MutableLiveData<List<CreditCard>?>()

    /**
     * Deletes the card; the server answers with the remaining cards, which replace the cache.
     */
    fun deleteCreditCard(requestTag: Any, cardId: Int,
                             responseListener: ApiCallbacks.SuccessListener<BaseResponse<List<CreditCard>>>?,
                             errorListener: ApiCallbacks.ErrorListener?
    ) {
        creditCardApi.deleteCreditCard(
            requestTag,
            cardId,
            {
                // The cache is replaced only when both the response and its data are non-null. The
                // caller's listener below is still called, with the possibly null response.
                it?.let {
                    it.data?.let {
                        setCreditCards(it)
                    }
                }
                responseListener?.onSuccess(it)
            },
            errorListener
        )
    }

    fun fetchCreditCards(requestTag: Any, responseListener: ApiCallbacks.SuccessListener<BaseResponse<List<CreditCard>>>?, errorListener: ApiCallbacks.ErrorListener?) {
        creditCardApi.fetchCreditCards(
            requestTag,
            {
                it?.let {
                    it.data?.let {
                        setCreditCards(it)
                    }
                }
                responseListener?.onSuccess(it)
            },
            errorListener
        )
    }

    fun getCreditCards(): LiveData<List<CreditCard>?> {
        return creditCards
    }

    fun addCreditCard(requestTag: Any, address: Address, profile: Profile,
                      responseListener: ApiCallbacks.SuccessListener<BaseResponse<CreditCard>>?,
                      errorListener: ApiCallbacks.ErrorListener?
    ) {
        creditCardApi.addCreditCard(
            requestTag,
            address,
            profile,
            {
                // The new card is placed at index 0 of the stored, already-reversed list.
                // Stored [C, B, A] plus D is stored as [D, C, B, A].
                it?.data?.let { card ->
                    val list = creditCards.value?.toMutableList()
                    if (list != null) {
                        list.add(0, card)
                        creditCards.value = list
                    }
                }
                responseListener?.onSuccess(it)
            },
            errorListener
        )
    }

    /**
     * Copies the input before reversing, so the caller's list is not reordered; server order [1,
     * 2, 3] is cached as [3, 2, 1]. Uses setValue, which LiveData requires to run on the main
     * thread.
     */
    fun setCreditCards(list: List<CreditCard>) {
        list.toMutableList().also {
            it.reverse()
            creditCards.value = it
        }
    }

    fun updateCreditCard(requestTag: Any, cardId: Int, address: Address, profile: Profile,
                         responseListener: ApiCallbacks.SuccessListener<BaseResponse<CreditCard>>?,
                         errorListener: ApiCallbacks.ErrorListener?
    ) {
        creditCardApi.updateCreditCard(
            requestTag,
            cardId,
            address,
            profile,
            {
                // The cache is not touched by an update, and the bus event is posted before the
                // caller's listener runs.
                AppEventBus.getInstance().post(BusEvent(20))
                responseListener?.onSuccess(it)
            },
            errorListener
        )
    }

    fun setDefaultCreditCard(requestTag: Any, cardId: Int,
                                    responseListener: ApiCallbacks.SuccessListener<BaseResponse<CreditCard>>,
                                    errorListener: ApiCallbacks.ErrorListener?
    ) {
        // Passed straight through with no callback of its own, so the cached list is not refreshed
        // by this call.
        creditCardApi.setDefaultCreditCard(requestTag, cardId, responseListener, errorListener)
    }

    override fun release() {
        creditCards.value = arrayListOf()
    }

}
