/*
 * Hosts the main screen: five tab fragments stacked in one container and shown one at a time,
 * behind a launcher window background that is removed once start-up ends. setupLayout shows the
 * launcher, starts the in-app update check and then runs initActivity and hideLauncherView, with
 * one-second delays on a fresh start. initView restores or creates the fragments, selects the home
 * tab, wires the bottom bar and takes over any push message left on FcmHandleActivity. Bus events
 * then switch tabs, refresh the cart badge, cancel notifications and replay a push message held
 * back until login. Back presses need a second press while exitToastShown is still set.
 */
package com.pelnelia.android_v2.modules.main

import app.analytics.DataCollectionManager
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import app.ui.binding.CartFragmentBinding
import event.BusEvent
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.PushMessage
import com.pelnelia.android_v2.modules.activity_route.uri_route.ZalmeLin
import com.pelnelia.android_v2.modules.main.account.AccountFragment
import com.pelnelia.android_v2.modules.main.account.notification_center.NotificationCenterViewModel
import com.pelnelia.android_v2.modules.main.cart.CartFragment
import com.pelnelia.android_v2.modules.main.catalog.CatalogManagerFragment
import com.pelnelia.android_v2.modules.main.home.HomeFragment
import com.pelnelia.android_v2.modules.main.just_for_you.JustForYouFragment
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.fcm.FcmHandleActivity
import com.pelnelia.android_v2.modules.share.heart_beat.IntervalHeartbeatTask
import com.pelnelia.android_v2.modules.share.other.AppUpdateHelper
import com.pelnelia.android_v2.modules.share.other.PushNotificationHelper
import com.pelnelia.android_v2.modules.share.util.AppUtils
import com.pelnelia.android_v2.modules.share.util.BarUtils
import com.pelnelia.android_v2.modules.share.util.LocaleUtils
import com.pelnelia.android_v2.modules.share.util.LogUtil
import com.pelnelia.android_v2.modules.share.util.ToastUtils
import com.pelnelia.android_v2.modules.share.util.Tools
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.navigation.IntentNavigator
import app.api.facade.RequestRegistry

/**
 * 首页
 */
class MainActivity : BaseActivityKT<CartFragmentBinding>() {
    /**
     * Set by the first back press in confirmExit and cleared by the heartbeat callback; a back
     * press while it is true lets the exit through.
     */
    private var exitToastShown: Boolean = false
    /**
     * Push message whose URLs routeUrls could not handle; event 61 replays it and clears it, and
     * event 50 drops it when the user is not logged in.
     */
    private var pendingPushMessage: PushMessage? = null
    private var resumed: Boolean = false
    /**
     * Starts at 10, which matches no TAB_ constant, so the first switchTab call always commits a
     * transaction instead of taking the reselect path.
     */
    var currentTab: Int = 10
    val mainViewModel: MainViewModel by viewModels()
    val notificationViewModel: NotificationCenterViewModel by viewModels()
    /**
     * Created on first use, in onStart. Its callback clears the exit flag and disables the task,
     * so it acts again only after confirmExit re-enables it.
     */
    val heartBeatManager: IntervalHeartbeatTask by lazy {
        IntervalHeartbeatTask(2000L, false) { mTask ->
            this.exitToastShown = false
            mTask.setEnabled(false)
        }
    }
    /**
     * Results are passed to shoppingCartFragment, which is lateinit, so a result must not arrive
     * before initFragments has assigned it.
     */
    private val shoppingCartLauncher: IntentNavigator =
        IntentNavigator(this
        ) { result: ActivityResult? -> shoppingCartFragment.onActivityResult(result) }
    /**
     * All fragment fields are assigned only in initFragments; switchTab, hideAllFragments and the
     * event handlers read them, so those calls need initFragments to have run.
     */
    private lateinit var fragmentManager: FragmentManager
    private lateinit var homeFragment: HomeFragment
    private lateinit var catalogManagerFragment: CatalogManagerFragment
    private lateinit var justForYouFragment: JustForYouFragment
    private lateinit var shoppingCartFragment: CartFragment
    private lateinit var accountFragment: AccountFragment
    /**
     * Created in setupLayout; onDestroy and onResume both use it.
     */
    private lateinit var appUpdateHelper: AppUpdateHelper
    /**
     * Registered while the activity is being constructed, as registerForActivityResult requires.
     * Any result other than RESULT_OK records a cancel date. setupLayout hands it to the update
     * check and then nulls it, so the helper is created and checked only once per activity
     * instance.
     */
    private var intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>? =
        registerForActivityResult<IntentSenderRequest, ActivityResult>(
            StartIntentSenderForResult(), ActivityResultCallback { result ->
                if (result.resultCode != Activity.RESULT_OK) {
                    // The update flow was cancelled or failed
                    appUpdateHelper.recordCancelDate()
                }
            })

