/*
 * Shows the checkout summary for the order held in CheckoutSession and drives placing that order.
 * The summary is a RecyclerView: header rows for address, delivery, payment and pending days, then
 * the order items, then footer rows. initView builds these rows and wires the listeners and
 * observers, and initData may then send the user to pick a shipping address. An order is placed in
 * one of two ways: the place-order button calls the view model directly, or Google Pay opens the
 * payment sheet and its task result is passed back to the view model. The view model's outputs
 * open the success screen, a payment web view, an out-of-stock dialog or an error dialog. Calling
 * finish() also clears the shared checkout session.
 */
package com.pelnelia.android_v2.modules.order.checkout.summary

import app.analytics.DataCollectionManager
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.facade.RequestRegistry
import app.search.CheckoutSession
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.contract.TaskResultContracts
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.Order
import com.pelnelia.android_v2.modules.order.checkout.summary.model.PlaceOrderResult
import com.pelnelia.android_v2.modules.order.checkout.summary.view.CheckoutSummaryDeliveryMethodItemView
import com.pelnelia.android_v2.modules.order.checkout.summary.view.CheckoutSummaryDetailItemView
import com.pelnelia.android_v2.modules.order.checkout.summary.view.CheckoutSummaryPaymentInfoItemView
import com.pelnelia.android_v2.modules.order.checkout.summary.view.CheckoutSummaryShippingAddressItemView
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseCheckoutActivity
import com.pelnelia.android_v2.modules.share.util.BarUtils
import com.pelnelia.android_v2.modules.share.util.ToastUtils
import com.pelnelia.googlepay.GooglePayUtils
import config.ApiConfig
import app.ui.binding.CheckoutLayoutBinding
import app.ui.binding.EmptyStateBinding2
import app.ui.binding.ImageTextRowBinding
import app.dialog.ImageListDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.navigation.IntentNavigator
import payment.PaymentType
import paymentdialog.PaymentFlowType
import paymentdialog.UnsavedChangesDialog
import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.UpdateType

class CheckoutSummaryActivity : BaseCheckoutActivity<CheckoutLayoutBinding>() {
    /**
     * Activity-scoped view model; its expressCheckout, currentOrder and totalAmount are read
     * throughout this class.
     */
    private val viewModel by viewModels<CheckoutSummaryViewModel>()

    /**
     * Assigned in createPaymentsClient during initView, before either button listener can run
     * onGooglePayClick.
     */
    private lateinit var googlePaymentsClient: PaymentsClient
    private lateinit var adapter: CheckoutSummaryAdapter

    private lateinit var shippingAddressView: CheckoutSummaryShippingAddressItemView
    private lateinit var deliveryMethodView: CheckoutSummaryDeliveryMethodItemView
    private lateinit var paymentInfoItemView: CheckoutSummaryPaymentInfoItemView
    private lateinit var summaryDetailItemView: CheckoutSummaryDetailItemView

    /**
     * Both routes are created in setupPaymentListeners; each passes its activity result to
     * onSelectedIdResult or onCcvResult.
     */
    private lateinit var paypalCheckoutActivityRoute: IntentNavigator
    private lateinit var ConfirmSecurityCodeRoute: IntentNavigator

    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires; the Google Pay task result goes straight to the view model.
     */
    private val paymentResultLauncher: ActivityResultLauncher<Task<PaymentData>> =
        registerForActivityResult(
            TaskResultContracts.GetPaymentDataResult()
        ) { taskResult ->
            viewModel.onGooglePayResult(taskResult)
        }

    override fun createBinding(): CheckoutLayoutBinding =
        CheckoutLayoutBinding.inflate(layoutInflater)

