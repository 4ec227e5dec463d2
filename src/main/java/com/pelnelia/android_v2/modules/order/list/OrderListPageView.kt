/*
 * Hosts the order list screen: a pull-to-refresh list with a header view, a load-more footer and
 * one layout that shows either the fail view or the empty view, all driven by an
 * OrderListViewModel. The constructor builds every view, so viewModel can only be assigned
 * afterwards, and observeViewModel must run after that assignment. Pull-to-refresh, the fail
 * layout's retry button and reaching the end of the list all call the view model's refreshOrders:
 * true restarts from page 1 and false asks for the next page. The view model answers through two
 * LiveData streams: list updates go to the adapter, and footer states decide whether the list, the
 * empty view or the fail view shows.
 */
package com.pelnelia.android_v2.modules.order.list

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RefreshListBinding3
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.Order
import com.pelnelia.android_v2.modules.order.list.head.OrderListHeadView
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.loadmore.OnLoadMoreListener
import app.recyclerview.loadmore.FooterState
import app.recyclerview.loadmore.ListUpdate

class OrderListPageView : RelativeLayout {
    private var itemSpacing = 0
    private lateinit var headView: OrderListHeadView
    private lateinit var orderListAdapter: OrderListAdapter
    private lateinit var binding: RefreshListBinding3
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Setting this also hands the same view model to the head view; headView is created in the
     * constructor, so the assignment works on any constructed instance.
     */
    var viewModel: OrderListViewModel? = null
        set(value) {
            headView.viewModel = value
            field = value
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * Only the head view setup runs while viewModel is still null. The context is cast to
     * OrderListActivityKT to act as the lifecycle owner, so a view inflated in any other context
     * throws ClassCastException here.
     */
    fun observeViewModel() {
        headView.observeFilterName()
        val vm = viewModel ?: return
        val activity = context as OrderListActivityKT
        vm.stateLiveData.observe(activity) {
            updateLoadState(vm, it)
        }
        vm.listLiveData.observe(activity) {
            updateOrderList(it)
        }
    }

    private fun updateLoadState(
        viewModel: OrderListViewModel,
        footerState: FooterState?,
    ) {
        if (footerState == null) return
        binding.recyclerView.setRLState(footerState)
        // The decision reads the view model's whole orders list, not the footer state. For
        // example, a failed pull refresh leaves orders empty with hasLoadError set, so the fail
        // view shows; a failed load-more keeps the earlier orders, so only the footer changes to
        // LOAD_MORE_ERROR.
        val show = viewModel.orders.isEmpty()
        if (show) {
            if (viewModel.hasLoadError) {
                showLoadFailView()
            } else {
                setEmptyViewEnable(true)
            }
        } else {
            setEmptyViewEnable(false)
        }
    }

    private fun updateOrderList(it: ListUpdate<Order>) {
        orderListAdapter.updateList(it)
    }

    private fun initView() {
        itemSpacing = Tools.dp2px(context, 10f)
        View.inflate(context, R.layout.refresh_list3, this)
        binding = RefreshListBinding3.bind(this)
        setBackgroundResource(R.color.white)
        val result = context.resources.getDimension(R.dimen.action_bar_new_height)
        val start = result.toInt()
        Tools.initSwipeRefreshLayoutUI(
            context, binding.refreshLayout,
        ) { refreshData() }
        // The refresh spinner starts at the action bar's height and travels 24dp further down.
        binding.refreshLayout.setProgressViewOffset(
            true, start, start + Tools.dp2px(context, 24f)
        )
        linearLayoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        linearLayoutManager.setInitialPrefetchItemCount(8)
        binding.recyclerView.setLayoutManager(linearLayoutManager)
        orderListAdapter = OrderListAdapter()
        headView = OrderListHeadView(context)
        orderListAdapter.addHeaderView(headView)
        headView.searchBarClickListener = (object : OrderListHeadView.SearchBarClickListener {
            override fun onSearchClick() {
                scrollToTop()
            }
        })
        binding.recyclerView.setAutoLoadMoreEnable(true, 4)
        // Reaching the end of the list asks for the next page, while pull refresh goes through
        // refreshData with true.
        binding.recyclerView.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                viewModel?.refreshOrders(false)
            }
        })
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val itemPosition = parent.getChildLayoutPosition(view)
                val headCount = orderListAdapter.getHeadersCount()
                // The 10dp gap starts after the first order. With one header at position 0 and
                // headCount 1, the first order at position 1 gets no gap, and positions 2 and
                // later get itemSpacing on top.
                if (itemPosition > headCount) {
                    outRect.top = itemSpacing
                }
            }
        })
        binding.recyclerView.adapter = orderListAdapter
        // The retry button reloads from page 1, the same as a pull refresh.
        binding.failLayout.setOnErrorButtonClickListener {
            refreshData()
        }
        Tools.initListTopView(context, binding.recyclerView, null, binding.topBackground)
    }

    /**
     * While the fail or empty layout is showing, pull refresh is disabled, so loading is shown
     * inside that layout instead of on the swipe spinner. Passing false only stops the spinner.
     */
    fun setRefreshingState(pullRefresh: Boolean) {
        if (pullRefresh) {
            if (binding.failLayout.visibility == View.VISIBLE) {
                binding.failLayout.showLoadingView()
            } else {
                binding.refreshLayout.isRefreshing = true
            }
        } else {
            binding.refreshLayout.isRefreshing = false
        }
    }

    fun setHeadViewClickListener(headViewClickListener: OrderListHeadView.OrderListHeadClickListener) {
        headView.orderListHeadViewClickListener = headViewClickListener
    }

    fun setHeadFilterEnabled(hasFilter: Boolean) {
        headView.startWidthAnimation(hasFilter)
    }

    fun refreshData() {
        viewModel?.refreshOrders(true)
    }

    fun addOrder(orderItem: Order) {
        orderListAdapter.replaceOrder(orderItem)
    }


    fun scrollToTop() {
        binding.recyclerView.smoothScrollToPosition(0)

    }

    /**
     * With the refresh layout disabled, the fail layout's error button is the way to retry.
     */
    fun showLoadFailView() {
        binding.refreshLayout.isEnabled = false
        binding.failLayout.visibility = View.VISIBLE
        binding.failLayout.showLoadFailView()
        binding.topBackground.visibility = View.GONE
    }

    /**
     * true shows the empty view and blocks pull refresh; false hides the layout and re-enables
     * refresh but leaves topBackground's visibility as it was.
     */
    fun setEmptyViewEnable(empty: Boolean) {
        binding.refreshLayout.isEnabled = !empty
        binding.failLayout.visibility = if (empty) View.VISIBLE else View.GONE
        if (empty) {
            binding.failLayout.showEmptyView(false)
            binding.topBackground.visibility = View.GONE
        }
    }
}
