/*
 * Shows redeemable point rewards in a two-column grid below a header view that shows the user's
 * name, point total and a type switcher. The activity only renders: it observes LiveData from
 * RedeemSpointViewModel, feeding the displayed list to the adapter, page-type changes to the
 * header, and progressVisible to the load-fail layout. Tapping an item opens a confirm screen
 * through IntentNavigator with type 0, 1 or 2, and a RESULT_OK from that screen reloads the page.
 * initView wires the views and observers, then initData sets the loading flag and starts the first
 * load.
 */
package com.pelnelia.android_v2.modules.main.account.spoint.redeem

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RefreshListBinding7
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.SpointReward
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.util.Tools
import event.BusEvent
import app.navigation.IntentNavigator

class RedeemSpointActivity: BaseActivityKT<RefreshListBinding7>(){

    /**
     * Its itemType decides whether a tapped reward is confirmed as type 0 or type 1.
     */
    private lateinit var redeemSpointAdapter: RedeemSpointAdapter

    private val viewModel: RedeemSpointViewModel by viewModels()
    /**
     * Assigned near the end of initView, after the adapter's click lambda that uses it; the lambda
     * reads it only when an item is tapped, so the late assignment is in time.
     */
    private lateinit var redeemConfirmActivityRoute: IntentNavigator
    private lateinit var headView: RedeemSpointHeadView
    /**
     * Lazy because the conversion needs this activity as context; each value is computed once, on
     * the first item-offset pass.
     */
    private val smallSpacing: Int by lazy { smallSpacingPx() }
    private val largeSpacing: Int by lazy { largeSpacingPx() }   // 外边距/右侧

    override fun createBinding(): RefreshListBinding7 = RefreshListBinding7.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        headView = RedeemSpointHeadView(this)

