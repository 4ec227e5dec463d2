/*
 * Shows the account page: a header of navigation links, the last order, member progress and a Plus
 * recommendation strip, each bound to LiveData in ProductReviewViewModel. setupViews wires the
 * click handlers and then the observers, and initViews loads data only for a logged-in user.
 * onResume and onHiddenChanged both go through onBecomeVisible, which reloads data and may pop the
 * VIP notice. The visible flag is set there and cleared on pause or hide, so bus event 40 shows
 * the notice only while the page is on screen. The notice is rate-limited by a timestamp kept in
 * preferences, which event 61 resets to 0.
 */
package com.pelnelia.android_v2.modules.main.account

import android.app.Activity
import com.pelnelia.android_v2.modules.share.plus_member.PlusMemberUrls
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.facade.RequestRegistry
import app.navigation.IntentNavigator
import app.ui.binding.AccountPageBinding
import app.ui.binding.ItemDetailBinding
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.main.MainActivity
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseFragmentKT
import com.pelnelia.android_v2.modules.share.util.AddToCartViewHelper
import com.pelnelia.android_v2.modules.share.util.ContactUsUtils
import com.pelnelia.android_v2.modules.share.util.Tools
import com.pelnelia.android_v2.modules.share.util.preference.NewPreferenceUtils
import com.pelnelia.android_v2.modules.share.util.preference.PreferenceKeys
import event.BusEvent

/**
 * 我的账户模块。
 */
class AccountFragment : BaseFragmentKT<AccountPageBinding>() {
    
    /**
     * Scoped to this fragment by viewModels(), so its LiveData outlives configuration changes but
     * is not shared with other screens.
     */
    private val viewModel: ProductReviewViewModel by viewModels()
    /**
     * Assigned in setupViews before setupObservers reads it; reading it any earlier throws because
     * it is lateinit.
     */
    private lateinit var addToCartViewHelper: AddToCartViewHelper
    /**
     * Cleared in onResume before onBecomeVisible checks it.
     */
    private var firstResume = true
    /**
     * True from onBecomeVisible until the next onPause or hide; it decides whether event 40 may
     * show the notice.
     */
    private var visible = false

    /**
     * 配置
     */
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // Without a host activity there is nothing to wire, so the whole setup is skipped.
        val activity = activity ?: return
        // The pull gesture is off, so the layout only shows the spinner that refreshLiveData
        // drives.
        binding.refreshLayout.isEnabled = false

        if (activity is MainActivity) {
            // The bottom padding is 40dp plus the bottom_height dimension, so the end of the
            // header clears MainActivity's bottom area; other hosts get no padding.
            binding.header.setPadding(0, 0, 0, Tools.dp2px(activity, 40f) + activity.resources.getDimension(R.dimen.bottom_height).toInt())
        }

        addToCartViewHelper = AddToCartViewHelper(this, activity)
        binding.textSeven.setOnClickListener { IntentNavigator(activity).openOrderList() }
        binding.textSix.setOnClickListener { IntentNavigator(activity).openMyFavorites() }
        binding.textEight.setOnClickListener { IntentNavigator(activity).openRecentlyViewed() }