    /**
     * Headers are added in display order (address, delivery, payment, pending days) and footers
     * after the items. Listeners and observers are wired last because LiveData can deliver its
     * current value at once, and bindOrderToViews needs every row view and the layoutManager to be
     * assigned already.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        bindTitleView(binding.titleView, null)
        setTitle(getString(R.string.checkout))
        hideTitleView()

        // Uses the view model's current value as the default, so a missing extra leaves it as it
        // is.
        viewModel.expressCheckout = intent.getBooleanExtra("intent_key_is_paypal_express", viewModel.expressCheckout)

        binding.titleView.showCloseBtn {
            onCloseClick()
        }

        createPaymentsClient()

        adapter = CheckoutSummaryAdapter()

        shippingAddressView = CheckoutSummaryShippingAddressItemView(this).also {
            adapter.addHeaderView(it)
        }

        deliveryMethodView = CheckoutSummaryDeliveryMethodItemView(this).also {
            adapter.addHeaderView(it)
        }

        paymentInfoItemView = CheckoutSummaryPaymentInfoItemView(this).also {
            // Gives the payment row a predicate that decides which payment modules it may offer.
            it.initPaymentItems { paymentModuleId ->
                isPaymentAllowed(paymentModuleId)
            }
            adapter.addHeaderView(it)
        }

        // A non-null root with no attachToRoot flag attaches the inflated layout to the new
        // RelativeLayout, and that RelativeLayout is what becomes the header.
        adapter.addHeaderView(
            layoutInflater.inflate(
                R.layout.layout_pending_days_item,
                RelativeLayout(this)
            )
        )

        val footEmptyBinding = EmptyStateBinding2.inflate(layoutInflater, RelativeLayout(this))
        footEmptyBinding.contentContainer.setOnClickListener {
            onDoneClick()
        }
        adapter.addFooterView(footEmptyBinding.root)

        summaryDetailItemView = CheckoutSummaryDetailItemView(this).also {
            it.onDescClickListener = {
                showDetailDescription()
            }
            adapter.addFooterView(it)
        }

        binding.recyclerView.setAdapter(adapter)
        layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(CheckoutSummaryItemDecoration())
        // With no item animator, the CHANGE_LIST updates from bindOrderToViews redraw without
        // change animations.
        binding.recyclerView.itemAnimator = null

        setupPaymentListeners()

        observeViewModel()
    }

    /**
     * The address check is skipped for express checkout. There the address row's edit button is
     * hidden too, see bindOrderToViews.
     */
    override fun initData() {
        if (!viewModel.expressCheckout) {
            validateShippingAddress(CheckoutSession.orderLiveData.value)
        }
    }

    private fun createPaymentsClient() {
        googlePaymentsClient =
            GooglePayUtils.createPaymentsClient(this, ApiConfig.isTestEnvironment())
    }

    private fun setupPaymentListeners() {

        paymentInfoItemView.paymentSelectListener = object : CheckoutSummaryPaymentInfoItemView.PaymentSelectListener {
            override fun onPaymentTypeSelected(paymentType: PaymentType?) {
                // PAYPAL sends module id 1 and GOOGLE_PAY sends 39, the same id bindOrderToViews
                // tests for. CREDIT_CARD opens the card chooser without a current profile, and
                // null or other types do nothing.
                when (paymentType) {
                    PaymentType.PAYPAL -> {
                        viewModel.updateCheckoutOptions(
                            paymentModuleId = 1
                        )
                    }

                    PaymentType.GOOGLE_PAY -> {
                        viewModel.updateCheckoutOptions(
                            paymentModuleId = 39
                        )
                    }

                    PaymentType.CREDIT_CARD -> {
                        IntentNavigator(this@CheckoutSummaryActivity)
                            .openChooseCreditCard(null)
                    }

                    else -> {
                    }
                }
            }

            // This toggle passes only useCredit to updateCheckoutOptions.
            override fun onCreditCardToggled(isSelected: Boolean) {
                viewModel.updateCheckoutOptions(
                    useCredit = isSelected
                )
            }
        }

        paypalCheckoutActivityRoute =
            IntentNavigator(this) { result -> this.onSelectedIdResult(result) }
        ConfirmSecurityCodeRoute =
            IntentNavigator(this) { result -> this.onCcvResult(result) }

        // secondButton places the order normally and firstButton goes through Google Pay.
        binding.secondButton.setOnClickListener {
            onPlaceOrderClick()
        }

        binding.firstButton.setOnClickListener {
            onGooglePayClick()
        }
    }

    /**
     * Acts only on RESULT_OK with data. A missing "id" extra yields -1, which is still passed to
     * checkOrderStatus.
     */
    private fun onSelectedIdResult(result: ActivityResult?) {
        result?.data?.takeIf { result.resultCode == Activity.RESULT_OK }?.let { intent ->
            val id = intent.getIntExtra("id", -1)
            viewModel.checkOrderStatus(id)
        }
    }

