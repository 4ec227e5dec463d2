/*
 * Builds the new-arrivals screen as one nested RecyclerView whose visible sections are header and
 * footer views of NewArrivalAdapter. The headers are a carousel banner, a collapsed coupon strip,
 * a featured section and, once banner data arrives, a small horizontal ad banner; the footers are
 * a spacer and a paging foot view. initView builds these views and their listeners, initData
 * starts the view model loads, and observeViewModel forwards each LiveData emission to the
 * matching view. The outer layout manager is re-attached to the waterfall fragment's inner list
 * each time that fragment resumes, and the foot view is given the outer list's height. Cart badge,
 * cart icon and coupon reload react to numbered bus events.
 */
package com.pelnelia.android_v2.modules.activity_page.new_arrival

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import nestedscroll.CartPopupHelper
import nestedscroll.CartPopupListener
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.modules.activity_page.new_arrival.foot.NewArrivalFootProductInfo
import com.pelnelia.android_v2.modules.activity_page.new_arrival.foot.NewArrivalsCatalogsInfo
import com.pelnelia.android_v2.modules.main.home.item.banner.model.BannerItemInfo
import com.pelnelia.android_v2.modules.main.home.item.banner.model.BannerItemInfo2
import com.pelnelia.android_v2.modules.activity_page.new_arrival.foot.NewArrivalsFootView
import com.pelnelia.android_v2.modules.activity_page.new_arrival.foot.waterfall.NewArrivalWaterfallFragment
import com.pelnelia.android_v2.modules.activity_page.new_arrival.head.NewArrivalCarouselBannerView
import com.pelnelia.android_v2.modules.activity_page.new_arrival.head.featured.NewArrivalFeaturedView
import com.pelnelia.android_v2.modules.activity_page.new_arrival.head.featured.info.NewArrivalFeaturedInfo
import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.click_coupon.ClickCouponReceiveInfo
import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.click_coupon.ClickCouponReceiveItemInfo
import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.click_coupon.ClickableCouponReceiveItemView
import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.click_coupon.ClickableCouponReceiveView
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.list.MyNestedRecyclerView
import com.pelnelia.android_v2.modules.share.list.MyNestedVerLinearLayoutManager
import com.pelnelia.android_v2.modules.share.ui.customview.hor_img_banner.HorImageBannerAdapter
import com.pelnelia.android_v2.modules.share.ui.customview.hor_img_banner.HorImgBanner
import com.pelnelia.android_v2.modules.share.util.AddToCartViewHelper
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.NestedRecyclerBinding
import event.BusEvent
import event.AppEventBus
import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.UpdateType
import app.navigation.IntentNavigator
import app.api.facade.RequestRegistry

/**
 * Implements CartPopupListener, which is why resetScroll is an override and why the activity
 * passes itself to CartPopupHelper.
 */
class NewArrivalsActivity : BaseActivityKT<NestedRecyclerBinding>(), CartPopupListener {
    private val viewModel: NewArrivalViewModel by viewModels()
    private lateinit var adapter: NewArrivalAdapter
    private lateinit var bannerView: NewArrivalCarouselBannerView
    private lateinit var featuredView: NewArrivalFeaturedView
    private lateinit var clickCouponView: ClickableCouponReceiveView
    private lateinit var footView: NewArrivalsFootView
    private lateinit var addToCartViewHelper: AddToCartViewHelper
    private lateinit var layoutManager: MyNestedVerLinearLayoutManager
    /**
     * Last height pushed to footView; 0 means none has been pushed yet, so the first non-zero
     * measure always goes through.
     */
    private var footViewHeight = 0
    private lateinit var waterfallFragment: NewArrivalWaterfallFragment
    /**
     * Set while the last adapter position is the first visible row, and cleared after resetScroll
     * fires once on leaving it.
     */
    private var loadMorePending = false

    // 底部小广告
    private lateinit var bottomSmallADBanner: HorImgBanner
    /**
     * Built in initBannerViews but kept out of the adapter until updateBottomBanner receives a
     * non-empty list.
     */
    private lateinit var bottomSmallADBannerAdapter: HorImageBannerAdapter

