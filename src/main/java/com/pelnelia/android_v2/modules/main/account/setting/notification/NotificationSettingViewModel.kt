package com.pelnelia.android_v2.modules.main.account.setting.notification

import android.app.Application
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.model.NotificationSettingInfo
import viewmodel.BaseViewModel

class NotificationSettingViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Read from the registry on each access, so every call uses whatever repository the registry
     * holds at that moment.
     */
    private val notificationRepository
        get() = RequestRegistry.notificationRepository

    fun loadSettings(forceRefresh: Boolean, syncNotice: Boolean) {
        // No success callback is given; results come only through settingInfoLiveData, which the
        // screen observes.
        notificationRepository.fetchSettings(
            viewModel = this,
            onSuccess = null,
            onError = createErrorListener(forceRefresh, syncNotice, true)
        )
    }

    fun syncSystemPermission() {
        // Checks the app-wide notification switch, not the runtime permission, so it also covers
        // the case where the user turned notifications off in system settings.
        val granted = NotificationManagerCompat.from(getApplication()).areNotificationsEnabled()
        notificationRepository.updateSystemPermission(granted)
    }

    fun setCustomerServiceEnabled(isOpen: Boolean) {
        notificationRepository.updateCustomerServiceEnabled(isOpen)
    }

    fun setShoppingCartEnabled(isOpen: Boolean) {
        notificationRepository.updateShoppingCartEnabled(isOpen)
    }

    fun setPromotionEnabled(isOpen: Boolean) {
        notificationRepository.updatePromotionEnabled(isOpen)
    }

    fun setLogisticEnabled(isOpen: Boolean) {
        notificationRepository.updateLogisticEnabled(isOpen)
    }

    fun setCouponsEnabled(isOpen: Boolean) {
        notificationRepository.updateCouponsEnabled(isOpen)
    }

    /**
     * These properties pass through the repository's LiveData, so all screens that use the same
     * repository share the same state.
     */
    val loadingState: LiveData<Boolean>
        get() = notificationRepository.loadingLiveData

    val settingInfo: LiveData<NotificationSettingInfo?>
        get() = notificationRepository.settingInfoLiveData

    val settingEnabled: LiveData<Boolean>
        get() = notificationRepository.settingEnabledLiveData
}