    /**
     * The "intent_key_ccv" extra may be null if absent. Either way it is passed to
     * startPlaceOrder, which retries the order with the code.
     */
    private fun onCcvResult(result: ActivityResult?) {
        result?.data?.takeIf { result.resultCode == Activity.RESULT_OK }?.let { intent ->
            val ccv = intent.getStringExtra("intent_key_ccv")
            viewModel.startPlaceOrder(ccv)
        }
    }

    private fun onPlaceOrderClick() {
        // While the address row shows its content area, the order is not placed; the list scrolls
        // to that row and shakes it instead.
        if (shippingAddressView.isContentVisible()) {
            showAddressErrorAnim()
            return
        } else {
            viewModel.startPlaceOrder()
        }
    }

    private fun onGooglePayClick() {
        if (shippingAddressView.isContentVisible()) {
            showAddressErrorAnim()
            return
        }
        // Google Pay needs a known total. markPlacingOrder runs before the sheet opens, and the
        // task the sheet returns is launched through paymentResultLauncher. When totalAmount is
        // null, the toast is shown and nothing is requested.
        viewModel.totalAmount?.let {
            viewModel.markPlacingOrder()

            GooglePayUtils.requestPayment(
                ApiConfig.isTestEnvironment(), googlePaymentsClient, it
            ) { task ->
                paymentResultLauncher.launch(task)
            }
        } ?: ToastUtils.showShortToast(getString(R.string.cant_pay_with_google_pay))
    }

    private fun observeViewModel() {
        // Registers the base-class observers for this view model before the screen-specific ones.
        observeViewModel(viewModel)
        statusBarColorLiveData.observe(this) { statusColor ->
            applyStatusBarStyle(statusColor)
        }

        // CheckoutSession is shared, so changes made on other checkout screens rebind this one
        // once it is started again.
        CheckoutSession.orderLiveData.observe(this) { order ->
            onOrderChanged(order)
        }

        // Emits the saved order only after a successful placement.
        viewModel.orderObservable.observe(this) { order ->
            onOrderSaved(order)
        }
        // Errors naming out-of-stock products show those products; other errors (and redirects)
        // show the error dialog that leads to the step to fix.
        viewModel.ldProductResultObservable.observe(this) { result ->
            showOutOfStockDialog(result)
        }

        viewModel.redirectUrl.observe(this) { redirectUrl ->
            onPaypalCheckoutUrl(redirectUrl)
        }


        viewModel.placeOrderResultObservable.observe(this) { result ->
            onPlaceOrderFailed(result)
        }
    }

    private fun applyStatusBarStyle(statusColor: Int) {
        // The toolbar height and the observed color are passed to BarUtils together with the root
        // and title views.
        val toolbarHeight = resources.getDimension(R.dimen.app_toolbar_height).toInt()

        BarUtils.setStatusBarDrawableHolder(
            this,
            R.drawable.bg_status_bar_white,
            toolbarHeight,
            statusColor,
            binding.root,
            binding.titleView,
            false
        )
    }

    private fun onOrderChanged(order: Order?) {
        // A null order, such as after the session is cleared, leaves the views as they are.
        if (order == null) return
        bindOrderToViews(order)
    }

    private fun onOrderSaved(order: Order) {
        // The order id is passed as a string. finish() runs last, and through the override it also
        // clears CheckoutSession.
        IntentNavigator(this).openCheckoutSuccess(
            order.id.toString(), order.amountSaved, order.afterOrderCouponInfo
        )

        DataCollectionManager.getInstance().trackPurchase(MyApp.getContext(), order)

        finish()
    }

