/*
 * Collects an email address and asks the view model to send a verification message to it. The
 * submit button stays disabled while the field is empty, and the keyboard's Done action goes
 * through that same button. A submit first checks the format with Tools.checkEmail and shows a tip
 * dialog if it fails; otherwise it shows loading and calls requestEmailVerification. When the view
 * model's success LiveData emits true, the activity sets RESULT_OK and shows a done toast.
 */
package com.pelnelia.android_v2.modules.main.account.user.email

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil
import com.pelnelia.android_v2.modules.share.util.ToastUtils
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.EditTextBinding
import event.BusEvent

class AddEmailActivity : BaseActivityKT<EditTextBinding>() {
    private val viewModel by viewModels<AddEmailViewModel>()
    /**
     * Starts true and flips once, on the first submit that passes validation, so the button label
     * changes at most once.
     */
    private var firstSubmit = true

    override fun createBinding(): EditTextBinding =
        EditTextBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) = with(binding) {
        with(imageTextLayout) {
            value.setText(R.string.add_email)
            imageSub.setOnClickListener { onBackClicked() }
        }

        // Starts disabled because the field starts empty; the text watcher below turns it on once
        // text is typed.
        button.isEnabled = false
        editText.setOnEditorActionListener { view, actionId, event ->
            onEditorAction(view, actionId, event)
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // Reads the field's current text, not s; any non-empty text enables the button,
                // including text that is only spaces.
                button.isEnabled = !TextUtils.isEmpty(editText.text)
            }

            override fun afterTextChanged(s: Editable) {}
        })

        button.setOnClickListener { onSubmitClick() }

        observeViewModel(viewModel)
    }

    override fun initData() {}

    override fun isEventBusEnabled(): Boolean = false

    override fun eventArriving(event: BusEvent) {}

    val isFullScreen: Boolean
        get() = false

    /**
     * The base class sets up its own observations of the view model first; this adds the success
     * observer that drives onEmailUpdated.
     */
    fun observeViewModel(viewModel: AddEmailViewModel) {
        super.observeViewModel(viewModel)
        viewModel.success.observe(this) { onEmailUpdated(it) }
    }

    private fun onBackClicked() = finish()

    /**
     * Done is routed through performClick so it runs the same checks as a tap; returning true
     * consumes the action, and false leaves other actions to default handling.
     */
    private fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {

            binding.button.performClick()
            return true
        }
        return false
    }

    private fun onSubmitClick() = with(binding) {
        // Empty input returns without a dialog or request, matching the disabled state of the
        // button.
        if (TextUtils.isEmpty(editText.text)) return@with

        // A malformed address shows a dialog with an empty title and sends nothing; firstSubmit
        // stays true, so the label keeps its first text.
        if (!Tools.checkEmail(editText.text.toString())) {

            AlertDialogUtil.tipDialog(
                this@AddEmailActivity,
                "",
                getString(R.string.error_email_test),
                null
            )
            return@with
        }

        // After the first request the button switches to its resend text
        if (firstSubmit) {
            // The label changes before any response arrives, so it switches even if the request
            // later fails.
            firstSubmit = false
            button.setText(getString(R.string.resend_password))
        }

        showLoading()
        viewModel.requestEmailVerification(editText.text.toString())
    }

    private fun onEmailUpdated(success: Boolean?) {

        // Only true acts; null or false leaves the result unset and shows nothing.
        if (success == true) {
            setResult(RESULT_OK)

            ToastUtils.showDoneMsgToast(getString(R.string.vefiry_send_notify_msg))
        }
    }

    val themeResId: Int?
        get() = R.color.theme_blue
}
