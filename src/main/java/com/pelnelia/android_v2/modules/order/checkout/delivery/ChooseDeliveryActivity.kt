/*
 * Shows the shipping-method screen for the order held in CheckoutSession and places the order with
 * the chosen module. initView reads the order and closes the screen at once if the order or its id
 * is missing. Otherwise it passes the id to ChooseDeliveryViewModel and sets up the group view,
 * whose chosen module is forwarded to CheckoutSummaryViewModel.updateCheckoutOptions. The screen
 * closes with RESULT_OK only when orderPlacedLiveData emits true. setModuleId must run before
 * initData, which the retry button also calls, or loadShippingModules returns without a request.
 */
package com.pelnelia.android_v2.modules.order.checkout.delivery

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.order.checkout.delivery.view.ChooseDeliveryGroupView
import com.pelnelia.android_v2.modules.order.checkout.summary.CheckoutSummaryViewModel
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseCheckoutActivity
import com.pelnelia.android_v2.modules.share.util.BarUtils
import app.ui.binding.DeliveryGroupBinding
import app.search.CheckoutSession

class ChooseDeliveryActivity : BaseCheckoutActivity<DeliveryGroupBinding>() {

    /**
     * Not private, and handed to the group view through setupView together with the preselected
     * module id.
     */
    val deliveryViewModel:ChooseDeliveryViewModel by viewModels()

    //复用同一个订单提交的逻辑
    private val summaryViewModel by viewModels<CheckoutSummaryViewModel>()

    /**
     * Runs last in initView, after the header and the group view are set up.
     */
    private fun observeViewModels() {
        observeViewModel(deliveryViewModel)
        observeViewModel(summaryViewModel)

        //订单提交结果
        summaryViewModel.orderPlacedLiveData.observe(this, Observer(this::onOrderPlaced))

    }




    override fun getStatusBarColorRes(): Int? = R.color.delivery_header

    /**
     * Only true closes the screen; null and false leave it open so another module can be chosen.
     */
    private fun onOrderPlaced(confirmed: Boolean?) {
        if (confirmed == true) {
            //订单提交成功
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun onBackClick(sender: View) {
        finish()
    }

    /**
     * Reloads the list through initData, reusing the order id already given to the view model.
     */
    private fun onRetryClick(sender: View) {
        initData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        //订单id
        val order = CheckoutSession.orderLiveData.value
        val orderId = order?.id

        // Without an order id there is nothing to load, so the screen closes before any view is
        // set up.
        if (order == null || orderId == null) {
            finish()
            return
        }
        //设置订单id，用来加载运费模块列表
        deliveryViewModel.setModuleId(orderId)

        //状态栏
        BarUtils.setStatusBarLightMode(this, false)

        //标题
        binding.header.chips_tag.text = getString(R.string.shipping_method)
        binding.header.chips_tag_right.visibility = View.INVISIBLE
        //返回按钮
        binding.header.chips_tag_left.setOnClickListener { sender -> onBackClick(sender) }

        // Module id preselected by the caller, or -1 when the extra is absent.
        val shippingModuleId = intent.getIntExtra("intent_key_select_delivery", -1)

        val shippingModules = binding.deliveryGroupView

        //列表和提交按钮逻辑
        shippingModules.setupView(deliveryViewModel, shippingModuleId)

        //提交订单
        shippingModules.onUseBtnClickListener = (object : ChooseDeliveryGroupView.OnUseBtnClickListener {
            override fun onGroupSelected(moduleId: Int) {
                // Pass the moduleId to the summary view model for order placement
                summaryViewModel.updateCheckoutOptions(shippingModuleId = moduleId)
            }
        })

        val shippingAddress = order.shippingAddress
        // The adapter is enabled only for a remote address; a null address or a null flag counts
        // as false.
        shippingModules.setAdapterEnabled(shippingAddress?.isRemote ?: false)

        //监听列表的数据加载状态展示逻辑
        shippingModules.observeViewModel()
        //加载失败，点击重试按钮
        shippingModules.setReloadClickListener { sender -> onRetryClick(sender) }

        observeViewModels()
    }

    override fun initData() {
        deliveryViewModel.loadShippingModules()
    }

    /**
     * Every close runs through here, including the header back button and a placed order, so each
     * exit slides out to the right with no enter animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.slide_out_to_right)
    }

    override fun createBinding(): DeliveryGroupBinding {
        return DeliveryGroupBinding.inflate(layoutInflater)
    }

    companion object
}
