/*
 * Wraps one SpointApi instance so callers reach the balance, credit-history and redeem endpoints
 * through a Releasable repository. Each method forwards its arguments unchanged and returns
 * nothing, so results arrive only through the listeners. Unlike the other facades, every error
 * listener here is non-null. The two balance and history methods receive responses wrapped in
 * BaseResponse, while the four redeem methods receive RedeemSpointInfo directly.
 */
package app.api.facade

import app.api.SpointApi
import app.http.ApiCallbacks
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.modules.main.account.spoint.model.SpointBalanceInfo
import com.pelnelia.android_v2.modules.main.account.spoint.redeem.RedeemSpointInfo
import com.pelnelia.android_v2.modules.main.account.spoint.store_credit.CreditHistoriesInfo

class SpointRepository : Releasable {
    private val service = SpointApi()

    /**
     * page is passed to the service unchanged; no bounds are checked here.
     */
    fun fetchSpointBalance(
        requestAny: Any,
        page: Int,
        responseListener: ApiCallbacks.SuccessListener<BaseResponse<SpointBalanceInfo>>,
        errorListener: ApiCallbacks.ErrorListener) {
        service.getSpointBalance(requestAny, page, responseListener, errorListener)
    }

    fun fetchCreditHistories(
        requestAny: Any,
        page: Int,
        responseListener: ApiCallbacks.SuccessListener<BaseResponse<CreditHistoriesInfo>>,
        errorListener: ApiCallbacks.ErrorListener) {
        service.getCreditHistories(requestAny, page, responseListener, errorListener)
    }

    /**
     * Takes no arguments beyond the tag, and the listener receives RedeemSpointInfo without a
     * BaseResponse wrapper.
     */
    fun fetchRedeemOptions(
        requestAny: Any,
        responseListener: ApiCallbacks.SuccessListener<RedeemSpointInfo>,
        errorListener: ApiCallbacks.ErrorListener) {
        service.getRedeemOptions(requestAny, responseListener, errorListener)
    }

    fun redeemStoreCredit(
        requestAny: Any,
        code: Int,
        responseListener: ApiCallbacks.SuccessListener<RedeemSpointInfo>,
        errorListener: ApiCallbacks.ErrorListener) {
        service.redeemStoreCredit(requestAny, code, responseListener, errorListener)
    }

    /**
     * Forwards to the service's redeemGiftCard, passing the email before the code.
     */
    fun redeemSpointByEmail(
        requestAny: Any,
        email: String,
        code: Int,
        responseListener: ApiCallbacks.SuccessListener<RedeemSpointInfo>,
        errorListener: ApiCallbacks.ErrorListener) {
        service.redeemGiftCard(requestAny, email, code, responseListener, errorListener)
    }

    /**
     * Forwards to redeemGiftProduct; id is a Long here, while every other numeric argument in this
     * class is an Int.
     */
    fun fetchRedeemDetail(
        requestTag: Any,
        id: Long,
        code: Int,
        responseListener: ApiCallbacks.SuccessListener<RedeemSpointInfo>,
        errorListener: ApiCallbacks.ErrorListener) {
        service.redeemGiftProduct(requestTag, id, code, responseListener, errorListener)
    }

    /**
     * Nothing to clear, since the repository holds only the service.
     */
    override fun release() {

    }

}
