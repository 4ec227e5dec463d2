/*
 * Sends an email verification request for the profile and reports the outcome through LiveData.
 * requestEmailVerification raises loading and hands the address, a response callback and the base
 * error listener to the profile repository. onEmailResponse lowers loading and writes the error
 * text to message, or sets success to true.
 */
package com.pelnelia.android_v2.modules.main.account.user.email

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import viewmodel.BaseViewModel

class AddEmailViewModel(application: Application) : BaseViewModel(application) {
    /**
     * The success LiveData is built on first access and the same instance is returned every time
     * after that.
     */
    private val successLazy = lazy { createSuccessLiveData() }

    public val success: MutableLiveData<Boolean>
        get() = successLazy.value

    private fun createSuccessLiveData(): MutableLiveData<Boolean> {
        return MutableLiveData<Boolean>()
    }

    fun requestEmailVerification(email: String) {

        // Raised before the call; onEmailResponse lowers it when a response comes back.
        loading.value = true
        RequestRegistry.profileRepository.sendEmailVerification(
            this,
            email,
            { response: BaseResponse<Any>? -> onEmailResponse(response) },
            createErrorListener()
        )
    }

    /**
     * A non-null errors value goes to message and success stays unset. Only a response
     * without errors, or a null response, sets success.
     */
    private fun onEmailResponse(response: BaseResponse<Any>?) {
        loading.value = false

        // The errors are read as a single string; any non-null value counts as a failure.
        val message: String? = response?.getErrors()

        if (message != null) {

            this.message.value = message
            return
        }
        success.value = true
    }
}
