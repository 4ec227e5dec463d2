/*
 * Connects a ProductWaterfallViewModel to a ProductWaterfallView and its WaterfallAdapter. attach
 * must be called first: it stores the view model, wires the view and its listeners, then
 * subscribes to the view model's LiveData streams so that list, footer, scroll, filter and state
 * changes reach the view. The public methods pass sort, filter, paging and refresh requests back
 * to the view model. A refresh runs only when the view model's shouldRefresh returns true, on
 * activity resume or on a true refreshState.
 */
package com.pelnelia.android_v2.modules.share.waterfall.list_view

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.pelnelia.android_v2.modules.share.ui.customview.SortByParam
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model.FilterInfo
import com.pelnelia.android_v2.modules.share.util.AddToCartViewHelper

import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.UpdateType

import app.recyclerview.loadmore.FooterState
import recycler.DefaultItemDecoration
import app.recyclerview.loadmore.ListState

/**
 * Lớp logic giúp ProductWaterfallView tự xử lý logic và quản lý ProductWaterfallViewModel
 * Thực chất lớp này đơn thuần chỉ là wrapper của ProductWaterfallViewModel
 */
class ProductWaterfallPresenter(
    private val lifecycleOwner: LifecycleOwner,
    private val activity: AppCompatActivity
) {
    /**
     * Nullable, and every forwarding method uses a safe call, so before attach those methods do
     * nothing.
     */
    private var viewModelHelper: ProductWaterfallViewModel? = null
    /**
     * Created in bindView and read in observeViewModel, so bindView must run before
     * observeViewModel.
     */
    private lateinit var addToCartViewHelper: AddToCartViewHelper
    private var waterfallView: ProductWaterfallView? = null
    private lateinit var adapter: WaterfallAdapter


    fun attach(
        viewModelHelper: ProductWaterfallViewModel,
        myAdapter: WaterfallAdapter,
        productListView: ProductWaterfallView,
        itemDecoration: RecyclerView.ItemDecoration = DefaultItemDecoration(),
    ) {
        this.viewModelHelper = viewModelHelper
        // The observer is registered on the activity's lifecycle, not on lifecycleOwner, and each
        // call to attach adds one more.
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                refreshIfNeeded()
            }
        })
        // This order matters: bindView hands the view model to the view and creates
        // addToCartViewHelper before observeViewModel uses them.
        bindView(myAdapter, productListView, itemDecoration)
        observeViewModel()
    }

    private fun bindView(
        adapter: WaterfallAdapter,
        productListView: ProductWaterfallView,
        itemDecoration: RecyclerView.ItemDecoration,
    ) {
        addToCartViewHelper = AddToCartViewHelper(lifecycleOwner, activity)
        this.adapter = adapter
        productListView.setup(adapter, itemDecoration)
        productListView.viewModelHelper = viewModelHelper
        productListView.viewHelper = this
        productListView.addToCartViewHelper = addToCartViewHelper
        productListView.refreshListListener = object : ProductWaterfallView.RefreshListListener {
            // A new sort or filter empties the list; resetList asks for the reload.
            override fun onRefresh() {
                viewModelHelper?.resetList()
            }

            // A retry after a failure takes the same reset path as a refresh.
            override fun onRetry() {
                viewModelHelper?.resetList()
            }
        }
        waterfallView = productListView
    }

    private fun observeViewModel() {
        viewModelHelper?.let { helper ->
            addToCartViewHelper.initViewModel(helper.addToCartHelper)
            // Every observer is bound to lifecycleOwner, so events are delivered only while that
            // owner is active.
            helper.filterLiveData.observe(lifecycleOwner, ::applyFilterInfo)
            helper.refreshState.observe(lifecycleOwner, ::onRefreshStateChanged)
            helper.listLiveData
                .observe(lifecycleOwner, ::updateAdapterList)
            helper.noMoreData.observe(lifecycleOwner, ::onNoMoreDataChanged)
            helper.scrollPositionLiveData.observe(lifecycleOwner, ::onScrollPositionChanged)
            helper.listStateLiveData.observe(lifecycleOwner, ::onListStateChanged)
        }
    }

    private fun applyFilterInfo(filterInfo: FilterInfo?) {
        waterfallView?.setFilterInfo(filterInfo)
    }

    private fun onRefreshStateChanged(refresh: Boolean?) {
        // A null value is ignored. True refreshes only if shouldRefresh allows it, and false
        // cancels any refresh in progress.
        refresh ?: return
        if (refresh) {
            refreshIfNeeded()
        } else {
            viewModelHelper?.cancelRefresh()
        }
    }

    private fun updateAdapterList(
        list: List<Any?>?,
    ) {
        list ?: return
        // The whole list is replaced with CHANGE_LIST rather than appended, so the view model must
        // emit the full list each time.
        adapter.updateList(ListUpdate(UpdateType.CHANGE_LIST, list))
    }

    private fun onNoMoreDataChanged(noMore: Boolean?) {
        // Only true changes the footer; false or null leaves it as it is.
        if (noMore == true) {
            waterfallView?.recyclerView?.setRLState(FooterState.LOAD_MORE_LAST_PAGE)
        }
    }

    private fun onScrollPositionChanged(position: Int?) {
        position ?: return
        // The position counts data items only, so headers are added: position 3 with one header
        // scrolls to adapter row 4.
        waterfallView?.scrollToPosition(position + adapter.getHeadersCount())
    }

    private fun onListStateChanged(state: ListState?) {
        state ?: return
        waterfallView?.listState = state
    }

    /**
     * Shared by the onResume observer and a true refreshState.
     */
    fun refreshIfNeeded() {
        if (viewModelHelper?.shouldRefresh() == true) {
            refreshList()
        }
    }

    fun refreshList() {
        viewModelHelper?.refresh()
    }

    fun bindSortInfo() {
        viewModelHelper?.let { helper ->
            waterfallView?.selectSortBy(helper.sortBy)
        }
    }

    fun requestPage(pageromSearch: Int, dataSize: Int? = null) {
        // dataSize defaults to null and is passed on unchanged.
        viewModelHelper?.loadPage(pageromSearch, dataSize)
    }

    fun applyFilters(filters: Map<String, List<String>>?) {
        viewModelHelper?.applyFilters(filters)
    }

    fun applySortBy(selected: SortByParam) {
        viewModelHelper?.applySortBy(selected)
    }
}
