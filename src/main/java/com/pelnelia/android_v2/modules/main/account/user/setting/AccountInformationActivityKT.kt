/*
 * Hosts the account settings pages in one fragment container and switches between them by the
 * integer choice from the view model. Choice 1 opens name, 2 email, 3 password, 4 company and 5
 * delete account; each sets the header title, replaces the container and goes on the back stack.
 * When the stack empties, the header goes back to the profile title. Other view model LiveData
 * values become dialogs or toasts. After the first page change, messages go through showMessage,
 * which routes them by page and length.
 */
package com.pelnelia.android_v2.modules.main.account.user.setting

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.main.account.user.setting.company.CompanyOrganizationFragmentKT
import com.pelnelia.android_v2.modules.main.account.user.setting.del_account.DelAccountFragment
import com.pelnelia.android_v2.modules.main.account.user.setting.email.ChangeEmailFragmentKT
import com.pelnelia.android_v2.modules.main.account.user.setting.name.AccountNameFragmentKT
import com.pelnelia.android_v2.modules.main.account.user.setting.password.ChangePasswordFragmentKT
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil
import com.pelnelia.android_v2.modules.share.util.ToastUtils
import app.ui.binding.FragmentContainerBinding
import event.BusEvent

class AccountInformationActivityKT : BaseActivityKT<FragmentContainerBinding>() {
    private val viewModel by viewModels<AccountInformationViewModel>()

    override fun createBinding(): FragmentContainerBinding =
        FragmentContainerBinding.inflate(layoutInflater)

    /**
     * Pages add themselves to the back stack in onPageChanged; this listener only restores the
     * header title when they are all popped.
     */
    override fun initView(savedInstanceState: Bundle?) {
        with(binding.boxixView) {
            value.text = resources.getString(R.string.profile_title)

            imageSub.setOnClickListener { onBackClicked() }
        }

        supportFragmentManager.addOnBackStackChangedListener {
            onBackStackChanged()
        }
    }

    override fun initData() {
        observeViewModel(viewModel)
    }

    override fun isEventBusEnabled(): Boolean = false

    override fun eventArriving(event: BusEvent) {
    }

    val isFullScreen: Boolean
        get() = false

    /**
     * run makes the view model the receiver, so the this passed to onPageChanged is the view
     * model.
     */
    fun observeViewModel(viewModel: AccountInformationViewModel): Unit = viewModel.run {
        super.observeViewModel(viewModel)
        choice.observe(this@AccountInformationActivityKT) {
            onPageChanged(this, it)
        }
        nicknameError.observe(this@AccountInformationActivityKT) { msg: String ->
            onErrorMessage(
                msg
            )
        }
        updateSuccess.observe(this@AccountInformationActivityKT) { success: Boolean? ->
            onSuccessDialog(
                success
            )
        }
        updateFailed.observe(this@AccountInformationActivityKT) { failed: Boolean? ->
            onNoticeDialog(
                failed
            )
        }
        // This toast observer lasts only until the first onPageChanged call, which removes it and
        // attaches onPrimaryMessage instead.
        successMessage.observe(this@AccountInformationActivityKT) { msg: String? ->
            onToastMessage(
                msg
            )
        }
    }

