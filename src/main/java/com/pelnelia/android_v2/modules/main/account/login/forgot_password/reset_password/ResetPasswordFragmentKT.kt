/*
 * Runs the reset-password screen, where the user types a new password twice and submits it
 * together with a reset token taken from the fragment arguments. setupViews reads the arguments,
 * which sets the layout and the token, then wires the inputs and starts observing the view model.
 * On submit the fields are checked for emptiness and equality before the token and password go to
 * ResetPasswordViewModel. When the view model posts a non-null string, it is toasted and the
 * screen navigates to login.
 */
package com.pelnelia.android_v2.modules.main.account.login.forgot_password.reset_password

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.LinearTextBinding
import app.ui.binding.PasswordFormBinding
import app.ui.binding.SingleImageBinding
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.main.account.login.login.BaseLoginFragmentKT
import com.pelnelia.android_v2.modules.share.util.ToastUtils

class ResetPasswordFragmentKT : BaseLoginFragmentKT<PasswordFormBinding>() {

    /**
     * Assigned in setupViews; reading it earlier throws UninitializedPropertyAccessException
     * because it is lateinit.
     */
    lateinit var fragmentContext: Context
    /**
     * Stays empty when there are no arguments or no "reset_token" key, and submit sends whatever
     * value is here.
     */
    var resetToken: String = ""
    val resetPasswordViewModel: ResetPasswordViewModel by viewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): PasswordFormBinding {
        return PasswordFormBinding.inflate(inflater, container, false)
    }


    private fun setupInputs() {
        binding.confirmPassword.passwordEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        // The Done key triggers the same click path as the button, so keyboard submission gets the
        // same validation; other actions return false and keep their default handling.
        binding.confirmPassword.passwordEditText.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.submitButton.performClick()
                return@setOnEditorActionListener true
            }
            false
        }
        // Both fields get a watcher over the same pair of fields, so the submit button is
        // re-evaluated whichever field changes.
        binding.confirmPassword.passwordEditText.addTextChangedListener(
            addEnableTextWatcher(
                binding.submitButton,
                binding.newPassword.passwordEditText,
                binding.confirmPassword.passwordEditText
            )
        )
        binding.newPassword.passwordEditText.addTextChangedListener(
            addEnableTextWatcher(
                binding.submitButton,
                binding.newPassword.passwordEditText,
                binding.confirmPassword.passwordEditText
            )
        )
        binding.submitButton.setOnClickListener(View.OnClickListener {
            // An empty field stops the submit silently, while a mismatch below shows a tip.
            if (hasEmptyInput(
                    binding.newPassword.passwordEditText,
                    binding.confirmPassword.passwordEditText
                )
            ) {
                return@OnClickListener
            }
            if (!passwordsMatch()) {
                showTip(getString(R.string.password_match_error))
                return@OnClickListener
            }
            // The confirm field's text is sent, and after passwordsMatch it is identical to the
            // new password.
            resetPasswordViewModel.submitResetPassword(
                resetToken,
                binding.confirmPassword.passwordEditText.text.toString()
            )
        })
    }

    fun passwordsMatch(): Boolean {
        val password = binding.newPassword.passwordEditText.text.toString()
        val confirmPassword = binding.confirmPassword.passwordEditText.text.toString()
        // For example, "abc" and "abc" give true, but "" and "" give false even though they are
        // equal.
        return !TextUtils.isEmpty(password) && password == confirmPassword
    }

    override fun getClickableView(): View {
        return binding.submitButton
    }

    override fun createTipBinding(): LinearTextBinding {
        return binding.hint
    }

    override fun createTitleBinding(): SingleImageBinding {
        return binding.toolbar
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        fragmentContext = requireContext()
        // Arguments are read on every creation, so the page type and token from the arguments
        // are applied again after recreation.
        if (arguments != null) {
            // A missing key yields 10, which takes the else branch in applyPageType like any value
            // other than 20.
            applyPageType(requireArguments().getInt("page_type", 10))
            resetToken = requireArguments().getString("reset_token", "")
        }
        setupInputs()
        observeResetToken()
    }

    fun observeResetToken() {
        observeViewModel(resetPasswordViewModel)
        // A null token is skipped; any other value is shown as a toast and the screen navigates
        // from the reset_password destination back to login.
        resetPasswordViewModel.getTokenLiveData().observe(viewLifecycleOwner) { token: String? ->
            if (token == null) return@observe
            // The string shown here is the response msg that the view model posted on success.
            ToastUtils.showShortToast(token)
            navigate(
                NavHostFragment.findNavController(this),
                R.id.reset_password,
                R.id.action_to_login
            )
        }
    }


    fun applyPageType(pageType: Int) {
        // Type 20 gives a horizontal form with the group hint, and every other type gives a
        // vertical form with the help hint. Both branches show the view model's current message.
        if (pageType == 20) {
            binding.formContainer.orientation = LinearLayout.HORIZONTAL
            binding.helpText.text = getString(R.string.group_reset_hint)
            binding.errorText.text = resetPasswordViewModel.message.value
        } else {
            binding.formContainer.orientation = LinearLayout.VERTICAL
            binding.helpText.text = getString(R.string.forgot_need_help)
            binding.errorText.text = resetPasswordViewModel.message.value
        }
        // Both fields are emptied each time a page type is applied.
        binding.newPassword.passwordEditText.setText("")
        binding.confirmPassword.passwordEditText.setText("")
    }


}