    override fun createBinding(): NestedRecyclerBinding {
        return NestedRecyclerBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 创建购物车辅助类
        addToCartViewHelper = AddToCartViewHelper(this, this)

        // 返回按钮
        binding.imageThree.setOnClickListener { view ->
            finish()
        }

        // 1. 初始化适配器
        adapter = NewArrivalAdapter()

        // 2. 初始化轮播 Banner
        bannerView = NewArrivalCarouselBannerView(this)
        // Header order follows the addHeaderView calls: carousel, then coupons, then featured.
        adapter.addHeaderView(bannerView)

        // 3. 初始化热门专题
        featuredView = NewArrivalFeaturedView(this)
        featuredView.setViewModel(viewModel)

        // 4. 初始化 Coupon 列表
        clickCouponView = ClickableCouponReceiveView(this)
        // Marks the coupon view as hosted inside a RecyclerView; it also starts collapsed.
        clickCouponView.recyclerViewItem = true  // 设置为在RecyclerView中
        clickCouponView.setCollapsed(true)
        adapter.addHeaderView(clickCouponView)
        adapter.addHeaderView(featuredView)


        // 初始化底部小广告 Banner（此处不加入 adapter）
        initBannerViews()

        // Added as a footer ahead of footView, so the spacer sits between the headers and the foot
        // pager.
        val headEmpty = layoutInflater.inflate(R.layout.recycler_head_empty_for_no_other_head, null)
        adapter.addFooterView(headEmpty)

        // 5. 初始化底部布局
        footView = NewArrivalsFootView(this)
        // The helper must be set before setupPager so the pager's pages can use it.
        footView.addToCartViewHelper = addToCartViewHelper
        footView.setupPager()
        adapter.addFooterView(footView)

        // 6. 设置适配器
        binding.recyclerView.adapter = adapter

        layoutManager = MyNestedVerLinearLayoutManager(this, false)
        binding.recyclerView.layoutManager = layoutManager
        // Re-reads the list height on every measure pass. It prefers the laid-out height and falls
        // back to measuredHeight before the first layout. For example, heights of 0 and 1800 give
        // 1800, which is passed to footView only if it differs from the last value.
        binding.recyclerView.onMeasureListener = (object : MyNestedRecyclerView.OnMeasureListener {
            override fun onMeasure() {
                val newHeight = if (binding.recyclerView.height != 0)
                    binding.recyclerView.height else binding.recyclerView.measuredHeight
                if (newHeight != 0 && footViewHeight != newHeight) {
                    footView.viewHeight = newHeight
                    footViewHeight = newHeight
                }
            }
        })

        footView.viewModel = viewModel
        // Each resume of a waterfall page replaces the stored fragment and points the outer layout
        // manager at that page's inner RecyclerView. Without this, the outer list would stay tied
        // to a previous page.
        footView.setOnWaterfallFragmentResumeListener { f: NewArrivalWaterfallFragment ->
            this.waterfallFragment = f
            layoutManager.attachToRecyclerView(waterfallFragment.getRecyclerView())
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // 获取第一个可见项的位置
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                // With, say, itemCount 5, this branch fires only while position 4, the foot pager,
                // is the first visible row. Scrolling back so that a header becomes first triggers
                // resetScroll once.
                if (firstVisibleItemPosition == adapter.itemCount - 1) {
                    // 达到最底部，设置标志位
                    loadMorePending = true
                } else if (loadMorePending) {
                    // 离开底部后发送事件并重置标志位
                    resetScroll()
                    loadMorePending = false // 重置标志位
                }
            }
        })
        clickCouponView.listener = (object :
            ClickableCouponReceiveItemView.ItemClickListener{
            override fun onReceive(item: ClickCouponReceiveItemInfo) {
                // 点击领取按钮
                val user =
                    RequestRegistry.profileRepository.isLoggedIn
                // Logged-out users are sent to login and nothing is requested. A logged-in tap
                // with a null hashId is silently ignored.
                if (!user) {
                    IntentNavigator(this@NewArrivalsActivity)
                        .openLogin(false)
                    return
                }
                item.hashId?.let { viewModel.receiveCoupon(it) }
            }

        })

        binding.imageOne.setOnClickListener { view: View? ->
            AlertDialogUtil.showToolBarPopMenu(view)
        }
        binding.layoutOne.setOnClickListener { view: View? ->
            IntentNavigator(this)
                .openCart()
        }

        // imageFour is the list's top button, and its click runs showCartPopup.
        Tools.initListTopView(
            this,
            binding.recyclerView,
            null,
            binding.imageFour
        ) { view: View? ->
            showCartPopup()
        }
        // The login state picks the badge background at start-up; bus code 41 updates it later.
        updateCartIconBackground(
            RequestRegistry.profileRepository.isLoggedIn
        )

        updateCartBadge()

        observeViewModel()
    }

    /**
     * Observers are tied to this activity's lifecycle. Each update method below drops null
     * emissions, so a view keeps its last state until real data arrives.
     */
    private fun observeViewModel() {
        observeViewModel(viewModel)
        addToCartViewHelper.initViewModel(viewModel.addToCartHelper)
        viewModel.catalogsLiveData
            .observe(this) { this.updateFootData(it) }

        viewModel.catalogsLoadingLiveData
            .observe(this) { this.updateFootLoading(it) }

        viewModel.noDataLiveData
            .observe(this) { this.updateFootError(it) }

        viewModel.statusLiveData
            .observe(this) { this.updateFeaturedState(it) }

        viewModel.featuredLiveData
            .observe(this) { this.updateFeaturedInfo(it) }

        viewModel.bannersLiveData
            .observe(this) { this.updateBanner(it) }

        viewModel.banners2LiveData
            .observe(this) { this.updateBottomBanner(it) }

        viewModel.couponInfoLiveData
            .observe(this) { this.updateCouponInfo(it) }
        viewModel.couponTookLiveData
            .observe(this) { this.showLoginDialog(it) }
        viewModel.productLiveData
            .observe(this) { this.updateFootTags(it)
        }
    }

    /**
     * Only builds and configures the ad banner; updateBottomBanner decides whether it is shown.
     */
    fun initBannerViews() {


        // 底部小广告
        bottomSmallADBanner = HorImgBanner(this)
        bottomSmallADBanner.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        bottomSmallADBannerAdapter = HorImageBannerAdapter()
        bottomSmallADBannerAdapter.imgMaxWidth = Tools.dp2px(this, 350f)
        bottomSmallADBannerAdapter.imgRadius = Tools.dp2px(this, 5f)
        bottomSmallADBannerAdapter.imgMaxScreenWidthPercent = 0.85f
        // Images are at most 350dp wide, capped at 85% of the screen width, with a 350:190 aspect.
        bottomSmallADBannerAdapter.widthHeightRatio = "350:190"
        bottomSmallADBanner.adapter = bottomSmallADBannerAdapter
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        bottomSmallADBanner.layoutManager = linearLayoutManager

        // Passed in order as edgeSpace=10dp, itemSpace=20dp, topSpace=40dp and bottomSpace=20dp.
        val leftSpace = Tools.dp2px(this, 10f)
        val rightSpace = Tools.dp2px(this, 20f)
        val topSpace = Tools.dp2px(this, 40f)
        val bottomSpace = Tools.dp2px(this, 20f)
        bottomSmallADBanner.addItemDecoration(
            SpacingItemDecoration(
                leftSpace,
                rightSpace,
                topSpace,
                bottomSpace
            )
        )
    }

    /**
     * Horizontal offsets depend on the adapter position, and every child gets the same top and
     * bottom.
     */
    class SpacingItemDecoration(
        private val edgeSpace: Int,
        private val itemSpace: Int,
        private val topSpace: Int,
        private val bottomSpace: Int
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Layout position can be NO_POSITION for a child being removed. Such a child gets no
            // side offsets, but it still gets top and bottom.
            val position = parent.getChildLayoutPosition(view)
            if (position != RecyclerView.NO_POSITION) {
                // With three items: item 0 gets left 10dp and right 20dp, item 1 gets right 20dp,
                // and item 2 gets right 10dp. A single item takes this first branch, so its right
                // side is itemSpace, not edgeSpace.
                if (position == 0) {
                    outRect.left = edgeSpace
                    outRect.right = itemSpace
                } else if (position == state.itemCount - 1) {
                    outRect.right = edgeSpace
                } else {
                    outRect.right = itemSpace
                }
            }

            // Applied after the position checks, so these are set for every child.
            outRect.top = topSpace
            outRect.bottom = bottomSpace
        }
    }

    /**
     * Null and empty lists are treated the same: the banner header is removed if present and the
     * adapter list is left untouched.
     */
    private fun updateBottomBanner(list: List<BannerItemInfo2>?) {
        if (list.isNullOrEmpty()) {
            if (adapter.mHeaderViews.containsValue(bottomSmallADBanner)) {
                adapter.removeHeaderView(bottomSmallADBanner)
            }
            return
        }
        // The containsValue check keeps repeated emissions from adding the banner header twice. It
        // is appended after the headers already added in initView.
        if (!adapter.mHeaderViews.containsValue(bottomSmallADBanner)) {
            adapter.addHeaderView(bottomSmallADBanner)
        }
        // CHANGE_LIST swaps in the whole new list rather than appending.
        bottomSmallADBannerAdapter.updateList(
            ListUpdate(
                UpdateType.CHANGE_LIST,
                list
            )
        )
    }

    /**
     * Each section loads independently, so their results can arrive in any order. Every observer
     * handles its own data alone.
     */
    override fun initData() {
        // 加载任务由 ViewModel 管理
        viewModel.loadCatalogs()
        viewModel.loadFeatured()
        viewModel.loadBanners()
        viewModel.loadBanners2()
        // The first load passes false; reloads triggered by bus codes 60 and 61 pass true.
        viewModel.loadNewArrivalCoupons(false)
    }

    private fun updateFootTags(response: BaseResponse<NewArrivalFootProductInfo>?) {
        if (response != null) {
            footView.setAllTagInitData(response)
        }
    }

    private fun updateFootData(flowData: List<NewArrivalsCatalogsInfo>?) {
        if (flowData != null) {
            footView.setDataInfo(flowData)
        }
    }

    private fun updateFootLoading(loading: Boolean?) {
        if (loading != null) {
            footView.setIsLoading(loading)
        }
    }

    private fun updateFootError(error: Boolean?) {
        if (error != null) {
            footView.setIsError(error)
        }
    }

    private fun updateFeaturedState(state: Int?) {
        if (state != null) {
            featuredView.setState(state)
        }
    }

    /**
     * Featured and global products are applied separately, so a missing part leaves that part of
     * the view unchanged.
     */
    private fun updateFeaturedInfo(info: NewArrivalFeaturedInfo?) {
        if (info == null) return
        val featuredProducts = info.featuredProducts
        if (featuredProducts != null) {
            featuredView.setFeaturedProductInfo(featuredProducts)
        }
        val globalProducts = info.globalProducts
        if (globalProducts != null) {
            featuredView.setGlobalProductInfo(globalProducts)
        }
    }

    private fun updateBanner(list: List<BannerItemInfo>?) {
        if (list != null) {
            bannerView.setDataInfo(list)
        }
    }

    private fun updateCouponInfo(info: ClickCouponReceiveInfo?) {
        if (info != null) {
            clickCouponView.setDataInfo(info)
        }
    }
    /**
     * The argument is the login flag, not a loading flag. true selects ic_cart_fav and false
     * selects ic_cart for the badge background.
     */
    private fun updateCartIconBackground(isLoaded: Boolean) {
        if (isLoaded) {
            binding.textOne.setBackgroundResource(R.drawable.ic_cart_fav)
        } else {
            binding.textOne.setBackgroundResource(R.drawable.ic_cart)
        }
    }

    /**
     * A total of 0 hides the badge. Any other total is shown as text formatted by
     * Tools.getDisplayCartNum.
     */
    fun updateCartBadge() {
        val requestRepository = RequestRegistry
        if (requestRepository.cartRepository.totalQty == 0) {
            binding.textOne.visibility = View.GONE
        } else {
            binding.textOne.visibility = View.VISIBLE
            binding.textOne.text =
                Tools.getDisplayCartNum(requestRepository.cartRepository.totalQty)
        }
    }

    override fun eventArriving(busEvent: BusEvent) {
        when (busEvent.code) {
            // Expects data to be a Boolean; the as cast throws for any other type.
            41 -> updateCartIconBackground(busEvent.data as Boolean)
            61, 60 -> viewModel.loadNewArrivalCoupons(true)
            110 -> updateCartBadge()
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun resetScroll() {
        // Posts bus code 219 with this activity as data. It is called from the scroll listener
        // when the list leaves its last position.
        AppEventBus.getInstance().post(BusEvent(219, this))
    }

    /**
     * CartPopupHelper gets the outer list and this activity as listener. The top button is then
     * hidden until Tools.initListTopView shows it again.
     */
    fun showCartPopup() {
        CartPopupHelper.resetToTop(
            binding.recyclerView,
            this
        )
        binding.imageFour.visibility = View.GONE
    }

    /**
     * Only a true value opens the dialog. One button dismisses it, and the other opens login
     * without dismissing.
     */
    private fun showLoginDialog(shouldShow: Boolean?) {
        if (shouldShow == true) {
            AlertDialogUtil.displayCancelSureAndCancelBtnDialog(
                this,
                getString(R.string.oops),
                getString(R.string.sorry_you_must_login_in_your_account),
                getString(R.string.title_login),
                getString(R.string.cancel),
                { dialog, _ ->
                  dialog.dismiss()
                },
                { dialog, _ ->
                    IntentNavigator(this).openLogin(false)
                },
                true
            )
            // Resetting to false stops a redelivered value, such as after recreation, from
            // reopening the dialog. The false emission this causes is ignored by the check above.
            viewModel.couponTookLiveData.value = false
        }
    }
}
