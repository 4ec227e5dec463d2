/*
 * Hosts the payment step of the first checkout flow: the user picks a new card or one of two other
 * payment options, then submits with a single button. Three activity-scoped view models do the
 * work: the card model verifies a new card, the summary model applies the other options, and the
 * address model feeds autocomplete to the card form. Errors from the card and summary models share
 * one banner at the top of the scroll view. The page is left through card verification, order
 * placement or the back-press dialog, and each of these calls finish().
 */
package com.pelnelia.android_v2.modules.order.checkout.first.payment.add

import util.ScrollHelper
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.navigation.IntentNavigator
import app.ui.binding.CheckoutBinding
import app.search.CheckoutSession
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.order.checkout.address.edit.EditAddressViewModel
import com.pelnelia.android_v2.modules.order.checkout.address.view.AddressInputGroupView
import com.pelnelia.android_v2.modules.order.checkout.payment.add_card.AddCreditCardViewModel
import com.pelnelia.android_v2.modules.order.checkout.summary.CheckoutSummaryViewModel
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseCheckoutActivity
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil
import com.pelnelia.android_v2.modules.share.util.BarUtils
import com.pelnelia.android_v2.modules.share.util.ToastUtils
import com.pelnelia.android_v2.modules.share.util.Tools
import io.card.payment.CardIOActivity
import io.card.payment.CreditCard
import paymentdialog.UnsavedChangesDialog

class FirstCheckoutAddCreditCardActivity : BaseCheckoutActivity<CheckoutBinding>() {
    /**
     * Assigned in initView, so launchScanCard before initView throws
     * UninitializedPropertyAccessException; its callback copies a scanned CreditCard into the card
     * form.
     */
    lateinit var scanCardRoute: IntentNavigator

    /**
     * -1 未选中, 0 使用新卡（显示卡片输入）, 1 和 2 为其他支付方式
     */
    private var selectedType = -1

    /**
     * Delegated with viewModels(), so the instance is scoped to this activity and survives
     * configuration changes along with its LiveData.
     */
    val cardViewModel: AddCreditCardViewModel by viewModels()
    private val summaryViewModel: CheckoutSummaryViewModel by viewModels()
    private val addressViewModel: EditAddressViewModel by viewModels()

    private fun observeViewModels() {
        observeViewModel(cardViewModel)
        observeViewModel(summaryViewModel)
        observeViewModel(addressViewModel)

        // Converts the dp_30 dimension to whole pixels for the header corner radius; the emitted
        // color is unwrapped with !!, so a null emission throws.
        statusBarColorLiveData.observe(this, Observer {
            val radius = resources.getDimension(R.dimen.dp_30).toInt()
            BarUtils.setStatusBarDrawableHolder(
                this,
                R.drawable.bg_checkout_stage2_copy,
                radius,
                it!!,
                binding.root,
                binding.checkoutTitleView,
                false
            )
        })

        // Old observers are removed first so that a repeat call of observeViewModels does not
        // attach this LiveData twice.
        cardViewModel.message.removeObservers(this)
        cardViewModel.message.observe(this) {
            // A null or empty message hides the banner; otherwise the text is set and the scroll
            // view jumps to the top so the banner can be seen.
            binding.linearLayout3.visibility = if (it.isNullOrEmpty()) View.GONE else {
                binding.text.text = it
                binding.scrollView.scrollTo(0, 0)
                View.VISIBLE
            }
        }

        // Writes to the same banner as the card messages, so whichever of the two models emits
        // last decides what is shown.
        summaryViewModel.message.removeObservers(this)
        summaryViewModel.message.observe(this) {
            binding.linearLayout3.visibility = if (it.isNullOrEmpty()) View.GONE else {
                binding.text.text = it
                binding.scrollView.scrollTo(0, 0)
                View.VISIBLE
            }
        }
        // A successful card verification and a placed order (next observer) both lead to checkout
        // step 4 and close this page.
        cardViewModel.verifySuccess.observe(this) {
            IntentNavigator(this).navigateCheckout(4)
            finish()
        }

        summaryViewModel.orderPlaced.observe(this) {
            IntentNavigator(this).navigateCheckout(4)
            finish()
        }

        addressViewModel.autoCompleteSource.observe(this) {
            binding.addCreditCardGroupView.setAddressAutoCompleteInfo(it)
        }

        // The value is unwrapped with !!, so a null emission throws instead of hiding the
        // verify-code field.
        cardViewModel.saveNextPayment.observe(this) {
            binding.addCreditCardGroupView.setVerifyCodeVisible(it!!)
        }

        cardViewModel.verifyResult.observe(this) {
            binding.addCreditCardGroupView.showVerifyErrors(it)
        }
    }

