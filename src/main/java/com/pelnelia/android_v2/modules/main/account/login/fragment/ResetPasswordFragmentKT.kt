/*
 * Lets the user pick a new password by typing it twice, then submits it with a reset token taken
 * from the fragment arguments. initView stores the context and, on first setup, fills the title
 * and token before wiring the listeners. The enter button checks both fields, turns loading on and
 * calls presenter.resetPassword. The response either shows the returned error, or toasts the
 * message and navigates away. Both callbacks turn loading off through view?, since the view may
 * already be gone.
 */
package com.pelnelia.android_v2.modules.main.account.login.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.navigation.Navigation

import com.pelnelia.android_v2.modules.main.account.login.login.BaseLoginFragmentKT
import com.pelnelia.android_v2.modules.share.ui.customview.PasswordInputView
import com.pelnelia.android_v2.modules.share.ui.loading.LoadingController
import com.pelnelia.android_v2.modules.share.util.ToastUtils
import com.pelnelia.saleapp.R

import com.android.volley.Response

class ResetPasswordFragmentKT: BaseLoginFragmentKT() {
    /**
     * Captured in initView and passed to the presenter on submit; reading it before initView
     * throws because it is lateinit.
     */
    private lateinit var mContext: Context
    /**
     * Set from the reset_token argument, which defaults to an empty string; stays null when there
     * are no arguments or setup was skipped.
     */
    private var resetToken: String? = null

    /**
     * True only when the first field is non-empty and both texts are equal, so two empty fields
     * never count as a match; "abc" and "abc" pass, "abc" and "abd" fail.
     */
    private fun passwordsMatch(): Boolean {
        val pwd1 = requireView().findViewById<PasswordInputView>(R.id.pwd_input1).passwordEditText.text.toString()
        val pwd2 = requireView().findViewById<PasswordInputView>(R.id.pwd_input2).passwordEditText.text.toString()
        return !TextUtils.isEmpty(pwd1) && pwd1 == pwd2
    }

    private fun setupInputListeners() {
        // Pressing done on the second field clicks the enter button, so the keyboard path runs the
        // same checks as a tap.
        requireView().findViewById<PasswordInputView>(R.id.pwd_input2).passwordEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        requireView().findViewById<PasswordInputView>(R.id.pwd_input2).passwordEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                requireView().findViewById<Button>(R.id.btn_enter).performClick()
                return@setOnEditorActionListener true
            }
            false
        }
        // Each field gets a watcher built from the button and both edit texts, so an edit in
        // either field reaches a watcher.
        requireView().findViewById<PasswordInputView>(R.id.pwd_input2).passwordEditText.addTextChangedListener(createInputWatcher(requireView().findViewById<Button>(R.id.btn_enter), requireView().findViewById<PasswordInputView>(R.id.pwd_input1).passwordEditText, requireView().findViewById<PasswordInputView>(R.id.pwd_input2).passwordEditText))
        requireView().findViewById<PasswordInputView>(R.id.pwd_input1).passwordEditText.addTextChangedListener(createInputWatcher(requireView().findViewById<Button>(R.id.btn_enter), requireView().findViewById<PasswordInputView>(R.id.pwd_input1).passwordEditText, requireView().findViewById<PasswordInputView>(R.id.pwd_input2).passwordEditText))
        requireView().findViewById<Button>(R.id.btn_enter).setOnClickListener {
            // The empty check runs before the match test, so the mismatch error only appears when
            // both fields hold text.
            if (hasEmptyInput(requireView().findViewById<PasswordInputView>(R.id.pwd_input1).passwordEditText, requireView().findViewById<PasswordInputView>(R.id.pwd_input2).passwordEditText)) return@setOnClickListener
            if (!passwordsMatch()) {
                showError(getString(R.string.passwords_do_not_match))
                return@setOnClickListener
            }
            setLoading(requireView().findViewById<Button>(R.id.btn_enter), true)
            showError(null)
            // Sends the second field's text, which equals the first because passwordsMatch passed
            // above.
            presenter.resetPassword(mContext, resetToken, requireView().findViewById<PasswordInputView>(R.id.pwd_input2).passwordEditText.text.toString(), object: Response.Listener<HashMap<String, Any>> {
                override fun onResponse(response: HashMap<String, Any>) {
                    setLoading(view?.findViewById<Button>(R.id.btn_enter), false)
                    // An errors entry takes priority over msg; a response with neither only turns
                    // loading off.
                    if (response["errors"] != null) {
                        showError(response["errors"] as String)
                    } else if (response["msg"] != null) {
                        ToastUtils.showShortToast(response["msg"] as String)
                        // The current fragment view is used to find the nav controller; if the view
                        // is gone, navigation is skipped.
                        val navController = Navigation.findNavController(view ?: return)
                        navigateTo(navController, R.id.ll_bottom_btn, R.id.action_mode_close_button)
                    }
                }
            }, object: LoadingController.ErrorListener {
                override fun onError() {
                    setLoading(view?.findViewById<Button>(R.id.btn_enter), false)
                }
            })
        }
    }

    private fun updateTitleForPageType(pageType: Int) {
        // A page type of 20 lays the title out horizontally with the code-sent text; any other
        // value, including the default 10 read in initView, uses the vertical reset title.
        if (pageType == 20) {
            requireView().findViewById<LinearLayout>(R.id.ll_title).orientation = LinearLayout.HORIZONTAL
            requireView().findViewById<TextView>(R.id.tv_title).text = getString(R.string.code_sent_to)
            requireView().findViewById<TextView>(R.id.tv_account).text = presenter.getAccount()
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_title).orientation = LinearLayout.VERTICAL
            requireView().findViewById<TextView>(R.id.tv_title).text = getString(R.string.reset_password_title)
            requireView().findViewById<TextView>(R.id.tv_account).text = presenter.getAccount()
        }
        requireView().findViewById<PasswordInputView>(R.id.pwd_input1).passwordEditText.setText("")
        requireView().findViewById<PasswordInputView>(R.id.pwd_input2).passwordEditText.setText("")
    }

    override fun getLayoutId(): Int = R.layout.dialog_buttons3

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        mContext = requireContext()
        if (arguments != null && !isInitialized()) {
            // Runs only when arguments exist and isInitialized() returns false, so the title,
            // field clearing and token happen only in that case.
            updateTitleForPageType(requireArguments().getInt("page_type", 10))
            resetToken = requireArguments().getString("reset_token", "")
        }
        // Listeners are attached outside the guard, so every initView wires the current view.
        setupInputListeners()
    }

}