    override fun setupLayout(savedInstanceState: Bundle?) {
        LogUtil.i("AppStartTime", "MainActivity onCreate")
        binding = createBinding()
        setContentView(binding.root)
        // The container stays GONE so the launcher window background shows through;
        // hideLauncherView treats GONE as "launcher still showing".
        binding.fragmentContainer.setVisibility(View.GONE)
        applyWindowBackground()
        LogUtil.i("AppStartTime", "MainActivity startLauncherView finish")
        // Only the first setupLayout call of this instance can see the launcher as non-null.
        if (intentSenderLauncher != null) {
            appUpdateHelper = AppUpdateHelper(this)
            appUpdateHelper.checkUpdate(intentSenderLauncher!!)
            intentSenderLauncher = null
        }
        // On a fresh start, initialisation waits one second and the launcher stays up one more
        // second after it. A restored activity does both at once. The coroutine is tied to
        // lifecycleScope and is cancelled if the activity is destroyed first.
        if (savedInstanceState == null) {
            lifecycleScope.launch {
                delay(1000)
                LogUtil.i("AppStartTime", "MainActivity initPageViewAndData start")
                initActivity(savedInstanceState)
                delay(1000)
                hideLauncherView()
            }
        } else {
            initActivity(savedInstanceState)
            hideLauncherView()
        }
    }

    /**
     * 处理[Intent]数据，解析[Uri]
     */
    fun handleIntentData(intent: Intent) {
        // A deep-link URI is handed to ZalmeLin and then removed from the intent, so a later pass
        // over the same intent (initView after onNewIntent, for example) does not route it twice.
        val uri: Uri? = intent.data
        if (uri != null) {
            ZalmeLin.parseUri(this, uri.toString())
            intent.setData(null)
        }
    }

    /**
     * 初始化
     */
    override fun initView(savedInstanceState: Bundle?) {
        LogUtil.i("AppStartTime", "MainActivity initView start")
        // 取出需要跳转的 uri
        val intent: Intent = getIntent()
        handleIntentData(intent)
        // 双击back键退出
        exitToastShown = false
        // 初始化碎片
        fragmentManager = supportFragmentManager
        // Fragments must exist before switchTab, which hides and shows all five.
        initFragments(savedInstanceState)
        // Resetting to 10 forces switchTab to show home even if currentTab already held
        // TAB_QUERY_HOME.
        currentTab = 10
        switchTab(TAB_QUERY_HOME)
        // 监听
        bindClickListeners()
        // 处理 FCM
        handlePushMessage()
        observeViewVisibility()
        LogUtil.i("AppStartTime", "MainActivity initView end")
    }

    /**
     * 通知用户账户变更
     */
    fun notifyAccountChanged() {
        mainViewModel.resultLiveData.setValue(true)
    }