        binding.toolbarInclude.titleText.setText(R.string.str_redeem_spoint)
        binding.toolbarInclude.backButton.setOnClickListener (::onBackClick)
        // 0: 礼品卡, 1: 商店积分, 2: 礼品商品
        redeemSpointAdapter = RedeemSpointAdapter(this@RedeemSpointActivity) { reward, giftProduct ->
            if (reward != null){
                // A non-null reward goes to type 0 or 1 depending on the adapter's itemType; any
                // other itemType ignores the tap.
                when(redeemSpointAdapter.itemType){
                    0 -> redeemConfirmActivityRoute.openRedeemSpointConfirm(0, reward, null)
                    1 -> redeemConfirmActivityRoute.openRedeemSpointConfirm(1, reward, null)
                }
            }else{
                // A null reward means a gift-product item, so type 2 is sent with only the gift
                // product.
                redeemConfirmActivityRoute.openRedeemSpointConfirm(2, null, giftProduct)
            }
        }
        // Two spans, so the spacing decoration below sees a spanIndex of only 0 or 1.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        headView.onChangeTypeClick = ::onChangeTypeClick
        redeemSpointAdapter.addHeaderView(headView)
        binding.recyclerView.adapter = redeemSpointAdapter
        // Read before initData's first load; a missing extra gives page type 0.
        viewModel.pageType = intent.getIntExtra("page_type", 0)
        setupSwipeRefresh(binding.refreshLayout)
        // Kept hidden until the first list arrives in updateRewards, so an empty grid is never
        // shown.
        binding.refreshLayout.visibility = View.GONE
        // 设置item 偏移
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val childAdapterPos = parent.getChildLayoutPosition(view)
                val lp = view.layoutParams as GridLayoutManager.LayoutParams
                // Header and footer rows get no spacing.
                if (redeemSpointAdapter.isFooterViewPos(childAdapterPos)) return@getItemOffsets
                if (redeemSpointAdapter.isHeaderViewPos(childAdapterPos)) return@getItemOffsets
                // With a small spacing of 5dp and a large one of 10dp, the left column gets 10
                // left and 5 right, and the right column the mirror; the 5 + 5 gap between columns
                // then equals the 10dp outer margins.
                if (lp.spanIndex == 0) {//左列
                    outRect.right = smallSpacing // 右侧更小
                    outRect.left = largeSpacing
                } else { // 右列
                    outRect.left = smallSpacing // 左侧更小
                    outRect.right = largeSpacing
                }
                outRect.bottom = largeSpacing
            }
        })
        binding.pageLoadFailLayout.setOnErrorButtonClickListener(::onErrorRetryClick)
        redeemConfirmActivityRoute = IntentNavigator(this, ::onRedeemResult)
        setupObservers()
    }

    /**
     * Also stops the pull-to-refresh spinner whenever loading ends.
     */
    override fun setLoadingVisible(visible: Boolean) {
        super.setLoadingVisible(visible)
        if (!visible) {
            binding.refreshLayout.isRefreshing = false
        }
    }

    override fun onRefresh() {
        super.onRefresh()
        viewModel.loadRedeemInfo(true)
    }

    override fun initData() {
        // Set before the request so the first load shows the loading state.
        viewModel.loading.value = true
        viewModel.loadRedeemInfo(true)
    }

    override fun eventArriving(event: BusEvent) {
    }

    /**
     * The bus is turned off, so eventArriving stays empty.
     */
    override fun isEventBusEnabled(): Boolean = false

    override fun getStatusBarColorRes(): Int? {
        return R.color.color_FFF5F5F5
    }

    private fun setupObservers(){
        observeViewModel(viewModel)
        viewModel.displayedListLiveData.observe(this@RedeemSpointActivity, Observer { updateRewards(it) })
        viewModel.pageTypeLiveData.observe(this@RedeemSpointActivity, Observer { updateHeadView(it) })
        viewModel.nameLiveData.observe(this@RedeemSpointActivity, Observer { updateUserName(it) })
        viewModel.pointsLiveData.observe(this@RedeemSpointActivity, Observer { updateUserPoint(it) })
        // progressVisible is treated as a load-failed flag here: true shows the fail view.
        viewModel.progressVisible.observe(this@RedeemSpointActivity, Observer { updateLoadFailed(it) })
    }

    private fun updateUserPoint(userPoint:String?){
        if (userPoint == null)return
        headView.setUserPoint(userPoint)
    }

    private fun updateLoadFailed(loadFailed:Boolean?){
        if (loadFailed == null)return
        if (loadFailed){
            binding.pageLoadFailLayout.showLoadFailView()
            binding.pageLoadFailLayout.visibility = View.VISIBLE
        }else{
            binding.pageLoadFailLayout.visibility = View.GONE
        }
    }

    /**
     * The header's page type is set in the same step as the adapter's items, so tabs and list stay
     * matched; the first list to arrive also reveals the refresh layout.
     */
    private fun updateRewards(rewards:List<Any>){
        headView.setPageType(viewModel.pageType)
        redeemSpointAdapter.updateItems(viewModel.pageType, rewards)
        if (binding.refreshLayout.visibility == View.GONE){
            binding.refreshLayout.visibility = View.VISIBLE
        }
    }

    private fun updateHeadView(pageType: Int){
        // Each tab is enabled only when its source list holds at least one entry.
        headView.setGiftCardsEnable(viewModel.giftCards.isNotEmpty())
        headView.setGiftProductsEnable(viewModel.giftProducts.isNotEmpty())
        headView.setStoreCreditEnable(viewModel.storeCreditRules.isNotEmpty())
        headView.setPageType(pageType)
    }

    private fun updateUserName(userName:String?){
        if (userName == null)return
        headView.setUserName(userName)
    }

    private fun onBackClick(view: View){
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onChangeTypeClick(pageType: Int){
        viewModel.updatePageType(pageType)
    }

    private fun onErrorRetryClick(view: View) {
        viewModel.loading.value = true
        onRefresh()
        // Cleared after the reload starts, which hides the fail layout through updateLoadFailed.
        viewModel.progressVisible.value = false
    }

    private fun onRedeemResult(result: ActivityResult){
        // Only a confirmed redemption reloads points and rewards; a cancelled one leaves the page
        // as it is.
        if (result.resultCode == RESULT_OK){
            viewModel.loading.value = true
            onRefresh()
        }
    }

    private fun smallSpacingPx() = Tools.dp2px(this, 5f)
    private fun largeSpacingPx() = Tools.dp2px(this, 10f)
}
