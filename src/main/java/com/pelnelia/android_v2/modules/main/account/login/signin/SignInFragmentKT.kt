/*
 * Drives the sign-in screen: it inflates PasswordFormBinding2, hands the base class its tip, title
 * and clickable views, and wires the form's listeners in setupViews. Text watchers on both fields
 * keep submitButton's enabled state current. submitButton, or the keyboard's Done key, runs
 * onEnterClick. That method classifies the account text with ToolsKT.judgeEmailOrPhone and calls
 * SignInViewModel.signIn with either the email or the phone slot filled. A successful result
 * arrives as BindPhoneInfo through the view model's bindPhoneInfo, is stored on loginViewModel,
 * and moves navigation to the bind-phone screen, while other taps navigate to forgot password,
 * create account, terms and privacy.
 */
package com.pelnelia.android_v2.modules.main.account.login.signin

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.binding.LinearTextBinding
import app.ui.binding.PasswordFormBinding2
import app.ui.binding.SingleImageBinding
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.main.account.login.login.BaseLoginFragmentKT
import com.pelnelia.android_v2.modules.main.account.login.login.model.BindPhoneInfo
import com.pelnelia.android_v2.modules.share.util.ToolsKT

/**
 * Supplies BaseLoginFragmentKT with the views it asks for: passwordHint as the tip area,
 * passwordAction as the title and submitButton as the clickable view.
 */
class SignInFragmentKT : BaseLoginFragmentKT<PasswordFormBinding2>() {
    /**
     * Holds the host context from setupViews onward and is null before the first setupViews call.
     */
    private var context: Context? = null
    override fun createTipBinding(): LinearTextBinding {
        val passwordFormBinding = binding
        return passwordFormBinding.passwordHint
    }

    override fun getClickableView(): View? {
        return binding.submitButton
    }

    override fun createTitleBinding(): SingleImageBinding {
        val passwordFormBinding = binding
        return passwordFormBinding.passwordAction
    }

    override fun createBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): PasswordFormBinding2 {
        // Passes false so the inflated root is not added to viewGroup here.
        return PasswordFormBinding2.inflate(inflater, viewGroup, false)
    }

    /**
     * Scoped to this fragment by viewModels, so the same instance outlives configuration changes
     * and is cleared when the fragment is destroyed.
     */
    val viewModel: SignInViewModel by viewModels<SignInViewModel>()

    override fun setupViews(view: View, bundle: Bundle?) {
        super.setupViews(view, bundle)
        context = requireContext()
        // Hides the image of the passwordAction binding, the same binding createTitleBinding
        // returns as the title.
        binding.passwordAction.image.visibility = View.GONE
        // Forces the Done action so the keyboard's Done key reaches onPasswordIme and submits
        // through submitButton.
        binding.passwordInput.passwordEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        setupListeners()
        observeBindPhoneInfo()
    }

    private fun setupListeners() {
        // The icon finishes the whole activity rather than popping a navigation destination.
        binding.iconImage.setOnClickListener { onBackClick(it) }
        binding.passwordInput.passwordEditText.setOnEditorActionListener{ view, actionId, event ->  onPasswordDone(view,actionId,event)}
        binding.submitButton.setOnClickListener { onEnterClick(it) }
        binding.passwordInput.passwordEditText.setOnEditorActionListener { view, actionId, event -> onPasswordIme(view,actionId,event) }

        // 添加对输入框文本变化的监听
        binding.passwordInput.passwordEditText.addTextChangedListener(
            addEnableTextWatcher(binding.submitButton, binding.inputField, binding.passwordInput.passwordEditText)
        )
        // Both fields get the same watcher so submitButton is re-evaluated whichever field changes.
        binding.inputField.addTextChangedListener(
            addEnableTextWatcher(binding.submitButton, binding.inputField, binding.passwordInput.passwordEditText)
        )

        // errorText and helperText act as the terms and privacy links.
        binding.errorText.setOnClickListener { onTermsClick(it) }
        binding.helperText.setOnClickListener { onPrivacyClick(it) }
        // The graph's actions from sign-in: forgot password and create account.
        binding.firstPanel.setOnClickListener {
            navigate(findNavController(), R.id.accountFragmentKT, R.id.action_signInFragment_to_forgotPasswordFragment)
        }
        binding.secondPanel.setOnClickListener {
            navigate(findNavController(), R.id.accountFragmentKT, R.id.action_signInFragment_to_createAccountFragment)
        }
    }

    private fun onBackClick(view: View) {
        // Guards requireActivity, which throws when the fragment is not attached to an activity.
        if (activity != null) {
            requireActivity().finish()
        }
    }

    private fun onPasswordDone(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            binding.submitButton.performClick()
            return true
        }
        return false
    }

    private fun onEnterClick(view: View) {
        // 检查输入框是否为空
        if (hasEmptyInput(binding.inputField) || hasEmptyInput(binding.passwordInput.passwordEditText)) {
            return
        }

        // Result codes as handled here: 1 and 3 show the wrong-email and wrong-phone tips, 2 sends
        // the text as email, and 4 sends it as phone. Any other value does nothing. For example, a
        // result of 4 with text "123" calls signIn(null, "123", password).
        val type = ToolsKT.judgeEmailOrPhone(binding.inputField.text.toString())
        if (type == 1) {
            showTip(getString(R.string.rule_wrong_email))
        } else if (type == 2) {
            viewModel.signIn(
                binding.inputField.text.toString(),
                null,
                binding.passwordInput.passwordEditText.text.toString()
            )
        } else if (type == 3) {
            showTip(getString(R.string.rule_wrong_phone))
        } else if (type == 4) {
            viewModel.signIn(
                null,
                binding.inputField.text.toString(),
                binding.passwordInput.passwordEditText.text.toString()
            )
        }
    }

    private fun onPasswordIme(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            binding.submitButton.performClick()
            return true
        }
        return false
    }

    private fun onTermsClick(view: View) {
        navigate(findNavController(), R.id.accountFragmentKT, R.id.termsFragmentKT)
    }

    private fun onPrivacyClick(view: View) {
        navigate(findNavController(), R.id.accountFragmentKT, R.id.privacyFragmentKT)
    }

    private fun observeBindPhoneInfo() {
        observeViewModel(viewModel)

        // Observed with the view as owner, so the observer ends with the view and a rebuilt view
        // does not add a second one.
        viewModel.bindPhoneInfo.observe(viewLifecycleOwner) { bindPhoneInfo: BindPhoneInfo? ->
            onBindPhoneInfo(
                bindPhoneInfo
            )
        }
    }

    private fun onBindPhoneInfo(bindPhoneInfo: BindPhoneInfo?) {
        if (bindPhoneInfo != null) {
            // Stores the result on loginViewModel before navigating; a null value skips both
            // steps.
            loginViewModel.bindPhoneInfo = bindPhoneInfo
            val navController = findNavController()
            // Uses accountFragmentKT as the first destination argument, as every navigate call in
            // this fragment does.
            navigate(navController, R.id.accountFragmentKT, R.id.bindPhoneFragmentKT)
        }
    }
}
