/*
 * Shows recently viewed products in a two-column grid, with a title header and a load-more footer,
 * and refreshes them from RecentlyViewedViewModel's LiveData. initView builds the adapter, header,
 * footer and click handlers, then calls observeViewModel to subscribe; initData starts the first
 * page load. List updates go to the adapter, the no-more and loading flags reshape the footer, and
 * the empty flag switches between failLayout (failed or empty) and the refreshable list. Pull to
 * refresh and the error button call viewModel.loadPage(false); only the footer click passes true.
 */
package com.pelnelia.android_v2.modules.product.list.recently_viewed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.product.list.item.BigProductListItemView
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.util.AddToCartViewHelper
import com.pelnelia.android_v2.modules.share.util.Tools
import com.pelnelia.android_v2.modules.share.waterfall.list_view.model.ProductWaterfallGroupLoadMoreInfo
import com.pelnelia.android_v2.modules.share.waterfall.list_view.view.ProductWaterfallLoadMoreView
import app.ui.binding.SearchListBinding2
import event.BusEvent
import app.recyclerview.loadmore.ListUpdate
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.ContextCompat

/**
 * 最近浏览列表界面
 */
class RecentlyViewedActivity : BaseActivityKT<SearchListBinding2>() {

    private lateinit var headView: AppCompatTextView

    val viewModel: RecentlyViewedViewModel by viewModels()
    private lateinit var adapter: RecentlyViewedAdapter

    private lateinit var addToCartViewHelper: AddToCartViewHelper

    override fun isEventBusEnabled() = false

    override fun createBinding(): SearchListBinding2 {
        return SearchListBinding2.inflate(layoutInflater)
    }

    /**
     * Builds the header text view with 10dp horizontal, 30dp top and 5dp bottom padding; it must
     * run before adapter.addHeaderView because headView is lateinit.
     */
    private fun createHeadView() {
        headView = AppCompatTextView(this)
        headView.setText(R.string.recently_viewed_title)
        headView.textSize = 20f
        headView.typeface = ResourcesCompat.getFont(this, R.font.font_gilda_display)
        headView.setTextColor(ContextCompat.getColor(this, R.color.c333333))
        val horizontal = Tools.dp2px(this, 10f)
        headView.setPadding(
            horizontal , Tools.dp2px(this, 30f),
            horizontal , Tools.dp2px(this, 5f)
        )
    }

    private fun observeViewModel() {
        observeViewModel(viewModel)
        // addToCartViewHelper is lateinit, so initView must create it before this runs; it does so
        // before calling observeViewModel.
        addToCartViewHelper.initViewModel(viewModel.addToCartHelper)
        viewModel.updateListLiveData.observe(this, ::updateList)
        viewModel.noMoreLiveData.observe(this, ::updateLoadMoreView)
        viewModel.loadingLiveData.observe(this, ::updateLoadMoreInfo)
        viewModel.emptyLiveData.observe(this, ::handleLoadState)
    }


    /**
     * Null updates are ignored; otherwise the update type and data are rewrapped in a new
     * ListUpdate for the adapter.
     */
    private fun updateList(list: ListUpdate<Any>?) {
        if (list != null) {
            adapter.updateList(ListUpdate(list.updateType, list.listData))
        }
    }

    private lateinit var loadMoreView: ProductWaterfallLoadMoreView
    private lateinit var loadMoreInfo: ProductWaterfallGroupLoadMoreInfo

    private fun updateLoadMoreView(noMore: Boolean?) {
        if (noMore == null) {
            return
        }
        // With no more pages, the footer stays in the adapter but shrinks to 1px and turns
        // invisible; otherwise it returns to wrap_content and becomes visible.
        if (noMore) {
            loadMoreView.layoutParams.height = 1
            loadMoreView.visibility = View.INVISIBLE
        } else {
            loadMoreView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            loadMoreView.visibility = View.VISIBLE
        }
    }

    private fun updateLoadMoreInfo(isLoading: Boolean?) {
        if (isLoading == null) {
            return
        }
        // loadMoreInfo is one shared instance; reassigning it to loadMoreView.info after the
        // change pushes the new loading flag to the view.
        loadMoreInfo.isLoading = isLoading
        loadMoreView.info = loadMoreInfo
    }

