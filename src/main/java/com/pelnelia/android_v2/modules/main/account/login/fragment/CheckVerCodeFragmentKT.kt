/*
 * Runs the SMS code check for either password reset or login. initView reads the page type, wires
 * the listeners, and observes the view model's resend-loading and countdown values; it then sends
 * a first code unless isRecovery() is true. Submitting calls the view model's reset or login
 * verification: a reset success passes the reset token to the next destination, and a login
 * success saves the token, sets the login state true and finishes the activity. Every resend goes
 * through requestVerCode, which shares one listener that starts the countdown from expires_in.
 */
package com.pelnelia.android_v2.modules.main.account.login.fragment

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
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
import com.pelnelia.android_v2.modules.share.util.ContactUsUtils
import app.api.facade.RequestRegistry
import com.pelnelia.app.base.helper.network.loading.LoadingController
import com.pelnelia.saleapp.R

class CheckVerCodeFragmentKT: BaseLoginFragmentKT() {
    private lateinit var mContext: Context
    /**
     * 0 selects the reset-password flow; any other value, including the default 1, selects login.
     */
    private var pageType = 1
    /**
     * Counts resend taps, not sent requests; only the value 3 shows the tips, so taps after that
     * change nothing.
     */
    private var resendCount = 0
    /**
     * Assigned in setupListeners and reused by every resend; it must be set before requestVerCode
     * runs, since the reset branch unwraps it with !!.
     */
    private var resendListener: Response.Listener<HashMap<String, Any>>? = null
    /**
     * These getters look the view up on each access through requireView, so they only work while
     * the fragment's view exists.
     */
    private val et_input_ver: EditText get() = requireView().findViewById(R.id.et_input_ver)
    private val btn_enter: Button get() = requireView().findViewById(R.id.btn_enter)
    private val tv_btn_resend: TextView get() = requireView().findViewById(R.id.tv_btn_resend)
    private val rl_cant_get_sms_code_tips: RelativeLayout get() = requireView().findViewById(R.id.rl_cant_get_sms_code_tips)
    private val ll_btn_live_chat: LinearLayout get() = requireView().findViewById(R.id.ll_btn_live_chat)
    private val ll_btn_call_us: LinearLayout get() = requireView().findViewById(R.id.ll_btn_call_us)
    private val tv_title: TextView get() = requireView().findViewById(R.id.tv_title)

    override fun getLayoutId() = R.layout.fragment_check_ver_code

