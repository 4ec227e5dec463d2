/*
 * Closes a screen whose user is not signed in: initView finishes it when the profile repository
 * reports no login, and the enabled event bus also finishes it on event code 60.
 */
package com.pelnelia.android_v2.modules.share.base.mvvm.kt

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import event.BusEvent
import app.api.facade.RequestRegistry

abstract class ShouldSignInActivity<T : ViewBinding> : BaseActivityKT<T>() {

    override fun initView(savedInstanceState: Bundle?) {
        if (!RequestRegistry.profileRepository.isLoggedIn) {
            finish()
        }
    }

    override fun eventArriving(event: BusEvent) {
        if (event.code == 60) {
            finish()
        }
    }

    override fun isEventBusEnabled(): Boolean = true

}