    private fun showOutOfStockDialog(result: PlaceOrderResult) {
        // Does nothing when the result names no products or no order is loaded.
        val ids = result.ldProductIds ?: return
        val currentOrder = viewModel.currentOrder ?: return

        val dialog = ImageListDialog(this, R.style.TransparentDialog)

        dialog.setListener(object: ImageListDialog.ActionListener {
            override fun onNegative(dialog: Dialog?) {
                dialog?.dismiss()
            }

            override fun onPositive(dialog: Dialog?) {
                dialog?.dismiss()
                closeScreen()
            }
        })

        // Collects each matching item's image URL once, in the order of the ids. Example: ids 12,
        // 12, 7 with items for products 7 and 12 give [url of 12, url of 7].
        val imageList = ArrayList<String?>()
        for (id in ids) {
            for (item in currentOrder.orderItems) {
                if (id.toInt() == item.productId) {
                    if (!imageList.contains(item.productImageUrl)) {
                        imageList.add(item.productImageUrl)
                    }
                }
            }
        }

        // The dialog is shown before its images and title are set. Dialog.onCreate runs on the
        // first show(), so its content exists by then.
        dialog.show()
        dialog.setImages(imageList)
        dialog.setTitle(result.getErrors())
    }

    /**
     * Null values are ignored. Resetting to null after opening the web view consumes the URL, so a
     * redelivered value cannot reopen it.
     */
    private fun onPaypalCheckoutUrl(redirectUrl: String?) {
        if (redirectUrl == null) return
        paypalCheckoutActivityRoute.openPaymentWebView(redirectUrl)
        viewModel.redirectUrl.value = null
    }

    private fun onPlaceOrderFailed(result: PlaceOrderResult?) {
        if (result == null) return
        showPlaceOrderErrorDialog(result)
    }

    private fun onCloseClick() {
        finish()
    }

    /**
     * Availability depends on whether the order uses USD, and a missing order counts as not using
     * it.
     */
    private fun isPaymentAllowed(paymentModuleId: Int?): Boolean {
        val currentOrder = viewModel.currentOrder
        return viewModel.isPaymentModuleAvailable(
            paymentModuleId, currentOrder?.isUsedUsd ?: false
        )
    }

    private fun onDoneClick() {
        closeScreen()
    }

    private fun showDetailDescription() {
        showInfoDialog(null, SpannableStringBuilder(getString(R.string.view_order_summary_detail_desc)))
    }

    private fun closeScreen() {
        this.finish()
    }

    /**
     * Edits the card selected in the session if there is one; otherwise it opens the chooser
     * starting from the order's profile.
     */
    private fun openCreditCardEditor() {
        if ((CheckoutSession.selectedCard != null)) {
            IntentNavigator(this)
                .openEditCreditCard(CheckoutSession.selectedCard)
            return
        }
        IntentNavigator(this)
            .openChooseCreditCard(viewModel.currentOrder?.profile)
    }

    private fun openShippingAddressSelector() {
        IntentNavigator(this)
            .openChooseShippingAddress(viewModel.currentOrder?.shippingAddress)
    }

    /**
     * Runs on every session order change, so the click listeners below are reassigned each time.
     * The edit-address button is hidden for express checkout.
     */
    private fun bindOrderToViews(
        order: Order
    ) {
        shippingAddressView.bindOrder(
            order = order,
            showEditButton = !viewModel.expressCheckout
        )
        deliveryMethodView.setInfo(order)
        paymentInfoItemView.setPaymentInfo(order, viewModel.expressCheckout)
        summaryDetailItemView.setInfo(order)

        adapter.updateList(
            ListUpdate(
                UpdateType.CHANGE_LIST, order.orderItems
            )
        )

        paymentInfoItemView.setEditCreditCardClickListener {
            openCreditCardEditor()
        }

        shippingAddressView.setEditShippingAddressClickListener {
            openShippingAddressSelector()
        }

        // hidden button area
        val paymentModuleId = order.paymentModuleId
        // The Google Pay module id, matching the id sent when GOOGLE_PAY is selected.
        val pmGooglePayId = 39

        // bottomLayout replaces middleLayout only when the order's module is 39 and that module is
        // available for the order's currency. Example: module 1 keeps middleLayout visible, and
        // module 39 that is unavailable in the current currency does too.
        if (paymentModuleId != null
            && paymentModuleId == pmGooglePayId
            && viewModel.isPaymentModuleAvailable(pmGooglePayId, order.isUsedUsd)) {
            binding.middleLayout.visibility = View.GONE
            binding.bottomLayout.visibility = View.VISIBLE
        } else {
            binding.middleLayout.visibility = View.VISIBLE
            binding.bottomLayout.visibility = View.GONE
        }
    }

