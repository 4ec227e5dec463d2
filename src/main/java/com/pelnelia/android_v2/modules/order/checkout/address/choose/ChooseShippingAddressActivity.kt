/*
 * Shows the shipping-address chooser for checkout and returns RESULT_OK once an address is in use.
 * Confirming an address in the group view calls updateOrderAddress on the checkout view model.
 * When orderPlacedLiveData then reports true, the activity does one of two things. If the default
 * switch was on, it asks the address view model to store the address as default and waits for
 * selectedAddressEvent before finishing. Otherwise it finishes at once. An edit screen opened
 * through IntentNavigator that returns RESULT_OK also closes this screen with RESULT_OK.
 */
package com.pelnelia.android_v2.modules.order.checkout.address.choose

import com.pelnelia.android_v2.R
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import app.navigation.IntentNavigator
import app.ui.binding.ShippingAddressBinding
import com.pelnelia.android_v2.model.Address
import com.pelnelia.android_v2.modules.order.checkout.summary.CheckoutSummaryViewModel
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseCheckoutActivity
import com.pelnelia.android_v2.modules.share.util.BarUtils

class ChooseShippingAddressActivity : BaseCheckoutActivity<ShippingAddressBinding>() {

    private val addressViewModel: ChooseAddressViewModel by viewModels()
    private val checkoutViewModel: CheckoutSummaryViewModel by viewModels()

    /**
     * Set only when the default switch was checked at confirm time. A non-null value makes
     * onConfirmResult save it as default instead of returning immediately.
     */
    private var selectedAddress: Address? = null

    private lateinit var activityManager: IntentNavigator

    companion object {}

    /**
     * Replaces the exit transition with a slide-out to the bottom and no enter animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.slide_out_to_bottom)
    }

    override fun getStatusBarColorRes(): Int? = R.color.status_bar_main


    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so addresses changed on the edit screen appear when the user
        // comes back.
        binding.shippingAddressGroupView.refreshAddresses()
    }

    private fun observeViewModels() {
        observeViewModel(addressViewModel)
        observeViewModel(checkoutViewModel)

        checkoutViewModel.orderPlacedLiveData.observe(this) { onConfirmResult(it) }
        addressViewModel.selectedAddressEvent.observe(this) { onAddressChanged(it) }
    }

    /**
     * False or null means the address update did not succeed, so the screen stays open.
     */
    private fun onConfirmResult(orderPlaced: Boolean?) {
        if (orderPlaced == true) {
            selectedAddress?.let {
                addressViewModel.setDefaultAddress(it)
            } ?: run {
                returnSelectedAddress()
            }
        }
    }

    private fun returnSelectedAddress() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Null events are ignored, so only a completed default-address save closes the screen.
     */
    private fun onAddressChanged(address: Address?) {
        if (address != null) {
            returnSelectedAddress()
        }
    }

    private fun onCloseClick(view: View?) {
        finish()
    }

    override fun createBinding(): ShippingAddressBinding = ShippingAddressBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        BarUtils.setStatusBarLightMode(this, false)
        binding.addressItem.titleText.text = getString(R.string.choose_shipping_address_title)
        binding.addressItem.backButton.setOnClickListener { view -> onCloseClick(view) }

        // This local shadows the field and only sets the adapter's initial selection. It never
        // makes the confirm path save a default.
        val selectedAddress = intent.getSerializableExtra("intent_key_select_address") as? Address

        binding.shippingAddressGroupView.run {
            setupSwipeRefresh(swipeRefreshLayout)
            initView(addressViewModel, selectedAddress)
            observeData()
            btnClickListener = object : ChooseShippingAddressGroupView.ButtonClickListener {
                override fun onAddressSelected(address: Address) {
                    activityManager.openCheckoutEditAddress(address, null)
                }

                override fun onAddressChecked(isDefault: Boolean, address: Address) {
                    if (isDefault) {
                        // Qualified so the activity field is assigned and not the shadowing local.
                        this@ChooseShippingAddressActivity.selectedAddress = address
                    }
                    checkoutViewModel.updateOrderAddress(address = address)
                }

                override fun onCancel() {
                    activityManager.openCheckoutEditAddress(null, null)
                }
            }
        }

        // Launches use this navigator, and the callback receives the launched screen's result.
        activityManager = IntentNavigator(this) {
            onActivityResultReceived(it)
        }

        observeViewModels()
    }

    override fun initData() {

    }

    private fun onActivityResultReceived(result: ActivityResult?) {
        if (result == null) {
            return
        }
        // Only an OK result is passed on, so backing out of the edit screen keeps this chooser
        // open.
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }
}
