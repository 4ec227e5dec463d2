/*
 * Hosts a CartFragment inside a frame layout and sends results from screens started through
 * resultLauncher to CartViewModel.applyCoupon. initView creates the fragment, gives it the
 * launcher as errorListener, sets is_activity to true in its arguments and replaces the
 * R.id.shopping_cart container with it. A RESULT_OK result passes the id extra as the coupon id,
 * and any other result passes the errors extra instead. Event bus delivery is switched on so that
 * bus events reach eventArriving.
 */
package com.pelnelia.android_v2.modules.main.cart

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import event.BusEvent
import app.navigation.IntentNavigator
import app.ui.binding.FrameLayoutBinding

class CartActivity : BaseActivityKT<FrameLayoutBinding>() {
    lateinit var shoppingCartFragment: CartFragment
    private val mViewModel: CartViewModel by viewModels()


    private var resultLauncher = IntentNavigator(this) { result ->
        val data: Intent? = result.data

        if (result.resultCode == Activity.RESULT_OK) {
            // A missing Intent and a missing id extra both turn into -1, so in those cases the
            // view model receives applyCoupon(-1, null).
            mViewModel.applyCoupon(data?.getIntExtra("id", -1) ?: -1, null)
        } else {
            val errors = data?.getStringExtra("errors")
            mViewModel.applyCoupon(null, errors)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        shoppingCartFragment = CartFragment()
        shoppingCartFragment.errorListener = resultLauncher
        val bundle = Bundle().apply {
            putBoolean("is_activity", true)
        }
        shoppingCartFragment.setArguments(bundle)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.shopping_cart, shoppingCartFragment)
        transaction.commit()
    }

    override fun initData() {
    }

    override fun createBinding() = FrameLayoutBinding.inflate(layoutInflater)

    override fun isEventBusEnabled() = true

    override fun getStatusBarColorRes() = R.color.white

    override fun eventArriving(event: BusEvent) {
        when (event.code) {
            214 -> finish() // event 214 closes the cart screen
        }
    }
}
