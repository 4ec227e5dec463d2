/*
 * Lets the user pick a credit card for checkout. The view binds a card group to
 * CreditCardViewModel and CheckoutSummaryViewModel, and pull-to-refresh calls initData, which asks
 * the card view model to load cards. Tapping a card or the add button opens another screen through
 * IntentNavigator, and an OK result from that screen is passed back before this one closes. A card
 * action writes the card id into the checkout options, and the screen closes itself once the
 * checkout view model reports the order as placed.
 */
package com.pelnelia.android_v2.modules.order.checkout.payment.choose

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.ui.binding.CreditCardPickerBinding
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.CreditCard
import com.pelnelia.android_v2.model.Profile
import com.pelnelia.android_v2.modules.order.checkout.payment.choose.view.ChooseCreditCardGroupView
import com.pelnelia.android_v2.modules.order.checkout.summary.CheckoutSummaryViewModel
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseCheckoutActivity
import com.pelnelia.android_v2.modules.share.util.BarUtils
import app.navigation.IntentNavigator

/**
 * 选择信用卡页面
 */
class ChooseCreditCardActivity : BaseCheckoutActivity<CreditCardPickerBinding>() {

    /**
     * Created in initView before the card listeners are set, so it exists before any tap can reach
     * them.
     */
    private lateinit var activityManager: IntentNavigator

    companion object {
    }

    private val creditCardViewModel: CreditCardViewModel by viewModels()
    private val checkoutViewModel: CheckoutSummaryViewModel by viewModels()

    override fun getStatusBarColorRes(): Int? = R.color.white

    override fun createBinding(): CreditCardPickerBinding {
        return CreditCardPickerBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        BarUtils.setStatusBarLightMode(this, false)
        setupSwipeRefresh(binding.creditCardGroupView.swipeRefreshLayout)

        binding.includedCard.chips_tag.text = getString(R.string.activity_title_choose_credit)
        binding.includedCard.chips_tag_right.visibility = View.INVISIBLE
        binding.includedCard.chips_tag_left.setOnClickListener { finish() }
        // Any screen opened through this navigator that returns RESULT_OK ends this one with
        // RESULT_OK as well; any other result keeps it open.
        activityManager = IntentNavigator(this) {
            if (it?.resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }
        }

        // A missing extra, or one that is not a Profile, reaches bind as null; with no current
        // order the USD flag is false.
        val card = intent.getSerializableExtra("intent_key_select_card")
        binding.creditCardGroupView.bind(
            card as? Profile,
            creditCardViewModel,
            checkoutViewModel.currentOrder?.isUsedUsd ?: false
        )
        binding.creditCardGroupView.onBtnClickListener = (object : ChooseCreditCardGroupView.OnCardActionListener {
            override fun onAddCardClick() {
                activityManager.openCheckoutAddCard(null)
            }

            override fun onCardSelected(cardInfo: CreditCard) {
                activityManager.openEditCreditCard(cardInfo)
            }

            // Null cards are ignored; otherwise the card id is sent as profileId together with
            // paymentModuleId 2.
            override fun onCardAction(action: Int, card: CreditCard?) {
                if (card == null) return
                checkoutViewModel.updateCheckoutOptions(paymentModuleId = 2, profileId = card.id)
            }
        })
        binding.creditCardGroupView.swipeRefreshLayout.setOnRefreshListener { initData() }
        observeCloseSignal()
    }

    override fun initData() {
        creditCardViewModel.loadCreditCards()
    }

    private fun observeCloseSignal() {
        observeViewModel(creditCardViewModel)
        observeViewModel(checkoutViewModel)
        // Only an explicit true closes the screen; null and false values are ignored.
        checkoutViewModel.orderPlacedLiveData.observe(this) { placed ->
            if (placed == true) {
                finish()
            }
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish, so the closing screen slides out to the bottom and the screen
        // below gets no enter animation.
        overridePendingTransition(0, R.anim.slide_out_to_bottom)
    }

}
