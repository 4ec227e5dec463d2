/*
 * Shows the current customer's profile summary: a greeting, a new-message marker, coupon, points,
 * credit and gift counts, and tap targets that open other screens. Every constructor calls
 * initViews. initViews inflates the binding, wires the click listeners and then fills the fields
 * through updateUserInfo. updateUserInfo and updateCustomerName read the repository's current
 * customer again on each call, so calling them again refreshes the view.
 */
package com.pelnelia.android_v2.modules.main.account.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.Customer
import com.pelnelia.android_v2.modules.share.util.MoneyTools
import app.ui.binding.ProfileBinding
import app.navigation.IntentNavigator
import app.api.facade.RequestRegistry
import java.math.BigDecimal

class AccountUserInfoView : RelativeLayout {

    /**
     * Assigned only in initViews. Calling either update method before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ProfileBinding


    private fun setNewMsgPointVisible(isShow: Boolean) {
        binding.iconImage.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initViews()
    }

    fun initViews() {
        // Passing this as the parent attaches the inflated layout directly to this view.
        binding = ProfileBinding.inflate(LayoutInflater.from(context), this)
        binding.badgeImage.setOnClickListener {
            IntentNavigator(context)
                .openNotifications()
        }
        binding.slotFive.setOnClickListener {
            IntentNavigator(
                context
            )
                .openStoreCredit()
        }
        // slotTwo and slotThree open the same benefits screen and differ only in the argument, 0
        // or 1.
        binding.slotTwo.setOnClickListener {
            IntentNavigator(
                context
            ).openMyBenefits(0)
        }
        binding.slotFour.setOnClickListener {
            IntentNavigator(
                context
            )
                .openSPointBalance()
        }
        binding.slotThree.setOnClickListener {
            IntentNavigator(
                context
            ).openMyBenefits(1)
        }
        updateUserInfo()
    }

    fun updateUserInfo() {
        var customer: Customer? = RequestRegistry.profileRepository.currentCustomer
        // With no customer, the marker and greeting keep their previous state, while the counters
        // below still fall back to "0".
        if (customer != null) {
            setNewMsgPointVisible(customer.isHasNewMsg)
            updateCustomerName()
        }
        binding.textOne.text = customer?.canUseCoupon?.toString() ?: "0"
        binding.textFour.text = customer?.points ?: "0"
        // A null credit is formatted as BigDecimal.ZERO through MoneyTools before it is inserted
        // into the points_amount template.
        binding.labelFive.text =
            String.format( context.getString(R.string.points_amount), MoneyTools.getMoneyStr(customer?.currentCredit?: BigDecimal.ZERO))
        binding.textTwo.text = customer?.giftRewardsCount?.toString() ?: "0"
    }


    fun updateCustomerName() {
        var customer: Customer? = RequestRegistry.profileRepository.currentCustomer
        // A null customer yields an empty name, so the greeting shows its template with a blank in
        // place of the name.
        var name = if (customer == null) "" else customer.customerName
        binding.textThree.text = String.format(context.getString(R.string.hi_name), name)
    }
}