    private fun showAddressErrorAnim() {
        // Position 0 is the shipping address header, the first header added.
        layoutManager.scrollToPositionWithOffset(0, 0)

        // The 100 ms delay gives the scroll time to lay out the row before it shakes.
        // lifecycleScope cancels the job if the activity is destroyed first.
        lifecycleScope.launch {
            delay(100)
            shippingAddressView.playShakeAnimation()
        }
    }

    /**
     * Maps the server's errorRedirect to a dialog whose confirm button leads to the step that can
     * fix the error.
     */
    private fun showPlaceOrderErrorDialog(result: PlaceOrderResult) {
        val dialog = UnsavedChangesDialog(this, R.style.PlaceOrderErrorDialog)
        if (isFinishing) return

        var paymentFlowType = PaymentFlowType.fromApiStr(result.errorRedirect)

        // In express checkout, card and address redirects become UNKNOWN, so the else branch shows
        // a cancel-only dialog. As a result, the BILLING_ADDRESS branch runs only outside express
        // checkout.
        if (viewModel.expressCheckout && (
            paymentFlowType == PaymentFlowType.ADD_CREDIT_CARD
                || paymentFlowType == PaymentFlowType.EDIT_CREDIT_CARD
                    || paymentFlowType == PaymentFlowType.CHANGE_CREDIT_CARD
                        || paymentFlowType == PaymentFlowType.SHIPPING_ADDRESS
                            || paymentFlowType == PaymentFlowType.BILLING_ADDRESS)) {
            paymentFlowType = PaymentFlowType.UNKNOWN
        }

        when(paymentFlowType) {
            // Confirming closes checkout, which returns toward the cart.
            PaymentFlowType.CART -> {
                dialog.show()
                dialog.setupButtons(
                    title = result.errorTitle,
                    content = result.getErrors() ?: "",
                    cancelStr = getString(R.string.cancel),
                    enterStr = getString(R.string.continue_shopping_cart)
                ) { dialog, _ ->
                    dialog.dismiss()
                    closeScreen()
                }
            }

            PaymentFlowType.ADD_CREDIT_CARD -> {
                dialog.show()
                dialog.setupButtons(
                    title = result.errorTitle,
                    content = result.getErrors() ?: "",
                    cancelStr = getString(R.string.cancel),
                    enterStr = getString(R.string.add_credit_card)
                ) { dialog, _ ->
                    dialog.dismiss()
                    IntentNavigator(this)
                        .openCheckoutAddCard(null)
                }
            }

            PaymentFlowType.SHIPPING_MODULE -> {
                dialog.show()
                dialog.setupButtons(
                    title = result.errorTitle,
                    content = result.getErrors() ?: "",
                    cancelStr = getString(R.string.cancel),
                    enterStr = getString(R.string.select_shipping_method)
                ) { dialog, _ ->
                    dialog.dismiss()
                    IntentNavigator(this)
                        .openChooseDelivery(viewModel.currentOrder?.shippingModuleId)
                }
            }

            PaymentFlowType.SHIPPING_ADDRESS -> {
                dialog.show()
                dialog.setupButtons(
                    title = result.errorTitle,
                    content = result.getErrors() ?: "",
                    cancelStr = getString(R.string.cancel),
                    enterStr = getString(R.string.select_shipping_address)
                ) { dialog, _ ->
                    dialog.dismiss()
                    openShippingAddressSelector()
                }
            }

            PaymentFlowType.BILLING_ADDRESS -> {
                dialog.show()
                dialog.setupButtons(
                    title = result.errorTitle,
                    content = result.getErrors() ?: "",
                    cancelStr = getString(R.string.cancel),
                    enterStr = getString(R.string.select_billing_address)
                ) { dialog, _ ->
                    dialog.dismiss()
                    viewModel.placeOrderExpress()
                }
            }

            // With a profile, no dialog is shown: the security-code screen opens with the error
            // text, and its result goes to onCcvResult. Without a profile, only a cancel dialog
            // appears.
            PaymentFlowType.CONFIRM_SECURITY_CODE -> {
                val profile = viewModel.currentOrder?.profile
                if (profile != null) {
                    ConfirmSecurityCodeRoute.openConfirmSecurityCode(
                        profile, result.getErrors() ?: ""
                    )
                } else {
                    dialog.show()
                    dialog.bindTexts(
                        title = result.errorTitle,
                        content = result.getErrors() ?: "",
                        cancelStr = getString(R.string.cancel)
                    )
                }
            }

            PaymentFlowType.EDIT_CREDIT_CARD -> {
                dialog.show()
                dialog.setupButtons(
                    title = result.errorTitle,
                    content = result.getErrors() ?: "",
                    cancelStr = getString(R.string.cancel),
                    enterStr = getString(R.string.edit_credit_card)
                ) { dialog, _ ->
                    dialog.dismiss()
                    // The card selected in the session takes priority over the order's profile,
                    // the same rule as in openCreditCardEditor.
                    if ((CheckoutSession.selectedCard != null)) {
                        IntentNavigator(this)
                            .openEditCreditCard(CheckoutSession.selectedCard)
                        return@setupButtons
                    }
                    val order = viewModel.currentOrder
                    IntentNavigator(this)
                        .openEditCreditCard(order?.profile)
                }
            }

            PaymentFlowType.CHANGE_CREDIT_CARD -> {
                dialog.show()
                dialog.setupButtons(
                    title = result.errorTitle,
                    content = result.getErrors() ?: "",
                    cancelStr = getString(R.string.cancel),
                    enterStr = getString(R.string.choose_credit_card)
                ) { dialog, _ ->
                    dialog.dismiss()
                    IntentNavigator(this)
                        .openChooseCreditCard(viewModel.currentOrder?.profile)
                }
            }

            else -> {
                // This is the only branch that falls back to the generic unknown-error text when
                // the result has no errors.
                dialog.show()
                dialog.bindTexts(
                    title = result.errorTitle,
                    content = result.getErrors() ?: getString(R.string.unknown_error_message),
                    cancelStr = getString(R.string.cancel),
                )
            }
        }
    }

