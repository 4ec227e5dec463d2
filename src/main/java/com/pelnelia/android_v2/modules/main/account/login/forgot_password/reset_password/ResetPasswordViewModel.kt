/*
 * Sends the reset request through the profile repository, drives the loading and message state,
 * and emits the response msg as a one-off event on success.
 */
package com.pelnelia.android_v2.modules.main.account.login.forgot_password.reset_password

import android.app.Application
import androidx.lifecycle.LiveData
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.model.MsgResponse
import viewmodel.BaseViewModel
import viewmodel.SingleLiveEvent

class ResetPasswordViewModel(application: Application) : BaseViewModel(
    application
) {
    /**
     * Created lazily on first access, either from getTokenLiveData or from the success callback.
     */
    val tokenEvent: SingleLiveEvent<String> by lazy { SingleLiveEvent<String>() }

    fun submitResetPassword(resetToken: String, password: String) {

        loading.value = true
        // The previous error is cleared before the request so that a stale message is not left
        // from an earlier attempt.
        message.value = null
        RequestRegistry.profileRepository
            .resetPassword(
                this,
                resetToken,
                password,
                { it: MsgResponse? ->
                    run {
                        loading.value = false
                        // A null response makes this condition true, but msg is then null, so only
                        // loading is reset.
                        if (it?.getErrors().isNullOrEmpty()) {
                            it?.msg?.let { msg -> tokenEvent.setValue(msg) }
                        } else {
                            // These errors become the message value that the fragment copies into
                            // errorText.
                            message.value = it?.getErrors()
                        }
                    }
                },
                createErrorListener()
            )
    }

    /**
     * Exposes the event as a read-only LiveData so observers cannot set values.
     */
    fun getTokenLiveData(): LiveData<String> {
        return tokenEvent
    }
}