    /**
     * Without a current order, useUsd defaults to false; includedD is shown when id 1 is allowed
     * and includedC when id 39 is allowed, matching the ids the button sends for types 1 and 2.
     */
    fun updateOptionVisibility() {
        val useUsd = summaryViewModel.currentOrder?.isUsedUsd ?: false
        binding.linearLayout2.visibility = if (cardViewModel.canVerifyCard(2, useUsd)) View.VISIBLE else View.GONE
        binding.includedD.root.visibility =
            if (cardViewModel.canVerifyCard(1, useUsd)) View.VISIBLE else View.GONE
        binding.includedC.root.visibility =
            if (cardViewModel.canVerifyCard(39, useUsd)) View.VISIBLE else View.GONE
    }

    fun showTipDialog() {
        AlertDialogUtil.tipDialog(this, null, getString(R.string.add_card_message_save_for_later), null)
    }

    override fun getStatusBarColorRes(): Int? = null
    override fun createBinding(): CheckoutBinding {
        return CheckoutBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        bindTitleView(binding.checkoutTitleView, binding.includedA)
        setTitleStep(3)
        setTitle(getString(R.string.payment_information))
        binding.addCreditCardGroupView.setViewType(1)

        // The result is used only if the intent carries the scan-result extra and that Parcelable
        // casts to CreditCard; otherwise the callback does nothing.
        scanCardRoute = IntentNavigator(this) {
            it?.data?.takeIf { it.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT) }
                ?.getParcelableExtra<Parcelable>(CardIOActivity.EXTRA_SCAN_RESULT)?.let {
                    // 将收到的Parcelable数据转换为CreditCard对象
                    val scanResult = it as? CreditCard
                    scanResult?.let {
                        binding.addCreditCardGroupView.setScanResult(it)
                    }
                }
        }

