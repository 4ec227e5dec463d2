/*
 * Runs the delivery-choice screen of checkout, tied to the order held in CheckoutSession. initView
 * reads that order's id, gives it to deliveryViewModel and wires the group view. The group view
 * reports a chosen id to summaryViewModel as the shipping module. When summaryViewModel reports
 * the order placed, the screen either submits the delivery first or moves on at once, and both
 * paths end in finishWithNavigation.
 */
package com.pelnelia.android_v2.modules.order.checkout.first.delivery

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.order.checkout.delivery.ChooseDeliveryViewModel
import com.pelnelia.android_v2.modules.order.checkout.delivery.view.ChooseDeliveryGroupView
import com.pelnelia.android_v2.modules.order.checkout.summary.CheckoutSummaryViewModel
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseCheckoutActivity
import com.pelnelia.android_v2.modules.share.util.BarUtils
import app.ui.binding.CheckoutDeliveryBinding
import app.ui.binding.TitleBarBinding
import app.navigation.IntentNavigator
import app.search.CheckoutSession

class FirstCheckoutChooseDeliveryActivity : BaseCheckoutActivity<CheckoutDeliveryBinding>() {

    private val deliveryViewModel: ChooseDeliveryViewModel by viewModels()
    private val summaryViewModel: CheckoutSummaryViewModel by viewModels()

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)

        val order = CheckoutSession.orderLiveData.value
        // With no order id there are no shipping modules to load, so the screen closes; return
        // leaves initView before any view is wired.
        val moduleId = order?.id ?: run {
            finish()
            return
        }
        deliveryViewModel.setModuleId(moduleId)

        val titleBinding = TitleBarBinding.inflate(layoutInflater)
        bindTitleView(binding.titleView, titleBinding)
        setTitleStep(2)
        setTitle(getString(R.string.navBarTitleCheckDetails))

        binding.deliveryGroup.setupView(deliveryViewModel, -1, titleBinding.root)
        binding.deliveryGroup.onUseBtnClickListener = object : ChooseDeliveryGroupView.OnUseBtnClickListener {
            override fun onGroupSelected(bic: Int) {
                // The chosen id is stored on the summary view model, not on deliveryViewModel.
                summaryViewModel.updateCheckoutOptions(shippingModuleId = bic)
            }
        }
        binding.deliveryGroup.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Runs on every scroll event, so the title position follows the list as it moves.
                updateTitlePosition()
            }
        })
        // A null order, address or isRemote all count as false, so the adapter is enabled only
        // when isRemote is exactly true.
        binding.deliveryGroup.setAdapterEnabled(order?.shippingAddress?.isRemote == true)
        binding.deliveryGroup.observeViewModel()
        // Retry reuses initData, which fetches the shipping modules again for the id set above.
        binding.deliveryGroup.setReloadClickListener { initData() }

        observeViewModels()
    }

    override fun initData() {
        deliveryViewModel.loadShippingModules()
    }

    override fun getStatusBarColorRes(): Int? = null

    override fun shouldInterceptBackPress(): Boolean {
        IntentNavigator(this).navigateCheckout(1)
        return false
    }

    override fun createBinding() = CheckoutDeliveryBinding.inflate(layoutInflater)

    /**
     * Opens checkout with index 3, then finishes this activity.
     */
    fun finishWithNavigation() {
        IntentNavigator(this).navigateCheckout(3)
        finish()
    }

    private fun observeViewModels() {
        observeViewModel(deliveryViewModel)
        observeViewModel(summaryViewModel)
        // The holder is drawn again each time a new status bar colour is emitted.
        statusBarColorLiveData.observe(this) { statusBarColor ->
            val statusIconHolderHeight = resources.getDimension(R.dimen.holder_height).toInt()
            BarUtils.setStatusBarDrawableHolder(
                this,
                R.drawable.navigation_bar_shipment_bg,
                statusIconHolderHeight,
                statusBarColor,
                binding.root,
                binding.titleView,
                false
            )
        }
        summaryViewModel.orderPlacedLiveData.observe(this) {
            if (it == true) {
                // With no credit cards, the delivery is submitted first and navigation waits for
                // submitDone; otherwise it navigates at once. Null or false values do nothing.
                if (deliveryViewModel.hasNoCreditCards()) {
                    deliveryViewModel.submit()
                } else {
                    finishWithNavigation()
                }
            }
        }
        // This ends the no-card path from the observer above.
        deliveryViewModel.submitDone.observe(this) {
            if (it == true) {
                finishWithNavigation()
            }
        }
    }
}