    /**
     * 选项卡切换
     *
     * @param tabId [TAB_QUERY_HOME]
     *             [TAB_ORDER_HOME]
     *             [TAB_SEARCH_HOME]
     *             [TAB_NAVIGATION_HOME]
     *             [TAB_CATALOG_HOME]
     */
    fun switchTab(tabId: Int) {
        // Reselecting the current tab does no transaction; on the home tab it instead sets the
        // view model's homeTabReselected flag.
        if (this.currentTab == tabId) {
            if (this.currentTab == TAB_QUERY_HOME) {
                mainViewModel.homeTabReselected.setValue(true)
            }
            return
        }

        // Every switch hides all five fragments and then shows one, so exactly one is visible
        // after the commit.
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        hideAllFragments(transaction)
        when (tabId) {
            TAB_QUERY_HOME -> {
                currentTab = TAB_QUERY_HOME
                DataCollectionManager.getInstance().trackScreenView(this, "HomeFragment")
                // Flag order is home, order, search, navigation, catalog, matching the parameters
                // of updateTabSelection.
                updateTabSelection(true, false, false, false, false)
                transaction.show(homeFragment)
            }

            TAB_ORDER_HOME -> {
                currentTab = TAB_ORDER_HOME
                DataCollectionManager.getInstance()
                    .trackScreenView(this, "CatalogFragment")
                updateTabSelection(false, true, false, false, false)
                transaction.show(catalogManagerFragment)
            }

            TAB_SEARCH_HOME -> {
                currentTab = TAB_SEARCH_HOME
                DataCollectionManager.getInstance().trackScreenView(this, "SearchFragment")
                updateTabSelection(false, false, true, false, false)
                transaction.show(justForYouFragment)
            }

            TAB_NAVIGATION_HOME -> {
                currentTab = TAB_NAVIGATION_HOME
                DataCollectionManager.getInstance().trackScreenView(this, "CartFragment")
                updateTabSelection(false, false, false, true, false)
                transaction.show(shoppingCartFragment)
            }

            TAB_CATALOG_HOME -> {
                // The catalog tab, which shows accountFragment, needs a login. Without one, a
                // login dialog appears and the method returns before commit, so the queued hides
                // are discarded and currentTab keeps its old value.
                if (!RequestRegistry.profileRepository.isLoggedIn) {
                    IntentNavigator(this).showLoginRequiredDialog(null)
                    return
                }
                currentTab = TAB_CATALOG_HOME
                DataCollectionManager.getInstance().trackScreenView(this, "AccountFragment")
                updateTabSelection(false, false, false, false, true)
                transaction.show(accountFragment)
            }
        }
        transaction.commit()
    }