        binding.scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            updateTitlePosition()
        }
        // includedD maps to type 1 (module 1), includedB to type 0 (new card) and includedC to
        // type 2 (module 39).
        binding.includedD.root.setOnClickListener { selectPaymentOption(1) }
        binding.includedB.root.setOnClickListener { selectPaymentOption(0) }
        binding.includedC.root.setOnClickListener { selectPaymentOption(2) }

        binding.button.setOnClickListener {
            when (selectedType) {
                0 -> {
                    val cardInfo = binding.addCreditCardGroupView.getValidatedCardInfo()
                    // A null cardInfo means the form did not validate; the alert text goes through
                    // cardViewModel.message, so it appears in the shared top banner.
                    if (cardInfo == null) {
                        cardViewModel.message.setValue(getString(R.string.add_credit_card_alert_last_name))
                        return@setOnClickListener
                    }
                    // The billing address is replaced only when a shipping address exists on the
                    // session order; otherwise the address typed in the form is kept.
                    if (binding.addCreditCardGroupView.getSameAsShippingAddressEnable()) {
                        val order = CheckoutSession.orderLiveData.value
                        val shippingAddress = order?.shippingAddress
                        if (shippingAddress != null) {
                            cardInfo.billingAddress = shippingAddress
                        }
                    }

                    val currentOrderId = CheckoutSession.getOrderId()
                    // With no order id in the session, the click does nothing and shows no
                    // message.
                    currentOrderId?.let {
                        val orderId = it.toInt()
                        val isSavePayment = !binding.addCreditCardGroupView.getSaveNextPaymentEnable()
                        val billingAddress = cardInfo.billingAddress
                        cardViewModel.verifyCard(orderId, isSavePayment, cardInfo, billingAddress, binding.addCreditCardGroupView.getVerifyCode())
                    }
                }

                1 -> {
                    summaryViewModel.updateCheckoutOptions(paymentModuleId = 1)
                }

                2 -> {
                    summaryViewModel.updateCheckoutOptions(paymentModuleId = 39)
                }

                else -> {
                    // Reached when selectedType is -1, meaning no option is chosen.
                    ToastUtils.showShortToast(getString(R.string.please_check_payment_methods))
                }
            }
        }

        binding.addCreditCardGroupView.setScanCardBtnOnClickListener { requestCameraPermission() }
        binding.addCreditCardGroupView.setOnAddressAutoCompleteRequestListener(object :
            AddressInputGroupView.AddressAutoCompleteRequestListener {
            override fun onAutoCompleteRequest(text: String) {
                addressViewModel.autoCompleteAddress(text)
            }
        })
        ScrollHelper.attach(binding.scrollView, binding.root)
        // Observers are attached last, after the view and click wiring above.
        observeViewModels()
    }

    /**
     * While the activity is not finishing, the back press is consumed and the dialog is shown;
     * confirming it goes to checkout step 2 and finishes this page.
     */
    override fun shouldInterceptBackPress(): Boolean {
        val diaLog = UnsavedChangesDialog(this, R.style.Dialog_Theme)
        if(!isFinishing){
            diaLog.show()
            diaLog.showUnsavedError { dialogInterface, i ->
                IntentNavigator(this).navigateCheckout(2)
                dialogInterface.dismiss()
                finish()
            }
            return true
        }else{
            return super.shouldInterceptBackPress()
        }
    }

    /**
     * 打开扫卡页面
     */
    fun launchScanCard() {
        scanCardRoute.openCardScanner()
    }

    /**
     * Tapping the selected option again clears it to -1. For example, selectedType 1 plus a tap on
     * type 1 gives -1, and a tap on type 2 gives 2. Radio buttons, backgrounds and card-form
     * visibility are then all set from that single value.
     */
    fun selectPaymentOption(type: Int) {
        selectedType = if (this.selectedType == type) {
            //说明已选中，再次点击为取消选中
            -1
        } else type
        binding.includedD.radioButton.isChecked = this.selectedType == 1
        binding.includedB.radioButton.isChecked = this.selectedType == 0
        binding.includedC.radioButton.isChecked = this.selectedType == 2
        binding.includedD.root.setBackgroundResource(if (this.selectedType == 1) R.drawable.shape_purple_8dp else R.drawable.shape_grey_8dp)
        binding.includedB.root.setBackgroundResource(if (this.selectedType == 0) R.drawable.shape_purple_8dp else R.drawable.shape_grey_8dp)
        binding.includedC.root.setBackgroundResource(if (this.selectedType == 2) R.drawable.shape_purple_8dp else R.drawable.shape_grey_8dp)
        binding.addCreditCardGroupView.visibility = if (this.selectedType == 0) View.VISIBLE else View.GONE
    }

    override fun initData() {
        // selectedType starts at -1, so this call keeps -1 while syncing radios, backgrounds and
        // the hidden card form to that state.
        selectPaymentOption(-1)
        cardViewModel.fetchRucaptchaSwitch()
        updateOptionVisibility()
    }

    /**
     * The positive button closes the dialog and calls Tools.getAppDetailSettingIntent; the other
     * button only dismisses.
     */
    fun showDiscardDialog() {
        AlertDialogUtil.displayDisenableCancelSureAndCancelBtnDialog(
            this,
            getString(R.string.cancel_save_credit),
            getString(R.string.go_to_application_settings_text),
            null,
            null,
            { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                Tools.getAppDetailSettingIntent(this)
            }) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 交给权限处理函数处理回调
        handleCameraPermissionResult(requestCode, grantResults)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // If no value under card_save_key casts to the app's CreditCard model, the method returns
        // before super.onRestoreInstanceState, so super restore is skipped too.
        val cardInfo =
            savedInstanceState.getSerializable("card_save_key") as? com.pelnelia.android_v2.model.CreditCard ?: return
        super.onRestoreInstanceState(savedInstanceState)
        binding.addCreditCardGroupView.setInputCardInfo(cardInfo)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key that onRestoreInstanceState reads, so the two must stay in step.
        outState.putSerializable("card_save_key", binding.addCreditCardGroupView.getInputCardInfo())
    }

    companion object
}
