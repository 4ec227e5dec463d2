/*
 * Shows the confirmation after an email change: a header title, a back control and a button that
 * opens the main home screen. It closes itself when event code 61 arrives on the bus.
 */
package com.pelnelia.android_v2.modules.main.account.user.setting.email

import android.os.Bundle
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import app.ui.binding.ListCardBinding
import event.BusEvent
import app.navigation.IntentNavigator

class ChangeEmailSuccessActivity : BaseActivityKT<ListCardBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        binding.headerBinding.value.let {
            it.text = resources.getString(R.string.change_email_success)
        }
        binding.headerBinding.imageSub.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.actionButton.setOnClickListener {
            IntentNavigator(this@ChangeEmailSuccessActivity).openMainHome()
        }
    }

    override fun initData() = Unit

    override fun createBinding(): ListCardBinding = ListCardBinding.inflate(layoutInflater)

    override fun eventArriving(event: BusEvent) {
        // Only code 61 closes this screen; every other code is ignored.
        if (event.code == 61) finish()
    }

    override fun getStatusBarColorRes(): Int? = R.color.backgroundMain
    override fun isEventBusEnabled() = true
}
