package com.pelnelia.android_v2.modules.main.account.setting

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import app.ui.binding.ProfileSettingsBinding
import event.BusEvent
import app.navigation.IntentNavigator
import app.api.facade.RequestRegistry

class AccountSettingActivity : BaseActivityKT<ProfileSettingsBinding>() {

    private val viewModel: AccountSettingViewModel by viewModels()

    lateinit var changeEmailActivityRoute: IntentNavigator

    override fun createBinding(): ProfileSettingsBinding {
        return ProfileSettingsBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The route is registered in initView, before the screen is started, which is when
        // ActivityResult registration must happen. When the add-email screen returns RESULT_OK,
        // customer data and settings are reloaded so the new email shows up.
        changeEmailActivityRoute = IntentNavigator(this, ActivityResultCallback { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                settingViewModel.loading.value = true
                settingViewModel.loadCustomer()
                settingViewModel.fetchSettings()
            }
        })
        binding.switchRow.titleView.setText(R.string.profile)
        updateEmailText()

        binding.titleText.setOnClickListener { v: View ->
            IntentNavigator(this)
                .openAccountInformation()
        }
        binding.switchRow.backButton.setOnClickListener { v: View -> onBackPressedDispatcher.onBackPressed() }
        binding.subtitleText.setOnClickListener { v: View ->
            IntentNavigator(this)
                .openAddressBook()
        }
        binding.captionText.setOnClickListener { v: View ->
            IntentNavigator(this)
                .openNotificationSettings()
        }
        binding.noteText.setOnClickListener { v: View ->
            IntentNavigator(this)
                .openCreditCardList()
        }
        binding.detailText.setOnClickListener { v: View ->
            IntentNavigator(this)
                .openChangeLanguage()
        }
        binding.saveButton.setOnClickListener { v: View? -> changeEmailActivityRoute!!.openAddEmail() }
        // Passes the opposite of the switch's current state and null for email, so only SMS
        // changes. The switch itself is updated only when notificationMethod emits again.
        binding.panelTwo.setOnClickListener { v: View? ->
            settingViewModel.updateNotificationMethod(
                null,
                !binding.shareSwitch.isChecked,
                false,
                false
            )
        }
        // Same pattern as the SMS row, but for email. This row is disabled by
        // updateNotificationViews when email notifications are unavailable.
        binding.panelOne.setOnClickListener { v: View? ->
            settingViewModel.updateNotificationMethod(
                !binding.notifySwitch.isChecked,
                null,
                false,
                false
            )
        }
        observeViewModel()
    }

    private fun observeViewModel() {
        observeBaseViewModel(settingViewModel)
        settingViewModel.notificationMethod.observe(this) { info ->
            if (null == info) {
                return@observe
            }
            updateNotificationViews(info.isEmailNotificationEnable)
            // The email switch is synced only while email is enabled. Otherwise it keeps whatever
            // state it had before.
            if (info.isEmailNotificationEnable) {
                binding.notifySwitch.isChecked = info.isEmailNotificationOpen
            }
            binding.loadingBar.visibility = if (info.isEmailSetLoading) View.VISIBLE else View.INVISIBLE
            binding.shareSwitch.isChecked = info.isSMSNotificationOpen
            binding.uploadBar.visibility = if (info.isSMSSetLoading) View.VISIBLE else View.INVISIBLE
        }
        settingViewModel.loadingState.observe(this) { isLoading ->
            if (isLoading == null) {
                return@observe
            }
            if (isLoading) {
                showLoading()
            } else {
                hideLoading()
            }
        }
    }

    override fun initData() {
        settingViewModel.loadCustomer()
        settingViewModel.fetchSettings()
    }

    /**
     * Event 40 re-reads the cached customer email, and event 60 closes this screen.
     */
    override fun eventArriving(event: BusEvent) {
        when (event.code) {
            40 -> updateEmailText()
            60 -> finish()
            else -> {}
        }
    }

    private fun updateEmailText() {
        val customer = RequestRegistry.profileRepository.getCachedCustomer()
        if (customer == null || TextUtils.isEmpty(customer.email)) {
            binding.valueText.setText(R.string.not_set)
        } else {
            binding.valueText.text = customer.email
        }
    }

    /**
     * When email is unavailable, the email texts are greyed out, the email row is shown in its
     * error colour and disabled, and the add-email button is shown. When it is available, that
     * button is hidden.
     */
    private fun updateNotificationViews(enable: Boolean) {
        binding.valueText.setTextColor(
            ContextCompat.getColor(
                this,
                if (enable) R.color.text_primary else R.color.black_4
            )
        )
        binding.hintText.setTextColor(
            ContextCompat.getColor(
                this,
                if (enable) R.color.text_primary else R.color.black_4
            )
        )
        binding.panelOne.setBackgroundResource(if (enable) R.color.grouped_large_cell else R.color.grouped_large_cell_error)
        binding.panelOne.isEnabled = enable
        binding.saveButton.visibility = if (enable) View.GONE else View.VISIBLE
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun getStatusBarColorRes(): Int? {
        return R.color.cream
    }

    private val settingViewModel: AccountSettingViewModel
        get() = viewModel
}