    /**
     * 在刷新UI之前，如果是刷新导致的加空，如果有SPU加载失败需要明确提示加载失败
     */
    private fun handleLoadState(loadBefore: Boolean?) {
        if (loadBefore == null) {
            return
        }
        // True from emptyLiveData shows the failure view if viewModel.loadFailed is set and the
        // empty view otherwise; false shows the list.
        if (loadBefore) {
            if (viewModel.loadFailed) {
                showLoadFailed()
            } else {
                showEmpty()
            }
        } else {
            showContent()
        }
    }

    fun showLoadFailed() {
        binding.failLayout.visibility = View.VISIBLE
        binding.refreshLayout.visibility = View.GONE
        binding.failLayout.showLoadFailView()
    }

    fun showEmpty() {
        binding.failLayout.visibility = View.VISIBLE
        binding.refreshLayout.visibility = View.GONE
        binding.failLayout.showEmptyView(false)
    }

    fun showContent() {
        // Visibility changes only when it differs from the target, so repeated calls leave the
        // views as they are.
        if (binding.failLayout.visibility != View.GONE) {
            binding.failLayout.visibility = View.GONE
        }
        if (binding.refreshLayout.visibility != View.VISIBLE) {
            binding.refreshLayout.visibility = View.VISIBLE
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.searchBar.bindToActivity(this)
        adapter = RecentlyViewedAdapter()
        // The adapter is passed with the product so the helper can call its refreshItem after
        // adding to the cart.
        adapter.setOnCartBtnClickListener(object : BigProductListItemView.ProductClickListener {
            override fun onAddToCartClick(spuInfo: StandardProduct) {
                addToCartViewHelper.onAddToCartClick(adapter, spuInfo)
            }
        })
        createHeadView()
        adapter.addHeaderView(headView)
        loadMoreView = ProductWaterfallLoadMoreView(this)
        loadMoreView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        loadMoreInfo = ProductWaterfallGroupLoadMoreInfo()
        loadMoreInfo.isLoading = false
        loadMoreInfo.textRes = R.string.load_more_loading
        loadMoreView.info = loadMoreInfo
        // The footer is the only caller that passes true to loadPage.
        loadMoreView.setOnLoadMoreClickListener {
            viewModel.loadPage(true)
        }
        adapter.addFooterView(loadMoreView)
        addToCartViewHelper = AddToCartViewHelper(this, this)
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(this)
        )
        // The layout manager must be set before the adapter, because the adapter installs its
        // full-width title span lookup when it is attached.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = adapter
        // Retry shows the loading state inside failLayout and reloads with false.
        binding.failLayout.setOnErrorButtonClickListener {
            binding.failLayout.showLoadingView()
            viewModel.loadPage(false)
        }
        adapter.setOnTitleClickListener(object : RecentlyViewedAdapter.OnTitleClickListener {
            // Clicking a date title deletes that whole group, identified by its groupId and date.
            override fun onTitleClick(groupId: Int, date: String) {
                viewModel.deleteGroup(groupId, date)
            }
        })
        Tools.initListTopView(this, binding.recyclerView, null, binding.icon)
        setupSwipeRefresh(binding.refreshLayout)
        // 初始先显示状态布局，隐藏列表，等数据返回后再切换
        binding.failLayout.visibility = View.VISIBLE
        binding.refreshLayout.visibility = View.GONE
        observeViewModel()
    }

    /**
     * While failLayout is showing, the loading indicator appears inside it; otherwise the base
     * class's showLoading is used. Hiding also stops the swipe-refresh spinner.
     */
    override fun setLoadingVisible(isLoading: Boolean) {
        if (isLoading) {
            if (binding.failLayout.visibility == View.VISIBLE) {
                binding.failLayout.showLoadingView()
            } else {
                showLoading()
            }
        } else {
            binding.refreshLayout.isRefreshing = false
            hideLoading()
        }
    }

    override fun onRefresh() {
        super.onRefresh()
        viewModel.loadPage(false)
    }

    override fun initData() {
        // Sets the loading flag before the first request is made.
        viewModel.loading.value = true
        viewModel.loadPage(false)
    }

    override fun eventArriving(event: BusEvent) {

    }

}
