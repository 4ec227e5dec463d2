/*
 * Forwards account-setting requests to the profile and notification repositories and exposes the
 * notification repository's state to the screen. Results of fetchSettings and
 * updateNotificationMethod are not kept here. The screen sees them through notificationMethod and
 * loadingState, which return the repository's LiveData on each read. Only the customer refresh
 * drives this view model's own loading flag, through the companion callbacks.
 */
package com.pelnelia.android_v2.modules.main.account.setting

import android.app.Application
import androidx.lifecycle.LiveData
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.Customer
import com.pelnelia.android_v2.model.NotificationMethodInfo
import app.api.facade.RequestRegistry
import viewmodel.BaseViewModel

class AccountSettingViewModel(application: Application) : BaseViewModel(application) {
    fun fetchSettings() {
        RequestRegistry.notificationRepository.loadNotificationMethods(
            this,
            null,
            createErrorListener()
        )
    }

    fun loadCustomer() {
        // The loading flag is raised only when no customer is cached yet, so a screen that already
        // has one refreshes quietly. onUpdateDone and onUpdateFailed both clear the flag on either
        // outcome.
        if (RequestRegistry.profileRepository.currentCustomer == null) {
            loading.value = true
        }
        RequestRegistry.profileRepository.refreshCustomer(
            this,
            { response ->
                onUpdateDone(this, response)
            }
        ) { throwable ->
            onUpdateFailed(this, throwable)
        }
    }

    fun updateNotificationMethod(
        emailOpen: Boolean?, smsOpen: Boolean?,
        loadingEmail: Boolean, loadingSMS: Boolean
    ) {
        RequestRegistry.notificationRepository.updateEmailSmsNotification(
            this, emailOpen, smsOpen, null,
            createErrorListener()
        )
    }

    companion object {
        fun onUpdateDone(
            viewModel: AccountSettingViewModel,
            response: BaseResponse<Customer>?
        ) {
            viewModel.loading.value = false
        }

        fun onUpdateFailed(viewModel: AccountSettingViewModel, e: Throwable) {
            viewModel.loading.value = false
        }
    }

    val loadingState: LiveData<Boolean>
        get() = RequestRegistry.notificationRepository.observeMethodsLoading()
    val notificationMethod: LiveData<NotificationMethodInfo>
        get() = RequestRegistry.notificationRepository.observeMethodInfo()
}
