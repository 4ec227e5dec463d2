/*
 * Runs a two-step sign-up screen. First the user enters a mobile number, then a verification code
 * and a password. inputStep records which of the two panels is visible, and showMobileStep and
 * showVerificationStep swap between them. Requesting the code and registering both go through
 * accountRepository(), whose sendingState and countDown values set the resend link's colour and
 * label. Each view property is a getter that calls requireView() on every read, so it works only
 * while the view exists, from initView onward.
 */
package com.pelnelia.android_v2.modules.main.account.login.fragment

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.Navigation

import com.android.volley.Response
import com.pelnelia.android_v2.modules.main.account.login.login.BaseLoginFragmentKT
import com.pelnelia.android_v2.modules.share.ui.customview.PasswordInputView
import com.pelnelia.android_v2.modules.share.util.Tools
import com.pelnelia.saleapp.R

import app.navigation.IntentNavigator
import app.shared.core.common.network.host.AppHostKT
import app.shared.core.common.network.host.loading.LoadingController
import app.shared.core.common.user.UserManager

class CreateAccountFragmentKT : BaseLoginFragmentKT() {
    /**
     * The number last accepted by the send button. It is kept across step switches so that
     * showMobileStep can refill the field and each resend request uses it rather than the live
     * field text.
     */
    private var mobileNum = ""
    /**
     * 0 means the mobile-number panel is showing and 1 means the code and password panel is
     * showing. onBackPressed reads it.
     */
    private var inputStep = 0
    private lateinit var mContext:Context
    /**
     * Every read runs a fresh findViewById through requireView(), which throws if the fragment has
     * no view at that moment.
     */
    private val tv_sign_in_tips: TextView get() = requireView().findViewById(R.id.tv_sign_in_tips)
    private val tv_btn_resend: TextView get() = requireView().findViewById(R.id.tv_btn_resend)
    private val btn_send_ver_code: Button get() = requireView().findViewById(R.id.btn_send_ver_code)
    private val et_mobile_num: EditText get() = requireView().findViewById(R.id.et_mobile_num)
    private val et_input_ver: EditText get() = requireView().findViewById(R.id.et_input_ver)
    private val btn_create_account: Button get() = requireView().findViewById(R.id.btn_create_account)
    private val pwd_input_view: PasswordInputView get() = requireView().findViewById(R.id.pwd_input_view)
    private val tv_agreement_tips: TextView get() = requireView().findViewById(R.id.tv_agreement_tips)
    private val rl_input_mobile_num: RelativeLayout get() = requireView().findViewById(R.id.rl_input_mobile_num)
    private val rl_input_ver_pwd: RelativeLayout get() = requireView().findViewById(R.id.rl_input_ver_pwd)
    private val tv_input_title: TextView get() = requireView().findViewById(R.id.tv_input_title)
    private val ll_new_customer: LinearLayout get() = requireView().findViewById(R.id.ll_new_customer)

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

        // This must be assigned before setupAgreementText and the observers below, because they
        // all read mContext.
        mContext = requireContext()

        tv_sign_in_tips.setOnClickListener {
            val navController = Navigation.findNavController(it!!)
            navigate(navController, R.id.enter_mobile_number_fragment, R.id.create_account_fragment)
        }


        setupAgreementText()
        setupInputListeners()
        showMobileStep()