    private fun setupListeners() {
        et_input_ver.addTextChangedListener(createWatcher(btn_enter, et_input_ver))

        // With DONE set, the editor listener below turns the keyboard action into a btn_enter
        // click, so both paths share one submit handler.
        et_input_ver.imeOptions = EditorInfo.IME_ACTION_DONE
        et_input_ver.setOnEditorActionListener(object: TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                return if (EditorInfo.IME_ACTION_DONE == actionId) {
                    btn_enter.performClick()
                    true
                } else {
                    false
                }
            }
        })

        btn_enter.setOnClickListener { v ->
            if (isInputEmpty(et_input_ver)) return@setOnClickListener

            // The button is set with true before the request, and both the success and error
            // callbacks set it back with false.
            setViewEnabled(btn_enter, true)
            showError(null)

            // pageType 为 0 时校验重置密码的验证码，否则校验登录验证码
            if (pageType == 0) {
                viewModel.verifyForReset(
                    mContext,
                    viewModel.getPhone(),
                    et_input_ver.text.toString(),
                    Response.Listener {
                        setViewEnabled(btn_enter, false)
                        // reset_token is checked before errors; if neither key is present, only
                        // the button state changes.
                        if (it["reset_token"] != null) {
                            // 将 reset_token 传递到重置密码页
                            val resetToken = it["reset_token"] as String?
                            val bundle = Bundle()
                            bundle.putInt("page_type", 20)
                            bundle.putString("reset_token", resetToken)
                            // The clicked view v locates the NavController; the bundle carries
                            // page_type 20 and the token to the destination.
                            navigateSafely(Navigation.findNavController(v!!), R.id.checkVerCodeFragment, R.id.action_888_to_000, bundle)
                        } else if (it["errors"] != null) {
                            showError(it["errors"] as String?)
                        }
                    },
                    LoadingController.ErrorListener{
                        setViewEnabled(btn_enter, false)
                    }
                )
            } else {
                viewModel.verifyForLogin(
                    mContext,
                    viewModel.getPhone(),
                    et_input_ver.text.toString(),
                    Response.Listener {
                        setViewEnabled(btn_enter, false)
                        if (it["errors"] != null) {
                            showError(it["errors"] as String?)
                        } else {
                            // 保存 token 并标记为已登录
                            RequestRegistry.profileRepository.saveUserToken(viewModel.getToken())
                            viewModel.getLoginState().value = true
                            requireActivity().finish()
                        }
                    },
                    LoadingController.ErrorListener {
                        setViewEnabled(btn_enter, false)
                    }
                )
            }
        }

        resendListener = Response.Listener{
            setViewEnabled(tv_btn_resend, false)
            if (it["expires_in"] != null) {
                // The value is cast to Int and handed to setCountDown, and the countdown observer
                // in initView renders it on the resend button.
                viewModel.setCountDown((it["expires_in"] as Int?)!!)
            } else if (it["errors"] != null) {
                showError(it["errors"] as String?)
            }
        }

        tv_btn_resend.setOnClickListener{
            // resendCount rises even when requestVerCode sends nothing because a resend is still
            // loading.
            requestVerCode()
            resendCount++
            if (resendCount == 3) {
                // 第三次重发后显示收不到验证码的提示
                rl_cant_get_sms_code_tips.visibility = View.VISIBLE
            }
        }

        ll_btn_live_chat.setOnClickListener{
            ContactUsUtils.liveChat(mContext)
        }


        ll_btn_call_us.setOnClickListener {
            ContactUsUtils.phoneCall(mContext)
        }
    }

    private fun requestVerCode() {
        // Sends only when resend-loading is set and false; null or true returns without any
        // request, so resends cannot overlap.
        if (viewModel.getResendLoading().value != null &&
            viewModel.getResendLoading().value == false
        ) {
            setViewEnabled(tv_btn_resend, true)
            showError(null)
            val protectedLoadingListener = LoadingController.ErrorListener{
                setViewEnabled(tv_btn_resend, false)
            }
            // Reset pages resend through resendVerCodeRequest, and login pages through sendVerCode
            // with the false flag; both share the same two listeners.
            if (pageType == 0) {
                viewModel.resendVerCodeRequest(
                    mContext,
                    viewModel.getPhone(),
                    resendListener!!,
                    protectedLoadingListener
                )
            } else {
                viewModel.sendVerCode(
                    mContext,
                    viewModel.getPhone(),
                    false,
                    resendListener,
                    protectedLoadingListener
                )
            }
        }
    }

    private fun showPhoneTitle() {
        // The phone number is appended directly after the title string, with no separator added
        // here.
        val phoneNumberTitle = StringBuilder(getString(R.string.verCode_title_elements)).append(viewModel.getPhone())
        tv_title.text = phoneNumberTitle

        // Clears the input each time the view is set up, so a recreated view starts with an empty
        // code.
        et_input_ver.setText("")
    }


    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

        mContext = requireContext()
        // The argument is read on every start, including recovery, since arguments are kept
        // across recreation.
        if (arguments != null) {
            // 从参数 "page_type" 读取页面类型，默认为 1
            pageType = requireArguments().getInt("page_type", 1)
        }
        // 默认隐藏收不到验证码的提示
        rl_cant_get_sms_code_tips.visibility = View.GONE

        setupListeners()

        // Sets the color from the current value right away: grey_2 while a resend is loading, the
        // primary color otherwise.
        if (viewModel.getResendLoading().value != null) {
            tv_btn_resend.setTextColor(ContextCompat.getColor(mContext,
                if (viewModel.getResendLoading().value!!) R.color.grey_2 else R.color.store_primary_color
            ))
        }
        viewModel.getResendLoading().observe(this, object: Observer<Boolean?> {
            override fun onChanged(it: Boolean?) {
                // A null value leaves the current color unchanged.
                if (it == null) return

                tv_btn_resend.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        if (it) R.color.grey_2 else R.color.store_primary_color
                    )
                )
            }
        })
        viewModel.getCountDown().observe(this, object: Observer<Int?> {
            override fun onChanged(it: Int?) {
                // For example, 30 fills the countdown format with 30, while null or any negative
                // value restores the plain resend text.
                if (it == null || it < 0) {
                    tv_btn_resend.text = mContext.getString(R.string.cmm_string_resend)
                } else {
                    tv_btn_resend.text = String.format(mContext.getString(R.string.login_resend_count_down), it)
                }
            }
        })
        showPhoneTitle()
        // Skipped when isRecovery() is true, so the first code is requested only on a fresh start.
        if(!isRecovery()){
            requestVerCode()
        }
    }
}
