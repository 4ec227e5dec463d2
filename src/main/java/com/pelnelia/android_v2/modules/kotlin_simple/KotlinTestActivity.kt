/*
 * Hosts KotlinTestFragment in an otherwise empty screen. The binding inflates activity_account as
 * its root, and bus events are received but ignored. initView creates the activity-scoped
 * TestViewModel and then adds the fragment into fl_account.
 */
package com.pelnelia.android_v2.modules.kotlin_simple

import android.os.Bundle
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.saleapp.R
import event.BusEvent
import lib.core.app.common.viewmodel.TestViewModel

class KotlinTestActivity : BaseActivityKT<ViewBinding>() {

    fun hasCustomToolbar(): Boolean {
        return false
    }

    fun getLayoutId(): Int {
        return R.layout.activity_account
    }

    override fun createBinding() = ViewBinding { layoutInflater.inflate(getLayoutId(), null) }

    override fun isEventBusEnabled() = true

    override fun eventArriving(event: BusEvent) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        val viewModel: TestViewModel by viewModels()
        // Reading the delegate creates the view model
        viewModel

        // Add the fragment only on a fresh start; after recreation the fragment manager restores
        // the existing one, and adding it again would stack a second copy.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().run {
            add(R.id.fl_account, KotlinTestFragment())

            commit()
        }
    }

    override fun initData() {

    }

}
