/*
 * Sends the two network requests behind the phone-binding step: one asks for an SMS code and the
 * other merges the customer using that code. Each request sets loading and clears message before
 * the call, and its response handler clears loading again. A successful SMS response emits the
 * code's lifetime through a single-delivery event. A successful merge logs the user in with the
 * returned token and emits true. Server errors go to message.
 */
package com.pelnelia.android_v2.modules.main.account.login.bing_phone.bind_account

import android.app.Application
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.modules.main.account.login.login.model.MergeCustomerResponse
import com.pelnelia.android_v2.modules.main.account.login.login.model.SmsSendResponse
import com.pelnelia.android_v2.modules.share.util.Tools
import viewmodel.BaseViewModel
import viewmodel.SingleLiveEvent
import androidx.lifecycle.LiveData

class BindPhoneAccountViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Created on first access as SingleLiveEvent, so each value is meant to be delivered to
     * observers once.
     */
    private val mergeResultEvent by lazy { createBooleanLiveData() }
    private val expiresInEvent by lazy { createIntegerLiveData() }

    /**
     * Starts true, so the first view created asks for a code.
     */
    private var shouldSendSmsOnStart = true

    /**
     * Exposes the event as read-only LiveData for observers.
     */
    fun getMergeResult (): LiveData<Boolean> {
        return getMutableMergeResult()
    }

    fun getMutableMergeResult (): SingleLiveEvent<Boolean> {
        return mergeResultEvent
    }

    fun getExpiresIn (): LiveData<Int> {
        return getMutableExpiresIn()
    }

    fun getMutableExpiresIn (): SingleLiveEvent<Int> {
        return expiresInEvent
    }

    fun getShouldSendSmsOnStart (): Boolean {
        return shouldSendSmsOnStart
    }

    fun setShouldSendSmsOnStart (shouldSendSmsOnStart: Boolean) {
        this.shouldSendSmsOnStart = shouldSendSmsOnStart
    }

    private fun onMergeResponse(response: MergeCustomerResponse?) {
        loading.value = false

        // A null response has no errors and falls through to the success check.
        if (response?.getErrors().isNullOrEmpty().not()) {
            message.value = response?.getErrors()
            return
        }

        // An event needs both mergeSuccess true and a non-null token; otherwise nothing is
        // emitted, and loading is already cleared.
        if (response?.mergeSuccess == true) {
            response.token?.also { token ->
                RequestRegistry.profileRepository.onLoginSuccess(token)
                getMutableMergeResult().setValue(true)
            }
        }
    }

    private fun onSmsSendResponse(response: BaseResponse<SmsSendResponse>?) {
        loading.value = false

        // When data is present, its expiresIn is emitted and any errors are not examined.
        response?.data?.also {
            getMutableExpiresIn().setValue(it.expiresIn)
            return
        }

        if (response?.getErrors().isNullOrEmpty().not()) {
            message.value = response?.getErrors()
        }
    }

    private fun createBooleanLiveData(): SingleLiveEvent<Boolean> {
        return SingleLiveEvent()
    }

    private fun createIntegerLiveData(): SingleLiveEvent<Int> {
        return SingleLiveEvent()
    }

    fun sendLoginRequest(phoneNumber: String?, smsCode: String, bindPhoneUserToken: String) {
        loading.value = true
        message.value = null

        val phone = Tools.getPhone(phoneNumber)
        // If Tools.getPhone returns null, the !! throws NullPointerException before any request is
        // made.
        RequestRegistry.profileRepository.mergeCustomer(this, phone!!, smsCode, bindPhoneUserToken, {
            onMergeResponse(it)
        },
            createErrorListener()
        )
    }

    fun sendSmsCode(phoneNumber: String?, bindPhoneUserToken: String) {
        loading.value = true
        message.value = null

        val phone = Tools.getPhone(phoneNumber)
        // The same phone handling applies here, and the request is sent with the literal flag
        // true.
        RequestRegistry.profileRepository.sendVerificationCode(this, phone!!, bindPhoneUserToken, true, {
            onSmsSendResponse(it)
        },
            createErrorListener()
        )
    }


}
