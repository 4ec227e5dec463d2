/*
 * Holds main-screen state and reacts to bus events. On creation it subscribes to events, then in
 * the view-model scope syncs search history and checks Google Pay readiness, in that order. An
 * event with code 220 cancels requests tagged with the refresh tag and starts a new customer
 * refresh under that same tag.
 */
package com.pelnelia.android_v2.modules.main

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.http.RequestManager
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.domain_layer.SearchHistoryDomainLayer
import com.pelnelia.googlepay.GooglePayUtils
import kotlinx.coroutines.launch
import event.BusEvent
import viewmodel.BaseViewModel
import config.ApiConfig

class MainViewModel(application: Application) : BaseViewModel(application) {

    var refreshRequested = false

    /**
     * Lazy, so the LiveData is only created on first access.
     */
    val homeTabReselected by lazy {
        MutableLiveData<Boolean>()
    }

    val resultLiveData by lazy {
        MutableLiveData<Boolean>()
    }

    init {
        subscribeEvents()
        // Both calls share one coroutine, so the Google Pay check starts only after syncHistory
        // returns.
        viewModelScope.launch {
            SearchHistoryDomainLayer.syncHistory()
            GooglePayUtils.isReadyToPay(application, ApiConfig.isTestEnvironment())
        }
    }

    override fun onEventReceived(event: BusEvent) {
        // Codes other than 220 are ignored here.
        if (event.code == 220) {
            enqueueRefreshWork()
        }
    }

    private fun enqueueRefreshWork() {
        // Cancelling first drops an earlier refresh still pending under this tag before the new
        // one is queued.
        RequestManager.cancelAll(refreshTag)
        RequestRegistry.profileRepository.refreshCustomer(refreshTag, null, null)
    }

    /**
     * Tag shared by cancelAll and refreshCustomer; both must use the same string for cancellation
     * to work.
     */
    private val refreshTag = "refreshUserData"
}
