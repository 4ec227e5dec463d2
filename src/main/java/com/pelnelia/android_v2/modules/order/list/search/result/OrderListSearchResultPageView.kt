/*
 * Shows search results in a pull-to-refresh list, with a keyword header and a layout for failure
 * or no results. Reaching the list's end, pulling down and the error button all call loadPage on
 * the OrderListViewModel2 given by setSearchViewModel: true for refresh and retry, false for the
 * next page. observeData then ties that view model's keyword, list and state LiveData to the
 * header, adapter and layouts. It needs the view model set first and an OrderListActivityKT as
 * context. setOrderListViewModel only hands the other view model on to the header.
 */
package com.pelnelia.android_v2.modules.order.list.search.result

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.RefreshListBinding3
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.Order
import com.pelnelia.android_v2.modules.order.list.OrderListActivityKT
import com.pelnelia.android_v2.modules.order.list.OrderListAdapter
import com.pelnelia.android_v2.modules.order.list.OrderListViewModel
import com.pelnelia.android_v2.modules.order.list.OrderListViewModel2
import com.pelnelia.android_v2.modules.order.list.search.result.head.OrderSearchResultHeadView
import com.zenravik.librlrecyclerview.loadmore.OnLoadMoreListener

/**
 * The orders found for a keyword: the keyword bar on top, then the found orders with load-more.
 */
class OrderListSearchResultPageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding: RefreshListBinding3
    private val headView = OrderSearchResultHeadView(context)
    private val adapter = OrderListAdapter()
    /**
     * Null until setSearchViewModel; until then the load-more, refresh and retry callbacks do
     * nothing.
     */
    private var searchViewModel: OrderListViewModel2? = null

    init {
        View.inflate(context, R.layout.refresh_list3, this)
        binding = RefreshListBinding3.bind(this)
        setBackgroundResource(R.color.white)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(context))
        adapter.addHeaderView(headView)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setAutoLoadMoreEnable(true, 4)
        binding.recyclerView.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                searchViewModel?.loadPage(false)
            }
        })
        binding.refreshLayout.setOnRefreshListener { searchViewModel?.loadPage(true) }
        binding.failLayout.setOnErrorButtonClickListener { searchViewModel?.loadPage(true) }
        visibility = View.GONE
    }

    fun setSearchViewModel(viewModel: OrderListViewModel2) {
        searchViewModel = viewModel
    }

    fun setOrderListViewModel(viewModel: OrderListViewModel) {
        headView.orderListViewModel = viewModel
    }

    fun observeData() {
        // Returns without observing anything if setSearchViewModel has not been called yet, so
        // that call must come first.
        val vm = searchViewModel ?: return
        // The cast throws ClassCastException unless the view's context is an OrderListActivityKT;
        // the observers are tied to that activity's lifecycle.
        val activity = context as OrderListActivityKT
        vm.keywordLiveData.observe(activity) { headView.setSearchText(it ?: "") }
        vm.listLiveData.observe(activity) { adapter.updateList(it) }
        vm.stateLiveData.observe(activity) { state ->
            if (state == null) return@observe
            // Every new state ends a running pull-to-refresh, whether the load worked or not.
            binding.refreshLayout.isRefreshing = false
            binding.recyclerView.setRLState(state)
            // Emptiness is read from vm.orders, not from the list given to the adapter. It decides
            // both the header's empty view and whether the fail layout covers the list.
            val empty = vm.orders.isEmpty()
            headView.setEmptyViewEnable(empty)
            binding.failLayout.visibility = if (empty) View.VISIBLE else View.GONE
            if (empty) {
                // With no orders, a failed refresh shows the retry view and anything else the
                // plain empty view. With orders, the layout is hidden whatever the state.
                if (vm.refreshFailed) binding.failLayout.showLoadFailView() else binding.failLayout.showEmptyView(false)
            }
        }
    }

    fun setShowing(showing: Boolean) {
        visibility = if (showing) View.VISIBLE else View.GONE
    }

    fun onOrderChanged(order: Order) {
        // Hands one changed order to the adapter so its row can update without a new page load.
        adapter.replaceOrder(order)
    }
}
