/*
 * Hosts an AccountFragment in the container view and routes the logo tap to the back dispatcher.
 * Each resume reloads the customer through the view model. Bus events act on the fragment: code 60
 * closes the activity and 61 asks the fragment to refresh user info.
 */
package com.pelnelia.android_v2.modules.main.account

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.ui.binding.EmptyStateBinding
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import event.BusEvent

class AccountActivity : BaseActivityKT<EmptyStateBinding>() {

    val accountViewModel: ProductReviewViewModel by viewModels()
    private var accountFragment: AccountFragment? = null

    override fun createBinding(): EmptyStateBinding {
        return EmptyStateBinding.inflate(layoutInflater)
    }

    override fun initView(bundle: Bundle?) {
        binding.logoImage.setOnClickListener(::onBackButtonClicked)

        val fragment = AccountFragment()
        accountFragment = fragment
        // replace swaps out whatever fragment the container already holds, so it never stacks two.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container_view, fragment)
            .commit()
    }

    private fun onBackButtonClicked(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun initData() {}

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun getStatusBarColorRes(): Int? {
        return R.color.top_account
    }

    override fun eventArriving(event: BusEvent) {
        // Events are dropped while accountFragment is still null, that is, before initView has
        // run.
        accountFragment?.let {
            when (event.code) {
                60 -> finish()

                61 -> it.updateUserInfo()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including the first one after creation.
        accountViewModel.loadCustomer(false)
    }
}
