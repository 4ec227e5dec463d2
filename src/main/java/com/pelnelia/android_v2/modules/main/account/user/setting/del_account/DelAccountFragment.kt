/*
 * Collects an identifier and a code, checks them, and sends them to the activity-scoped view
 * model's updatePassword. The identifier is classified by ToolsKT.judgeEmailOrPhone, and the
 * result decides which argument carries it. Results come back through LiveData: errorMessage fills
 * the error label, and passwordChanged restarts tracking and opens the login screen.
 */
package com.pelnelia.android_v2.modules.main.account.user.setting.del_account

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.transition.Slide
import com.pelnelia.android_v2.modules.main.account.user.setting.AccountInformationViewModel
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseFragmentKT
import com.pelnelia.android_v2.modules.share.base.mvvm.share.BaseActivity
import com.pelnelia.android_v2.modules.share.util.ToolsKT
import app.ui.binding.EditFormBinding
import event.BusEvent
import app.navigation.IntentNavigator
import java.util.Locale

class DelAccountFragment : BaseFragmentKT<EditFormBinding>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        EditFormBinding.inflate(inflater, container!!, false)

    override fun onEvent(event: BusEvent) {}
    fun isOverlayEnabled(): Boolean {
        return true
    }

    fun isRefreshEnabled(): Boolean {
        return false
    }

    override fun getRefreshLayout(): SwipeRefreshLayout? {
        return null
    }

    override fun initViews() {}
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        enterTransition = Slide(Gravity.END)
        exitTransition = Slide(Gravity.END)
        binding.root.apply {
            isClickable = true
            isFocusable = true
        }
        binding.submitButton.setOnClickListener {
            onConfirmClick(it)
        }
        // Null or empty messages from the view model hide the label instead of showing it.
        viewModel.errorMessage.observe(this) { s ->
            showError(s)
        }
        // Any emission triggers this, whatever its value. The host activity must be a
        // BaseActivity, or the cast throws.
        viewModel.passwordChanged.observe(this) { _ ->
            val activity: BaseActivity = activity as BaseActivity
            activity.initTracking(true)
            IntentNavigator(getActivity()).openLogin(false)
        }
    }

    private fun onConfirmClick(view: View?) {
        val name = binding.firstInput.text.toString().trim().lowercase(Locale.ROOT)
        val code = binding.secondInput.text.toString().trim()
        // An empty field gets the same message as a rejected identifier, so the user cannot tell
        // which check failed.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(code)) {
            showError(getString(com.pelnelia.android_v2.R.string.error_wrong_login))
            return
        }
        // 1 and 3 are rejected, 2 and 4 decide which argument carries the identifier
        when (ToolsKT.judgeEmailOrPhone(name)) {
            1, 3 -> {
                showError(getString(com.pelnelia.android_v2.R.string.error_wrong_login))
                return
            }

            2 -> {
                viewModel.updatePassword(null, name, code)
            }

            // Any result other than 1 through 4 falls into the empty branch, so nothing is sent
            // and no message appears.
            4 -> {
                viewModel.updatePassword(name, null, code)
            }

            else -> {
            }
        }
    }

    /**
     * Empty or null hides the label, so this also clears an earlier error.
     */
    private fun showError(message: String?) {
        if (message?.isNotEmpty() == true) {
            binding.firstLabel.text = message
            binding.firstLabel.visibility = View.VISIBLE
        } else {
            binding.firstLabel.visibility = View.GONE
        }
    }

    val viewModel: AccountInformationViewModel by activityViewModels()
}
