/*
 * Connects the notification settings screen to the shared repository from RequestRegistry. It
 * forwards loads, switch changes and the system permission state to the repository, and exposes
 * the repository's LiveData unchanged for the activity to observe.
 */
package com.pelnelia.android_v2.modules.main.account.setting.notification

import android.app.Application
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.model.NotificationSettingInfo
import viewmodel.BaseViewModel

class NotificationSettingViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Declared as a getter, so the repository is looked up from RequestRegistry on every access
     * rather than stored once.
     */
    private val notificationRepository
        get() = RequestRegistry.notificationRepository

    fun loadSettings(forceRefresh: Boolean, syncNotice: Boolean) {
        // No success listener is passed, so this call returns nothing to the screen directly; the
        // screen reads state only from the LiveData below.
        notificationRepository.loadNotificationSettings(
            requestTag = this,
            listener = null,
            errorListener = createErrorListener(forceRefresh, syncNotice, true)
        )
    }

    fun syncSystemPermission() {
        // Reads the system-wide notification switch for this app through NotificationManagerCompat
        // and stores that flag in the repository.
        val granted = NotificationManagerCompat.from(getApplication()).areNotificationsEnabled()
        notificationRepository.setNotificationEnabled(granted)
    }

    fun setCustomerServiceEnabled(isOpen: Boolean) {
        notificationRepository.updateCustomerServiceSwitch(isOpen)
    }

    fun setShoppingCartEnabled(isOpen: Boolean) {
        notificationRepository.updateShoppingCartSwitch(isOpen)
    }

    fun setPromotionEnabled(isOpen: Boolean) {
        notificationRepository.updatePromotionSwitch(isOpen)
    }

    fun setLogisticEnabled(isOpen: Boolean) {
        notificationRepository.updateLogisticSwitch(isOpen)
    }

    fun setCouponsEnabled(isOpen: Boolean) {
        notificationRepository.updateCouponsSwitch(isOpen)
    }

    val loadingState: LiveData<Boolean>
        get() = notificationRepository.settingLoadingLiveData

    val settingInfo: LiveData<NotificationSettingInfo?>
        get() = notificationRepository.settingInfoLiveData

    val settingEnabled: LiveData<Boolean>
        get() = notificationRepository.notificationEnabledLiveData
}
