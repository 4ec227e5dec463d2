/*
 * Lets the user edit the organization of the current customer from the profile repository, using a
 * single text field and a button. Setup fills the field with the stored organization. On click,
 * the entry is checked, written onto the customer and handed to the shared view model. If no
 * customer is loaded at click time, a tip dialog is shown instead.
 */
package com.pelnelia.android_v2.modules.main.account.user.setting.company

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.transition.Slide
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.main.account.user.setting.AccountInformationViewModel
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseFragmentKT
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil
import app.ui.binding.ButtonInputBinding
import event.BusEvent
import app.api.facade.RequestRegistry

class CompanyOrganizationFragmentKT : BaseFragmentKT<ButtonInputBinding>() {
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ButtonInputBinding.inflate(inflater, container, false)

    override fun onEvent(event: BusEvent) {}
    fun isOverlayEnabled(): Boolean {
        return true
    }

    fun isRefreshEnabled(): Boolean {
        return false
    }

    override fun getRefreshLayout(): SwipeRefreshLayout? {
        return null
    }

    override fun initViews() {}
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        enterTransition = Slide(Gravity.END)
        exitTransition = Slide(Gravity.END)
        // A clickable, focusable root consumes touches, so taps on empty areas of this fragment do
        // not reach views behind it.
        binding.root.apply {
            isClickable = true
            isFocusable = true
        }
        // The field is prefilled only when a customer exists and its org is non-empty; otherwise
        // it keeps its layout default.
        val customer = RequestRegistry.profileRepository.currentCustomer
        if (customer != null) {
            if (!TextUtils.isEmpty(customer.org)) {
                binding.editText.setText(customer.org)
            }
        }
        binding.button.setOnClickListener {
            // Trimming makes whitespace-only input count as empty, e.g. "   " becomes "" and gets
            // the error background.
            val organization = binding.editText.text.toString().trim()
            if (TextUtils.isEmpty(organization)) {
                binding.editText.setBackgroundResource(R.drawable.bg_input_error)
            } else {
                // Resetting the background clears any error mark left by an earlier empty submit.
                binding.editText.setBackgroundResource(R.color.bg_input)
                // The customer is read again at click time rather than reused from setup, so a
                // customer loaded after setup is still updated.
                val customer = RequestRegistry.profileRepository.currentCustomer
                if (customer != null) {
                    // The customer object is changed in place before it is passed to
                    // updateCustomer.
                    customer.org = organization
                    viewModel.updateCustomer(customer)
                } else {
                    AlertDialogUtil.tipDialog(
                        context,
                        resources.getString(R.string.app_name),
                        getString(R.string.account_error_account),
                        null
                    )
                }
            }
        }
    }
    /**
     * Scoped to the host activity, so every fragment of that activity using activityViewModels
     * gets the same instance.
     */
    val viewModel: AccountInformationViewModel by activityViewModels()
}
