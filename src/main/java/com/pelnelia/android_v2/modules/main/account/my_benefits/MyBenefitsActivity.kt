/*
 * Shows coupons and gift rewards as two tabs in one RecyclerView, laid out as a two-column grid
 * under a header tab view. Picking a tab runs switchTab. It puts exactly one module, the coupon or
 * the gift-rewards one, into the list the adapter shares. It then syncs the refresh spinner and
 * the load-more footer and redraws. Gift rewards have three filters (available, claimed, expired).
 * Each filter has its own loading, load-more and page LiveData, and the module's filterType string
 * chooses which set drives the UI and new requests. Observers always store incoming data, but
 * redraw only when their tab is showing.
 */
package com.pelnelia.android_v2.modules.main.account.my_benefits

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.benefits.CouponListAdapter
import app.benefits.GiftRewardsAdapter
import app.ui.binding.ActivityMyBenefitsBinding
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import event.BusEvent
import com.zenravik.librlrecyclerview.loadmore.OnLoadMoreListener
import app.recycler.module.BaseAdapterItem
import app.recycler.module.BenefitsAdapter
import status.GiftRewardsType
import app.recyclerview.loadmore.FooterState

class MyBenefitsActivity : BaseActivityKT<ActivityMyBenefitsBinding>() {
    private val viewModel: MyBenefitsViewModel by viewModels()
    /**
     * Coupon module, placed in currentList when pageType is 0.
     */
    private val couponViewModel: CouponListAdapter by lazy { CouponListAdapter(0) }

    /**
     * Gift-rewards module; its filterType string picks which of the three GiftRewardsType streams
     * is shown, refreshed and paged.
     */
    private val giftRewardsViewModel: GiftRewardsAdapter by lazy { GiftRewardsAdapter(1) }


    private lateinit var headTabView: MyBenefitsHeadView
    private lateinit var adapter: BenefitsAdapter

    /**
     * The adapter is given this same list. switchTab clears and refills it so it holds one module
     * at a time, and adapter.updateModules then shows the change.
     */
    private val currentList: MutableList<BaseAdapterItem<*>> by lazy { arrayListOf() }
    private lateinit var layoutManager: GridLayoutManager

    /**
     * The event bus is off, so eventArriving is left empty.
     */
    override fun isEventBusEnabled(): Boolean = false
    override fun eventArriving(event: BusEvent) {}

    override fun getStatusBarColorRes(): Int? = R.color.pelneLiaOrange

    // 0: coupons, 1: gift rewards
    private var pageType = 0

    companion object {}

    override fun createBinding(): ActivityMyBenefitsBinding = ActivityMyBenefitsBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        binding.includedToolbar.titleView.text = getString(R.string.my_benefits_my_benefits)
        binding.includedToolbar.backButton.setOnClickListener {
            finish()
        }

        // 禁用 RecyclerView 自带的 item 动画
        binding.listView.itemAnimator = null

        // Two columns; per-module spacing comes from the item decoration below.
        layoutManager = GridLayoutManager(this, 2)

        binding.listView.layoutManager = layoutManager
        adapter = BenefitsAdapter(currentList)
        headTabView = MyBenefitsHeadView(this)
        // The header goes in before the adapter is attached. Its tab listener is wired later,
        // before selectTab runs.
        adapter.addHeaderView(headTabView)
        binding.listView.adapter = adapter

