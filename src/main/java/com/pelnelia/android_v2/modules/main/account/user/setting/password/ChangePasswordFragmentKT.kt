/*
 * Collects the current, new and repeated password from three inputs and passes them to the
 * activity-scoped AccountInformationViewModel only after local checks pass. The confirm button
 * reads and trims the inputs and calls changePassword. changePassword checks them in a fixed order
 * and stops at the first failure with a dialog, so the user sees one message at a time.
 */
package com.pelnelia.android_v2.modules.main.account.user.setting.password

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.transition.Slide
import app.ui.binding.PasswordInputsBinding
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.main.account.user.setting.AccountInformationViewModel
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseFragmentKT
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil
import event.BusEvent

class ChangePasswordFragmentKT : BaseFragmentKT<PasswordInputsBinding>() {
    val viewModel: AccountInformationViewModel by activityViewModels()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): PasswordInputsBinding {
        return PasswordInputsBinding.inflate(inflater, container, false)
    }

    override fun onEvent(event: BusEvent) {

    }

    /**
     * The inputs map as et2 to current, et3 to new and et1 to confirm, so swapping fields in the
     * layout needs this mapping changed too.
     */
    private fun onConfirmClick(view: View) {
        changePassword(
            binding.et2.passwordEditText.text.toString().trim(),
            binding.et3.passwordEditText.text.toString().trim(),
            binding.et1.passwordEditText.text.toString().trim()
        )
    }

    /**
     * Checks run as: each field non-empty, then new equals confirm, then new differs from current.
     * E.g. current "old1", new "new2", confirm "new3" stops at the match check, while "old1",
     * "new2", "new2" reaches the view model.
     */
    fun changePassword(currentPassword: String, newPassword: String, confirmPassword: String) {
        if (TextUtils.isEmpty(currentPassword)) {
            AlertDialogUtil.tipDialog(context, "", resources.getString(R.string.Alert_InvalidNewPassword), null)
            return
        }
        if (TextUtils.isEmpty(newPassword)) {
            AlertDialogUtil.tipDialog(context, "", resources.getString(R.string.Alert_RepeatNewPassword), null)
            return
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            AlertDialogUtil.tipDialog(context, "", resources.getString(R.string.InputVerificationCode), null)
            return
        }
        if (newPassword != confirmPassword) {
            AlertDialogUtil.tipDialog(context, "", resources.getString(R.string.NewPasswordNotMatch), null)
            return
        }
        // Comparison is on trimmed text, so " abc" as current and "abc" as new count as the same.
        if (currentPassword == newPassword) {
            AlertDialogUtil.tipDialog(context, "", resources.getString(R.string.NewPasswordCannotMatchOld), null)
            return
        }
        // Confirm is passed on even though it already equals new, so the view model receives all
        // three values.
        viewModel.changePassword(currentPassword, newPassword, confirmPassword)
    }

    fun isToolbarVisible(): Boolean = false

    fun isRefreshEnabled(): Boolean = false

    override fun getRefreshLayout(): SwipeRefreshLayout? = null

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        this.enterTransition = Slide(Gravity.END)
        this.exitTransition = Slide(Gravity.END)

        // Stop clicks from falling through to the screen underneath
        binding.root.isClickable = true
        binding.root.isFocusable = true

        // Only et3, the field read as the new password, gets isPwdVisible set to true here.
        binding.et3.isPwdVisible = true
        binding.bt.setOnClickListener { button: View ->
            onConfirmClick(button)
        }
    }

    override fun initViews() = Unit
}
