/*
 * A header with two checkable options that act as a tab bar. Checking one unchecks the other and
 * reports 0 or 1 through onTabCheckListener. selectTab checks an option from code and goes through
 * the same listeners.
 */
package com.pelnelia.android_v2.modules.main.account.my_benefits

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.ui.binding.ViewMyBenefitsHeadBinding

class MyBenefitsHeadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    private val binding: ViewMyBenefitsHeadBinding =
        ViewMyBenefitsHeadBinding.inflate(LayoutInflater.from(context), this)

    /**
     * When this is null, checking still toggles the options but reports nothing.
     */
    var onTabCheckListener: ((Int) -> Unit)? = null

    init {
        // The two tabs are mutually exclusive: 0 = coupons, 1 = gift rewards
        binding.optionOne.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Unchecking the other option fires its listener with isChecked false, which the
                // if ignores, so each switch reports once.
                binding.optionTwo.isChecked = false
                onTabCheckListener?.invoke(0)
            }
        }

        binding.optionTwo.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.optionOne.isChecked = false
                onTabCheckListener?.invoke(1)
            }
        }
    }

    /**
     * Any type other than 0 selects the second option. Checking an option that is already checked
     * changes nothing and reports nothing.
     */
    fun selectTab(type: Int) {
        if (type == 0) {
            binding.optionOne.isChecked = true
        } else {
            binding.optionTwo.isChecked = true
        }
    }
}
