/*
 * Runs the home tab screen: a RecyclerView whose adapter holds one header container (with the
 * promotion banner) and one footer group view, filled and refreshed from the fragment's
 * HomeViewModel, the activity-scoped MainViewModel and shared repository LiveData. setupViews
 * assigns the lateinit views, adapter and layout manager that the observers and scroll handlers
 * read, then registers the observers last. Each scroll recomputes two values from how far the
 * header has moved off screen: the title bar and status bar color, blended between two stored
 * colors, and the fade of a content panel. A daily-bonus icon animation follows visibility and
 * lifecycle, and two banners are limited by dates stored in preferences.
 */
package com.pelnelia.android_v2.modules.main.home

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.facade.RequestRegistry
import nestedscroll.CartPopupHelper
import event.BusEvent
import org.greenrobot.eventbus.EventBus
import app.navigation.IntentNavigator
import com.zenravik.librlrecyclerview.refresh_layout.RLRefreshLayout.OnRefreshListener
import app.ui.binding.ListPageBinding
import androidx.core.content.ContextCompat
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.HighLineAd
import com.pelnelia.android_v2.modules.main.MainViewModel
import com.pelnelia.android_v2.modules.main.home.group_list.HomeGroupView
import com.pelnelia.android_v2.modules.main.home.item.banner_hold_product.BannerHoldProductView
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseFragmentKT
import com.pelnelia.android_v2.modules.share.base.mvvm.share.BaseActivity
import com.pelnelia.android_v2.modules.share.list.MyNestedRecyclerView
import com.pelnelia.android_v2.modules.share.list.MyNestedVerLinearLayoutManager
import com.pelnelia.android_v2.modules.share.util.Tools
import com.pelnelia.android_v2.modules.share.util.preference.NewPreferenceUtils
import com.pelnelia.android_v2.modules.share.util.preference.PreferenceKeys
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class HomeFragment : BaseFragmentKT<ListPageBinding>() {
    /**
     * Fragment-scoped model; the same instance is handed to the adapter and the group view in
     * setupViews.
     */
    private val viewModel: HomeViewModel by viewModels()
    /**
     * Taken from the activity's ViewModelProvider in setupViews, so its LiveData lives at activity
     * scope rather than this fragment's.
     */
    private lateinit var mainViewModel: MainViewModel
    private lateinit var homeAdapter: HomeAdapter
    private lateinit var groupView: HomeGroupView
    /**
     * Header container added to the adapter; its top offset and height are the inputs to both the
     * color blend and the panel fade.
     */
    private lateinit var headView: LinearLayout
    private lateinit var bannerItem: BannerHoldProductView
    /**
     * Lays out the outer list and is also attached to the group view's inner list in setupViews.
     */
    private lateinit var parentLayoutManager: MyNestedVerLinearLayoutManager

    /**
     * Read from imageTwo's drawable in setupViews; stays null until then, which both start and
     * stop helpers check.
     */
    private var bonusAnimation: AnimationDrawable? = null
    /**
     * Blend endpoints for the title bar: the start color comes from the banner's background
     * callback, and the end color comes from the page data's navigation bar color.
     */
    private var gradientStartColor = 0  //默认是透明
    private var gradientEndColor = 0
    /**
     * Cleared on the first finished home load, after which applyDefaultColor does nothing.
     */
    private var isFirstLoad = true
    /**
     * Last outer list height pushed to the group view, so the measure callback forwards only
     * changes.
     */
    private var lastRecyclerHeight = 0
    /**
     * Mirrors the hidden state so onResume does not restart the animation while the tab is hidden.
     */
    private var isVisibleToUser = true

    /**
     * Gives one string per calendar day, so two visits on the same day produce equal values and
     * the ad check compares whole days.
     */
    private val dateFormat by lazy {
        SimpleDateFormat("MM/dd/yyyy", Locale.CANADA)
    }

    override fun isEventBusEnabled(): Boolean = true

    override fun isLoadMoreEnabled(): Boolean = false

    override fun getRefreshLayout(): SwipeRefreshLayout? = null

    override fun onEvent(event: BusEvent) {
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ListPageBinding.inflate(inflater, container, false)

    /**
     * Starts the ad and page loads behind the loading view; the error button calls this again as a
     * retry.
     */
    override fun initViews() {
        viewModel.loadHighLineAd()
        binding.loadFailLayout.visibility = View.VISIBLE
        binding.loadFailLayout.showLoadingView()
        viewModel.loadHomePage()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopBonusAnimation()
    }

    /**
     * When shown again, the title color, login tip and animation are reapplied because their
     * inputs may have changed while hidden; hiding only stops the animation.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isVisibleToUser = !hidden
        if (!hidden) {
            updateTitleBarColor()
            updateLoginTip()
            startBonusAnimation()
        } else {
            stopBonusAnimation()
        }
    }

    override fun onPause() {
        super.onPause()
        stopBonusAnimation()
    }

    /**
     * Resuming restarts the animation only for a visible tab; onPause stops it unconditionally.
     */
    override fun onResume() {
        super.onResume()
        if (isVisibleToUser) {
            startBonusAnimation()
        }
    }

    /**
     * 首次加载时，需要设置默认的颜色
     */
    fun applyDefaultColor(context: Context) {
        // Only the first load gets the default; later calls would otherwise overwrite colors set
        // from server data.
        if (!isFirstLoad) {
            return
        }
        // Same color for both ends, so the bar is flat at any scroll position until data supplies
        // other colors.
        val color = ContextCompat.getColor(context, R.color.color_f8f9fe)
        setTitleColors(color, color)
    }

    private fun observeViewModels() {
        observeViewModel(viewModel)
        // A true value means a page load finished; success or failure is read from homePageData
        // being non-null. The spinner stops and the bus event is posted in both cases.
        viewModel.homeLoading.observe(this, Observer { aBoolean ->
            if (aBoolean != null && aBoolean) {
                isFirstLoad = false
                binding.refreshLayout.setRefreshing(false)
                val homeData = viewModel.homePageData
                if (homeData != null) {
                    showLoadFailure(false)
                    // The banner is hidden when the page disables promotion pictures, so the
                    // header collapses to its padding.
                    if (homeData.displayPromotionPictures) {
                        bannerItem.setVisibility(View.VISIBLE)
                    } else {
                        bannerItem.setVisibility(View.GONE)
                    }
                    homeAdapter.buildModules()
                    groupView.bindGroupInfo(homeData.groups)
                    // Only the end color is replaced; the start color keeps whatever the banner
                    // last reported, and an unparseable string leaves the old end color.
                    val bgColor: Int? = Tools.getColorByStr(homeData.navigationBarBgColor)
                    if (bgColor != null) {
                        setTitleColors(null, bgColor)
                    }
                } else {
                    showLoadFailure(true)
                }
                EventBus.getDefault().post(BusEvent(216))
            }
        })
        // imageTwo is made visible before starting the animation because startBonusAnimation
        // returns early while that icon is not visible.
        RequestRegistry.profileRepository.dailyBonusLiveData().observe(this, Observer { isVisible ->
            if (isVisible == null) {
                return@Observer
            }
            if (isVisible) {
                binding.headerInclude.imageTwo.visibility = View.VISIBLE
                showDailyBonusIfNeeded()
                startBonusAnimation()
            } else {
                binding.headerInclude.imageTwo.visibility = View.GONE
            }
        })
        RequestRegistry.searchRepository.queryLiveData.observe(this, Observer { title ->
            if (title != null) {
                binding.headerInclude.priceBlock.searchButton.text = title
            }
        })
        RequestRegistry.profileRepository.observeHasNewMsg().observe(this, Observer { isVisible ->
            if (isVisible == null) {
                return@Observer
            }
            binding.headerInclude.imageThree.visibility = (if (isVisible) View.VISIBLE else View.GONE)
        })
        // Each of these flags refreshes one part: the banner data here, and below only the adapter
        // modules of a single type code.
        viewModel.promotionPicturesLoading.observe(this, Observer { needFilter ->
            if (needFilter != null && needFilter) {
                val infos = viewModel.bannerInfos
                bannerItem.setData(infos)
            }
        })
        viewModel.categoryLoading.observe(this, Observer { needFilter ->
            if (needFilter != null && needFilter) {
                homeAdapter.refreshModulesOfType(8)
            }
        })
        viewModel.waterfallLoading.observe(this, Observer { needFilter ->
            if (needFilter != null && needFilter) {
                homeAdapter.refreshModulesOfType(5)
            }
        })
        viewModel.dailyDealsLoading.observe(this, Observer { needFilter ->
            if (needFilter != null && needFilter) {
                homeAdapter.refreshModulesOfType(7)
            }
        })
        viewModel.catalogLoading.observe(this, Observer { needFilter ->
            if (needFilter != null && needFilter) {
                homeAdapter.refreshModulesOfType(9)
            }
        })
        // Reselecting the tab resets the lists to the top; a false or null value does nothing.
        mainViewModel.homeTabReselected.observe(this, Observer { reload ->
            if (reload == null) {
                return@Observer
            }
            if (reload) {
                bindGroupToRecycler()
            }
        })
        // A true value scrolls to the top, shows the spinner and reloads the whole page, then
        // rechecks the login tip.
        mainViewModel.resultLiveData.observe(this, Observer { cartVisible ->
            if (cartVisible == null) {
                return@Observer
            }
            if (cartVisible) {
                bindGroupToRecycler()
                binding.refreshLayout.setRefreshing(true)
                viewModel.loadHomePage()
                updateLoginTip()
            }
        })
        viewModel.highLineAdLiveData.observe(this, Observer { ad ->
            if (ad != null) {
                showHighLineAd(ad)
            }
        })
        viewModel.bannerProductLoaded.observe(this, Observer { loaded ->
            if (loaded == null) {
                return@Observer
            }
            // Reset after use, because LiveData replays its last value to a new observer, which
            // would otherwise apply the same map again.
            if (loaded) {
                bannerItem.setProductInfos(viewModel.bannerProductMap)
                viewModel.bannerProductLoaded.value = false
            }
        })
    }

    /**
     * Repeated calls do nothing extra: the animation starts only when the icon is visible and it
     * is not already running.
     */
    private fun startBonusAnimation() {
        if (binding.headerInclude.imageTwo.visibility != View.VISIBLE) {
            return
        }
        if (bonusAnimation != null && !bonusAnimation!!.isRunning) {
            bonusAnimation!!.start()
        }
    }

    private fun stopBonusAnimation() {
        if (bonusAnimation != null && bonusAnimation!!.isRunning) {
            bonusAnimation!!.stop()
        }
    }

    /**
     * Shared by tab reselect, the reload signal and the list top-view callback; it also hides
     * imageView.
     */
    private fun bindGroupToRecycler() {
        CartPopupHelper.resetToTop(binding.recyclerView, groupView)
        binding.imageView.visibility = View.GONE
    }

    /**
     * The tip bar shows only for users not logged in.
     */
    private fun updateLoginTip() {
        if (!RequestRegistry.profileRepository.isLoggedIn) {
            binding.titleBar.layout.visibility = View.VISIBLE
        } else {
            binding.titleBar.layout.visibility = View.GONE
        }
    }

    /**
     * 更新 headerInclude 和状态栏的背景颜色
     */
    private fun updateTitleBarColor() {
        // A hidden fragment leaves the status bar alone, since the status bar view belongs to the
        // activity and other tabs may color it.
        val activity = activity as? BaseActivity
        if (activity == null || isHidden) {
            return
        }
        val firstVisibleItemPosition = parentLayoutManager.findFirstVisibleItemPosition()
        // True while the header is still partly on screen: the first visible index is within the
        // header count and the header has scrolled up by less than its full height.
        if (firstVisibleItemPosition <= homeAdapter.headersCount && -headView.top < headView.height) {
            //说明还在滚动BannerHoldProductView，需要改变颜色
            val percent = BigDecimal(-headView.top ).divide(BigDecimal(headView.height), 2, BigDecimal.ROUND_HALF_UP).toFloat()
            // Clamped to 0..1 before blending, so any out-of-range ratio still maps to a color
            // between the two endpoints.
            val transformPercent = if (percent > 1f) 1f else percent
            val finalPercent = if (transformPercent < 0) 0f else transformPercent
            val currentColor = Tools.getCurrentColor(finalPercent, gradientStartColor, gradientEndColor)
            binding.headerInclude.root.setBackgroundColor(currentColor)
            val statusBarView: View? = activity.statusBarHolderView
            statusBarView?.setBackgroundColor(currentColor)
        } else {
            //说明已经滚动到列表处，设置默认颜色
            val statusBarView: View? = activity.statusBarHolderView
            statusBarView?.setBackgroundColor(gradientEndColor)
            binding.headerInclude.root.setBackgroundColor(gradientEndColor)
        }
    }

    /**
     * A null argument keeps the current color for that end; the bar is repainted either way so the
     * new value shows at once.
     */
    private fun setTitleColors(startColor: Int?, endColor: Int?) {
        if (startColor != null) {
            gradientStartColor = startColor
        }
        if (endColor != null) {
            gradientEndColor = endColor
        }
        updateTitleBarColor()
    }

    private fun showHighLineAd(highLineAd: HighLineAd) {
        val now = Date()
        val lastDate = NewPreferenceUtils.getPreData(PreferenceKeys.KEY_LAST_VISIT_AD_TIPS_DATE, "")
        // If the button was tapped earlier today, no styling is applied; the top layout is hidden
        // only when the bottom layout is showing.
        if (dateFormat.format(now) == lastDate && !TextUtils.isEmpty(lastDate)) {
            if (binding.bottomLayout.visibility == View.VISIBLE) {
                binding.topLayout.visibility = View.GONE
            }
            return
        }
        //设置边框
        val radius = Tools.dp2px(context, 5f)
        val shadowCornerDrawable = GradientDrawable()
        // Falls back to a fixed app color when the ad's background string does not parse.
        val bgColor: Int? = Tools.getColorByStr(highLineAd.data.backgroundColor)
        if (bgColor != null) {
            shadowCornerDrawable.setColor(bgColor)
        } else {
            shadowCornerDrawable.setColor(ContextCompat.getColor(MyApp.getAppContext(), R.color.fffed375))
        }
        shadowCornerDrawable.cornerRadius = radius.toFloat()
        binding.bottomLayout.background = shadowCornerDrawable

        //设置字体颜色
        val fontColor: Int? = Tools.getColorByStr(highLineAd.data.fontColor)
        if (fontColor != null) {
            binding.titleText.setTextColor(fontColor)
        }
        //设置按钮颜色
        val buttonColor: Int? = Tools.getColorByStr(highLineAd.data.buttonColor)
        if (buttonColor != null) {
            val buttonRadius = Tools.dp2px(context, 10f)
            val buttonDrawable = GradientDrawable()
            buttonDrawable.setColor(buttonColor)
            buttonDrawable.cornerRadius = buttonRadius.toFloat()
            binding.button.background = buttonDrawable
        }
        //设置按钮字体颜色
        val buttonFontColor: Int? = Tools.getColorByStr(highLineAd.data.buttonFontColor)
        if (buttonFontColor != null) {
            binding.button.setTextColor(buttonFontColor)
        }
        // Only a non-empty title makes the top layout visible; without one, the styling is applied
        // but visibility is left unchanged.
        if (!TextUtils.isEmpty(highLineAd.data.title)) {
            binding.titleText.text = highLineAd.data.title
            binding.topLayout.isClickable = true
            binding.topLayout.visibility = View.VISIBLE
        }
        // Stores the day captured when the ad was shown, not when tapped, which suppresses the ad
        // on later visits that same day.
        binding.button.setOnClickListener {
            NewPreferenceUtils.setPreData(PreferenceKeys.KEY_LAST_VISIT_AD_TIPS_DATE, dateFormat.format(now))
            binding.topLayout.visibility = View.GONE
        }
    }

    private fun showDailyBonusIfNeeded() {
        //判断系统日期是否月份不等
        val lastShowBonusTime = (NewPreferenceUtils.getPreData(PreferenceKeys.KEY_DAILY_BONUS_SHOW_TIME, 0L) as Number).toLong()
        val oldCalendar = Calendar.getInstance()
        oldCalendar.time = Date(lastShowBonusTime)
        val newCalendar = Calendar.getInstance()
        // The content shows at most once per calendar month. A stored 0 maps to 1970, so the first
        // run always shows it.
        val isSameMonth: Boolean = (newCalendar[Calendar.MONTH] == oldCalendar[Calendar.MONTH]) && (newCalendar[Calendar.YEAR] == oldCalendar[Calendar.YEAR])
        if (isSameMonth) {
            binding.contentLayout.visibility = View.GONE
        } else {
            // Alpha is reset because scroll fading may have lowered it, and the current time is
            // saved so the panel stays hidden for the rest of the month.
            binding.contentLayout.alpha = 1f
            binding.contentLayout.visibility = View.VISIBLE
            //保存时间
            NewPreferenceUtils.setPreData(PreferenceKeys.KEY_DAILY_BONUS_SHOW_TIME, newCalendar.timeInMillis)
        }
    }

    /**
     * Failure swaps the list for the fail view; success hides the fail layout and shows the list
     * again.
     */
    private fun showLoadFailure(isLoadFailure: Boolean) {
        if (isLoadFailure) {
            binding.loadFailLayout.visibility = View.VISIBLE
            binding.loadFailLayout.showLoadFailView()
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.loadFailLayout.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * Once the panel is GONE this returns at once, so scrolling back up never brings it back; only
     * showDailyBonusIfNeeded shows it again.
     */
    private fun updateHeaderAlpha() {
        if (binding.contentLayout.visibility == View.GONE) {
            return
        }
        val firstVisibleItemPosition = parentLayoutManager.findFirstVisibleItemPosition()
        if (firstVisibleItemPosition <= homeAdapter.headersCount && -headView.top < headView.height) {
            //说明还在滚动BannerHoldProductView
            var percent: Float = 1 - BigDecimal(-headView.top).divide(BigDecimal(headView.height), 2, BigDecimal.ROUND_HALF_UP).toFloat()
            percent = if (percent > 1f) 1f else percent
            percent = if (percent < 0f) 0f else percent
            if (percent == 0f) {
                if (binding.contentLayout.visibility == View.VISIBLE) {
                    binding.contentLayout.visibility = View.GONE
                }
                return
            }
            //根据滚动位置设置alpha的值
            binding.contentLayout.alpha = percent
        } else {
            if (binding.contentLayout.visibility == View.VISIBLE) {
                binding.contentLayout.visibility = View.GONE
            }
        }
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // Returns early when not attached, leaving the lateinit fields unset.
        val context = context ?: return
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        homeAdapter = HomeAdapter(viewModel)
        binding.recyclerView.adapter = homeAdapter
        parentLayoutManager = MyNestedVerLinearLayoutManager(context, false)
        binding.recyclerView.setLayoutManager(parentLayoutManager)
        // Keeps six off-screen item views cached so they need not be rebound when scrolled back
        // into view.
        binding.recyclerView.setItemViewCacheSize(6)
        binding.recyclerView.addItemDecoration(HomeItemDecoration(context))
        binding.refreshLayout.setRefreshHeader(HomeRefreshHeader(context))
        // Pull-to-refresh reloads only the page; the ad is not requested again.
        binding.refreshLayout.setOnRefreshListener(OnRefreshListener { viewModel.loadHomePage() })

        headView = LinearLayout(context)
        headView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        headView.orientation = LinearLayout.VERTICAL
        headView.setPadding(0, 0, 0, 1)
        // The header is added before any data, so homeAdapter.headersCount already counts it for
        // the scroll checks.
        homeAdapter.addHeaderView(headView)

        groupView = HomeGroupView(context)
        homeAdapter.addFooterView(groupView)

        groupView.viewModel = viewModel
        groupView.parentRecyclerView = binding.recyclerView
        groupView.recyclerView.isNestedScrollingEnabled = false
        // The outer layout manager is linked to the group view's inner list, whose own nested
        // scrolling is turned off.
        parentLayoutManager.attachToRecyclerView(groupView.recyclerView)

        binding.recyclerView.onMeasureListener = object : MyNestedRecyclerView.OnMeasureListener {
            override fun onMeasure() {
                // Skips zero heights from unlaid-out passes and unchanged heights, so the group
                // view is updated only on a real size change.
                if (binding.recyclerView.height != 0 && lastRecyclerHeight != binding.recyclerView.height) {
                    groupView.viewHeight = binding.recyclerView.height
                    lastRecyclerHeight = binding.recyclerView.height
                }
            }
        }
        //加载动画
        bonusAnimation = binding.headerInclude.imageTwo.drawable as AnimationDrawable
        binding.headerInclude.priceBlock.searchBox.setOnClickListener {
            IntentNavigator(this.context).openSearchProduct(null)
        }
        binding.titleBar.button.setOnClickListener {
            IntentNavigator(this.context).openLogin(false)
        }
        binding.headerInclude.priceBlock.rightIcon.setOnClickListener {
            IntentNavigator(this.context).openCart()
        }
        Tools.initListTopView(context, binding.recyclerView, null, binding.imageView) { bindGroupToRecycler() }
        // Created hidden and inside the header container; the first finished page load decides
        // whether it is shown.
        bannerItem = BannerHoldProductView(context)
        bannerItem.setPadding(0,Tools.dp2px(context,10f),0,0)
        bannerItem.setVisibility(View.GONE)
        headView.addView(bannerItem)
        // Banner color changes update only the blend's start color, leaving the end color from the
        // page data.
        bannerItem.onBackgroundColorChangeListener = object : BannerHoldProductView.OnBackgroundColorChangeListener {
            override fun onBackgroundColorChanged(backgroundColor: Int) = setTitleColors(backgroundColor, null)
        }
        // Every scroll step recomputes both the title color and the panel fade from the header's
        // position.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateTitleBarColor()
                updateHeaderAlpha()
            }
        })

        binding.loadFailLayout.setOnErrorButtonClickListener {
            initViews()
        }
        binding.headerInclude.imageFour.setOnClickListener {
            IntentNavigator(this.context).openNotifications()
        }
        // Opening daily bonus also hides the monthly panel if it is showing.
        binding.headerInclude.imageTwo.setOnClickListener {
            IntentNavigator(this.context).openDailyBonus()
            if (binding.contentLayout.visibility == View.VISIBLE) {
                binding.contentLayout.visibility = View.GONE
            }
        }
        // Paints the initial colors and login tip before the observers start delivering data.
        updateTitleBarColor()
        updateLoginTip()
        observeViewModels()
    }
}
