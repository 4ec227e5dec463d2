/*
 * Shows one store's home page for the store id passed in the intent's "id" extra, as a single
 * vertical list with a header view and a footer view. The view model loads each section
 * separately, and each LiveData result goes either to the header (store info, banners, new
 * arrivals, best sellers, coupons) or to the footer (categories, load-failure state, related
 * products). The fail layout starts out visible, so loading appears inside it until homeEmptyFlag
 * switches between the failure view and the list. The cart badge is refreshed at start, on every
 * resume and on bus events, and coupon receipt is gated on login.
 */
package com.pelnelia.android_v2.modules.store

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.api.facade.RequestRegistry
import event.BusEvent
import app.navigation.IntentNavigator
import app.ui.binding.PageLoadFailBinding
import nestedscroll.CartPopupHelper
import app.image.ImageLoader2
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.click_coupon.ClickCouponReceiveItemInfo
import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.click_coupon.ClickableCouponReceiveItemView
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.list.MyNestedRecyclerView
import com.pelnelia.android_v2.modules.share.list.MyNestedVerLinearLayoutManager
import com.pelnelia.android_v2.modules.share.util.AddToCartViewHelper
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil
import com.pelnelia.android_v2.modules.share.util.Tools
import com.pelnelia.android_v2.modules.store.foot.StoreHomeFootView
import com.pelnelia.android_v2.modules.store.model.StoreHomeInfo

/**
 * initView returns early when the id is missing, so every lateinit field below is set only once a
 * valid id has arrived.
 */
class StoreHomeActivity : BaseActivityKT<PageLoadFailBinding>() {

    private val viewModel: StoreHomeViewModel by viewModels()
    /**
     * Ten dp converted to pixels for the footer's top gap, computed on first use inside
     * getItemOffsets.
     */
    private val topOffset by lazy { Tools.dp2px(this, 10f) }

    private lateinit var adapter: StorePlaceholderAdapter
    private lateinit var headView: StoreHomeHeadView
    private lateinit var footView: StoreHomeFootView
    private lateinit var addToCartViewHelper: AddToCartViewHelper
    /**
     * Starts at 0, so the first non-zero list height measured is always passed to the footer.
     */
    private var lastListHeight = 0
    private lateinit var layoutManager: MyNestedVerLinearLayoutManager

