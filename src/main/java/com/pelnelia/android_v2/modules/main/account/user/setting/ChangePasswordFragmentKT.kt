/*
 * Collects the current, new and confirmation passwords from three PasswordInputView widgets,
 * trimming each one. requestPasswordChange runs its checks in order: each field is non-empty, new
 * equals confirmation, new differs from current. The first failure shows a dialog and stops. Only
 * input that passes every check reaches changePassword on the activity-scoped
 * CustomerInfoViewModel. Unlike the other setting screens, this one turns the event bus off.
 */
package com.pelnelia.android_v2.modules.main.account.user.setting

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import androidx.fragment.app.activityViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseFragmentKT
import com.pelnelia.android_v2.modules.share.ui.customview.PasswordInputView
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil
import com.pelnelia.saleapp.R
import event.BusEvent
import common.shop.app.core.modules.account.customer.info.CustomerInfoViewModel

class ChangePasswordFragmentKT : BaseFragmentKT() {
    /**
     * Activity-scoped, so it is the same CustomerInfoViewModel the other account setting fragments
     * use.
     */
    val viewModel:CustomerInfoViewModel by activityViewModels()

    override fun onInitData() {

    }

    override fun onEvent(event: BusEvent) {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_change_password
    }

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun isLazyLoadEnabled(): Boolean {
        return false
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? {
        return null
    }


    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Only the current-password field is set to show its text. The new and confirmation fields
        // keep the widget's default.
        view.findViewById<PasswordInputView>(R.id.piv_current_password).isPwdVisible = true

        view.findViewById<Button>(R.id.btn_submit).setOnClickListener {
            // All three values are trimmed, so leading or trailing spaces never reach the checks
            // or the view model. For example, "abc " and "abc" count as the same password.
            val currDrawDialog:String = view.findViewById<PasswordInputView>(R.id.piv_current_password)!!.passwordEditText.text.toString().trim()
            val newDrawDialog:String = view.findViewById<PasswordInputView>(R.id.piv_new_password)!!.passwordEditText.text.toString().trim()
            val confirmDrawDialog:String = view.findViewById<PasswordInputView>(R.id.piv_confirm_password)!!.passwordEditText.text.toString().trim()

            requestPasswordChange(currDrawDialog,newDrawDialog, confirmDrawDialog)
        }
    }

    /**
     * The order of checks decides which message the user sees. A blank confirmation is reported
     * before a mismatch, and a mismatch is reported before the same-as-old check.
     */
    fun requestPasswordChange(currentPassword:String, newPassword:String, confirmPassword:String)
    {
        if (TextUtils.isEmpty(currentPassword)) {
            AlertDialogUtil.tipDialog(
                context, "", this.getResources().getString(R.string.enter_current_password), null
            )
            return
        }
        if (TextUtils.isEmpty(newPassword)) {
            AlertDialogUtil.tipDialog(
                context, "", this.getResources().getString(R.string.enter_new_password), null
            )
            return
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            AlertDialogUtil.tipDialog(
                context, "", this.getResources().getString(R.string.confirm_new_password), null
            )
            return
        }
        if (newPassword != confirmPassword) {
            AlertDialogUtil.tipDialog(
                context, "", this.getResources().getString(R.string.new_passwords_do_not_match), null
            )
            return
        }
        // This runs after the match check, so at this point the confirmation also equals the
        // current password.
        if (currentPassword == newPassword) {
            AlertDialogUtil.tipDialog(
                context, "", this.getResources().getString(R.string.password_same_as_old), null
            )
            return
        }
        // The confirmation is still passed along even though it has just been shown to equal
        // newPassword.
        viewModel.changePassword(currentPassword, newPassword, confirmPassword)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