        binding.sectionThree.setOnClickListener { ContactUsUtils.Inquiry(activity) }
        binding.sectionTwo.setOnClickListener { ContactUsUtils.phoneCall(activity) }
        binding.textNine.setOnClickListener { IntentNavigator(activity).openWriteReviewList(-1) }
        binding.textOne.setOnClickListener { IntentNavigator(activity).openAccountSettings() }
        binding.textFive.setOnClickListener {
            IntentNavigator(context).openMyBenefits(0)
        }
        binding.textTen.setOnClickListener {
            viewModel.refreshPrimeStatus()
        }
        // Each tap adds a quantity of 1, and the tap is ignored if the fragment is detached and
        // has no context.
        binding.recommendView.addToCartListener = { item -> context?.let { viewModel.addPlusItemToCart(it, item) } }
        setupObservers()
    }

    /**
     * 观察
     */
    private fun setupObservers() {
        // Hooks up the base view-model streams and the add-to-cart helper, so its feedback
        // surfaces through addToCartViewHelper.
        observeViewModel(viewModel)
        addToCartViewHelper.initViewModel(viewModel.addToCartHelper)
        // Each section observer hides its view on null, which is what clearData and the view
        // model's failure callbacks post, and shows the view and binds it otherwise.
        viewModel.orderLiveData.observe(this) { order ->
            if (order == null) binding.lastOrder.visibility = View.GONE
            else {
                binding.lastOrder.visibility = View.VISIBLE
                binding.lastOrder.setData(order)
            }
        }
        viewModel.memberProgressLiveData.observe(this) { data ->
            if (data == null) binding.memberView.visibility = View.GONE
            else {
                binding.memberView.visibility = View.VISIBLE
                binding.memberView.setDataInfo(data)
            }
        }
        viewModel.plusRecommendLiveData.observe(this) { plusRecommendInfo ->
            if (plusRecommendInfo == null) binding.recommendView.visibility = View.GONE
            else {
                binding.recommendView.visibility = View.VISIBLE
                binding.recommendView.setAccountStyleInfo(plusRecommendInfo)
            }
        }
        // Null is ignored, so only an explicit true or false changes the spinner.
        viewModel.refreshLiveData.observe(this) { refreshing ->
            if (refreshing == null) return@observe
            binding.refreshLayout.isRefreshing = refreshing
        }
    }

    /**
     * 初始化数据
     */
    override fun initViews() {
        // A logged-out user triggers no requests and keeps the views in their default state.
        if (!RequestRegistry.profileRepository.isLoggedIn) return
        updateUserInfo()
        // Passing true makes loadCustomer drive the refresh spinner during this first load.
        viewModel.loadCustomer(true)
        viewModel.loadRecommendedProducts()
        viewModel.loadDailyDeals()
        viewModel.refresh()
    }

    /**
     * 创建绑定
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): AccountPageBinding {
        return AccountPageBinding.inflate(inflater, container, false)
    }

    /**
     * 事件处理
     */
    override fun onEvent(event: BusEvent) {
        // Codes are matched as raw integers, and any other code is ignored.
        when (event.code) {
            40 -> {
                updateUserInfo()
                // The notice is attempted only while the page is on screen.
                if (visible) showVipNoticeIfNeeded()
            }

            60 -> viewModel.clearData()
            61 -> {
                // Storing 0 makes the next showVipNoticeIfNeeded treat the three-minute wait as
                // already elapsed.
                NewPreferenceUtils.setPreData(PreferenceKeys.KEY_SHOW_VIP_NOTICE, 0L)
                binding.scrollView.scrollTo(0, 0)
            }
        }
    }

    /**
     * Returns true so that the base class delivers bus events to onEvent.
     */
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * 是否拦截返回上级
     */
    fun shouldInterceptBackPress(): Boolean {
        // Returns true whatever the page state is.
        return true
    }

    /**
     * hidden 改变时调用
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        val activity = activity
        // The status bar colour is reset each time this page becomes shown inside MainActivity.
        if (activity != null && !hidden) {
            if (activity is MainActivity)
                activity.statusBarHolderView?.setBackgroundResource(R.color.statusBarTopScrollColor)
        }
        if (!hidden) onBecomeVisible()
        else visible = false
    }

    /**
     * Fragment 暂停时调用
     */
    override fun onPause() {
        super.onPause()
        // Clearing the flag stops events that arrive while paused from popping the dialog.
        visible = false
    }

    /**
     * Fragment 恢复时调用
     */
    override fun onResume() {
        super.onResume()
        if (firstResume) firstResume = false
        // A hidden fragment still resumes with its activity, so it counts as shown only when
        // isHidden is false.
        if (!isHidden) onBecomeVisible()
    }

    /**
     * 刷新
     */
    fun onBecomeVisible() {
        visible = true
        // 重新获取数据
        if (!firstResume) viewModel.refresh()
        // 更新客户信息
        viewModel.loadCustomer(false)
        // 弹出VIP提醒
        showVipNoticeIfNeeded()
    }

    /**
     * 更新用户信息
     */
    fun updateUserInfo() {
        binding.userInfo.updateUserInfo()
        val customer = RequestRegistry.profileRepository.customer//获取客户信息
        // Coupons and gift rewards are summed into one count, and a missing customer counts as 0;
        // for example, 2 coupons and 3 gifts give "label (5)".
        val couponSize = customer?.canUseCoupon ?: 0
        val giftSize = customer?.giftRewardsCount ?: 0
        binding.textFive.text = String.format("%s (%s)", getString(R.string.der_my1_coupons), (couponSize + giftSize))
    }

    /**
     * VIP弹窗
     */
    fun showVipNoticeIfNeeded() {
        val context = context ?: return
        val customer = RequestRegistry.profileRepository.customer
        // 弹窗是否超时
        val shown = (NewPreferenceUtils.getPreData(PreferenceKeys.KEY_SHOW_VIP_NOTICE, 0L) as Number).toLong()
        // For example, if the notice was last shown 100 000 ms ago, 100 000 > 180 000 is false, so
        // no dialog appears.
        val toShow = System.currentTimeMillis() - shown > 3 * 60_000 // 延迟三分钟继续
        val showPlusUser = customer != null && toShow && customer.showPrimeNotice
        if (!showPlusUser) return
        // The customer flag is cleared before the dialog is built, so later calls skip it even if
        // the activity is finishing.
        customer.setShowPrimeNotice(false)
        val dialogBinding = ItemDetailBinding.inflate(layoutInflater, null, false)
        val builder = AlertDialog.Builder(context, 0).setView(dialogBinding.root)
        // The dialog is shown only while the activity is not finishing, and the timestamp and
        // markVipNoticeShown run only when it is actually shown.
        val dialog = if (!(context as Activity).isFinishing) {
            builder.show().apply {
                NewPreferenceUtils.setPreData(PreferenceKeys.KEY_SHOW_VIP_NOTICE, System.currentTimeMillis())
                viewModel.markVipNoticeShown()
            }
        } else null
        // Listeners and window styling are applied only when a dialog was created.
        dialog?.let { alertDialog ->
            dialogBinding.img.setOnClickListener { alertDialog.dismiss() }
            dialogBinding.btnBuy.setOnClickListener {
                alertDialog.dismiss()
                IntentNavigator(context as Activity).openWebView(PlusMemberUrls.getPageUrl(context as Activity), false)
            }
            val window = alertDialog.window
            window?.let { wd ->
                wd.setWindowAnimations(R.style.bottom_dialog_window_animation)
                // Docks the dialog at the bottom at full width, and the null background with zero
                // decor padding lets the layout reach the edges.
                wd.attributes.apply { gravity = Gravity.BOTTOM;width = WindowManager.LayoutParams.MATCH_PARENT; }
                wd.setBackgroundDrawable(null)
                wd.decorView.setPadding(0, 0, 0, 0)
            }
        }
    }

    /**
     * 刷新布局
     */
    override fun getRefreshLayout(): SwipeRefreshLayout {
        return binding.refreshLayout
    }
}
