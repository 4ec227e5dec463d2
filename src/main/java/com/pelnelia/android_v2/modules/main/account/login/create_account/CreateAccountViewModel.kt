/*
 * Wraps the registration and send-code requests to profileRepository and reports progress and
 * errors through loading and message. A successful send publishes the code's expiresIn on
 * countdown, a single-event stream that the fragment forwards to its countdown.
 */
package com.pelnelia.android_v2.modules.main.account.login.create_account

import android.app.Application
import androidx.lifecycle.LiveData
import app.api.facade.RequestRegistry
import app.api.facade.SessionManager
import app.network.error.ApiException
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.modules.main.account.login.login.model.SmsSendResponse
import com.pelnelia.android_v2.modules.share.util.Tools
import viewmodel.BaseViewModel
import viewmodel.SingleLiveEvent

class CreateAccountViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Written only by onSendCodeResponse and exposed read-only as countdown.
     */
    val countdownData: SingleLiveEvent<Int> by lazy {
        SingleLiveEvent()
    }

    val countdown: LiveData<Int>
        get() = countdownData

    fun register(phone: String, verCode: String, password: String) {
        loading.value = true
        // Clears any previous message before each request.
        this.message.value = null
        val phoneToSend: String = Tools.getPhone(phone)
        val repository = RequestRegistry.profileRepository
        repository.register(this, phoneToSend, verCode, password, false, object : SessionManager.AuthListener{
            override fun onSuccess() {
                loading.value = false
            }

            override fun onError(errorMsg: String) {
                loading.value = false
                message.value = errorMsg
            }

        }, createErrorListener())
    }

    fun sendVerificationCode(phone: String) {
        loading.value = true
        this.message.value = null
        val phoneToSend: String = Tools.getPhone(phone)
        val repository = RequestRegistry.profileRepository
        repository.sendSmsCode(this, phoneToSend, { response -> onSendCodeResponse(response) },
                createErrorListener())
    }

    private fun onSendCodeResponse(response: BaseResponse<SmsSendResponse>?) {
        loading.value = false
        // A null response has null errors, so it passes this check and falls through to the
        // missing-data branch.
        if (!response?.getErrors().isNullOrEmpty()) {
            message.value = response?.getErrors()
            return
        }
        val sendResponse = response?.data as SmsSendResponse?
        if (sendResponse != null) {
            countdownData.setValue(sendResponse.expiresIn)
        } else {
            // A response with no errors and no data is reported through the error listener as an
            // ApiException.
            createErrorListener()?.onError(ApiException())
        }
    }
}
