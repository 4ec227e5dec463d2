/*
 * Collects a mobile number, stores it in the presenter and asks the presenter to send a
 * verification code for binding that phone. The response listener is built once in setupListeners
 * and reused for each send. It routes on the phone_exists flag: a phone that exists goes to
 * phoneBindedFragment with the server's info passed as errors, and a new one goes to
 * sendBindPhoneVerCodeFragment with page_type 1. The enter button is disabled after each send and
 * re-enabled in onPause. Going back also cancels the binding through the presenter.
 */
package com.pelnelia.android_v2.modules.main.account.login.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import androidx.navigation.fragment.NavHostFragment

import com.pelnelia.android_v2.modules.main.account.login.login.BaseLoginFragmentKT
import com.pelnelia.android_v2.modules.share.ui.loading.LoadingController
import com.pelnelia.saleapp.R

import com.android.volley.Response

class SendBindPhoneVerCodeFragmentKT: BaseLoginFragmentKT() {
    private lateinit var mContext: Context
    /**
     * Assigned in setupListeners before any click can happen, and shared by every
     * sendVerificationCode call from this fragment.
     */
    private lateinit var responseListener: Response.Listener<HashMap<String, Any>>

    private fun setupListeners() {
        responseListener = object: Response.Listener<HashMap<String, Any>> {
            override fun onResponse(response: HashMap<String, Any>) {
                setLoading(view?.findViewById<Button>(R.id.btn_enter), false)
                // A present phone_exists flag decides the navigation; only when it is absent is an
                // errors entry shown, and a response with neither just turns loading off.
                if (response["phone_exists"] != null) {
                    val exist = response["phone_exists"] as Boolean
                    if (exist) {
                        val msg = response["info"] as String?
                        val bundle = Bundle()
                        bundle.putString("errors", msg)
                        navigate(NavHostFragment.findNavController(this@SendBindPhoneVerCodeFragmentKT), R.id.verificationFragment, R.id.phoneBindedFragment, bundle)
                    } else {
                        val bundle = Bundle()
                        bundle.putInt("page_type", 1)
                        navigate(NavHostFragment.findNavController(this@SendBindPhoneVerCodeFragmentKT), R.id.verificationFragment, R.id.sendBindPhoneVerCodeFragment, bundle)
                    }
                } else if (response["errors"] != null) {
                    showError(response["errors"] as String)
                }
            }
        }

        // The back button is looked up with a safe call, so a layout without it skips this
        // listener; going back also cancels binding with the presenter's current binding info.
        requireView().findViewById<ImageView>(R.id.iv_btn_back)?.setOnClickListener {
            requireActivity().onBackPressed()
            presenter.cancelBinding(mContext, presenter.getBindingInfo())
        }
        requireView().findViewById<EditText>(R.id.et_input_mobile).imeOptions = EditorInfo.IME_ACTION_DONE
        // Done on the keyboard triggers the enter button's click handler, so both paths send the
        // same way.
        requireView().findViewById<EditText>(R.id.et_input_mobile).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                requireView().findViewById<Button>(R.id.btn_enter).performClick()
                return@setOnEditorActionListener true
            }
            false
        }
        requireView().findViewById<EditText>(R.id.et_input_mobile).addTextChangedListener(createInputWatcher(requireView().findViewById<Button>(R.id.btn_enter), requireView().findViewById<EditText>(R.id.et_input_mobile)))
        requireView().findViewById<Button>(R.id.btn_enter).setOnClickListener {
            setLoading(requireView().findViewById<Button>(R.id.btn_enter), true)
            if (hasEmptyInput(requireView().findViewById<EditText>(R.id.et_input_mobile))) return@setOnClickListener
            presenter.setPhoneNumber(requireView().findViewById<EditText>(R.id.et_input_mobile).text.toString())
            // The error callback only turns loading off, while the response path turns loading off
            // before routing.
            presenter.sendVerificationCode(mContext, requireView().findViewById<EditText>(R.id.et_input_mobile).text.toString(), responseListener, object : LoadingController.ErrorListener {
                override fun onError() {
                    setLoading(view?.findViewById<Button>(R.id.btn_enter), false)
                }
            })
            // Stays disabled until the fragment is paused
            requireView().findViewById<Button>(R.id.btn_enter).isEnabled = false
        }
    }

    override fun getLayoutId(): Int = R.layout.fillet_web

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        mContext = requireContext()
        setupListeners()
    }

    override fun onPause() {
        super.onPause()
        // Re-enables the enter button that each send disables, so the screen accepts another
        // request once it resumes.
        requireView().findViewById<Button>(R.id.btn_enter).isEnabled = true
    }

}
