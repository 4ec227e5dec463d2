/*
 * Handles the SMS verification code screen for two flows chosen by viewModel.pageType: 0 is
 * password reset, and any other value binds a phone. The phone number, the bind token and the
 * resend countdown live in the shared loginViewModel, while this fragment's CheckVerCodeViewModel
 * runs the requests. Each expiresIn result starts the countdown, and the counting and
 * countdownLive values then recolour and relabel the resend text. A reset token navigates to the
 * reset password screen, and a bind success calls loginViewModel.notifyFinish().
 */
package com.pelnelia.android_v2.modules.main.account.login.check_ver_code

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.FormLayoutBinding
import app.ui.binding.LinearTextBinding
import app.ui.binding.SingleImageBinding
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.main.account.login.login.BaseLoginFragmentKT
import com.pelnelia.android_v2.modules.share.util.ContactUsUtils

class CheckVerCodeFragmentKT : BaseLoginFragmentKT<FormLayoutBinding>() {
    /**
     * Counts resend taps, not rejected codes. It lives in the fragment, so it starts again at 0
     * whenever the fragment is recreated.
     */
    private var failedCount = 0
    /**
     * Set at the start of setupViews; the listeners and observers below rely on it being set
     * first.
     */
    private lateinit var mContext: Context
    /**
     * Scoped to this fragment, so needsBindRequest and pageType outlive view recreation.
     */
    private val viewModel: CheckVerCodeViewModel by viewModels()
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FormLayoutBinding {
        return FormLayoutBinding.inflate(inflater, container, false)
    }

    override fun getClickableView(): View {
        return binding.button
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        mContext = requireContext()
        val args = arguments
        if (args != null) {
            // pageType is read from the arguments on every creation, so a view model that was
            // created again after the process was killed gets the same value.
            viewModel.pageType = requireArguments().getInt("page_type", viewModel.pageType)
        }
        // Stays hidden until the third resend tap.
        binding.linearHorizontal1.visibility = View.GONE
        setupInput()
        showPhoneHint()
        subscribeObservers()
        // Only the first creation of the view requests a code automatically
        if (viewModel.needsBindRequest) {
            requestVerifyCode()
            // Cleared after the first request, so a rebuilt view does not send another SMS.
            viewModel.needsBindRequest = false
        }
    }

