/*
 * Runs the four SMS requests behind the verification code screen through
 * RequestRegistry.profileRepository. Each method sets loading, clears message and formats the
 * phone with Tools.getPhone before calling the repository. The callback then clears loading and
 * either publishes a result or copies the response errors into message, and failures go to
 * createErrorListener(). Results reach the fragment through read-only LiveData views of the
 * SingleLiveEvent fields.
 */
package com.pelnelia.android_v2.modules.main.account.login.check_ver_code

import android.app.Application
import androidx.lifecycle.LiveData
import com.pelnelia.android_v2.modules.main.account.login.login.model.ResetPwdResponse
import com.pelnelia.android_v2.modules.main.account.login.login.model.SmsSendResponse
import com.pelnelia.android_v2.modules.share.util.Tools
import app.api.facade.RequestRegistry
import viewmodel.BaseViewModel
import viewmodel.SingleLiveEvent

class CheckVerCodeViewModel(application: Application) : BaseViewModel(application) {
    /**
     * True until the fragment sends its first automatic code request.
     */
    var needsBindRequest = true
    /**
     * Defaults to 1, the bind flow, unless the arguments say 0.
     */
    var pageType = 1

    /**
     * These event fields are public, while the getters below expose them only as LiveData.
     */
    val resetTokenData: SingleLiveEvent<String> by lazy { SingleLiveEvent<String>() }
    val successData: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent<Boolean>() }
    private val expiresInData: SingleLiveEvent<Int> by lazy { SingleLiveEvent<Int>() }

    val success: LiveData<Boolean>
        get() = successData
    val resetToken: LiveData<String>
        get() = resetTokenData
    val expiresIn: LiveData<Int>
        get() = expiresInData

    fun bindPhone(phone: String, smsCode: String, bindPhoneUserToken: String) {
        loading.value = true
        message.value = null
        val formattedPhone = Tools.getPhone(phone)
        RequestRegistry.profileRepository.verifySms(
            this,
            formattedPhone,
            bindPhoneUserToken,
            smsCode,
            { response ->
                loading.value = false
                // A null response gives null errors, so isNullOrEmpty is true and it falls into
                // the success branch as well.
                if (!response?.getErrors().isNullOrEmpty()) {
                    message.value = response?.getErrors()
                } else {
                    // The bind token that verified the code is handed to onLoginSuccess before
                    // success is posted.
                    RequestRegistry.profileRepository.onLoginSuccess(bindPhoneUserToken)
                    successData.setValue(true)
                }
            },
            createErrorListener()
        )
    }

    fun verifyResetCode(phone: String, smsCode: String) {
        loading.value = true
        message.value = null
        val formattedPhone = Tools.getPhone(phone)
        RequestRegistry.profileRepository.resetPasswordWithSms(
            this,
            formattedPhone,
            smsCode,
            { response ->
                loading.value = false
                val data: ResetPwdResponse? = response?.data
                // Data wins over errors; if both are missing, only loading is cleared.
                if (data != null) {
                    resetTokenData.setValue(data.resetToken)
                } else if (!response?.getErrors().isNullOrEmpty()) {
                    message.value = response?.getErrors()
                }
            },
            createErrorListener()
        )
    }

    fun sendBindSms(phoneNumber: String?, bindPhoneUserToken: String) {
        loading.value = true
        message.value = null
        val formattedPhone = Tools.getPhone(phoneNumber)
        // Tools.getPhone gets a nullable number here, and the `!!` throws if it returns null.
        RequestRegistry.profileRepository.sendVerificationCode(
            this,
            formattedPhone!!,
            bindPhoneUserToken,
            false,
            { response ->
                loading.value = false
                val data: SmsSendResponse? = response?.data
                if (data != null) {
                    // This value becomes the fragment's resend countdown through
                    // loginViewModel.startCountdown.
                    expiresInData.setValue(data.expiresIn)
                } else if (!response?.getErrors().isNullOrEmpty()) {
                    message.value = response?.getErrors()
                }
            },
            createErrorListener()
        )
    }

    fun sendResetSms(phone: String) {
        loading.value = true
        message.value = null
        val formattedPhone = Tools.getPhone(phone)
        RequestRegistry.profileRepository.sendPhoneCode(
            this,
            formattedPhone,
            { response ->
                loading.value = false
                val data: SmsSendResponse? = response?.data
                // Handled the same way as sendBindSms: expiresIn first, then errors.
                if (data != null) {
                    expiresInData.setValue(data.expiresIn)
                } else if (!response?.getErrors().isNullOrEmpty()) {
                    message.value = response?.getErrors()
                }
            },
            createErrorListener()
        )
    }

    companion object
}