    /**
     * Builds a dialog with the default dialog theme (theme id 0). It is shown only while the
     * activity is not finishing, so a finishing activity gets no dialog and no bindings.
     */
    private fun showInfoDialog(title: String?, content: SpannableStringBuilder) {
        val binding = ImageTextRowBinding.inflate(layoutInflater, RelativeLayout(this), false)
        val builder: AlertDialog.Builder = AlertDialog.Builder(this, 0)
            .setView(binding.root)
        var dialog: AlertDialog? = null
        if (!isFinishing) {
            dialog = builder.show()
        }

        dialog?.let { alertDialog ->
            val window = alertDialog.window
            // After showing, the window is restyled to sit at the bottom at full width, with no
            // background and no decor padding.
            alertDialog.window?.let {
                it.setWindowAnimations(R.style.InfoDialogAnimation)

                val params = window?.attributes
                params?.gravity = Gravity.BOTTOM
                params?.width = WindowManager.LayoutParams.MATCH_PARENT
                window?.setBackgroundDrawable(null)
                window?.decorView?.setPadding(0, 0, 0, 0)
            }

            binding.imageView.setOnClickListener { alertDialog.dismiss() }

            // A null or empty title falls back to the generic tips string.
            if (TextUtils.isEmpty(title)) {
                binding.subtitleText.text = getString(R.string.tips)
            } else {
                binding.subtitleText.text = title
            }

            binding.titleText.text = content
        }
    }

    override fun getStatusBarColorRes(): Int? {
        return null
    }

    // Reopens address selection when the order's shipping address is not among the saved addresses.
    fun validateShippingAddress(order: Order?) {
        // Nothing happens for a null order, an order without an address, or an empty address
        // cache. The address selector opens only when none of the cached addresses is value-equal
        // to the order's address.
        if (order == null) return
        val shippingAddress = order.shippingAddress ?: return

        val addresses = RequestRegistry.addressRepository.cachedAddresses
        if (addresses.isEmpty()) return

        var valueEquals = false
        for (address in addresses) {
            if (address.valueEquals(shippingAddress)) {
                valueEquals = true
            }
        }

        if (!valueEquals) {
            openShippingAddressSelector()
        }
    }

    override fun finish() {
        // Each close path in this class goes through finish(), so leaving the screen this way
        // always clears the shared checkout state.
        super.finish()
        CheckoutSession.clearCheckout()
    }
}