    private fun setupInput() {
        binding.input.addTextChangedListener(addEnableTextWatcher(binding.button, binding.input))
        binding.input.imeOptions = EditorInfo.IME_ACTION_DONE
        // The Done key calls performClick, so keyboard submits go through submitCode and its
        // checks, the same as a tap.
        binding.input.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            onEditorAction(
                v,
                actionId,
                event
            )
        }
        binding.button.setOnClickListener { v: View? -> submitCode(v) }
        binding.textId.setOnClickListener { v: View? -> onResendClick(v) }
        binding.linearHorizontal3.setOnClickListener { v: View? ->
            onLiveChatClick(
                v
            )
        }
        binding.linearHorizontal2.setOnClickListener { v: View? ->
            onPhoneCallClick(
                v
            )
        }
    }

    override fun createTipBinding(): LinearTextBinding? {
        return binding.includeTop
    }

    override fun createTitleBinding(): SingleImageBinding {
        return binding.includeBottom
    }

    private fun showPhoneHint() {
        val hintText = StringBuilder(getString(R.string.Verification_code_has_been_sent)).append(loginViewModel.getVerifyPhone())
        binding.value.setText(hintText)
        // Clears any code left from earlier input.
        binding.input.setText("")
    }

    private fun subscribeObservers() {
        observeViewModel(viewModel)
        loginViewModel.counting.observe(
            viewLifecycleOwner
        ) { counting: Boolean? -> updateTextColor(counting) }
        loginViewModel.countdownLive.observe(
            viewLifecycleOwner
        ) { seconds: Int? -> showCountdownText(seconds) }
        viewModel.expiresIn.observe(
            viewLifecycleOwner
        ) { expiresIn: Int? -> handleExpiresIn(expiresIn) }
        viewModel.resetToken.observe(
            viewLifecycleOwner
        ) { resetToken: String? -> navigateToResetPassword(resetToken) }
        // Success handling ends the flow by calling notifyFinish.
        viewModel.success.observe(viewLifecycleOwner) { success: Boolean? -> onVerifyAgain(success) }
    }

    private fun requestVerifyCode() {
        loginViewModel.getVerifyPhone()
        // An SMS is sent only when counting is known and false; a null counting value or a running
        // countdown sends nothing.
        if (loginViewModel.counting.value != null && !loginViewModel.counting.value!!) {
            // Reset flow: a null phone is sent as "". In the bind flow a missing bindPhoneInfo
            // sends an empty token.
            if (viewModel.pageType == 0) {
                viewModel.sendResetSms(loginViewModel.getVerifyPhone() ?: "")
                return
            }
            viewModel.sendBindSms(
                loginViewModel.getVerifyPhone(),
                loginViewModel.bindPhoneInfo?.token ?: ""
            )
        }
    }

    private fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            binding.button.performClick()
            return true
        }
        return false
    }

    private fun onLiveChatClick(v: View?) {
        ContactUsUtils.liveChat(mContext)
    }

    private fun onPhoneCallClick(v: View?) {
        ContactUsUtils.phoneCall(mContext)
    }

    private fun submitCode(v: View?) {
        if (hasEmptyInput(binding.input)) {
            return
        }
        val phoneNumber = loginViewModel.getVerifyPhone()
        // Without a phone number no verification request is made.
        if (phoneNumber == null) {
            return
        }
        // The same pageType split as requestVerifyCode chooses between reset verification and
        // binding.
        if (viewModel.pageType == 0) {
            viewModel.verifyResetCode(phoneNumber, binding.input.text.toString())
        } else {
            viewModel.bindPhone(phoneNumber, binding.input.text.toString(), loginViewModel.bindPhoneInfo?.token ?: "")
        }
    }

    private fun onResendClick(v: View?) {
        requestVerifyCode()
        // The count rises even when requestVerifyCode sent nothing during a countdown. For
        // example, three taps within one countdown still reach 3 and reveal the row. Because the
        // check is == 3, later taps leave it visible and change nothing.
        failedCount++
        if (failedCount == 3) {
            binding.linearHorizontal1.visibility = View.VISIBLE
        }
    }

    private fun updateTextColor(counting: Boolean?) {
        // A null value is ignored. True gives mainColor and false gives black40.
        if (counting == null) {
            return
        }
        binding.textId.setTextColor(
            ContextCompat.getColor(
                mContext,
                if (counting) R.color.mainColor else R.color.black40
            )
        )
    }

    private fun showCountdownText(seconds: Int?) {
        // Null or negative seconds show the resend label. For example, 30 formats Retry_after_Xs
        // with 30.
        if (seconds == null || seconds < 0) {
            binding.textId.text = mContext.getString(R.string.resend_verification_code)
        } else {
            val countdownFormat = mContext.getString(R.string.Retry_after_Xs)
            binding.textId.text = String.format(countdownFormat, seconds)
        }
    }

    private fun handleExpiresIn(expiresIn: Int?) {
        // Assumes no null is posted; the `!!` throws if one is.
        loginViewModel.startCountdown(expiresIn!!)
    }

    private fun navigateToResetPassword(resetToken: String?) {
        if (resetToken == null) {
            return
        }
        val bundle = Bundle()
        // The reset password screen receives page_type 20 and the token, and authFragment is
        // passed as the destination id.
        bundle.putInt("page_type", 20)
        bundle.putString("reset_token", resetToken)
        navigateIfCurrent(NavHostFragment.findNavController(this), R.id.authFragment, R.id.action_resetPwdInputMailFragment_to_resetPwdFragment, bundle)
    }

    private fun onVerifyAgain(success: Boolean?) {
        // Any non-null value calls notifyFinish, including false; the view model shown only posts
        // true.
        if (success == null) {
            return
        }
        loginViewModel.notifyFinish()
    }
}
