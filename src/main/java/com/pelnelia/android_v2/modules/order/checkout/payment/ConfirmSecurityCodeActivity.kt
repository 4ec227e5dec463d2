/*
 * Shows a saved card, masked and read-only, and asks for its security code, which it returns to
 * the caller. initView reads the card and an optional error message from the launching intent, and
 * finishes at once if there is no card. The confirm button checks the input, adds the code to that
 * same intent and returns it with RESULT_OK.
 */
package com.pelnelia.android_v2.modules.order.checkout.payment

import android.os.Bundle
import android.view.View
import app.payment.CardBrand
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.Profile
import com.pelnelia.android_v2.model.SendAPIProfile
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseCheckoutActivity
import com.pelnelia.android_v2.modules.share.util.BarUtils
import com.pelnelia.android_v2.modules.share.util.ToolsKT
import app.ui.binding.FormPageBinding3

class ConfirmSecurityCodeActivity : BaseCheckoutActivity<FormPageBinding3>() {

    companion object {}

    override fun getStatusBarColorRes(): Int? {
        return R.color.company_statusBarColor
    }

    override fun createBinding(): FormPageBinding3 {
        return FormPageBinding3.inflate(layoutInflater)
    }

    override fun initData() {}
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        BarUtils.setStatusBarLightMode(this, false)
        binding.footerInclude.chips_tag.text = getString(R.string.general_continue)
        binding.footerInclude.chips_tag_right.visibility = View.INVISIBLE
        // Closes without calling setResult, so the caller gets the default cancelled result and no
        // code.
        binding.footerInclude.chips_tag_left.setOnClickListener { finish() }
        val profile: SendAPIProfile? = (intent.getSerializableExtra("intent_key_credit_card") as? Profile)
        val error = (intent.getSerializableExtra("intent_key_error") as? String)
        // There is nothing to confirm without a card, so returning here keeps the rest of setup
        // from using the missing profile.
        if (profile == null) {
            finish()
            return
        }
        // Disabled so the masked card number is shown but cannot be edited.
        binding.firstInput.isEnabled = false
        binding.firstInput.setLogo(CardBrand.fromApiName(profile.cardType).logo)
        if (profile.number.isNullOrEmpty()) {
            binding.firstInput.setText("")
        } else {
            binding.firstInput.setText(ToolsKT.hideCardNum(this, profile.number))
        }
        showError(error)
        binding.confirmButton.setOnClickListener {
            // validateInput() returns true when the entered code is not acceptable
            if (binding.secondInput.validateInput()) {
                showError(getString(R.string.error_security_code))
                return@setOnClickListener
            }
            // If the text is null, the screen stays open and no result is set.
            val code = binding.secondInput.text?.toString() ?: return@setOnClickListener
            // The extra is added to the intent that started this screen, so the extras it arrived
            // with go back to the caller too.
            intent.putExtra("intent_key_ccv", code)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * A non-empty message shows the error layout with that text, while null or empty hides it.
     */
    private fun showError(error: String?) {
        val errorLayout = binding.rightLayout
        errorLayout.visibility = if (!error.isNullOrEmpty()) {
            binding.titleText.text = error
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
