/*
 * Checkout screen where the user picks a payment method. chooseViewModel loads the stored cards,
 * and the card group view shows them. The view's actions become checkout option updates on
 * summaryViewModel or navigation through an IntentNavigator. Two paths lead to checkout step 4 and
 * finish this screen: a placed order reported by summaryViewModel, and a RESULT_OK coming back
 * from a screen opened by the navigator. The navigator is created in initView, and the observers
 * and listeners that use it are only set up after that.
 */
package com.pelnelia.android_v2.modules.order.checkout.first.payment.choose

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.navigation.IntentNavigator
import app.ui.binding.CheckoutCreditCardBinding
import app.ui.binding.TitleBarBinding
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.CreditCard
import com.pelnelia.android_v2.modules.order.checkout.payment.choose.CreditCardViewModel
import com.pelnelia.android_v2.modules.order.checkout.payment.choose.view.ChooseCreditCardGroupView
import com.pelnelia.android_v2.modules.order.checkout.summary.CheckoutSummaryViewModel
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseCheckoutActivity
import com.pelnelia.android_v2.modules.share.util.BarUtils
import com.pelnelia.android_v2.modules.share.util.ToastUtils

class FirstChooseCreditCardActivity : BaseCheckoutActivity<CheckoutCreditCardBinding>() {
    private val summaryViewModel: CheckoutSummaryViewModel by viewModels()
    val chooseViewModel: CreditCardViewModel by viewModels()

    /**
     * Assigned in initView. Any use before that, such as a back press or an order-placed callback,
     * would throw because the property is lateinit.
     */
    @Suppress("MemberVisibilityCanPrivate")
    lateinit var activityManager: IntentNavigator

    private fun applyStatusBarColor(color: Int) {
        // The title height dimension is reused as the height of the status bar holder and
        // truncated to whole pixels.
        val statusBarHeight = resources.getDimension(R.dimen.title_height).toInt()
        BarUtils.setStatusBarDrawableHolder(
            this,
            R.drawable.title_bg,
            statusBarHeight,
            color,
            binding.root,
            binding.checkoutTitle,
            false
        )
    }

    private fun finishOnCheckoutSuccess(success: Boolean?) {
        // The value is nullable, and both null and false leave the screen open.
        if (success == true) {
            activityManager.navigateCheckout(4)
            finish()
        }
    }

    private fun observeViewModels() {
        observeViewModel(chooseViewModel)
        observeViewModel(summaryViewModel)
        // Each color emitted here is re-applied to the status bar holder behind the title view.
        statusBarColorLiveData.observe(this@FirstChooseCreditCardActivity) {
            applyStatusBarColor(it)
        }
        summaryViewModel.orderPlacedLiveData.observe(this) { success ->
            finishOnCheckoutSuccess(success)
        }
    }

    override fun getStatusBarColorRes(): Int? = null

    override fun createBinding(): CheckoutCreditCardBinding {
        return CheckoutCreditCardBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // This is also the swipe-refresh handler, so pulling down reloads the card list.
        chooseViewModel.loadCreditCards()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        val titleBarBinding = TitleBarBinding.inflate(layoutInflater)
        bindTitleView(binding.checkoutTitle, titleBarBinding)
        setTitleStep(3)
        setTitle(getString(R.string.credit_card_number))

        // The callback handles results from the add-card and edit-card screens opened through this
        // navigator. It reads activityManager itself, which is already assigned by the time any
        // result arrives.
        activityManager = IntentNavigator(
            this,
            ActivityResultCallback<ActivityResult> { result ->
                if (result != null && result.resultCode == RESULT_OK) {
                    activityManager.navigateCheckout(4)
                    finish()
                }
            })
        setupSwipeRefresh(binding.creditCardGroup.swipeRefreshLayout)

        // Without a current order, the USD flag passed to the view falls back to false.
        binding.creditCardGroup.bind(
            null,
            chooseViewModel,
            summaryViewModel.currentOrder?.isUsedUsd ?: false,
            titleBarBinding.root,
            true
        )
        val addCardButtonText = getString(R.string.add_card_btn)
        binding.creditCardGroup.setUseAddressBtnText(addCardButtonText)
        binding.creditCardGroup.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Keeps the title bar in place relative to the list after every scroll step.
                updateTitlePosition()
            }
        })
        binding.creditCardGroup.onBtnClickListener = (object :
            ChooseCreditCardGroupView.OnCardActionListener {
            override fun onAddCardClick() {
                activityManager.openCheckoutAddCard(getString(R.string.add_card_btn))
            }

            override fun onCardSelected(cardInfo: CreditCard) {
                activityManager.openEditCreditCard(cardInfo)
            }

            // A non-null card selects payment module 2 with that card's id as the profile. With no
            // card, the position picks the module instead: position 1 gives module 1, position 2
            // gives module 39, and any other position only shows a toast.
            override fun onCardAction(position: Int, card: CreditCard?) {
                if (card != null) {
                    summaryViewModel.updateCheckoutOptions(paymentModuleId = 2, profileId = card.id)
                } else {
                    when (position) {
                        1 -> {
                            summaryViewModel.updateCheckoutOptions(paymentModuleId = 1)
                        }

                        2 -> {
                            summaryViewModel.updateCheckoutOptions(paymentModuleId = 39)
                        }

                        else -> {
                            ToastUtils.showShortToast(getString(R.string.use_credit_card))
                        }
                    }
                }
            }
        })
        binding.creditCardGroup.swipeRefreshLayout.setOnRefreshListener {
            initData()
        }
        // Registered last, after activityManager is assigned, because finishOnCheckoutSuccess
        // navigates through it.
        observeViewModels()
    }

    override fun shouldInterceptBackPress(): Boolean {
        // A back press always first navigates to checkout step 2. Whether the press is consumed is
        // still left to the base class.
        activityManager.navigateCheckout(2)
        return super.shouldInterceptBackPress()
    }
}
