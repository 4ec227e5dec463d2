/*
 * Runs the SMS-code step that binds a verified phone number to an account, using layouts shared
 * with other screens. It reads the phone, the bind token and the countdown state from the
 * inherited loginViewModel, and sends its requests through its own BindPhoneAccountViewModel. When
 * the view model reports a code expiry, the shared countdown starts. The countdown state then
 * drives the resend label's colour and text and decides whether a resend is allowed. A merge
 * result stops the countdown.
 */
package com.pelnelia.android_v2.modules.main.account.login.bing_phone.bind_account

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.ui.binding.CheckoutFormBinding
import app.ui.binding.LinearTextBinding
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.main.account.login.login.BaseLoginFragmentKT
import com.pelnelia.android_v2.modules.share.util.ContactUsUtils

class BindPhoneAccountFragment :
    BaseLoginFragmentKT<CheckoutFormBinding>() {

    /**
     * Scoped to this fragment, so the send-on-start flag outlives a recreated view.
     */
    private val viewModel: BindPhoneAccountViewModel by viewModels()
    /**
     * Assigned in setupViews; every click and observer handler that reads it is set up only after
     * that assignment succeeds.
     */
    private lateinit var mContext: Context
    /**
     * Counts resend taps for this fragment instance only; it is neither saved nor restored.
     */
    private var attemptCount = 0

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = CheckoutFormBinding.inflate(inflater, container, false)

    override fun createTipBinding() = LinearTextBinding.bind(binding.searchBar.root)

    override fun getClickableView(): View = binding.submitButton

    override fun createTitleBinding() = binding.footer

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)

        // With no context, setup stops here and no listeners or observers are attached.
        mContext = context ?: return

        showTip(null)

        // Stays hidden until the third resend tap.
        binding.bottomBar.visibility = View.GONE

        setupListeners()
        showPhoneHint()
        initObservers()

        // The flag is cleared after the first try, so a recreated view does not request another
        // code.
        if (viewModel.getShouldSendSmsOnStart()) {
            requestSmsIfIdle()
            viewModel.setShouldSendSmsOnStart(false)
        }
    }

    private fun setupListeners() = with(binding) {
        commentInput.imeOptions = EditorInfo.IME_ACTION_DONE
        commentInput.setOnEditorActionListener { _, actionId, _ ->
            onEditorAction(actionId)
        }

        commentInput.addTextChangedListener(addEnableTextWatcher(submitButton, commentInput))
        submitButton.setOnClickListener { onSubmitClick() }
        label1.setOnClickListener { onResendClick() }        // resend code
        tagsLayout.setOnClickListener { onLiveChatClick() } // live chat
        optionsLayout.setOnClickListener { onCallClick() }   // call us
    }

    /**
     * Done on the keyboard goes through the submit button's click, so the keyboard and a tap share
     * one path.
     */
    private fun onEditorAction(actionId: Int): Boolean =
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            binding.submitButton.performClick()
            true
        } else false

    private fun onSubmitClick() {
        if (hasEmptyInput(binding.commentInput)) return
        val phone = loginViewModel.getVerifyPhone()
        val code = binding.commentInput.text.toString()
        // With no bindPhoneInfo, an empty token is sent.
        val token = loginViewModel.bindPhoneInfo?.token.orEmpty()
        viewModel.sendLoginRequest(phone, code, token)
    }

    private fun onResendClick() {
        requestSmsIfIdle()
        // The count rises even when the request is skipped because a countdown is running. The bar
        // appears only when the count reaches exactly 3, and later taps leave it shown.
        attemptCount++
        if (attemptCount == 3) binding.bottomBar.visibility = View.VISIBLE
    }

    private fun onCallClick() {
        ContactUsUtils.phoneCall(mContext)
    }

    private fun onLiveChatClick() {
        ContactUsUtils.liveChat(mContext)
    }

    fun initObservers() {
        observeViewModel(viewModel)

        // Observed with the view's lifecycle as owner, so the observers end when the view is
        // destroyed.
        loginViewModel.counting.observe(viewLifecycleOwner) { applyTextColor(it) }
        loginViewModel.countdownLive.observe(viewLifecycleOwner) { showCountdown(it) }
        // A merge result ends any running countdown.
        viewModel.getMergeResult().observe(viewLifecycleOwner) { onSendCodeStateChanged(it) }
        viewModel.getExpiresIn().observe(viewLifecycleOwner) { onExpiresInChanged(it) }
    }

    private fun onExpiresInChanged(expiresIn: Int?) {
        expiresIn ?: return
        loginViewModel.startCountdown(expiresIn)
    }

    private fun applyTextColor(colorAttr: Boolean?) {
        colorAttr ?: return
        // A true value gives orange_1 and false gives blue_1; a null value changes nothing.
        val colorRes = if (colorAttr) R.color.orange_1 else R.color.blue_1
        binding.label1.setTextColor(ContextCompat.getColor(mContext, colorRes))
    }

    private fun showCountdown(left: Int?) {
        // For example, 5 fills sign_up_resend2 with 5, while null or -1 shows the send-again text.
        if (left != null && left >= 0) {
            binding.label1.text = String.format(mContext.getString(R.string.sign_up_resend2), left)
        } else {
            binding.label1.text = mContext.getString(R.string.sign_up_send_again)
        }
    }

    private fun onSendCodeStateChanged(result: Boolean?) {
        // Any emitted value stops the countdown; the view model emits only true.
        loginViewModel.stopCountdown()
    }

    fun showPhoneHint() {
        binding.totalText.text = buildString {
            append(getString(R.string.sign_up_gcpn_def_title_part_1))
            append(loginViewModel.getVerifyPhone())
        }
        // Clears any code left in the input when the hint is shown.
        binding.commentInput.setText("")
    }

    fun requestSmsIfIdle() {
        // A code is sent only when counting holds exactly false; true or no value yet skips the
        // request.
        if (loginViewModel.counting.value != false) return
        val phone = loginViewModel.getVerifyPhone()
        val token = loginViewModel.bindPhoneInfo?.token.orEmpty()
        viewModel.sendSmsCode(phone, token)
    }

}
