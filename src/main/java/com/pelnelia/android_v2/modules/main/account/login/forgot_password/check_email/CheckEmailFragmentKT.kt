/*
 * Shows the address held in loginViewModel.account and lets the user resend the reset email
 * through a CheckEmailViewModel scoped to this fragment. It also offers live-chat and phone
 * contact options. Any success message is shown in a dialog instead of triggering navigation.
 * Because createTipBinding returns null, showTip is overridden so that tips also appear as
 * dialogs.
 */
package com.pelnelia.android_v2.modules.main.account.login.forgot_password.check_email

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.pelnelia.android_v2.modules.main.account.login.login.BaseLoginFragmentKT
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil
import com.pelnelia.android_v2.modules.share.util.ContactUsUtils
import app.ui.binding.LinearTextBinding
import app.ui.binding.SettingsPanelBinding
import app.ui.binding.SingleImageBinding

class CheckEmailFragmentKT :
    BaseLoginFragmentKT<SettingsPanelBinding>() {
    /**
     * This is set in setupViews before bindViews and observeMessage run, because the click
     * handlers and dialogs read it; any use before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context

    private val viewModel: CheckEmailViewModel by viewModels()
    
    /**
     * A null error shows nothing, so a call that only clears the tip does not open an empty
     * dialog.
     */
    override fun showTip(error: String?) {
        if (error != null) {
            AlertDialogUtil.tipDialog(mContext, null, error, null)
        }
    }
    
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        mContext = requireContext()
        bindViews()
        observeMessage()
    }
    
    override fun createTitleBinding(): SingleImageBinding {
        return binding.rlPanel
    }
    
    override fun getClickableView(): View {
        return binding.btnSure
    }
    
    private fun bindViews() {
        // An empty account leaves txt3 with the text it was given in the layout.
        if (loginViewModel.account.isNotEmpty()) {
            binding.txt3.text = loginViewModel.account
        }
        
        // The resend uses loginViewModel.account unchanged, even when it is empty.
        binding.btnSure.setOnClickListener {
            viewModel.sendResetEmail(
                loginViewModel.account
            )
        }
        
        binding.ll2.setOnClickListener {
            // 处理在线客服点击
            ContactUsUtils.liveChat(mContext)
        }

        binding.ll1.setOnClickListener {
            // 处理热线电话点击
            ContactUsUtils.phoneCall(mContext)
        }
    }

    private fun observeMessage() {
        observeViewModel(viewModel)

        viewModel.messageData.observe(viewLifecycleOwner) {
            it ?: return@observe

            AlertDialogUtil.tipDialog(mContext, null, it, null)
        }
    }

    override fun createTipBinding(): LinearTextBinding? {
        return null
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): SettingsPanelBinding {
        return SettingsPanelBinding.inflate(inflater, container, false)
    }
}
