/*
 * Shows the account settings screen: the customer's email, rows that open other screens, and two
 * notification switches. State comes from AccountSettingViewModel, whose notificationMethod and
 * loadingState LiveData are observed to redraw the switches, the progress bars and the enabled
 * look of the email row. Tapping a switch row sends the opposite of that switch's current state to
 * the view model; the switch itself changes only when a new notificationMethod value arrives.
 * initView wires listeners and observers, initData loads the customer and the settings, and bus
 * events can refresh the email text or close the screen.
 */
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

    /**
     * Assigned in initView before the longButton listener that uses it is set. When the opened
     * screen returns RESULT_OK, the customer and the notification settings are reloaded behind the
     * loading flag.
     */
    lateinit var changeEmailActivityRoute: IntentNavigator

    override fun createBinding(): ProfileSettingsBinding {
        return ProfileSettingsBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        changeEmailActivityRoute = IntentNavigator(this, ActivityResultCallback { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                settingViewModel.loading.value = true
                settingViewModel.loadCustomer()
                settingViewModel.fetchSettings()
            }
        })
        // Sets the header title and fills the email text from the cached customer before any
        // request returns.
        binding.otherPerson.value.setText(R.string.profile)
        updateEmailText()

        binding.tvDataTip.setOnClickListener { v: View ->
            IntentNavigator(this)
                .openAccountInformation()
        }
        binding.otherPerson.imageSub.setOnClickListener { v: View -> onBackPressedDispatcher.onBackPressed() }
        binding.tvDest.setOnClickListener { v: View ->
            IntentNavigator(this)
                .openAddressBook()
        }
        binding.tvShippingAddressTip.setOnClickListener { v: View ->
            IntentNavigator(this)
                .openNotificationSettings()
        }
        binding.tvTip.setOnClickListener { v: View ->
            IntentNavigator(this)
                .openCreditCardList()
        }
        binding.tvNotifyTip.setOnClickListener { v: View ->
            IntentNavigator(this)
                .openChangeLanguage()
        }
        binding.longButton.setOnClickListener { v: View? -> changeEmailActivityRoute!!.openAddEmail() }
        // The SMS row passes the opposite of switchShareData as the SMS value and null for the
        // email value.
        binding.rlMainAddress.setOnClickListener { v: View? ->
            settingViewModel.updateNotificationMethod(
                null,
                !binding.switchShareData.isChecked,
                false,
                false
            )
        }
        // The email row does the same with switchNotify and passes null for SMS.
        // updateNotificationViews disables this row while email notification is not enabled.
        binding.rlAddShipAddress.setOnClickListener { v: View? ->
            settingViewModel.updateNotificationMethod(
                !binding.switchNotify.isChecked,
                null,
                false,
                false
            )
        }
        observeViewModel()
    }

    private fun observeViewModel() {
        observeViewModel(settingViewModel)
        // A null info is skipped. switchNotify is synced only while email notification is enabled,
        // so otherwise it keeps its previous state. The progress bars use INVISIBLE rather than
        // GONE, so they keep their space.
        settingViewModel.notificationMethod.observe(this) { info ->
            if (null == info) {
                return@observe
            }
            updateNotificationViews(info.isEmailNotificationEnable)
            if (info.isEmailNotificationEnable) {
                binding.switchNotify.isChecked = info.isEmailNotificationOpen
            }
            binding.pbLoading.visibility = if (info.isEmailSetLoading) View.VISIBLE else View.INVISIBLE
            binding.switchShareData.isChecked = info.isSMSNotificationOpen
            binding.pbUpload.visibility = if (info.isSMSSetLoading) View.VISIBLE else View.INVISIBLE
        }
        // The repository's loading state for notification methods drives showLoading and
        // hideLoading; null values are ignored.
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
     * Bus code 40 re-reads the cached customer email and code 60 closes this screen; other codes
     * are ignored.
     */
    override fun eventArriving(event: BusEvent) {
        when (event.code) {
            40 -> updateEmailText()
            60 -> finish()
            else -> {}
        }
    }

    /**
     * Reads the repository's cached customer rather than making a request. A missing customer or
     * an empty email shows the not_set string.
     */
    private fun updateEmailText() {
        val customer = RequestRegistry.profileRepository.currentCustomer
        if (customer == null || TextUtils.isEmpty(customer.email)) {
            binding.tvDetails.setText(R.string.not_set)
        } else {
            binding.tvDetails.text = customer.email
        }
    }

    /**
     * When email notification is not enabled, the email and name texts turn black_4, the email row
     * gets the error background and stops taking clicks, and longButton, which opens the add-email
     * screen, is shown. Enabled reverses all of this.
     */
    private fun updateNotificationViews(enable: Boolean) {
        binding.tvDetails.setTextColor(
            ContextCompat.getColor(
                this,
                if (enable) R.color.text_primary else R.color.black_4
            )
        )
        binding.tvName.setTextColor(
            ContextCompat.getColor(
                this,
                if (enable) R.color.text_primary else R.color.black_4
            )
        )
        binding.rlAddShipAddress.setBackgroundResource(if (enable) R.color.grouped_large_cell else R.color.grouped_large_cell_error)
        binding.rlAddShipAddress.isEnabled = enable
        binding.longButton.visibility = if (enable) View.GONE else View.VISIBLE
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun getStatusBarColorRes(): Int? {
        return R.color.cream
    }

    /**
     * A getter alias for viewModel, so both names refer to the same instance.
     */
    private val settingViewModel: AccountSettingViewModel
        get() = viewModel
}
