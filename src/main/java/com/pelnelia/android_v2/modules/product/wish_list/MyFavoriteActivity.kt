/*
 * Shows the wish list as a two-column grid with pull-to-refresh, automatic load-more, add-to-cart
 * and remove actions, and passes all data work to WishListViewModel. initView wires the adapter,
 * listeners and LiveData observers, and initData asks for the first page with loadWishList(false),
 * while scrolling to the end asks for more with loadWishList(true). The observers push list
 * changes into the adapter and load-more state into the RecyclerView. The empty-state value picks
 * which of two containers shows: failLayout (loading, error or empty) or refreshLayout (the list).
 */
package com.pelnelia.android_v2.modules.product.wish_list

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.product.list.item.BigProductListItemView
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.util.AddToCartViewHelper
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.RefreshListBinding6
import event.BusEvent
import com.zenravik.librlrecyclerview.loadmore.OnLoadMoreListener

class MyFavoriteActivity : BaseActivityKT<RefreshListBinding6>() {
    
    /**
     * The viewModels delegate scopes the view model to this activity, so it outlives configuration
     * changes.
     */
    private val viewModel by viewModels<WishListViewModel>()
    private lateinit var adapter: WishListAdapter
    private lateinit var addToCartViewHelper: AddToCartViewHelper
    
    override fun createBinding(): RefreshListBinding6 {
        return RefreshListBinding6.inflate(layoutInflater)
    }
    
    override fun initView(savedInstanceState: Bundle?) {
        initToolbar()
        
        adapter = WishListAdapter()
        binding.recyclerView.setAutoLoadMoreEnable(true, 3)
        // Must be created before observeViewModel, which calls initViewModel on it.
        addToCartViewHelper = AddToCartViewHelper(this, this)
        
        binding.recyclerView.addItemDecoration(WishListItemDecoration(this))
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = adapter
        // A null animator turns off item change animations in the grid.
        binding.recyclerView.itemAnimator = null
        
        // Retry shows the loader inside failLayout and reloads from the first page.
        binding.failLayout.setOnErrorButtonClickListener {
            binding.failLayout.showLoadingView()
            viewModel.loadWishList(false)
        }
        
        // Add to cart click listener
        adapter.setOnCartBtnClickListener(object : BigProductListItemView.ProductClickListener {
            override fun onAddToCartClick(spuInfo: StandardProduct) {
                addToCartViewHelper.onAddToCartClick(adapter, spuInfo)
            }
        })
        
        // Wish remove listener
        adapter.setOnWishRemoveListener(object : WishListAdapter.OnWishRemoveListener {
            override fun onWishRemove(productId: Int, wishId: Int, date: String) {
                // Removal is only forwarded; the changed list comes back through getUpdateList.
                viewModel.removeWishItem(productId, wishId, date)
            }
        })
        
        // Load more listener
        binding.recyclerView.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                viewModel.loadWishList(true)
            }
        })
        
        Tools.initListTopView(this, binding.recyclerView, null, binding.imageView)
        setupSwipeRefresh(binding.refreshLayout)
        
        // Starts on failLayout with the list hidden, and stays there until the empty state reports
        // false.
        binding.failLayout.visibility = View.VISIBLE
        binding.refreshLayout.visibility = View.GONE
        
        observeViewModel()
    }
    
    override fun initData() {
        viewModel.loadWishList(false)
    }
    
    private fun initToolbar() {
        binding.headerBinding.root.setBackgroundResource(R.drawable.search_area_bg)
        binding.headerBinding.value.setText(R.string.icon_delete)
        binding.headerBinding.imageSub.setOnClickListener { finish() }
    }
    
    private fun observeViewModel() {
        observeViewModel(viewModel)
        // Links the cart helper to the view model's helper so add-to-cart results reach the
        // screen.
        addToCartViewHelper.initViewModel(viewModel.getAddToCartHelper())
        
        viewModel.getUpdateList().observe(this, Observer { listUpdate ->
            if (listUpdate == null) return@Observer
            adapter.updateList(listUpdate)
        })
        
        viewModel.getLoadMoreState().observe(this, Observer { state ->
            state?.let { binding.recyclerView.setRLState(it) }
        })
        
        // A true value means nothing to show: with hasLoadError set it shows the error view,
        // otherwise the empty view; false shows the list.
        viewModel.getEmptyState().observe(this, Observer { isLoading ->
            isLoading ?: return@Observer
            if (isLoading) {
                if (viewModel.hasLoadError) {
                    showLoadFailed()
                } else {
                    showEmpty()
                }
            } else {
                showContent()
            }
        })
    }
    
    override fun setLoadingVisible(isVisible: Boolean) {
        // While failLayout is on screen (first load, error or empty), the loader is shown inside
        // it; otherwise the base loader is used.
        if (isVisible) {
            if (binding.failLayout.visibility == View.VISIBLE) {
                binding.failLayout.showLoadingView()
            } else {
                showLoading()
            }
        } else {
            // Hiding always stops the pull-to-refresh spinner, whichever loader was shown.
            binding.refreshLayout.isRefreshing = false
            hideLoading()
        }
    }
    
    override fun onRefresh() {
        super.onRefresh()
        // Pull-to-refresh reloads from the first page, not the next one.
        viewModel.loadWishList(false)
    }
    
    private fun showLoadFailed() {
        binding.failLayout.visibility = View.VISIBLE
        binding.refreshLayout.visibility = View.GONE
        binding.failLayout.showLoadFailView()
    }
    
    private fun showEmpty() {
        binding.failLayout.visibility = View.VISIBLE
        binding.refreshLayout.visibility = View.GONE
        binding.failLayout.showEmptyView(false)
    }
    
    private fun showContent() {
        // Visibility is only set when it differs, so repeated content updates leave the views
        // alone.
        if (binding.failLayout.visibility != View.GONE) {
            binding.failLayout.visibility = View.GONE
        }
        if (binding.refreshLayout.visibility != View.VISIBLE) {
            binding.refreshLayout.visibility = View.VISIBLE
        }
    }
    
    override fun eventArriving(event: BusEvent) {
    }

    override fun isEventBusEnabled(): Boolean {
        return false
    }
}