    override fun initData() {
        // requestNotificationPermission runs only on API 33 and above, where posting notifications
        // needs a runtime permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestNotificationPermission()
        }
        // The badge background reflects the primes state at start-up; event 41 updates it later.
        updateCartBadgeBackground(RequestRegistry.profileRepository.isPrimesActive)
    }

    override fun eventArriving(event: BusEvent) {
        when (event.code) {
            100 -> {
                switchTab(TAB_QUERY_HOME)
            }

            71 -> handlePushMessage()
            // The event data must be a Boolean, or the cast throws.
            41 -> {
                updateCartBadgeBackground(event.data as Boolean)
            }

            110 -> {
                // A total of 0 hides the cart count; otherwise the count is shown in the form
                // Tools.getDisplayCartNum formats.
                if (RequestRegistry.cartRepository.totalQty == 0) {
                    binding.textSummary.setVisibility(View.GONE)
                } else {
                    binding.textSummary.setVisibility(View.VISIBLE)
                    binding.textSummary.setText(
                        Tools.getDisplayCartNum(RequestRegistry.cartRepository.totalQty)
                    )
                }
            }

            216 -> hideLauncherView()
            // The event data must be the Int id of the notification to cancel.
            218 -> {
                cancelNotification(event.data as Int)
            }

            60 -> {
                // After this account event the catalog (account) and navigation (cart) tabs fall
                // back to home before the account views refresh.
                if (currentTab == TAB_CATALOG_HOME || currentTab == TAB_NAVIGATION_HOME) {
                    switchTab(TAB_QUERY_HOME)
                }
                notifyAccountChanged()
                accountFragment.updateUserInfo()
            }

            61 -> {
                accountFragment.updateUserInfo()
                notifyAccountChanged()
                // A push message held back earlier is routed again, reported with the flag true,
                // and then dropped so it replays at most once.
                pendingPushMessage?.let { message ->
                    PushNotificationHelper.routeUrls(
                        this, message.urls, message.title
                    )
                    AppUtils.AnswersPush(
                        this, message, getString(R.string.add_to_cart), true
                    )
                    pendingPushMessage = null
                }
            }

            214 -> {
                notifyAccountChanged()
                if (currentTab == TAB_NAVIGATION_HOME) {
                    switchTab(TAB_QUERY_HOME)
                }
            }

            // A pending push message is discarded only when no user is logged in.
            50 -> if (!RequestRegistry.profileRepository.isLoggedIn) {
                pendingPushMessage = null
            }
        }
    }

    fun bindClickListeners() {
        // The bar views map to tabs in this order: home, order, search, navigation, catalog.
        binding.thirdLinearLayout.setOnClickListener { switchTab(TAB_QUERY_HOME) }
        binding.linearPrice.setOnClickListener { switchTab(TAB_ORDER_HOME) }
        binding.fourthLinearLayout.setOnClickListener { switchTab(TAB_SEARCH_HOME) }
        binding.layoutSummary9.setOnClickListener { switchTab(TAB_NAVIGATION_HOME) }
        binding.layoutSummary7.setOnClickListener { switchTab(TAB_CATALOG_HOME) }
    }

    private fun observeViewVisibility() {
        // A null value is ignored, so the dot keeps its last visibility.
        RequestRegistry.profileRepository.observeHasNewMsg().observe(this) { isShow: Boolean? ->
            if (isShow != null) {
                binding.sixthImage.visibility = if (isShow) View.VISIBLE else View.GONE
            }
        }
    }

    fun handlePushMessage() {
        // The static message is cleared before routing, so a later call from event 71 or initView
        // does not process it again.
        FcmHandleActivity.pushMessage?.let { message ->
            if (message.notificationId != -1) {
                notificationViewModel.markItemRead(message.notificationId)
            }
            FcmHandleActivity.pushMessage = null
            // The flag is false here and true when event 61 replays the message.
            AppUtils.AnswersPush(
                this, message, getString(R.string.add_to_cart), false
            )
            val routed = PushNotificationHelper.routeUrls(
                this, message.urls, message.title
            )
            // If routeUrls returns false, the message is kept in pendingPushMessage for event 61.
            if (!routed) {
                pendingPushMessage = message
            }
            // The notification is cancelled whether or not routing succeeded.
            cancelNotification(message.notificationIdNotEmpty)
        }
    }

    fun initFragments(savedInstanceState: Bundle?) {
        var home: HomeFragment? = null
        var catalog: CatalogManagerFragment? = null
        var justForYou: JustForYouFragment? = null
        var cart: CartFragment? = null
        var account: AccountFragment? = null
        // On restore, fragments are looked up by their class-name tag; any not found stay null and
        // are created below.
        if (savedInstanceState != null) {
            home =
                supportFragmentManager.findFragmentByTag(HomeFragment::class.java.name) as? HomeFragment
            catalog =
                supportFragmentManager.findFragmentByTag(CatalogManagerFragment::class.java.name) as? CatalogManagerFragment
            justForYou =
                supportFragmentManager.findFragmentByTag(JustForYouFragment::class.java.name) as? JustForYouFragment
            cart =
                supportFragmentManager.findFragmentByTag(CartFragment::class.java.name) as? CartFragment
            account =
                supportFragmentManager.findFragmentByTag(AccountFragment::class.java.name) as? AccountFragment
        }
        // Only newly created fragments are added to R.id.content, all in one transaction; restored
        // ones are reused as they are.
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        this.homeFragment = home ?: HomeFragment().also {
            transaction.add(R.id.content, it, HomeFragment::class.java.name)
        }
        this.catalogManagerFragment = catalog ?: createCatalogFragment().also {
            transaction.add(
                R.id.content, it, CatalogManagerFragment::class.java.name
            )
        }
        this.justForYouFragment = justForYou ?: JustForYouFragment().also {
            transaction.add(R.id.content, it, JustForYouFragment::class.java.name)
        }
        this.shoppingCartFragment = cart ?: CartFragment().also {
            transaction.add(R.id.content, it, CartFragment::class.java.name)
        }
        // The result launcher is wired into the cart fragment, new or restored.
        shoppingCartFragment.errorListener = shoppingCartLauncher
        this.accountFragment = account ?: AccountFragment().also {
            transaction.add(R.id.content, it, AccountFragment::class.java.name)
        }
        transaction.commit()
    }

    fun hideAllFragments(transaction: FragmentTransaction) {
        transaction.hide(homeFragment)
        transaction.hide(catalogManagerFragment)
        transaction.hide(justForYouFragment)
        transaction.hide(shoppingCartFragment)
        transaction.hide(accountFragment)
    }

    private fun updateCartBadgeBackground(isOverBackground: Boolean) {
        // True gives the red circle background; false gives the default cart count background.
        if (isOverBackground) {
            binding.textSummary.setBackgroundResource(R.drawable.shape_circle_red)
        } else {
            binding.textSummary.setBackgroundResource(R.drawable.cart_num_bg)
        }
    }

    fun hideLauncherView() {
        // fragmentContainer being VISIBLE marks the launcher as already hidden, so repeat calls from the
        // delayed start and from event 216 do nothing.
        if (binding.fragmentContainer.visibility == View.VISIBLE) {
            return
        }
        window.setBackgroundDrawableResource(R.color.white)
        // applyDefaultColor is applied only if the home fragment is already resumed.
        if (homeFragment.isResumed) {
            homeFragment.applyDefaultColor(this)
        }
        BarUtils.setStatusBarLightMode(this, true)
        binding.fragmentContainer.visibility = View.VISIBLE
        LogUtil.i("AppStartTime", "MainActivity hideLauncherView finish")
    }

    fun applyWindowBackground() {
        // The launcher background is chosen by locale: the French drawable for French, the English
        // one otherwise.
        if (LocaleUtils.isFR()) {
            window.setBackgroundDrawableResource(R.drawable.launcher_fragment_bg_fr)
        } else {
            window.setBackgroundDrawableResource(R.drawable.launcher_fragment_bg_en)
        }
    }

    override fun getStatusBarColorRes(): Int? {
        return R.color.status_bar_main
    }
    /**
     * 是否使用EventBus
     */
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Cancels the notification with this id and then refreshes the corner mark with false.
     */
    fun cancelNotification(id: Int) {
        val notificationManager: NotificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(id)
        Tools.refreshCornerMark(false)
    }

    /**
     * The arguments map to views out of name order: tab1 is fourthImage, tab2 thirdImage, tab3
     * fifthImage, tab4 secondImage and tab5 summaryArrowImage.
     */
    fun updateTabSelection(
        tab1: Boolean, tab2: Boolean, tab3: Boolean, tab4: Boolean, tab5: Boolean
    ) {
        binding.fourthImage.setSelected(tab1)
        binding.thirdImage.setSelected(tab2)
        binding.fifthImage.setSelected(tab3)
        binding.secondImage.setSelected(tab4)
        binding.summaryArrowImage.setSelected(tab5)
    }

    fun doNothing() {}

    override fun onDestroy() {
        // Stops the heartbeat and unregisters the update helper's listener before the base class
        // tears down.
        heartBeatManager.stop()
        appUpdateHelper.unregisterListener()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntentData(intent)
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result is forwarded to handlePermissionResult once the base class has handled it.
        handlePermissionResult(requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()
        LogUtil.i("AppStartTime", "MainActivity onResume()")
        resumed = true
        // Every resume re-checks for an update and refreshes the corner mark.
        appUpdateHelper.checkUpdateWithContext(this)
        Tools.refreshCornerMark(false)
    }
    override fun onStart() {
        // refreshRequested lives in the activity-scoped view model, which survives configuration
        // changes, so the locale change is applied once per view model rather than on every start.
        if (!mainViewModel.refreshRequested) {
            LogUtil.i("MainActivity", "initLocale() ")
            mainViewModel.refreshRequested = true
            LocaleUtils.applyLocaleChange()
        }
        heartBeatManager.start()
        super.onStart()
    }

    fun createCatalogFragment(): CatalogManagerFragment {
        val fragment: CatalogManagerFragment = CatalogManagerFragment()
        val args: Bundle = Bundle()
        // The catalog fragment is created with show_text_ad set to true.
        args.putBoolean("show_text_ad", true)
        fragment.setArguments(args)
        return fragment
    }

    override fun shouldInterceptBackPress(): Boolean {
        // Returning true swallows the back press; this happens on the first press, while the
        // second press, made before the heartbeat clears the flag, returns false and lets the exit
        // proceed.
        return !confirmExit()
    }

    fun confirmExit(): Boolean {
        // The first press shows the closing toast, sets the flag and enables the heartbeat that
        // will clear it again.
        if (!exitToastShown) {
            ToastUtils.showShortToast(getString(R.string.closing_message))
            exitToastShown = true
            heartBeatManager.setEnabled(true)
            return false
        }
        return true
    }

    override fun createBinding(): CartFragmentBinding {
        return CartFragmentBinding.inflate(getLayoutInflater())
    }

    companion object {
        /**
         * The tab ids are 11, 12, 13, 15 and 16; none of them equals currentTab's starting value
         * of 10.
         */
        private const val TAB_QUERY_HOME: Int = 11
        private const val TAB_CATALOG_HOME: Int = 15
        private const val TAB_ORDER_HOME: Int = 12
        private const val TAB_SEARCH_HOME: Int = 16
        private const val TAB_NAVIGATION_HOME: Int = 13
    }
}
