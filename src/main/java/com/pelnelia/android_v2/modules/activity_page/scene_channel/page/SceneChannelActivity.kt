/*
 * Builds the scene channel page as one two-column nested RecyclerView. Its adapter holds a header
 * view (page info, coupons, featured space, weekly deals, category list), brand items, and a
 * footer group view for channels. initView wires the views and listeners and subscribes to the
 * page view model. initData then starts the loads, and each LiveData result goes through a
 * null-guarded update method into the header, the group view or the adapter. The loading layout
 * covers the list until loadFailedLiveData reports a result, and bus events refresh the cart
 * badge, its background and the coupons.
 */
package com.pelnelia.android_v2.modules.activity_page.scene_channel.page

import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.UpdateType
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.group.info.SceneChannelFeaturedChannelsItemInfo
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.group.SceneChannelGroupView
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.info.FeaturedBrandsItemInfo
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.info.SceneChannelPageInfo
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.view.featured_space.FeaturedSpaceInfo
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.view.top_category_list.TopCategoryAdapter
import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.click_coupon.ClickCouponReceiveInfo
import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.click_coupon.ClickCouponReceiveItemInfo
import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.click_coupon.ClickableCouponReceiveItemView
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.list.MyNestedRecyclerView
import com.pelnelia.android_v2.modules.share.list.MyNestedVerGridLayoutManager
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.ActivitySceneChannelBinding
import event.BusEvent
import nestedscroll.CartPopupHelper
import app.navigation.IntentNavigator
import app.api.facade.RequestRegistry

/**
 * 场景频道
 */
class SceneChannelActivity : BaseActivityKT<ActivitySceneChannelBinding>(){
    //主列表布局
    private lateinit var layoutManager: MyNestedVerGridLayoutManager
    //类容列表View
    private lateinit var groupView: SceneChannelGroupView
    //头部view
    private lateinit var headerView: SceneChannelHeadView
    //主列表适配器
    private lateinit var adapter: SceneChannelAdapter

    /**
     * Last nonzero RecyclerView height pushed to groupView, so onMeasure can skip later passes
     * that report the same height.
     */
    private var lastHeight = 0

    private val pageViewModel: SceneChannelPageViewModel by viewModels()

    /**
     * Each update method below drops a null value, so a LiveData that is reset to null (as done
     * for brands) never reaches the views.
     */
    private fun updateCouponInfo(info: ClickCouponReceiveInfo?) {
        info ?: return
        headerView.setClickCouponReceiveInfo(info)
    }

    private fun updatePageInfo(info: SceneChannelPageInfo?) {
        info ?: return
        this.bindData(info)
    }

    private fun updateLoadingState(failed: Boolean?) {
        failed ?: return
        this.showLoadState(failed)
    }

    private fun updateFeaturedChannels(channelList: List<SceneChannelFeaturedChannelsItemInfo>?) {
        channelList ?: return
        groupView.setFeaturedChannelsDataInfo(channelList)
    }

    private fun updateFeaturedBrands(list: List<FeaturedBrandsItemInfo>?) {
        list ?: return
        this.updateBrandList(list)
        // LiveData redelivers its latest value to a new observer, which would append the same
        // brands a second time; clearing it sends a null that the guard above drops.
        pageViewModel.brandsLiveData.value = null
    }

    private fun updateFeaturedSpace(info: FeaturedSpaceInfo?) {
        info ?: return
        headerView.setFeaturedSpaceInfo(info)
    }

    private fun updateWeeklyHotDeal(hotDealList: List<StandardProduct>?) {
        hotDealList ?: return
        headerView.setWeeklyHotDealInfo(hotDealList)
    }

