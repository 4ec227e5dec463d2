/*
 * Shows the account header for the current customer in one of two layouts, a regular block or a
 * prime ("vip") block. Each constructor inflates view_account_user_info into this view and then
 * calls refreshUserInfo. That method reads the customer from the profile repository, toggles the
 * new-message dots and picks the block from isPrimesActive. Each show method hides the other
 * block, adds status-bar spacing when hosted by MainActivity, fills in the name and extras, and
 * binds the settings and notifications buttons.
 */
package com.pelnelia.android_v2.modules.main.account

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.pelnelia.android_v2.model.Customer
import com.pelnelia.android_v2.modules.main.MainActivity
import com.pelnelia.android_v2.modules.share.util.BarUtils
import app.spans.ScreenUtils
import com.pelnelia.saleapp.R
import app.navigation.IntentNavigator
import app.api.facade.RequestRegistry
import app.image.ImageLoader

class AccountUserInfoView : RelativeLayout {
    /**
     * These getters call findViewById on every access and cache nothing, so they return the child
     * views only after initView has inflated the layout.
     */
    private val iv_vip_new_notifications: ImageView get() = findViewById(R.id.iv_vip_new_notifications)
    private val iv_new_notifications: ImageView get() = findViewById(R.id.iv_new_notifications)
    private val rl_normal_user_info: RelativeLayout get() = findViewById(R.id.rl_normal_user_info)
    private val rl_vip_user_info: RelativeLayout get() = findViewById(R.id.rl_vip_user_info)
    private val tv_name: TextView get() = findViewById(R.id.tv_name)
    private val iv_setting: ImageView get() = findViewById(R.id.iv_setting)
    private val iv_notifications: ImageView get() = findViewById(R.id.iv_notifications)
    private val ll_vip_user_info_content: LinearLayout get() = findViewById(R.id.ll_vip_user_info_content)
    private val iv_vip_background: ImageView get() = findViewById(R.id.iv_vip_background)
    private val tv_vip_user_name: TextView get() = findViewById(R.id.tv_vip_user_name)
    private val tv_vip_desc: TextView get() = findViewById(R.id.tv_vip_desc)
    private val iv_vip_logo: ImageView get() = findViewById(R.id.iv_vip_logo)
    private val iv_vip_setting: ImageView get() = findViewById(R.id.iv_vip_setting)
    private val iv_vip_notifications: ImageView get() = findViewById(R.id.iv_vip_notifications)
    private val rl_function_btn_group: RelativeLayout get() = findViewById(R.id.rl_function_btn_group)
    private val rl_vip_function_btn_group: RelativeLayout get() = findViewById(R.id.rl_vip_function_btn_group)


    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * Both dots are set together, so the indicator stays correct whichever block is visible.
     */
    private fun setNewMsgPointVisible(show: Boolean) {
        iv_vip_new_notifications.visibility = if (show) View.VISIBLE else View.GONE
        iv_new_notifications.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun initView() {
        // Inflate before refreshing, because refreshUserInfo reads the child views,
        // which exist only after inflation.
        View.inflate(context, R.layout.view_account_user_info, this)
        refreshUserInfo()
    }

    /**
     * With no current customer, nothing is changed, and the views keep the visibility they had in
     * the inflated layout.
     */
    fun refreshUserInfo() {
        val user = RequestRegistry.profileRepository.currentCustomer
        user?.let {
            setNewMsgPointVisible(user.isHasNewMsg)
            if (user.isPrimesActive) {
                showVipUserInfo()
            } else {
                showNormalUserInfo()
            }
        }
    }

    fun showNormalUserInfo() {
        rl_normal_user_info.visibility = View.VISIBLE
        rl_vip_user_info.visibility = View.GONE

        // The context is only a MainActivity when this view sits directly in that activity. Only
        // then is the block padded down by the status-bar height.
        if (context is MainActivity) {
            rl_normal_user_info.setPadding(
                0, BarUtils.getStatusBarHeight(), 0, 0
            )
        }

        val user: Customer? = RequestRegistry.profileRepository.currentCustomer
        if (user == null) {
            // Without a customer, the name format string is filled with two empty strings.
            tv_name.text = String.format(context.getString(R.string.account_user_name), "", "")
        } else {
            tv_name.text = user.customerName
        }

        // setOnClickListener replaces any earlier listener, so repeated refreshes never stack
        // duplicate navigations.
        iv_setting.setOnClickListener {
            IntentNavigator(context).openAccountSettings()
        }

        iv_notifications.setOnClickListener {
            IntentNavigator(context).openNotifications()
        }
    }

    fun showVipUserInfo() {
        rl_normal_user_info.visibility = View.GONE
        rl_vip_user_info.visibility = View.VISIBLE

        if (context is MainActivity) {
            (ll_vip_user_info_content.layoutParams as LayoutParams)
                .setMargins(0, BarUtils.getStatusBarHeight(), 0, 0)
        }

        // Scale the background to the screen width, keeping its 416:332 ratio
        iv_vip_background.layoutParams.height =
            (ScreenUtils.getScreenWidth(context) / 416.0 * 332.0).toInt()
        // Changing the height field alone does not re-measure the view; requestLayout makes the
        // new height take effect.
        iv_vip_background.requestLayout()

        val user: Customer? = RequestRegistry.profileRepository.currentCustomer
        if (user == null) {
            tv_vip_user_name.text = String.format(context.getString(R.string.account_user_name), "", "")
            tv_vip_desc.visibility = View.GONE
        } else {
            tv_vip_user_name.text = user.customerName
            // The description row is hidden when primeInfo is null or empty, rather than showing a
            // blank line.
            if (user.primeInfo.isNullOrEmpty()) {
                tv_vip_desc.visibility = View.GONE
            } else {
                tv_vip_desc.visibility = View.VISIBLE
                tv_vip_desc.text = user.primeInfo
            }
            // The logo is loaded only when there is a customer, so without one it keeps its
            // previous image.
            ImageLoader.getInstance().with(context).load(user.primeImg, iv_vip_logo)
        }

        iv_vip_setting.setOnClickListener {
            IntentNavigator(context).openAccountSettings()
        }

        iv_vip_notifications.setOnClickListener {
            IntentNavigator(context).openNotifications()
        }
    }

    /**
     * Both button groups are toggled together, so the setting holds after a later switch between
     * the regular and prime layouts.
     */
    fun setFunctionBtnVisible(show: Boolean) {
        rl_function_btn_group.visibility = if (show) View.VISIBLE else View.GONE
        rl_vip_function_btn_group.visibility = if (show) View.VISIBLE else View.GONE
    }

}
