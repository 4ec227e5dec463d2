/*
 * Runs a two-step account creation screen: the first step takes a contact value and asks for a
 * verification code, and the second takes that code and a password and registers. viewMode records
 * the step, and a back press in the second step returns to the first instead of leaving. Sending a
 * code goes from onSendCodeClicked to a programmatic hintText click, then onResendClicked, then
 * viewModel.sendVerificationCode. The countdown value that comes back is passed on to
 * loginViewModel. Its counting and countdownLive observers then set the colour and text of the
 * resend label.
 */
package com.pelnelia.android_v2.modules.main.account.login.create_account

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.core.content.ContextCompat
import app.navigation.IntentNavigator
import app.ui.binding.LinearTextBinding
import app.ui.binding.LoginFormBinding
import app.ui.binding.SingleImageBinding
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.main.account.login.login.BaseLoginFragmentKT
import com.pelnelia.android_v2.modules.share.util.LocaleUtils
import com.pelnelia.android_v2.modules.share.util.ToolsKT

class CreateAccountFragmentKT : BaseLoginFragmentKT<LoginFormBinding>() {
    /**
     * Set only by showInputStep and showVerifyStep; interceptsBack reads it to decide whether back
     * is consumed.
     */
    private var viewMode = 0 // 0: input username, 1: verify code and set password
    /**
     * The last contact accepted by onSendCodeClicked; it is put back into codeInput on returning
     * to step 0 and is the value sent for both the code and the registration.
     */
    private var contact: String = ""

    private lateinit var mContext: Context
    private val viewModel: CreateAccountViewModel by viewModels()

    /**
     * In the verify step, back is consumed and the input step is shown again with contact kept; in
     * the input step the base class decides.
     */
    override fun interceptsBack(): Boolean {
        if (viewMode == 1) {
            showInputStep()
            return true
        }
        return super.interceptsBack()
    }

    /**
     * cancelButton is the send-code button here, because setupListeners binds it to
     * onSendCodeClicked.
     */
    override fun getClickableView(): View {
        return binding.cancelButton
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LoginFormBinding {
        return LoginFormBinding.inflate(inflater, container, false)
    }

    override fun createTitleBinding(): SingleImageBinding {
        return binding.footerBinding
    }

    override fun createTipBinding(): LinearTextBinding? {
        return binding.headerBinding
    }

    @SuppressLint("FragmentLiveDataObserve")
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        // mContext must be set before setupAgreementText and the observers, since both resolve
        // colours and strings through it.
        mContext = requireContext()

        binding.linkText.setOnClickListener(this::onBackClicked)

        setupAgreementText()
        setupListeners()
        // Runs after setupListeners, so the setText in showInputStep already passes through the
        // codeInput watcher.
        showInputStep()

        setupObservers()
    }

