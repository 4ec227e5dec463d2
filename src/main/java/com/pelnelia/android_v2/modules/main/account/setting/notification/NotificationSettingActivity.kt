/*
 * Shows the notification settings screen: a banner asking for the system notification permission,
 * plus five switch rows, one per category. Taps go through the view model to the shared
 * notification repository. The screen redraws only from the LiveData it observes, so a switch
 * changes when new setting info arrives, not when it is tapped. The system permission is re-read
 * in onResume and after permission results, through refreshSettings and the permission extensions.
 */
package com.pelnelia.android_v2.modules.main.account.setting.notification

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.ui.binding.NotificationSettingBinding
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.NotificationSettingInfo
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.ui.customview.BlueSwitch
import com.pelnelia.android_v2.modules.share.util.Tools
import event.BusEvent

class NotificationSettingActivity : BaseActivityKT<NotificationSettingBinding>() {

    val viewModel: NotificationSettingViewModel by viewModels()

    override fun isEventBusEnabled(): Boolean = false

    override fun getStatusBarColorRes(): Int? = R.color.def_page_color_white

    override fun createBinding(): NotificationSettingBinding {
        return NotificationSettingBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.layoutTitle.titleText.setText(R.string.notification_title_setting)
        binding.layoutTitle.backButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU). Older
        // versions have nothing to request, so the banner goes through
        // Tools.getAppDetailSettingIntent instead.
        binding.includePermission.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestNotificationPermission()
            } else {
                Tools.getAppDetailSettingIntent(this)
            }
        }
        // Each row asks for the opposite of its switch's current state without flipping the switch
        // itself. The switch follows once updateSettingsUi receives new setting info. Rows are
        // disabled while the master flag is off, so these clicks do not fire then.
        binding.rlCustomerService.setOnClickListener { viewModel.setCustomerServiceEnabled(!binding.swCustomerService.isChecked) }
        binding.rlShoppingCart.setOnClickListener { viewModel.setShoppingCartEnabled(!binding.swShoppingCart.isChecked) }
        binding.rlPromotionAndSales.setOnClickListener { viewModel.setPromotionEnabled(!binding.swPromotionAndSales.isChecked) }
        binding.rlLogistic.setOnClickListener { viewModel.setLogisticEnabled(!binding.swLogistic.isChecked) }
        binding.rlCoupons.setOnClickListener { viewModel.setCouponsEnabled(!binding.swCoupons.isChecked) }

        observeViewModel()
    }

    override fun initData() {
        // Loads the server-side settings with both flags set. The system permission is re-synced
        // separately in onResume each time the screen comes to the front, for example after the
        // user returns from the system settings page.
        viewModel.loadSettings(forceRefresh = true, syncNotice = true)
    }

    override fun eventArriving(event: BusEvent) {
    }

    override fun onResume() {
        super.onResume()
        viewModel.syncSystemPermission()
    }

    fun openAppSettings() {
        Tools.getAppDetailSettingIntent(this)
    }

    fun refreshSettings() {
        viewModel.syncSystemPermission()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The base call runs first, then the result goes to handlePermissionResult, which ignores
        // any request code other than its own.
        handlePermissionResult(requestCode, grantResults)
    }

    private fun observeViewModel() {
        observeViewModel(viewModel)
        viewModel.loadingState.observe(this, ::toggleLoading)
        // The banner reads this enabled flag, while the rows read isNotificationSettingEnable from
        // the setting info; these are two separate LiveData streams.
        viewModel.settingEnabled.observe(this, ::updatePermissionBanner)
        viewModel.settingInfo.observe(this, ::updateSettingsUi)
    }

    private fun toggleLoading(isLoading: Boolean?) {
        if (isLoading == null) return
        if (isLoading) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    private fun updatePermissionBanner(isEnabled: Boolean?) {
        if (isEnabled == null) return
        // Example: when notifications are off the value is false, so the banner shows and invites
        // the user to turn them on; true hides it.
        binding.includePermission.visibility = if (isEnabled) View.GONE else View.VISIBLE
    }

    private fun updateSettingsUi(setting: NotificationSettingInfo?) {
        if (setting == null) return

        // All five rows take the same master flag, so the system-level state greys out or enables
        // every category at once.
        updateRowState(
            setting.isNotificationSettingEnable,
            binding.tvCustomerService,
            binding.tvCustomerServiceTips,
            binding.swCustomerService,
            binding.rlCustomerService,
        )
        updateRowState(
            setting.isNotificationSettingEnable,
            binding.tvShoppingCart,
            binding.tvShoppingCartTips,
            binding.swShoppingCart,
            binding.rlShoppingCart,
        )
        updateRowState(
            setting.isNotificationSettingEnable,
            binding.tvPromotionAndSales,
            binding.tvPromotionAndSalesTips,
            binding.swPromotionAndSales,
            binding.rlPromotionAndSales,
        )
        updateRowState(
            setting.isNotificationSettingEnable,
            binding.tvLogistic,
            binding.tvLogisticTips,
            binding.swLogistic,
            binding.rlLogistic,
        )
        updateRowState(
            setting.isNotificationSettingEnable,
            binding.tvCoupons,
            binding.tvCouponsTips,
            binding.swCoupons,
            binding.rlCoupons,
        )

        // Switch and spinner values are applied only while enabled. When disabled, updateRowState
        // has already forced every switch off, and the stored per-category values are not shown.
        if (setting.isNotificationSettingEnable) {
            binding.swCustomerService.isChecked = setting.isCustomerServiceOpen
            binding.emailProgressbar.visibility = if (setting.isCustomerServiceSetLoading) View.VISIBLE else View.INVISIBLE

            binding.swShoppingCart.isChecked = setting.isShoppingCartServiceOpen
            binding.privacyProgressbar.visibility = if (setting.isShoppingCartSetLoading) View.VISIBLE else View.INVISIBLE

            binding.swPromotionAndSales.isChecked = setting.isPromotionOpen
            binding.wechatProgressbar.visibility = if (setting.isPromotionSetLoading) View.VISIBLE else View.INVISIBLE

            binding.swLogistic.isChecked = setting.isLogisticOpen
            binding.smsProgressbar.visibility = if (setting.isLogisticSetLoading) View.VISIBLE else View.INVISIBLE

            binding.swCoupons.isChecked = setting.isCouponsOpen
            binding.notificationsProgressbar.visibility = if (setting.isCouponsSetLoading) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * When isRowEnabled is false, greys out the row: gray text, gray background, and a disabled
     * switch and row, so the click listener set in initView does not fire.
     */
    fun updateRowState(
        isRowEnabled: Boolean,
        title: TextView,
        subtitle: TextView,
        switcher: BlueSwitch,
        rowView: RelativeLayout,
    ) {
        title.setTextColor(ContextCompat.getColor(this@NotificationSettingActivity, if (isRowEnabled) R.color.def_page_color_black else R.color.def_text_gray8))
        subtitle.setTextColor(ContextCompat.getColor(this@NotificationSettingActivity, if (isRowEnabled) R.color.def_page_color_black else R.color.def_text_gray8))
        switcher.isEnabled = isRowEnabled
        // A disabled switch is forced unchecked, so it reads off even if the category's stored
        // value is on.
        if (!isRowEnabled) {
            switcher.isChecked = false
        }
        rowView.setBackgroundResource(
            if (isRowEnabled) R.color.def_selector_background else R.color.def_gray_line_top_bottom,
        )
        rowView.isEnabled = isRowEnabled
    }

}
