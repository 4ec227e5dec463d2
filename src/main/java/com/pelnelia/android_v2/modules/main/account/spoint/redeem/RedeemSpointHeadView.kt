/*
 * A header view that shows a greeting, the user's point total and three checkable controls for
 * picking the redeem page. A check on storeCredit, giftCards or giftProducts reports type 0, 1 or
 * 2 through onChangeTypeClick. These match the view model's page types. setPageType checks exactly
 * one control, and the visibility setters hide the page options that are not offered.
 */
package com.pelnelia.android_v2.modules.main.account.spoint.redeem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.pelnelia.android_v2.R
import app.ui.binding.RedeemSpointHeadBinding

class RedeemSpointHeadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: RedeemSpointHeadBinding
    /**
     * The listeners are fixed in init but call this only when they fire, so checks made before it
     * is assigned are not reported.
     */
    var onChangeTypeClick: ((Int) -> Unit)? = null

    fun setUserName(userName: String) {
        // The greeting is the hello string, a comma and a space, then the name.
        binding.detailText.text = String.format("%s, %s", context.getString(R.string.hello), userName)
    }

    fun setUserPoint(userPoint: String) {
        binding.titleText.text = userPoint
    }

    init {
        orientation = VERTICAL
        setBackgroundResource(R.color.contentBackground)
        binding = RedeemSpointHeadBinding.inflate(LayoutInflater.from(context), this)

        // Only a change to checked is reported, so unchecking a control sends nothing.
        binding.giftCards.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                onChangeTypeClick?.invoke(1)
            }
        }

        binding.giftProducts.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                onChangeTypeClick?.invoke(2)
            }
        }

        binding.storeCredit.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                onChangeTypeClick?.invoke(0)
            }
        }
    }

    /**
     * GONE also removes the control from the layout, so the remaining controls close up.
     */
    fun setStoreCreditEnable(enable: Boolean) {
        binding.storeCredit.visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun setGiftCardsEnable(enable: Boolean) {
        binding.giftCards.visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun setGiftProductsEnable(enable: Boolean) {
        binding.giftProducts.visibility = if (enable) View.VISIBLE else View.GONE
    }

    /**
     * This sets isChecked directly, so whether onChangeTypeClick fires here depends on how the
     * controls report changes made in code.
     */
    fun setPageType(type: Int) {
        when (type) {
            1 -> {
                binding.storeCredit.isChecked = false
                binding.giftCards.isChecked = true
                binding.giftProducts.isChecked = false
            }
            2 -> {
                binding.storeCredit.isChecked = false
                binding.giftCards.isChecked = false
                binding.giftProducts.isChecked = true
            }
            // Any other type falls back to store credit
            else -> {
                binding.storeCredit.isChecked = true
                binding.giftCards.isChecked = false
                binding.giftProducts.isChecked = false
            }
        }
    }
}
