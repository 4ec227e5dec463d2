/*
 * Hosts the login flow and reacts to the shared view model. overlayLoading shows or hides the
 * content overlay, finishEvent opens the interest chooser with the customer's names, and merged
 * closes the screen. finish is overridden to post a bus event with code 50 and clear
 * BaseActivity.initialized. The activity really closes only when that event comes back through
 * eventArriving, which depends on isEventBusEnabled returning true. On first resume, a
 * login_is_expired extra shows a token-expired dialog, and back presses are intercepted when the
 * current nav fragment asks for it.
 */
package com.pelnelia.android_v2.modules.main.account.login.login

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.base.mvvm.share.BaseActivity
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil
import app.ui.binding.RelativeLayoutBinding
import event.BusEvent
import event.AppEventBus
import app.navigation.IntentNavigator

class LoginActivityKT : BaseActivityKT<RelativeLayoutBinding>() {
    private val viewModelLazy: BindPhoneViewModel by viewModels()
    override fun createBinding(): RelativeLayoutBinding {
        return RelativeLayoutBinding.inflate(layoutInflater)
    }

    val viewModel: BindPhoneViewModel
        get() = viewModelLazy

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun eventArriving(event: BusEvent) {
        // This calls super.finish, which skips the overridden finish; calling that would post code
        // 50 again instead of closing.
        if (event.code == 50) {
            super.finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The overlay starts hidden until overlayLoading reports true.
        binding.content.setVisibility(View.GONE)
    }

    override fun initData() {
        observeViewModel()
    }

    override fun getStatusBarColorRes(): Int? = R.color.transparent

    fun observeViewModel() {
        // Drives the overlay from overlayLoading, which fragments set through updateLoadingState.
        viewModel.overlayLoading.observe(this) { b: Boolean? ->
            if (b == null) return@observe
            if (b) {
                binding.content.setVisibility(View.VISIBLE)
            } else {
                binding.content.setVisibility(View.GONE)
            }
        }
        viewModel.finishEvent.observe(this) { b: Boolean? ->
            if (b == null) return@observe
            if (b) {
                // If customer is null, both names are passed as null.
                IntentNavigator(this)
                    .openChooseInterest(
                        viewModel.customer?.getFirstName(),
                        viewModel.customer?.getLastName()
                    )
                // This goes through the overridden finish, so closing waits for the bus event.
                finish()
            }
        }
        viewModel.merged.observe(this) { b: Boolean? ->
            if (b == null) return@observe
            if (b) {
                finish()
            }
        }
    }

    // The actual finish happens in eventArriving once the bus delivers the event.
    override fun finish() {
        postFinishEvent()
        BaseActivity.initialized = false
    }

    private fun postFinishEvent() {
        val event = BusEvent(50)
        AppEventBus.getInstance().post(event)
    }

    private var isFirstLaunch = true
    override fun onResume() {
        super.onResume()
        // The flag limits the expiry dialog to the first resume of this instance. Returning from
        // another screen doesn't show it again.
        if (isFirstLaunch) {
            if (intent.getBooleanExtra("login_is_expired", false)) {
                AlertDialogUtil.tipDialog(this, null, getString(R.string.token_expired), null)
            }
            isFirstLaunch = false
        }
    }

    /**
     * Without the super call, the framework saves no view or fragment state for this activity.
     */
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        // ignore
    }

    override fun shouldInterceptBackPress(): Boolean {
        // The nav host's primary child is the fragment of the current destination, and that
        // fragment decides through interceptsBack.
        val fragment: Fragment? = supportFragmentManager.getPrimaryNavigationFragment()
        if (fragment is NavHostFragment) {
            val fragment1: Fragment? = fragment.getChildFragmentManager().getPrimaryNavigationFragment()
            if (fragment1 is BaseLoginFragmentKT<*> && fragment1.interceptsBack()) {
                return true
            }
        }
        return super.shouldInterceptBackPress()
    }
}