    private fun showCancelSureDialog(show: Boolean?) {
        // Only a true value opens the dialog: one button just dismisses it, the other opens the
        // benefits page through openLogin.
        if(show != null && show){
            AlertDialogUtil.displayCancelSureAndCancelBtnDialog(
                this,
                getString(R.string.status_fail),
                getString(R.string.coupon_get_filed),
                getString(R.string.check_again),
                getString(R.string.cancel),
                DialogInterface.OnClickListener { dialog, which -> dismissDialog(dialog, which) },
                DialogInterface.OnClickListener { dialog, which -> openLogin(dialog, which) },
                true
            )
            // Resetting to false stops a redelivered true from reopening the dialog.
            pageViewModel.couponSuccessLiveData.value = false
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing id extra gives -1, and the activity then finishes before any view, listener or
        // lateinit field is set up.
        pageViewModel.pageId = intent.getIntExtra("id", -1)
        if(pageViewModel.pageId == -1){
            finish()
            return
        }

        binding.ivBack.setOnClickListener { onBackClick(it) }

        // Two-column grid for the outer list.
        layoutManager = MyNestedVerGridLayoutManager(this, 2, false)

        headerView = SceneChannelHeadView(this)

        groupView = SceneChannelGroupView(this)
        groupView.viewModel = pageViewModel
        groupView.parentRecyclerView = binding.recyclerView

        adapter = SceneChannelAdapter()

        // The header is added before the list items and the group view after them, so brand items
        // that updateBrandList inserts sit between the two.
        headerView.let { adapter.addHeaderView(it) }
        adapter.addFooterView(groupView)

        adapter.setOnFeaturedBrandsLoadMoreClick { onLoadMoreClick(it) }

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(SpacingItemDecoration())
        // Ties the outer layout manager to the group view's own inner list.
        layoutManager.attachToRecyclerView(groupView.getRecyclerView())

        binding.recyclerView.onMeasureListener = (object : MyNestedRecyclerView.OnMeasureListener {
            override fun onMeasure() {
                // A zero height (not yet laid out) and an unchanged height are both ignored, so
                // groupView.viewHeight is only set on a real change: 0 then 1800 sets it once, and
                // a later 1800 does nothing.
                if (binding.recyclerView.height == 0) {
                    return
                }
                if (lastHeight == binding.recyclerView.height) {
                    return
                }
                groupView.viewHeight = binding.recyclerView.height

                lastHeight = binding.recyclerView.height
            }
        })

        binding.ivMore.setOnClickListener { showPopMenu(it) }
        binding.ivCart.setOnClickListener { onCartClick(it) }

        binding.loadingLayout.setOnErrorButtonClickListener { onRetryClick(it) }

        Tools.initListTopView(this, binding.recyclerView, null, binding.ivBackTop) { onTopClick(it) }

        //列表滚动
        headerView.setTopCategoryItemClickListener(object : TopCategoryAdapter.OnItemClickListener {
            override fun onItemClick(index: Int) {
                // A category click in the header scrolls the footer group view to the tab with the
                // same index.
                groupView.scrollToTabPosition(index)
            }
        })

        //领取
        headerView.setOnCouponReceiveListener(object : ClickableCouponReceiveItemView.ItemClickListener {
            override fun onReceive(info: ClickCouponReceiveItemInfo) {
                // Logged-out users are sent to login instead, and a coupon whose hashId is null is
                // ignored.
                if (!RequestRegistry.profileRepository.isLoggedIn) {
                    IntentNavigator(this@SceneChannelActivity).openLogin(false)
                } else {
                    info.hashId?.let {  pageViewModel.receiveCoupon(it) }
                }
            }
        })

        // Initial badge state is read from the repositories; later changes arrive through
        // eventArriving.
        updateBackground(RequestRegistry.profileRepository.isPrimesActive)
        updateCartBadge()

        observeViewModel()

        // The loading layout starts visible, so setLoadingVisible shows its loading view during
        // the first loads until showLoadState hides it.
        binding.loadingLayout.visibility = View.VISIBLE
    }

    override fun createBinding(): ActivitySceneChannelBinding {
        return ActivitySceneChannelBinding.inflate(layoutInflater)
    }

    //事件处理
    override fun eventArriving(event: BusEvent) {
        // Code 41 must carry a Boolean in data, or the cast throws, and that Boolean picks the
        // badge background. Code 110 recounts the badge. Codes 61 and 60 reload coupons passing
        // true, unlike the false used on the first load.
        when (event.code) {
            41 -> {
                updateBackground(event.data as Boolean)
            }
            110 -> {
                updateCartBadge()
            }
            61, 60 -> {
                pageViewModel.loadCoupons(true)
            }
        }
    }

    private fun updateBackground(light: Boolean) {
        if (light) {
            binding.tvCartNum.setBackgroundResource(R.drawable.shape_half_corner_8_p_theme)
        } else {
            binding.tvCartNum.setBackgroundResource(R.drawable.shape_half_corner_8_p_page)
        }
    }

    private fun updateCartBadge() {
        // A zero total hides the badge; any other count is formatted by Tools.getDisplayCartNum.
        if (RequestRegistry.cartRepository.totalQty == 0) {
            binding.tvCartNum.visibility = View.GONE
        } else {
            binding.tvCartNum.visibility = View.VISIBLE
            binding.tvCartNum.text = Tools.getDisplayCartNum(RequestRegistry.cartRepository.totalQty)
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun initData() {
        // Page info drives the title and the loading state. The other five requests fill the
        // header, brand and group sections on their own, and a retry repeats all six.
        pageViewModel.loadPageInfo()

        pageViewModel.loadWeeklyHotDeals()
        pageViewModel.loadBrands()
        pageViewModel.loadChannels()
        pageViewModel.loadFeaturedSpace()
        //优惠券
        pageViewModel.loadCoupons(false)
    }

    private fun attachGroupScroll() {
        // Resets both the outer list and the group view to the top, then hides the back-to-top
        // button.
        CartPopupHelper.resetToTop(binding.recyclerView, groupView)
        binding.ivBackTop.visibility = View.GONE
    }

    /**
     * 按钮点击
     */
    private fun onRetryClick(v: View) {
        initData()
    }

    /**
     * 品牌列表加载更多
     */
    private fun onLoadMoreClick(v: View) {
        // Any brands the view model then posts to brandsLiveData are appended by updateBrandList.
        pageViewModel.publishFirstBrands()
    }

    /**
     * 弹出菜单
     */
    private fun showPopMenu(v: View) {
        AlertDialogUtil.showToolBarPopMenu(v)
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun onCartClick(v: View) {
        IntentNavigator(this).openCart()
    }

    private fun onTopClick(v: View) {
        attachGroupScroll()
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun openLogin(dialog: DialogInterface, which: Int) {
        IntentNavigator(this).openMyBenefits(null)
    }

    //------------------------------View之间的绑定---------------------------------------
    fun bindData(res: SceneChannelPageInfo) {
        binding.tvTitle.text = res.name
        headerView.setInfoData(res)
        groupView.setPageInfo(res)
    }

    fun updateBrandList(info: List<FeaturedBrandsItemInfo>) {
        // Works on a copy of the adapter data and replaces the whole list at the end. Entry 1 is
        // added once, ahead of the first brands, and entry 3 is kept last, so new brands go just
        // before it. Example: an empty list with brands a,b gives [1,a,b,3], and a next batch c
        // gives [1,a,b,c,3]. Once isBrandsEmpty is true, the 3 is removed or never added.
        val newList = adapter.getListData().toMutableList()
        val isAddMore = newList.contains(1)
        if(!isAddMore) {
            newList.add(1)
        }

        val hasNoMoreState = newList.contains(3)
         val isClearMorePage = pageViewModel.isBrandsEmpty
        val insertIndex = if(hasNoMoreState) newList.size - 1 else  newList.size
        newList.addAll(insertIndex, info)

        if(isClearMorePage) {
            if(hasNoMoreState) {
                newList.remove(3)
            }
        } else {
            if(!hasNoMoreState) {
                newList.add(3)
            }
        }

        adapter.updateList(ListUpdate(UpdateType.CHANGE_LIST, newList))
    }

    override fun setLoadingVisible(visible: Boolean) {
        // While the loading layout is on screen (first load or after a failure), a loading request
        // reuses it; otherwise the base class handles loading.
        if (binding.loadingLayout.visibility == View.VISIBLE && visible) {
            binding.loadingLayout.showLoadingView()
        } else {
            super.setLoadingVisible(visible)
        }
    }

    fun showLoadState(isFailed: Boolean) {
        // Failure shows the error view, whose retry button reruns initData, and hides the list;
        // success swaps them back.
        if (isFailed) {
            binding.loadingLayout.visibility = View.VISIBLE
            binding.loadingLayout.showLoadFailView()
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.loadingLayout.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    private fun observeViewModel() {
        // Base-class observation of the shared view model comes first, then one observer per
        // section, all tied to this activity's lifecycle.
        observeViewModel(pageViewModel)

        pageViewModel.pageInfoLiveData.observe(this) { updatePageInfo(it) }
        pageViewModel.loadFailedLiveData.observe(this) { updateLoadingState(it) }
        pageViewModel.standardProductsLiveData.observe(this) { updateWeeklyHotDeal(it) }
        pageViewModel.brandsLiveData.observe(this) { updateFeaturedBrands(it) }
        pageViewModel.channelsLiveData.observe(this) { updateFeaturedChannels(it) }
        pageViewModel.couponLiveData.observe(this) { updateCouponInfo(it) }
        pageViewModel.couponSuccessLiveData.observe(this) { showCancelSureDialog(it) }
        pageViewModel.featuredSpaceLiveData.observe(this) { updateFeaturedSpace(it) }
    }
    //------------------------------View之间的绑定---------------------------------------
}
