/*
 * Holds the account settings state: the choice number set by the fragment and the outcomes of
 * three profile repository requests. Each public request method sets loading to true and calls
 * RequestRegistry.profileRepository with this view model, a success callback and
 * createErrorListener(). The matching private handler then clears loading and posts the result
 * into the LiveData fields below or into the base message field. The handlers use setValue, which
 * LiveData accepts only on the main thread.
 */
package com.pelnelia.android_v2.modules.main.account.user.setting

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.Customer
import com.pelnelia.android_v2.model.MsgResponse
import event.BusEvent
import event.AppEventBus
import org.json.JSONArray
import org.json.JSONObject
import viewmodel.BaseViewModel

class AccountInformationViewModel(application: Application) :
    BaseViewModel(application) {


    // Main choice
    val choice: MutableLiveData<Int> by lazy { MutableLiveData() }

    // Results of profile and password requests
    val nicknameError: MutableLiveData<String> by lazy { MutableLiveData() }
    val updateSuccess: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val successMessage: MutableLiveData<String> by lazy { MutableLiveData() }
    val updateFailed: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val errorMessage: MutableLiveData<String> by lazy { MutableLiveData() }
    val passwordChanged: MutableLiveData<Boolean> by lazy { MutableLiveData() }



    /**
     * Non-empty errors go to errorMessage. Otherwise errorMessage is cleared to null, and
     * passwordChanged is set only if the response data carries a non-empty msg. A null response
     * just clears loading and errorMessage.
     */
    private fun onPasswordUpdateResponse(response: BaseResponse<MsgResponse>?) {
        loading.setValue(false)
        if (!response?.getErrors().isNullOrEmpty()) {
            errorMessage.setValue(response?.getErrors())
        } else {
            errorMessage.setValue(null)
            val msgResponse = response?.data
            if(!msgResponse?.msg.isNullOrEmpty()) {
                successMessage.setValue(msgResponse?.msg ?: "")
                passwordChanged.setValue(true)
            }
        }
    }

    /**
     * Errors are read as a JSON object. For {"nickname":["taken"]}, getString gives the array
     * text, and JSONArray pulls out "taken". A plain string value fails the array parse and is
     * posted unchanged. Text without a nickname key, or text that is not JSON, goes to message.
     */
    private fun onCustomerUpdateResponse(customer: Customer?) {
        loading.setValue(false)
        val errors = customer?.getErrors()
        if (!errors.isNullOrEmpty()) {
            try {
                val jsonObject = JSONObject(errors)
                if (jsonObject.has("nickname")) {
                    val errorMessage = jsonObject.getString("nickname")
                    try {
                        this.nicknameError.setValue(JSONArray(errorMessage).getString(0))
                    } catch (e: Exception) {
                        this.nicknameError.setValue(errorMessage)
                    }
                } else {
                    this.message.setValue(errors)
                }
            } catch (e: Exception) {
                message.setValue(errors)
            }

        } else if (customer?.id != null) {
            updateSuccess.setValue(true)
        } else {
            updateFailed.setValue(true)
        }
    }

    /**
     * Unlike the password update handler, this one reports errors through message. The bus event
     * is posted before successMessage, and a null response only clears loading.
     */
    private fun onPasswordChangeResponse(response: BaseResponse<*>?) {
        loading.setValue(false)
        if (!response?.getErrors().isNullOrEmpty()) {
            message.setValue(response?.getErrors())
        } else if(!response?.success.isNullOrEmpty()) {
            AppEventBus.getInstance().post(BusEvent(220, null))
            successMessage.setValue(response?.success)
        }
    }

    fun updatePassword(
        password: String?,
        password1: String?,
        currentPassword: String
    ) {
        loading.value = true

        RequestRegistry.profileRepository.updatePassword(
            this,
            password,
            password1,
            currentPassword,
            { response ->
                this.onPasswordUpdateResponse(response)
            }, createErrorListener())
    }

    fun updateCustomer(customer: Customer) {
        loading.value = true

        RequestRegistry.profileRepository.updateCustomer(
            this,
            customer,
            { customer1 ->
                this.onCustomerUpdateResponse(
                    customer1
                )
            }, createErrorListener())
    }

    fun changePassword(oldPassword: String, newPassword: String, confirmPassword: String) {
        loading.value = true

        RequestRegistry.profileRepository.changePassword(
            this,
            oldPassword,
            newPassword,
            confirmPassword,
            { response ->
                onPasswordChangeResponse(response)
            }, createErrorListener())
    }

    companion object
}
