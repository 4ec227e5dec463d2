/*
 * Screen for cancelling one order: it reads the order id from the intent, sends the typed reason
 * through CancelOrderViewModel, and reacts to the text posted on errorMessage.
 */
package com.pelnelia.android_v2.modules.order.cancel

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil
import com.pelnelia.android_v2.modules.share.util.ToastUtils
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.InfoFormBinding
import event.BusEvent
import event.AppEventBus

/**
 * 取消订单页面
 */
class CancelOrderActivityKT: BaseActivityKT<InfoFormBinding>() {

    private var orderId = 0
    private val viewModel: CancelOrderViewModel by viewModels()

    override fun createBinding(): InfoFormBinding {
        return InfoFormBinding.inflate(layoutInflater)
    }

    /**
     * Tapping the prompt hides it and opens the keyboard on the input field.
     */
    private fun showReasonInput(view: View) {
        binding.firstText.visibility = View.GONE
        Tools.showSoftInput(binding.inputField)
    }

    private fun onConfirmClicked(view: View) {
        // The reason is sent as typed, including empty text.
        viewModel.cancelOrder(orderId, binding.inputField.text.toString())
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    /**
     * errorMessage carries both server errors and the response message: the exact text "success"
     * shows a toast, posts event 217 with the current order, which may be null, and closes the
     * screen; any other non-empty text opens a failure dialog, and empty text is ignored.
     */
    private fun onCancelResult(errorMsg: String) {
        if (!TextUtils.isEmpty(errorMsg)) {
            if ("success" == errorMsg) {
                ToastUtils.showShortToast(errorMsg)
                AppEventBus.getInstance().post(
                    BusEvent(
                        217,
                        viewModel.getOrder().value
                    )
                )
                finish()
            } else {
                AlertDialogUtil.singleTipDialog(
                    this,
                    getString(R.string.order_cancel_failed),
                    errorMsg
                )
            }
        }
    }

    override fun eventArriving(event: BusEvent) {
    }

    override fun initView(savedBundle: Bundle?) {
        binding.infoPanel.value.setText(R.string.action_cancel_order)
        binding.firstText.setOnClickListener { view -> showReasonInput(view) }
        binding.confirmButton.setOnClickListener { view -> onConfirmClicked(view) }
        binding.infoPanel.imageSub.setOnClickListener { view -> onBackClicked(view) }
    }

    override fun initData() {
        // A missing extra gives order id 0, which is still sent on confirm.
        orderId = intent.getIntExtra("id", 0)
        binding.secondText.text = getString(R.string.action_cancel_order) + " - " + orderId
        observeViewModel(viewModel)
        viewModel.errorMessage.observe(this) { errorMsg -> onCancelResult(errorMsg) }
    }

    override fun getStatusBarColorRes(): Int? {
        return R.color.statusBar
    }

    override fun isEventBusEnabled(): Boolean {
        return false
    }
}