    private fun onBackClicked() {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * On the delete-account page the text is stored in errorMessage rather than shown here.
     * Elsewhere a 61-character message opens a dialog titled with the kindly-remind string, while
     * a 60-character one is a short toast.
     */
    fun showMessage(msg: String) {
        if (viewModel.choice.value == 5) {
            viewModel.errorMessage.value = msg
        } else {
            if (msg.length > 60) AlertDialogUtil.tipDialog(
                this, getString(
                    R.string.common_kindly_remind
                ), msg, null
            ) else ToastUtils.showShortToast(msg)
        }
    }

    private fun onSuccessDialog(success: Boolean?) {
        // Only true shows the dialog; null or false does nothing.
        if (success == true) {
            AlertDialogUtil.tipDialog(
                this@AccountInformationActivityKT,
                null,
                getString(R.string.profile_success),
                null
            )
        }
    }

    private fun onNoticeDialog(notice: Boolean?) {
        // Only true shows the notice; null or false does nothing.
        if (notice == true) {
            AlertDialogUtil.tipDialog(
                this@AccountInformationActivityKT,
                getString(R.string.common_kindly_remind),
                getString(R.string.we_have_received_your_notice),
                null
            )
        }
    }

    private fun onToastMessage(msg: String?) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShortToast(msg)
        }
    }

    private fun onErrorMessage(error: String) {
        // Empty text is skipped; otherwise the error follows the tip string with no separator
        // added.
        if (!TextUtils.isEmpty(error))
            AlertDialogUtil.tipDialog(
                this,
                getString(R.string.common_kindly_remind),
                getString(R.string.tip) + error,
                null
            )
    }

    private fun onBackStackChanged() {
        // The title resets only when no page is left on the stack.
        if (supportFragmentManager.backStackEntryCount == 0)
            binding.boxixView.value.text = resources.getString(R.string.profile_title)
    }

    private fun onPageChanged(
        viewModel: AccountInformationViewModel,
        choice: Int?
    ) {
        // Each page goes on the back stack under the string form of the choice LiveData itself
        when (choice) {
            // A null value or a number outside 1 to 5 opens no page, but the observers below are
            // still swapped.
            1 -> {
                binding.boxixView.value.text = resources.getString(R.string.name)
                supportFragmentManager.beginTransaction().apply {
                    replace(R.id.fragment_container_view, AccountNameFragmentKT::class.java, null)
                    setReorderingAllowed(true)
                    addToBackStack(viewModel.choice.toString())
                    commit()
                }
            }

            2 -> {
                binding.boxixView.value.text = resources.getString(R.string.email)
                supportFragmentManager.beginTransaction().apply {
                    replace(R.id.fragment_container_view, ChangeEmailFragmentKT::class.java, null)
                    setReorderingAllowed(true)
                    addToBackStack(viewModel.choice.toString())
                    commit()
                }
            }

            3 -> {
                binding.boxixView.value.text = resources.getString(R.string.password)
                supportFragmentManager.beginTransaction().apply {
                    replace(
                        R.id.fragment_container_view,
                        ChangePasswordFragmentKT::class.java,
                        null
                    )
                    setReorderingAllowed(true)
                    addToBackStack(viewModel.choice.toString())
                    commit()
                }
            }

            4 -> {
                binding.boxixView.value.text = resources.getString(R.string.company)
                supportFragmentManager.beginTransaction().apply {
                    replace(
                        R.id.fragment_container_view,
                        CompanyOrganizationFragmentKT::class.java,
                        null
                    )
                    setReorderingAllowed(true)
                    addToBackStack(viewModel.choice.toString())
                    commit()
                }
            }

            5 -> {
                binding.boxixView.value.text = resources.getString(R.string.delete_account)
                supportFragmentManager.beginTransaction().apply {
                    replace(R.id.fragment_container_view, DelAccountFragment::class.java, null)
                    setReorderingAllowed(true)
                    addToBackStack(viewModel.choice.toString())
                    commit()
                }
            }
        }

        // Removing before observing keeps repeated page changes from stacking observers, so each
        // message is handled once per emission.
        viewModel.successMessage.removeObservers(this)
        viewModel.errorTip.removeObservers(this)
        viewModel.successMessage.observe(this) {
            onPrimaryMessage(viewModel, it)
        }
        viewModel.errorTip.observe(this) {
            onSecondaryMessage(viewModel, it)
        }
    }

    private fun onSecondaryMessage(
        viewModel: AccountInformationViewModel,
        message: String?
    ) {
        // The null check also catches the reset written below, so clearing the value does not loop
        // back into showMessage.
        message ?: return

        showMessage(message)

        // LiveData hands its current value to each new observer, so clearing it stops the next
        // page change from showing this message again.
        viewModel.errorTip.value = null
    }

    private fun onPrimaryMessage(
        viewModel: AccountInformationViewModel,
        message: String?
    ) {
        message ?: return

        showMessage(message)

        // This clears the value for the same reason as errorTip, so it is not shown again
        // after re-observation.
        viewModel.successMessage.value = null
    }

    val themeResId: Int?
        get() = R.color.theme_blue
}
