/*
 * Shows a dialog whose tip text comes from the "errors" argument, with two buttons that move on
 * from the login destination. Confirm goes to the verification code screen and cancel goes to the
 * email login screen. Both pass an empty bundle. The tip is read in setupViews before the click
 * listeners are bound, and the base class is handed the header include as its tip area and the
 * footer include as its title area.
 */
package com.pelnelia.android_v2.modules.main.account.login.bing_phone.bind_account_tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.DialogBinding
import app.ui.binding.LinearTextBinding
import app.ui.binding.SingleImageBinding
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.main.account.login.login.BaseLoginFragmentKT

class MergePhoneAccountTipsFragmentKT : BaseLoginFragmentKT<DialogBinding>() {
    /**
     * Tip text passed to showTip; it is filled from the "errors" argument only on a fresh
     * creation, and is a plain Java field so it can be set from outside.
     */
    @JvmField
    var errorMessage: String? = null
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DialogBinding {
        // The container must not be null here, because the `!!` throws a NullPointerException when
        // the fragment is inflated without a parent.
        return DialogBinding.inflate(inflater, container!!, false)
    }

    override fun getClickableView(): View? {
        // This dialog gives the base class no clickable view.
        return null
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        val args = arguments
        // On a restore, savedInstanceState is not null, so the argument is not read again and the
        // current field value is shown instead.
        if (args != null && savedInstanceState == null) {
            errorMessage = requireArguments().getString("errors")
        }
        showTip(errorMessage)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.cancelButton.setOnClickListener { v: View? ->
            onCancelClick(
                v
            )
        }
        binding.confirmButton.setOnClickListener { v: View? ->
            onConfirmClick(
                v
            )
        }
    }

    override fun createTipBinding(): LinearTextBinding {
        // The header include is returned as the tip binding, so showTip text lands there.
        return binding.headerBinding
    }

    override fun createTitleBinding(): SingleImageBinding {
        return binding.footerBinding
    }

    private fun onConfirmClick(v: View?) {
        // A null view makes the click do nothing.
        if (v == null) {
            return
        }
        val bundle = Bundle()
        navigateIfCurrent(NavHostFragment.findNavController(this), R.id.loginFragment, R.id.action_loginFragment_to_verCodeFragment, bundle)
    }

    private fun onCancelClick(v: View?) {
        if (v == null) {
            return
        }
        val bundle = Bundle()
        navigateIfCurrent(NavHostFragment.findNavController(this), R.id.loginFragment, R.id.action_loginFragment_to_loginEmailFragment, bundle)
    }
}