    override fun initView(savedInstanceState: Bundle?) {
        // -1 is the default for an absent extra; finish plus return skips all the setup below.
        viewModel.storeId = intent.getIntExtra("id", -1)
        if (viewModel.storeId == -1) {
            finish()
            return
        }

        addToCartViewHelper = AddToCartViewHelper(this, this)

        binding.imageFour.setOnClickListener { finish() }
        layoutManager = MyNestedVerLinearLayoutManager(this, false)
        binding.recyclerView.layoutManager = layoutManager
        adapter = StorePlaceholderAdapter()
        headView = StoreHomeHeadView(this)
        adapter.addHeaderView(headView)
        footView = StoreHomeFootView(this)
        // The footer gets the view model, the cart helper and the outer list before it is added to
        // the adapter.
        footView.viewModel = viewModel
        footView.addToCartViewHelper = addToCartViewHelper
        footView.parentRecyclerView = binding.recyclerView
        adapter.addFooterView(footView)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only the footer row gets a top gap; the header keeps the default offsets.
                if (view is StoreHomeFootView) {
                    outRect.top = topOffset
                }
            }
        })
        // Hands the footer's inner list to the outer layout manager, so this call has to come
        // after the footer is built.
        layoutManager.attachToRecyclerView(footView.recyclerView)
        binding.recyclerView.onMeasureListener = (object : MyNestedRecyclerView.OnMeasureListener {
            override fun onMeasure() {
                // Passes on only non-zero heights that have changed. For example, a measured 0 is
                // ignored, 1800 is sent, a repeated 1800 is skipped, and a later 1600 is sent
                // again.
                if (binding.recyclerView.height != 0 && lastListHeight != binding.recyclerView.height) {
                    footView.viewHeight = binding.recyclerView.height
                    lastListHeight = binding.recyclerView.height
                }
            }
        })

        // 返回顶部
        Tools.initListTopView(
            this@StoreHomeActivity,
            binding.recyclerView,
            null,
            binding.imageFive
        ) {
            // initListTopView calls this callback, which resets the lists through showCartPopup.
            showCartPopup()
        }

        headView.setOnCouponReceiveListener(object :
            ClickableCouponReceiveItemView.ItemClickListener {
            override fun onReceive(info: ClickCouponReceiveItemInfo) {
                // When logged in, a coupon with a null hashId does nothing; when logged out, the
                // login screen opens instead of receiving the coupon.
                if (RequestRegistry.profileRepository.isLoggedIn) {
                    info.hashId?.let { viewModel.receiveCoupon(it) }
                } else {
                    IntentNavigator(this@StoreHomeActivity).openLogin(false)
                }
            }
        })

        binding.imageOne.setOnClickListener { v: View ->
            AlertDialogUtil.showToolBarPopMenu(
                v
            )
        }
        binding.layoutOne.setOnClickListener { IntentNavigator(this).openCart() }

        // Retry reruns every section load through initData.
        binding.failLayout.setOnErrorButtonClickListener {
            initData()
        }

        setCartBadgeBackground(RequestRegistry.profileRepository.isLoggedIn)
        refreshCartBadge()
        observeViewModel()
        // Keeping the fail layout visible from the start makes setLoadingVisible show loading
        // inside it rather than through the base class.
        binding.failLayout.visibility = View.VISIBLE
    }

    override fun setLoadingVisible(loadingVisible: Boolean) {
        // Loading is drawn in the fail layout only while that layout is showing; hiding requests
        // and every other case go to the base implementation.
        if (binding.failLayout.visibility == View.VISIBLE && loadingVisible) {
            binding.failLayout.showLoadingView()
        } else {
            super.setLoadingVisible(loadingVisible)
        }
    }

    private fun observeViewModel() {
        observeViewModel(viewModel)
        addToCartViewHelper.initViewModel(viewModel.addToCartHelper)
        // Every observer below ignores null values.
        viewModel.storeHomeLiveData.observe(this) {
            if (it != null) {
                bindStoreInfo(it)
            }
        }
        viewModel.bannerLiveData.observe(this) {
            if (it != null) {
                headView.setCarouselBannerData(it)
            }
        }
        viewModel.categoryListData.observe(this) {
            if (it != null) {
                footView.setDataInfo(it)
            }
        }
        viewModel.catalogLoadingFlag.observe(this) {
            if (it != null) {
                footView.showLoadFailed(it)
            }
        }
        // These flags only signal completion; the product lists themselves are read from view
        // model properties when the flag is true.
        viewModel.newArrivalsLoadedFlag.observe(this) {
            if (it != null && it) {
                headView.setNewArrivalsProductInfo(viewModel.newArrivalProducts)
            }
        }
        viewModel.bestSellersLoadedFlag.observe(this) {
            if (it != null && it) {
                headView.setBestSellersProductInfo(viewModel.bestSellerProducts)
            }
        }
        // True shows the failure view and hides the list; false does the reverse.
        viewModel.homeEmptyFlag.observe(this) {
            if (it != null) {
                setLoadFailVisible(it)
            }
        }
        viewModel.waterfallLiveData.observe(this) {
            if (it != null) {
                footView.setRelatedProductInfo(it)
            }
        }
        viewModel.couponReceiveInfoData.observe(this) {
            if (it != null) {
                headView.setClickCouponReceiveInfo(it)
            }
        }
        viewModel.couponTookFlag.observe(this) {
            if (it != null && it) {
                AlertDialogUtil.displayCancelSureAndCancelBtnDialog(
                    this,
                    getString(R.string.str_warm_prompt),
                    getString(R.string.str_coupon_received),
                    getString(R.string.str_jump_collection_center),
                    getString(R.string.str_confirm),
                    { dialog, _ -> dialog.dismiss() },
                    { _, _ -> IntentNavigator(this@StoreHomeActivity).openMyBenefits(null) },
                    true
                )
                // Resetting the flag to false stops the dialog from reappearing when LiveData
                // redelivers its last value to a new observer.
                viewModel.couponTookFlag.value = false
            }
        }
    }

    /**
     * The seven loads start independently, and each result arrives on its own LiveData, so this
     * call order does not set the order in which sections appear.
     */
    override fun initData() {
        viewModel.loadStoreHome()
        viewModel.loadBanners()
        viewModel.loadCategories()
        viewModel.loadNewArrivals()
        viewModel.loadBestSellers()
        viewModel.loadWaterfalls()
        viewModel.loadCouponReceiveInfo(false)
    }

    /**
     * Picks one of two badge backgrounds from the login state passed in.
     */
    private fun setCartBadgeBackground(isHas: Boolean) {
        if (isHas) {
            binding.textOne.setBackgroundResource(R.drawable.shoping_yuan)
        } else {
            binding.textOne.setBackgroundResource(R.drawable.shoper)
        }
    }

    private fun setLoadFailVisible(isFailVisible: Boolean) {
        if (isFailVisible) {
            binding.failLayout.visibility = View.VISIBLE
            binding.failLayout.showLoadFailView()
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.failLayout.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }


    override fun createBinding(): PageLoadFailBinding {
        return PageLoadFailBinding.inflate(layoutInflater)
    }

    fun bindStoreInfo(info: StoreHomeInfo?) {
        // An empty logo hides the logo view; otherwise the view is shown and the image is loaded
        // into it.
        if (TextUtils.isEmpty(info!!.logo)) {
            binding.imageThree.setVisibility(View.GONE)
        } else {
            binding.imageThree.setVisibility(View.VISIBLE)

            ImageLoader2.getInstance().with(this).load(info.logo, binding.imageThree);
        }
        binding.textTwo.text = info.headerName

        // The header receives the store id along with the info.
        headView.bindInfo(viewModel.storeId, info)
    }

    override fun eventArriving(event: BusEvent) {
        when (event.code) {
            // Code 110 refreshes the cart badge from the cart repository's current total.
            110 -> {
                run {
                    refreshCartBadge()
                }
            }

            41 -> {
                // The event's data must be a Boolean here, or the cast throws.
                val useLog = event.data as Boolean
                setCartBadgeBackground(useLog)
            }

            // Codes 60 and 61 both reload the coupon info with true.
            60 -> {
                viewModel.loadCouponReceiveInfo(true)
            }

            61 -> {
                viewModel.loadCouponReceiveInfo(true)
            }
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    private fun refreshCartBadge() {
        // A total of 0 hides the badge; any other total is shown as text formatted by
        // getDisplayCartNum.
        if (RequestRegistry.cartRepository.totalQty == 0) {
            binding.textOne.visibility = View.GONE
        } else {
            binding.textOne.visibility = View.VISIBLE
            binding.textOne.text =
                Tools.getDisplayCartNum(RequestRegistry.cartRepository.totalQty)
        }
    }

    private fun showCartPopup() {
        // Resets both the outer list and the footer to the top, then hides the imageFive button.
        CartPopupHelper.resetToTop(binding.recyclerView, footView)
        binding.imageFive.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the badge on every resume, so cart changes made on other screens appear here.
        refreshCartBadge()
    }
}
