/*
 * Runs the first checkout step, where the user picks a shipping address before going on to step 2.
 * The address group view takes its list and selection state from chooseAddressViewModel and starts
 * from the current order's shipping address. Each check or uncheck is pushed into
 * checkoutSummaryViewModel's order. When orderPlacedLiveData emits true, the last checked address
 * is set as default, or the screen goes straight to step 2 if none was checked. A non-null
 * selectedAddressEvent, or an OK result from the address editor, also opens step 2 and closes this
 * screen.
 */
package com.pelnelia.android_v2.modules.order.checkout.first.address.choose

import android.os.Bundle

import androidx.activity.viewModels

import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.Address
import com.pelnelia.android_v2.modules.order.checkout.address.choose.ChooseAddressViewModel
import com.pelnelia.android_v2.modules.order.checkout.address.choose.ChooseShippingAddressGroupView
import com.pelnelia.android_v2.modules.order.checkout.summary.CheckoutSummaryViewModel
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseCheckoutActivity
import com.pelnelia.android_v2.modules.share.util.BarUtils

import app.ui.binding.CheckoutAddressBinding2
import app.ui.binding.TitleBarBinding

import app.navigation.IntentNavigator

import app.search.CheckoutSession

class FirstCheckoutChooseAddressActivity : BaseCheckoutActivity<CheckoutAddressBinding2>() {

    private val chooseAddressViewModel: ChooseAddressViewModel by viewModels()
    private val checkoutSummaryViewModel: CheckoutSummaryViewModel by viewModels()
    /**
     * Holds the last address the user checked. Unchecking leaves it as it is, so it can still be
     * non-null after the user has unchecked everything.
     */
    private var selectedAddress: Address? = null
    /**
     * Assigned near the end of initView, after the click listeners that use it are attached. This
     * works because those listeners only run on user taps, which happen once initView has
     * returned.
     */
    private lateinit var activityManager: IntentNavigator

    override fun createBinding(): CheckoutAddressBinding2 {
        return CheckoutAddressBinding2.inflate(layoutInflater)
    }

    override fun getStatusBarColorRes(): Int? = null

    override fun initData() {}

    override fun initView(savedInstanceState: Bundle?) {
        val titleBarBinding = TitleBarBinding.inflate(layoutInflater)
        bindTitleView(binding.titleView, titleBarBinding)
        setTitleStep(1)
        setTitle(getString(R.string.ready_to_checkout))

        setupSwipeRefresh(binding.addressGroup.swipeRefreshLayout)
        // The order's current shipping address may be null and sets the starting selection. The
        // title bar root is handed to the view along with it.
        binding.addressGroup.initView(chooseAddressViewModel,checkoutSummaryViewModel.currentOrder?.shippingAddress, titleBarBinding.root)
        binding.addressGroup.observeData()
        binding.addressGroup.setOnScrollListener(object :
            androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: androidx.recyclerview.widget.RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                // Re-positions the title on every scroll delta, so it tracks the list as it moves.
                updateTitlePosition()
            }
        })

        binding.addressGroup.setUseAddressBtnText(getString(R.string.checkout))
        binding.addressGroup.btnClickListener = (object :
            ChooseShippingAddressGroupView.ButtonClickListener {
            override fun onAddressSelected(address: Address) {
                activityManager.openCheckoutEditAddress(address, getString(R.string.checkout))
            }

            // The order address is updated on both check and uncheck with the same address. Only a
            // check changes selectedAddress.
            override fun onAddressChecked(isChecked: Boolean, address: Address) {
                if (isChecked) {
                    selectedAddress = address
                }
                checkoutSummaryViewModel.updateOrderAddress(address = address)
            }

            // Passes a null address to the editor, which is the route used here to add a new
            // address rather than edit an existing one.
            override fun onCancel() {
                activityManager.openCheckoutEditAddress(null, getString(R.string.checkout))
            }
        })

        // A null result or any code other than RESULT_OK is ignored. An OK result opens step 2 and
        // finishes this activity.
        activityManager = IntentNavigator(this) { result ->
            if (result == null || result.resultCode != RESULT_OK)
                return@IntentNavigator
            activityManager.navigateCheckout(2)
            finish()
        }

        observeViewModels()
    }

    private fun observeViewModels() {
        observeViewModel(chooseAddressViewModel)
        observeViewModel(checkoutSummaryViewModel)

        statusBarColorLiveData.observe(this) { color ->
            val borderSize =
                resources.getDimension(R.dimen.dp_18).toInt()
            BarUtils.setStatusBarDrawableHolder(
                this,
                R.drawable.current_location_bg,
                borderSize,
                color!!,
                binding.root,
                binding.titleView,
                false
            )
        }

        // Only an explicit true acts. False or null emissions do nothing.
        checkoutSummaryViewModel.orderPlacedLiveData.observe(this) { shouldNotify ->
            if (shouldNotify == true) {
                val address = selectedAddress
                if (address != null) {
                    chooseAddressViewModel.setDefaultAddress(address)
                } else {
                    // If no address was selected, just navigate to checkout
                    navigateToCheckoutAndFinish()
                }
            }
        }

        // Null events are skipped. Any non-null address leads to step 2.
        chooseAddressViewModel.selectedAddressEvent.observe(this) { address ->
            if (address != null) {
                navigateToCheckoutAndFinish()
            }
        }
    }

    private fun navigateToCheckoutAndFinish() {
        activityManager.navigateCheckout(2)
        finish()
    }

    override fun shouldInterceptBackPress(): Boolean? {
        // Clears the checkout session on every back press before returning false.
        CheckoutSession.clearCheckout()
        return false
    }
    

    override fun onResume() {
        super.onResume()
        // Reloads the address list each time the activity resumes, including when the user comes
        // back from the address editor.
        binding.addressGroup.refreshAddresses()
    }
}