        // resend link colour: one colour while a code is being sent, another when idle
        if (accountRepository().sendingState.value != null) {
            tv_btn_resend.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    if (accountRepository().sendingState.value!!) R.color.resend_link_sending else R.color.resend_link_idle
                )
            )
        }

        // This keeps the colour in sync after the first paint above. Null values are ignored, so
        // the last colour stays.
        accountRepository().sendingState.observe(this, Observer {
            if (it != null) {
                tv_btn_resend.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        if (it) R.color.resend_link_sending else R.color.resend_link_idle
                    )
                )
            }
        })
        // A null or negative value shows the plain resend label. A value such as 30 is formatted
        // into the count-down string instead.
        accountRepository().countDown.observe(this, Observer {
            if (it != null && it >= 0) {
                tv_btn_resend.text = String.format(mContext.getString(R.string.login_resend_count_down), it)
            } else {
                tv_btn_resend.text = mContext.getString(R.string.resend_code)
            }
        })
    }

    override fun onBackPressed(): Boolean {
        // On the verification step, back returns to the number step and consumes the event instead
        // of leaving the screen.
        if (inputStep == 1) {
            showMobileStep()
            return true
        }
        return super.onBackPressed()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_create_account
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 两个输入框的监听设置
     */
    private fun setupInputListeners() {
        btn_send_ver_code.setOnClickListener {
            if (TextUtils.isEmpty(et_mobile_num.text))
                return@setOnClickListener

            // Only input for which mobileNumLength returns 4 moves on. Any other result shows the
            // invalid-number error and stays on this step.
            if (mobileNumLength(et_mobile_num.text.toString()) != 4) {
                showError(getString(R.string.invalid_phone_number))
                return@setOnClickListener
            }

            // A changed number resets the repository countdown. Submitting the same number again
            // leaves any running countdown as it is.
            if (mobileNum != et_mobile_num.text.toString()) {
                mobileNum = et_mobile_num.text.toString()
                accountRepository().resetCountdown()
            }

            showVerificationStep()
            // The resend handler is triggered here, so the first code request and later resends
            // share one path and one sending-state check.
            tv_btn_resend.callOnClick()
        }

        tv_btn_resend.setOnClickListener {
            val sending = accountRepository().sendingState.value
            // A request is made only when sendingState is exactly false. A null or true value
            // makes the tap do nothing, which blocks repeat requests while one is in flight.
            if (sending != null && sending == false) {
                setButtonLoading(btn_send_ver_code, true)
                showError(null)
                accountRepository().requestVerificationCode(mContext, mobileNum, Response.Listener {
                    setButtonLoading(btn_send_ver_code, false)
                    // An "expires_in" entry starts the countdown, read as an Int. Otherwise an
                    // "errors" entry is shown, read as a String. If neither key is present, only
                    // the loading state is cleared.
                    if (it["expires_in"] != null) {
                        accountRepository().startCountDown(it["expires_in"] as Int)
                    } else if (it["errors"] != null) {
                        showError(it["errors"] as String)
                    }
                }, LoadingController.ErrorListener {
                    // On a request error the button simply stops loading, and no message is shown.
                    setButtonLoading(btn_send_ver_code, false)
                })
            }
        }

        et_mobile_num.addTextChangedListener(createTextWatcher(btn_send_ver_code, et_mobile_num))
        // Pressing Done on the keyboard acts like tapping the send button.
        et_mobile_num.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                btn_send_ver_code.performClick()
                true
            } else
                false
        }

        // The same watcher setup, listing both fields, is attached to each field. An edit in
        // either one therefore re-checks the create button against both.
        et_input_ver.addTextChangedListener(
            createTextWatcher(btn_create_account, et_input_ver, pwd_input_view.passwordEditText)
        )

        pwd_input_view.passwordEditText.addTextChangedListener(
            createTextWatcher(btn_create_account, et_input_ver, pwd_input_view.passwordEditText)
        )

        pwd_input_view.passwordEditText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                btn_create_account.performClick()
                true
            } else
                false
        }

        btn_create_account.setOnClickListener {
            if (hasEmptyField(et_input_ver, pwd_input_view.passwordEditText)) return@setOnClickListener
            // Passwords shorter than six characters are rejected before any request is made. For
            // example, a five-character entry shows the passcode error.
            if (pwd_input_view.passwordEditText.text.length < 6) {
                showError(getString(R.string.txt_passcode_error))
                return@setOnClickListener
            }
            setButtonLoading(btn_create_account, true)
            showError(null)

            accountRepository().register(
                mContext,
                mobileNum,
                et_input_ver.text.toString(),
                pwd_input_view.passwordEditText.text.toString(),
                object : UserManager.Listener {
                    // On success this listener only clears the loading state.
                    override fun onSuccess() {
                        setButtonLoading(btn_create_account, false)
                    }

                    override fun onFailure(errorMsg: String) {
                        setButtonLoading(btn_create_account, false)
                        showError(errorMsg)
                    }
                })
        }
    }

    /**
     * 协议
     */
    private fun setupAgreementText() {
        val spanned = SpannableStringBuilder()
        spanned.append(getString(R.string.create_account_agreement_prefix))
        val linkText = getString(R.string.account_agreement)
        spanned.append(linkText)
        // The span covers the last linkText.length characters, that is, only the agreement text
        // after the prefix. For example, with a 20-character prefix and a 9-character link, it
        // covers 20 to 29.
        spanned.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                IntentNavigator(mContext).openWebView(AppHostKT.getInstance().h5().toString(), false)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The default link underline is removed. The colour comes from the separate
                // ForegroundColorSpan applied over the same range.
                ds.isUnderlineText = false
            }
        }, spanned.length - linkText.length, spanned.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val linkColor = ContextCompat.getColor(mContext, R.color.create_account_link)
        spanned.setSpan(
            ForegroundColorSpan(linkColor),
            spanned.length - linkText.length,
            spanned.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod, the ClickableSpan would never receive taps.
        tv_agreement_tips.movementMethod = LinkMovementMethod.getInstance()
        tv_agreement_tips.text = spanned
    }

    /**
     * 显示输入手机号码步
     */
    private fun showMobileStep() {
        inputStep = 0
        rl_input_mobile_num.visibility = View.VISIBLE
        rl_input_ver_pwd.visibility = View.GONE

        tv_input_title.text = getString(R.string.create_account_title)

        // The previously accepted number is put back, and the cursor is moved to its end so typing
        // continues after it.
        et_mobile_num.setText(mobileNum)
        et_mobile_num.setSelection(et_mobile_num.text.length)

        et_mobile_num.imeOptions = EditorInfo.IME_ACTION_DONE

        // When Tools.isUserFrLanguage() is true, ll_new_customer stacks its children vertically;
        // otherwise they sit in one row.
        if (Tools.isUserFrLanguage()) {
            ll_new_customer.orientation = LinearLayout.VERTICAL
        } else {
            ll_new_customer.orientation = LinearLayout.HORIZONTAL
        }
    }

    /**
     * 显示验证码准备用户注册的步骤
     */
    private fun showVerificationStep() {
        inputStep = 1
        rl_input_mobile_num.visibility = View.GONE
        rl_input_ver_pwd.visibility = View.VISIBLE

        // The title shows the code_sent_to text followed by the number the code went to.
        val builder = StringBuilder(getString(R.string.code_sent_to)).append(mobileNum)
        tv_input_title.text = builder
        // The code and password are cleared each time this step is shown, so returning from the
        // number step always starts empty.
        et_input_ver.setText("")
        pwd_input_view.cleanData()
        pwd_input_view.passwordEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        // Focus moves to the newly shown panel, away from the now hidden number field.
        rl_input_ver_pwd.requestFocus()
    }
}
