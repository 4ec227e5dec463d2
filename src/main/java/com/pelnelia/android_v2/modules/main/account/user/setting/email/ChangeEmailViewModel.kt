/*
 * Holds the change-email logic for ChangeEmailFragmentKT. It validates the input, requests a
 * verification code, and submits that code together with the new email through the profile
 * repository. Results come back as LiveData: message carries text to display, changeSuccess is set
 * once the server accepts the change, and countdown drives the resend cooldown. A successful code
 * request sets countdown to 61000 ms and enables the HeartbeatTask, and onCleared stops that task.
 */
package com.pelnelia.android_v2.modules.main.account.user.setting.email

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.Customer
import com.pelnelia.android_v2.modules.share.heart_beat.HeartbeatTask
import com.pelnelia.android_v2.modules.share.util.Tools
import app.network.error.ApiException2
import app.api.facade.RequestRegistry
import viewmodel.BaseViewModel
import java.util.Locale

class ChangeEmailViewModel(application: Application): BaseViewModel(application){
    companion object

    val changeSuccess: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val countdown: MutableLiveData<Long> by lazy { MutableLiveData<Long>() }

    // Lowers the resend cooldown by 500 ms per tick and turns itself off at zero
    private val timer: HeartbeatTask = HeartbeatTask { task: HeartbeatTask ->
        val time: Long = countdown.value ?: 0L
        // A null countdown counts as 0 and disables the task straight away. Starting from 61000,
        // it takes 122 decrements to reach 0, and the tick after that disables the task.
        if (time > 0L){
            countdown.value = time - 500L
        } else {
            task.setEnabled(false)
        }
    }.apply { setActive(true) }

    fun changeEmail(verCode: String, newEmail: String) {
        // If either value is empty, the enterEmail text is shown and no request is sent.
        if (TextUtils.isEmpty(verCode) || TextUtils.isEmpty(newEmail)){
            message.value = Tools.getString(R.string.enterEmail)
            return
        }
        val customer: Customer? = RequestRegistry.profileRepository.currentCustomer
        customer?.let {
            if (customer.email.lowercase(Locale.getDefault()) == newEmail){
                message.value = Tools.getString(R.string.cannot_change_your_email_with_same_email_address)
                return;
            }
        }
        requestEmailChange(verCode, newEmail)
    }

    fun sendVerificationCode() {
        loading.value = true
        RequestRegistry.profileRepository.fetchSettings(this, {
            handleVerificationCodeResponse(response = it)
        }, createErrorListener())
    }

    private fun handleVerificationCodeResponse(response: BaseResponse<Any>?) {
        // Only a meta message exactly equal to "success" counts. Anything else, including a null
        // response, goes to the error listener as a new ApiException2.
        if (response?.meta?.message == "success") {
            loading.value = false
            countdown.value = 61000L
            timer.setEnabled(true)
        } else {
            createErrorListener()?.onError(ApiException2())
        }
    }

    fun requestEmailChange(code: String?, email: String?){
        loading.value = true
        RequestRegistry.profileRepository.verifyEmailCode(this, code.orEmpty(), email.orEmpty(), {
            handleChangeEmailResponse(response = it)
        }, createErrorListener())
    }

    private fun handleChangeEmailResponse(response: BaseResponse<Any>?) {
        loading.value = false
        if (response?.meta?.message == "success") {
            // An empty message hides the fragment's error text before changeSuccess starts the
            // exit.
            message.value = ""
            changeSuccess.value = true
        } else if (!response?.getErrors().isNullOrEmpty()) {
            message.value = response?.getErrors()
        } else {
            createErrorListener()?.onError(ApiException2())
        }
    }

    fun clearSession() {
        RequestRegistry.profileRepository
            .unregister(MyApp.getContext(), null, null)
    }

    override fun onCleared() {
        timer.stop()
        super.onCleared()
    }
}
