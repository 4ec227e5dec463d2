/*
 * Asks the profile repository whether a phone number is already bound and publishes the outcome as
 * two single-event streams. While a request is pending, loading is true and message is cleared. If
 * phoneExists is true, the response's info goes to phoneInfo; if it is false, phoneBound receives
 * true; if it is null, any error text goes to message. Failures go to the base class's error
 * listener.
 */
package com.pelnelia.android_v2.modules.main.account.login.bing_phone

import android.app.Application
import androidx.lifecycle.LiveData
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.modules.main.account.login.login.model.CheckPhoneBindResponse
import com.pelnelia.android_v2.modules.share.util.Tools
import viewmodel.BaseViewModel
import viewmodel.SingleLiveEvent

class BindPhoneViewModel(application: Application) : BaseViewModel(application) {

    private val phoneInfoData: Lazy<SingleLiveEvent<String?>> = lazy { SingleLiveEvent<String?>() }

    fun checkPhoneBound(phone: String, bindPhoneUserToken: String) {
        loading.value = true
        // Clearing message first keeps an error from an earlier check from showing again.
        message.value = null

        RequestRegistry.profileRepository.checkPhoneBind(
            this,
            Tools.getPhone(phone),
            bindPhoneUserToken,
            { response: CheckPhoneBindResponse? ->
                loading.value = false
                // phoneExists == false is what sets phoneBound to true, which the fragment takes
                // as the cue to verify. A null response, or a null phoneExists with no errors,
                // only turns loading off.
                if (response?.phoneExists != null) {
                    if (response.phoneExists == true) {
                        mutablePhoneInfo.value = response.info
                    } else {
                        mutablePhoneBound.value = true
                    }
                } else if (!response?.getErrors().isNullOrEmpty()) {
                    message.value = response?.getErrors()
                }
            },
            createErrorListener(),
        )
    }

    val phoneInfo: LiveData<String?> get() = mutablePhoneInfo

    /**
     * Reading either mutable getter creates its event holder on first access through the lazy
     * delegate, so the public LiveData and the setter always share one instance.
     */
    val mutablePhoneInfo: SingleLiveEvent<String?> get() = phoneInfoData.value

    private val phoneBoundData: Lazy<SingleLiveEvent<Boolean?>> =
        lazy { SingleLiveEvent() }
    val phoneBound: LiveData<Boolean?> get() = mutablePhoneBound
    val mutablePhoneBound: SingleLiveEvent<Boolean?> get() = phoneBoundData.value
}