    private fun setupObservers() {
        super.observeViewModel(viewModel)
        // All observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        loginViewModel.counting.observe(viewLifecycleOwner, {
            updateResendTextColor(it)
        })
        loginViewModel.countdownLive.observe(viewLifecycleOwner, {
            updateCountdownText(it)
        })
        // A successful send emits the code's expiresIn here, and it is passed on to the shared
        // login countdown.
        viewModel.countdown.observe(viewLifecycleOwner, {
            forwardCountdown(it)
        })
    }

    // true: transparent color, false: normal color
    private fun updateResendTextColor(flag: Boolean?) {
        // A null value leaves the colour unchanged.
        if (flag == null) return
        binding.hintText.setTextColor(ContextCompat.getColor(mContext, if (flag) R.color.info_transparent else R.color.info))
    }

    private fun updateCountdownText(remaining: Int?) {
        // Null or negative shows the plain resend label; for example, remaining 30 fills the
        // countdown format string with 30.
        if (remaining == null || remaining < 0) {
            binding.hintText.text = mContext.getString(R.string.button_resend)
        } else {
            binding.hintText.text = String.format(mContext.getString(R.string.txt_resend_count_down), remaining)
        }
    }

    @SuppressLint("FragmentLiveDataObserve")
    private fun forwardCountdown(it: Int?) {
        loginViewModel.startCountdown(it!!)
    }

    private fun onBackClicked(v: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun setupAgreementText() {
        // The span range is the last linkedText.length characters; with a 10-character prefix and
        // a 5-character link, both spans cover 10 to 15.
        val stringBuilder = SpannableStringBuilder()
        stringBuilder.append(getString(R.string.txt_registration_agree))
        val linkedText = getString(R.string.txt_ST_user_agreement_1)
        stringBuilder.append(linkedText)

        // 添加点击事件
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val navigator: IntentNavigator = IntentNavigator(mContext)
                navigator.openWebView(mContext.getString(R.string.url_agreement), false)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Only the underline is removed; the link colour comes from the
                // ForegroundColorSpan below.
                ds.isUnderlineText = false
            }
        }
        stringBuilder.setSpan(clickableSpan,
                stringBuilder.length - linkedText.length, stringBuilder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置文本颜色
        stringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.highlight)),
                stringBuilder.length - linkedText.length, stringBuilder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置点击事件和文本
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()
        binding.titleText.text = stringBuilder
    }

    private fun showInputStep() {
        viewMode = 0
        binding.usernameLayout.visibility = View.VISIBLE
        binding.passwordLayout.visibility = View.GONE

        binding.errorText.text = getString(R.string.txt_create_account_subtitle1)

        // Restores the accepted contact and puts the cursor at its end.
        binding.codeInput.setText(contact)
        binding.codeInput.setSelection(binding.codeInput.text.length)

        binding.codeInput.imeOptions = EditorInfo.IME_ACTION_DONE

        // French locale stacks the form vertically; every other locale lays it out horizontally.
        if (LocaleUtils.isFR()) {
            binding.formLayout.orientation = LinearLayout.VERTICAL
        } else {
            binding.formLayout.orientation = LinearLayout.HORIZONTAL
        }
    }

    private fun showVerifyStep() {
        viewMode = 1
        binding.usernameLayout.visibility = View.GONE
        binding.passwordLayout.visibility = View.VISIBLE

        // The message shows the sent text followed by the contact.
        val info = StringBuilder(getString(R.string.txt_verification_sent))
                .append(contact)
        binding.errorText.text = info
        // Code and password are cleared on each entry, so values from an earlier attempt are not
        // kept.
        binding.usernameInput.setText("")
        binding.passwordInput.cleanData()

        binding.passwordInput.passwordEditText.imeOptions = EditorInfo.IME_ACTION_DONE

        binding.passwordLayout.requestFocus()
    }

    private fun setupListeners() {
        binding.cancelButton.setOnClickListener(this::onSendCodeClicked)
        binding.hintText.setOnClickListener(this::onResendClicked)
        // The same watcher set is attached to both usernameInput and the password field, so an
        // edit to either one re-checks confirmButton.
        binding.codeInput.addTextChangedListener(addEnableTextWatcher(binding.cancelButton, binding.codeInput))
        binding.codeInput.setOnEditorActionListener(this::onSendEditorAction)
        binding.usernameInput.addTextChangedListener(addEnableTextWatcher(binding.confirmButton, binding.usernameInput, binding.passwordInput.passwordEditText))
        binding.passwordInput.passwordEditText.addTextChangedListener(addEnableTextWatcher(binding.confirmButton, binding.usernameInput, binding.passwordInput.passwordEditText))
        binding.passwordInput.passwordEditText.setOnEditorActionListener(this::onPasswordEditorAction)
        binding.confirmButton.setOnClickListener(this::onCreateAccountClicked)
    }

    private fun onSendCodeClicked(v: View?) {
        // Empty input returns silently with no tip.
        if (TextUtils.isEmpty(binding.codeInput.getText())) return

        val inputType = ToolsKT.judgeEmailOrPhone(binding.codeInput.getText().toString())
        // Any judgeEmailOrPhone result other than 4 is rejected with a format tip.
        if (inputType != 4) {
            showTip(getString(R.string.txt_usernme_format_error))
            return
        }

        // A different contact stops the countdown of the old one; the same contact keeps it
        // running.
        if (contact != binding.codeInput.getText().toString()) {
            contact = binding.codeInput.getText().toString()
            loginViewModel.stopCountdown()
        }

        showVerifyStep()
        // This click runs onResendClicked, which sends only when no countdown is running, so
        // re-entering the same contact mid-countdown reaches the verify step without sending
        // again.
        binding.hintText.performClick()
    }

    private fun onResendClicked(v: View?) {
        // 开始倒计时，禁止再次点击，Observer会在counting变化时响应改变颜色
        if (loginViewModel.counting.value == false) {
            viewModel.sendVerificationCode(contact);
        }
    }

    private fun onSendEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // The Done key goes through the button's click, so the same validation applies.
            binding.cancelButton.performClick()
            return true
        }
        return false
    }

    private fun onPasswordEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            binding.confirmButton.performClick()
            return true
        }
        return false
    }

    private fun onCreateAccountClicked(v: View?) {
        if (hasEmptyInput(binding.usernameInput, binding.passwordInput.passwordEditText)) return

        // Passwords shorter than 6 characters are rejected; a 5-character password shows the tip
        // and sends nothing.
        if (binding.passwordInput.passwordEditText.text.length < 6) {
            showTip(getString(R.string.txt_passcode_error))
            return
        }

        // The text of usernameInput is passed as the verification code argument.
        viewModel.register(contact, binding.usernameInput.text.toString(),
                binding.passwordInput.passwordEditText.text.toString())
    }

    companion object
}
