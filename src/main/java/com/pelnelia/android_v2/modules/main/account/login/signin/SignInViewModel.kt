/*
 * Runs the sign-in request behind SignInFragmentKT and reports it through LiveData: loading and
 * message from BaseViewModel, and bindPhoneInfo for a success. signIn normalizes a phone number,
 * blocks overlapping calls with requesting, and passes three callbacks to
 * RequestRegistry.profileRepository.bindPhone. Each callback clears loading and requesting before
 * reporting its outcome.
 */
package com.pelnelia.android_v2.modules.main.account.login.signin

import android.app.Application
import androidx.lifecycle.LiveData
import com.pelnelia.android_v2.model.Customer
import com.pelnelia.android_v2.modules.main.account.login.login.model.BindPhoneInfo
import com.pelnelia.android_v2.modules.share.util.Tools
import app.api.facade.RequestRegistry
import viewmodel.BaseViewModel
import viewmodel.SingleLiveEvent

class SignInViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Created on first access; signIn writes to it and the fragment reads it through
     * bindPhoneInfo.
     */
    val bindPhoneInfoLiveData: SingleLiveEvent<BindPhoneInfo?> by lazy { SingleLiveEvent<BindPhoneInfo?>() }

    /**
     * Exposes the same object as read-only LiveData, so observers cannot set values.
     */
    val bindPhoneInfo: LiveData<BindPhoneInfo?>
        get() = bindPhoneInfoLiveData

    /**
     * True from the start of a bindPhone request until one of its callbacks runs.
     */
    private var requesting = false
    fun signIn(email: String?, phone: String?, password: String) {
        // Message and loading change before the requesting check, so a call made during a request
        // still updates both and then returns.
        message.value = null
        loading.value = true
        var reviewPhone: String? = phone
        if (phone != null) {
            // Only the phone is normalized with Tools.getPhone; an email is passed unchanged.
            reviewPhone = Tools.getPhone(phone)
        }
        if (requesting) {
            return
        }
        requesting = true
        RequestRegistry.profileRepository.bindPhone(this,
            email,
            reviewPhone,
            password,
            true,
            { customer: Customer, token: String ->
                loading.value = false
                requesting = false
                bindPhoneInfoLiveData.setValue(
                    BindPhoneInfo(
                        customer,
                        token
                    )
                )
            },
            { msg: String ->
                loading.value = false
                requesting = false
                // A message failure goes to message; a thrown failure goes to createErrorListener
                // instead.
                message.setValue(msg)
            }
        ) { throwable: Throwable ->
            loading.value = false
            requesting = false
            // When createErrorListener returns null, the throwable is not reported.
            createErrorListener()?.onError(throwable)
        }
    }
}
