/*
 * Sends the reset-email request for a given address and splits the reply into two channels. A
 * success message goes to messageLiveData, and server errors go to the base message field. loading
 * is set to true before the request and cleared in handleResponse.
 */
package com.pelnelia.android_v2.modules.main.account.login.forgot_password.check_email

import android.app.Application
import androidx.lifecycle.LiveData
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.model.MsgResponse
import viewmodel.BaseViewModel
import viewmodel.SingleLiveEvent

class CheckEmailViewModel(
    application: Application
) : BaseViewModel(application) {
    
    /**
     * The event is created lazily on first access; messageData exposes it as read-only LiveData to
     * the fragments.
     */
    val messageLiveData: SingleLiveEvent<String?> by lazy {
        createMessageLiveData()
    }
    private fun createMessageLiveData(): SingleLiveEvent<String?> {
        return SingleLiveEvent<String?>()
    }
    val messageData: LiveData<String?>
        get() = messageLiveData

    fun sendResetEmail(
        email: String
    ) {
        loading.value = true
        // The old error is cleared first, so an error left over from an earlier attempt is not
        // shown again.
        message.value = null
        
        // The response callback goes to handleResponse; the listener from createErrorListener in
        // the base class handles failures.
        RequestRegistry.profileRepository.sendEmailCode(
            this, email,
            { handleResponse(it) },
            createErrorListener()
        )
    }
    
    private fun handleResponse(response: MsgResponse?) {
        loading.value = false
        // When msg is set, any errors in the same response are ignored; a null response, or one
        // with neither field set, only clears loading.
        if (response?.msg != null) {
            messageLiveData.value = response.msg
        } else if (response?.getErrors() != null) {
            message.value = response.getErrors()
        }
    }
}
