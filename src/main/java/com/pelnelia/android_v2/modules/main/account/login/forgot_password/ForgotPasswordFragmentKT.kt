/*
 * Runs the forgot-password screen, which reads one input that may hold an email or a phone number.
 * On commit it sorts the text with ToolsKT.judgeEmailOrPhone and then does one of three things:
 * shows a tip, asks CheckEmailViewModel to send a reset email, or stores the phone on
 * loginViewModel and moves to the verification-code screen. The keyboard's done key goes through
 * the same click path as the commit button. When the view model posts a non-null message after the
 * email request, the screen moves to the check-email page.
 */
package com.pelnelia.android_v2.modules.main.account.login.forgot_password

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.main.account.login.forgot_password.check_email.CheckEmailViewModel
import com.pelnelia.android_v2.modules.main.account.login.login.BaseLoginFragmentKT
import com.pelnelia.android_v2.modules.share.util.ToolsKT
import app.ui.binding.InputFormBinding
import app.ui.binding.LinearTextBinding
import app.ui.binding.SingleImageBinding

class ForgotPasswordFragmentKT :
    BaseLoginFragmentKT<InputFormBinding>() {
    
    private lateinit var mContext: Context

    /**
     * viewModels() scopes this instance to this fragment, so CheckEmailFragmentKT gets its own
     * instance and does not see these messages.
     */
    private val viewModel by viewModels<CheckEmailViewModel>()
    
    /**
     * The listeners are attached before the input is cleared, so the text watcher also sees the
     * cleared input and can update the commit button.
     */
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        mContext = requireContext()
        setupListeners()
        binding.etInput.setText("")
        loginViewModel.reset()
        observeMessage()
    }
    
    override fun createTitleBinding(): SingleImageBinding {
        return binding.right
    }
    
    override fun getClickableView(): View {
        return binding.btnCommit
    }
    
    private fun setupListeners() {
        // 1. 监听输入框内容，实时控制按钮状态
        binding.etInput.addTextChangedListener(
            addEnableTextWatcher(binding.btnCommit, binding.etInput)
        )
        
        // 2. 监听软键盘的"完成"按钮（EditorAction）
        binding.etInput.imeOptions = EditorInfo.IME_ACTION_DONE
        // Returning true consumes the done action, so the keyboard does not also run its default
        // handling after the click.
        binding.etInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // 点击完成时，直接触发按钮的 Click 事件
                binding.btnCommit.performClick()
                true // 消耗掉这个事件，不再传递
            } else {
                false
            }
        }
        
        // 3. 监听按钮点击
        binding.btnCommit.setOnClickListener { view ->
            if (view == null || hasEmptyInput(binding.etInput)) {
                return@setOnClickListener
            }
            
            // The result codes are handled as follows: 1 shows the invalid-email tip, 2 sends a
            // reset email, 3 shows the invalid-phone tip and 4 goes to code verification; any
            // other value matches no branch and the click does nothing.
            val judge = ToolsKT.judgeEmailOrPhone(binding.etInput.text.toString())
            when (judge) {
                1 -> {
                    showTip(getString(R.string.forgot_password_email_invalid))
                    return@setOnClickListener
                }
                
                2 -> {
                    val email = binding.etInput.text.toString()
                    // The account is stored before the request because CheckEmailFragmentKT later
                    // reads loginViewModel.account to display it and to resend to it.
                    loginViewModel.account = email
                    viewModel.sendResetEmail(
                        loginViewModel.account
                    )
                    return@setOnClickListener
                }
                
                3 -> {
                    showTip(getString(R.string.forgot_password_phone_invalid))
                    return@setOnClickListener
                }
                
                4 -> {
                    showTip(null)
                    loginViewModel.account = binding.etInput.text.toString()
                    loginViewModel.setVerifyPhone(binding.etInput.text.toString())
                    // The destination receives page_type 0 in its arguments.
                    val bundle = Bundle().apply {
                        putInt("page_type", 0)
                    }
                    navigateIfCurrent(
                        NavHostFragment.findNavController(this),
                        R.id.forgotPasswordFragment,
                        R.id.action_forgotPasswordFragment_to_checkVerCodeFragment,
                        bundle
                    )
                    return@setOnClickListener
                }
            }
        }
    }
    
    private fun observeMessage() {
        observeViewModel(viewModel)

        // Only a non-null value leads to navigation; errors from the request go to the base
        // message channel instead, so a failed send keeps the user on this screen.
        viewModel.messageData.observe(viewLifecycleOwner) {
            it ?: return@observe

            navigate(NavHostFragment.findNavController(this), R.id.forgotPasswordFragment, R.id.action_forgotPasswordFragment_to_checkEmailFragment)
        }
    }
    
    override fun createTipBinding(): LinearTextBinding? {
        return binding.left
    }
    
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): InputFormBinding {
        return InputFormBinding.inflate(inflater, container, false)
    }
}
