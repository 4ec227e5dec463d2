/*
 * Bottom-anchored, full-width dialog that collects an email address and an agreement checkbox,
 * then hands the address to a caller-supplied callback. The binding is inflated at construction,
 * so its views exist before onCreate wires the click handlers and pre-fills the field from the
 * logged-in customer's email. onSubmitClick checks both inputs and toggles their inline error
 * views. Only when both pass does it call the callback, which receives the dialog so the caller
 * decides when to dismiss it.
 */
package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.api.facade.RequestRegistry
import app.ui.binding.FormItemBinding
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.util.Tools

class EmailInputDialog(context: Context, theme: Int) : AlertDialog(context, theme) {
    private val binding: FormItemBinding = FormItemBinding.inflate(LayoutInflater.from(context), null, false)

    /**
     * Null until setOnSubmitListener is called; while null, a valid submit does nothing.
     */
    private var submitCallback: ((Dialog, String) -> Unit)? = null

    fun setOnSubmitListener(callback: ((Dialog, String) -> Unit)?) {
        this.submitCallback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Clearing this flag lets the soft keyboard open for the email field inside the
        // AlertDialog window.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.share_popup_animation)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        binding.avatar.setOnClickListener { view: View? -> onCancelClick(view) }
        binding.submitButton.setOnClickListener { view: View? -> onSubmitClick(view) }
        if (RequestRegistry.profileRepository.isLoggedIn) {
            val customer = RequestRegistry.profileRepository.currentCustomer
            // When the customer's email is null or empty, pre-fill is skipped and the field keeps
            // whatever it already holds.
            if (customer?.email.isNullOrEmpty()) {
                return
            }
            val user = RequestRegistry.profileRepository.currentCustomer
            binding.inputField.setText(user?.email)
        }
    }

    fun onCancelClick(view: View?) {
        this.dismiss()
    }

    fun onSubmitClick(view: View?) {
        var hasError = false
        val text = binding.inputField.text
        val email = text?.toString() ?: ""

        if (TextUtils.isEmpty(email) || !Tools.checkEmail(email)) {
            hasError = true
            binding.inputField.setBackgroundResource(R.drawable.share_bg_input_error)
            binding.phoneText.visibility = View.VISIBLE
        } else {
            binding.inputField.setBackgroundResource(R.drawable.share_bg_input)
            binding.phoneText.visibility = View.GONE
        }

        // Both checks always run, so an invalid email and an unchecked box show their error views
        // together.
        if (!binding.agreeCheckBox.isChecked) {
            hasError = true
            binding.nameText.visibility = View.VISIBLE
        } else {
            binding.nameText.visibility = View.GONE
        }
        // The dialog never dismisses itself on success; the callback gets the dialog for that.
        if (!hasError) {
            if (this.submitCallback != null) {
                this.submitCallback!!(this, email)
            }
        }
    }
}