        binding.listView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Offsets are handed to the adapter by view type, so each module sets its own
                // spacing in the grid.
                adapter.applyModuleOffsets(view, parent.getChildViewHolder(view).itemViewType, outRect)
            }
        })

        // Paging applies only to gift rewards. The coupon tab always sets its footer to
        // LOAD_MORE_LAST_PAGE, so nothing is requested there.
        binding.listView.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                if (pageType == 1) {
                    // Any filterType other than the available and claimed strings maps to EXPIRED.
                    // For example, an unset filter pages the expired stream.
                    val tagData: GiftRewardsType = when (giftRewardsViewModel.filterType) {
                        "gift_rewards_type_available" -> GiftRewardsType.AVAILABLE
                        "gift_rewards_type_claimed" -> GiftRewardsType.CLAIMED
                        else -> GiftRewardsType.EXPIRED
                    }

                    // Passes true here, while initData and onRefresh pass false for the same call.
                    viewModel.loadGiftRewards(tagData, true)
                }
            }
        })

        setupSwipeRefresh(binding.refreshLayout)

        // A filter change updates the spinner and footer first, because each filter has its own
        // loading and load-more LiveData, and then redraws.
        couponViewModel.onTypeChangeListener = {
            couponViewModel.filterType = it
            updateRefreshState()
            updateRecyclerState()
            adapter.updateModules()
        }

        // Same order as the coupon listener, applied to the gift-reward filters.
        giftRewardsViewModel.onTypeChangeListener = {
            giftRewardsViewModel.filterType = it
            updateRefreshState()
            updateRecyclerState()
            adapter.updateModules()
        }

        headTabView.onTabCheckListener = { type ->
            switchTab(type)
        }

        observeViewModel(viewModel)

        // Coupons are always pushed into the module. Redrawing waits for the coupon tab, and
        // switchTab shows the stored data later.
        viewModel.coupons.observe(this@MyBenefitsActivity) {
            if (it == null) {
                return@observe
            }
            couponViewModel.showCoupons(it)
            if (pageType == 0) {
                adapter.updateModules()
            }
        }

        // The flag's value is not used here. updateRefreshState rereads whichever stream is
        // visible, so loading on a hidden tab or filter leaves the spinner as it is.
        viewModel.couponsLoading.observe(this@MyBenefitsActivity) {
            if (it == null) {
                return@observe
            }
            updateRefreshState()
        }

        viewModel.availableLoading.observe(this@MyBenefitsActivity) {
            if (it == null) {
                return@observe
            }
            updateRefreshState()
        }

        viewModel.claimedLoading.observe(this@MyBenefitsActivity) {
            if (it == null) {
                return@observe
            }
            updateRefreshState()
        }

        viewModel.expiredLoading.observe(this@MyBenefitsActivity){
            if (it == null) {
                return@observe
            }
            updateRefreshState()
        }

        // Works like the loading observers: each one recomputes the footer from the visible filter
        // only.
        viewModel.availableLoadMore.observe(this@MyBenefitsActivity){
            if (it == null) {
                return@observe
            }
            updateRecyclerState()
        }

        viewModel.claimedLoadMore.observe(this@MyBenefitsActivity){
            if (it == null) {
                return@observe
            }
            updateRecyclerState()
        }
        viewModel.expiredLoadMore.observe(this@MyBenefitsActivity){
            if (it == null) {
                return@observe
            }
            updateRecyclerState()
        }


        // Each page observer saves its data under its own filter key, whatever filter is selected.
        // Only the tab check limits redrawing.
        viewModel.availablePages.observe(this@MyBenefitsActivity) {
            if (it == null) {
                return@observe
            }

            giftRewardsViewModel.setGifts(it.pageDataInfo, "gift_rewards_type_available")
            if (pageType == 1) {
                adapter.updateModules()
            }
        }

        viewModel.claimedPages.observe(this@MyBenefitsActivity) {
            if (it == null) {
                return@observe
            }
            giftRewardsViewModel.setGifts(it.pageDataInfo, "gift_rewards_type_claimed")
            if (pageType == 1) {
                adapter.updateModules()
            }
        }

        viewModel.expiredPages.observe(this@MyBenefitsActivity) {
            if (it == null) {
                return@observe
            }
            giftRewardsViewModel.setGifts(it.pageDataInfo, "gift_rewards_type_expired")
            if (pageType == 1) {
                adapter.updateModules()
            }
        }

        // Missing extra means coupons (0). Any non-zero value opens gift rewards because of
        // selectTab's else branch, so page_type 5 acts like 1.
        val selectedPageType = intent.getIntExtra("page_type", 0)

        // When checking the tab changes its state, the header listener calls switchTab, which
        // first fills currentList. This needs the listener set above.
        headTabView.selectTab(selectedPageType)
    }

    /**
     * All three gift-reward filters and the coupons load at once. Later tab or filter changes then
     * show stored data without a new request.
     */
    override fun initData() {
        viewModel.loadGiftRewards(GiftRewardsType.AVAILABLE, false)
        viewModel.loadGiftRewards(GiftRewardsType.CLAIMED, false)
        viewModel.loadGiftRewards(GiftRewardsType.EXPIRED, false)
        viewModel.loadCoupons()
    }

    /**
     * Only the visible list reloads: coupons, or the gift-reward filter currently selected.
     */
    override fun onRefresh() {
        super.onRefresh()
        if (pageType == 0) {
            viewModel.loadCoupons()
        } else {
            val tagData: GiftRewardsType = when (giftRewardsViewModel.filterType) {
                "gift_rewards_type_available" -> GiftRewardsType.AVAILABLE
                "gift_rewards_type_claimed" -> GiftRewardsType.CLAIMED
                else -> GiftRewardsType.EXPIRED
            }
            viewModel.loadGiftRewards(tagData, false)
        }
    }

    /**
     * The spinner follows only the visible stream, and a null loading value counts as not
     * refreshing.
     */
    private fun updateRefreshState() {
        if (pageType == 0) {
            binding.refreshLayout.isRefreshing = viewModel.couponsLoading.value ?: false
        } else {
            when(giftRewardsViewModel.filterType){
                "gift_rewards_type_available" -> binding.refreshLayout.isRefreshing = viewModel.availableLoading.value ?: false
                "gift_rewards_type_claimed" -> binding.refreshLayout.isRefreshing = viewModel.claimedLoading.value ?: false
                else -> binding.refreshLayout.isRefreshing = viewModel.expiredLoading.value ?: false
            }
        }
    }

    /**
     * Sets the list footer. The coupon tab is always LOAD_MORE_LAST_PAGE, and a gift-reward filter
     * with no load-more value yet also falls back to LOAD_MORE_LAST_PAGE.
     */
    private fun updateRecyclerState() {
        if (pageType == 0) {
            binding.listView.setRLState(FooterState.LOAD_MORE_LAST_PAGE)
        } else {
            // Same string-to-type mapping as onLoadMore and onRefresh; unknown strings become
            // EXPIRED.
            val tagData: GiftRewardsType = when (giftRewardsViewModel.filterType) {
                "gift_rewards_type_available" -> GiftRewardsType.AVAILABLE
                "gift_rewards_type_claimed" -> GiftRewardsType.CLAIMED
                else -> GiftRewardsType.EXPIRED
            }
            when (tagData) {
                GiftRewardsType.AVAILABLE -> {
                    binding.listView.setRLState(viewModel.availableLoadMore.value ?: FooterState.LOAD_MORE_LAST_PAGE)
                }
                GiftRewardsType.CLAIMED -> {
                    binding.listView.setRLState(viewModel.claimedLoadMore.value ?: FooterState.LOAD_MORE_LAST_PAGE)
                }
                else -> {
                    binding.listView.setRLState(viewModel.expiredLoadMore.value ?: FooterState.LOAD_MORE_LAST_PAGE)
                }
            }
        }
    }

    /**
     * pageType must be set before the helpers run, since updateRefreshState and
     * updateRecyclerState both branch on it.
     */
    private fun switchTab(type: Int) {
        pageType = type
        if (pageType == 0) {
            // Clearing before adding keeps exactly one module in the shared list.
            currentList.clear()
            currentList.add(couponViewModel)
        } else {
            currentList.clear()
            currentList.add(giftRewardsViewModel)
        }
        updateRefreshState()
        updateRecyclerState()
        adapter.updateModules()
    }
}
