/*
 * Hosts the order list screen: a main order page, a search input page, a search result page and an
 * end-side filter drawer, all driven by two view models. tabLiveData selects between the main list
 * (0) and the search results (1). filterLoadingLiveData switches the search input page into or out
 * of search mode. Both values are observed here and are also set from back presses and view
 * callbacks. Views are wired to the view models in initView before their observers are registered,
 * and bus events can add an order or close the screen.
 */
package com.pelnelia.android_v2.modules.order.list

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.Order
import com.pelnelia.android_v2.modules.order.list.filter.OrderListFilterView
import com.pelnelia.android_v2.modules.order.list.head.OrderListHeadView
import com.pelnelia.android_v2.modules.order.list.search.OrderListSearchPageView
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import app.ui.binding.OrderListBinding
import event.BusEvent
import app.spans.ScreenUtils

class OrderListActivityKT : BaseActivityKT<OrderListBinding>() {

    private val orderListViewModel: OrderListViewModel by viewModels()
    private val searchViewModel: OrderListViewModel2 by viewModels()

    override fun getStatusBarColorRes(): Int? = R.color.shopDefaultStatusBarColor

    override fun createBinding(): OrderListBinding {
        return OrderListBinding.inflate(layoutInflater)
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Checks run in priority order: a visible search page is left first, then visible search
     * results return to tab 0, then an open drawer closes. Only when none of these applies does
     * the base class decide. The first two branches act through the view model, so the observers
     * below make the view changes.
     */
    override fun shouldInterceptBackPress(): Boolean {
        return when {
            binding?.searchPageView?.visibility == View.VISIBLE -> {
                orderListViewModel.filterLoadingLiveData.value = false
                true
            }
            binding?.searchResultPageView?.visibility == View.VISIBLE -> {
                orderListViewModel.tabLiveData.value = 0
                true
            }
            binding?.drawerLayout?.isDrawerOpen(GravityCompat.END) == true -> {
                toggleDrawer(false)
                true
            }
            else -> super.shouldInterceptBackPress()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        orderListViewModel.resetTab()
        binding.toolbarBinding.value.setText(R.string.my_orders_title)
        binding.toolbarBinding.imageSub.setOnClickListener { finish() }
        binding.toolbarBinding.root.elevation = 0f
        // Locked closed so swiping cannot open the filter drawer; it opens only through the head
        // view click, which calls toggleDrawer(true).
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding.filterView.orderListFilterClickListener = (object :
            OrderListFilterView.OrderListFilterClickListener {
            override fun onFilterChanged() {
                toggleDrawer(false)
            }

        })
        binding.pageView.viewModel = orderListViewModel
        binding.pageView.setHeadViewClickListener(object : OrderListHeadView.OrderListHeadClickListener {
            override fun onHeadClick() {
                toggleDrawer(true)
            }
        })
        binding.searchPageView.setViewListener(object : OrderListSearchPageView.OrderSearchListener {
            override fun onBack() {
                orderListViewModel.tabLiveData.value = 0
            }

            override fun onSearch(searchKey: String) {
                // The keyword is stored before switching to tab 1 and loading, so the first page
                // of results uses it.
                searchViewModel.keyword = searchKey
                orderListViewModel.tabLiveData.value = 1
                searchViewModel.loadPage(true)
            }
        })

        binding.searchResultPageView.setSearchViewModel(searchViewModel)
        binding.searchResultPageView.setOrderListViewModel(orderListViewModel)

        binding.filterView.viewModel = orderListViewModel
        val layoutParams = binding.filterView.layoutParams
        // The drawer takes 72% of the screen width; for example, a 1080-pixel screen gives 777.6,
        // which is truncated to 777 pixels.
        layoutParams.width = (ScreenUtils.getScreenWidth(this) * 0.72F).toInt()
        binding.filterView.requestLayout()
        observeViewModel()

    }

    private fun observeViewModel() {
        observeViewModel(orderListViewModel)
        binding.pageView.observeViewModel()

        binding.searchResultPageView.observeData()

        binding.filterView.observeViewModel()
        orderListViewModel.filterLoadingLiveData.observe(this) { onSearchActiveChanged(it) }
        orderListViewModel.tabLiveData.observe(this, tabObserver)

    }

    /**
     * Closes the drawer on any tab change. Going to 0 refreshes the main list and hides the
     * results, but only if the results were showing. Going to 1 shows the results, and other
     * values change no page. Clearing the flag afterwards takes the search page out of search mode
     * through onSearchActiveChanged.
     */
    private val tabObserver: Observer<Int?> = Observer { index ->
        if (index == null) return@Observer
        if (binding?.drawerLayout?.isDrawerOpen(GravityCompat.END) == true) {
            toggleDrawer(false)
        }
        if (index == 0) {
            if (binding?.searchResultPageView?.visibility == View.VISIBLE) {
                binding?.pageView?.refreshData()
                binding?.searchResultPageView?.setShowing(false)
            }
        } else if (index == 1) {
            binding?.searchResultPageView?.setShowing(true)
        }
        if (orderListViewModel.filterLoadingLiveData.value == true) {
            orderListViewModel.filterLoadingLiveData.value = false
        }
    }


    private fun onSearchActiveChanged(isFilterLoading: Boolean?) {
        if (isFilterLoading == null) return
        // Read before setSearchMode changes the page, so it records whether the search page was
        // visible when the flag changed.
        val isFromShow = binding?.searchPageView?.visibility == View.VISIBLE
        binding?.searchPageView?.setSearchMode(isFilterLoading)
        if (binding?.drawerLayout?.isDrawerOpen(GravityCompat.END) == true) {
            toggleDrawer(false)
        }
        // Entering search mode puts the stored keyword back into the input. Leaving it from a
        // visible search page refreshes the main list only while tab 0 is selected.
        if (isFilterLoading) {
            binding?.searchPageView?.setSearchText(searchViewModel.keyword)
        } else if (isFromShow) {
            if (orderListViewModel.tabLiveData.value == 0) {
                binding?.pageView?.refreshData()
            }
        }
    }

    override fun setLoadingVisible(visible: Boolean) {
        binding?.pageView?.setRefreshingState(visible)
    }

    override fun initData() {
        binding?.pageView?.refreshData()
    }

    override fun eventArriving(event: BusEvent) {
        when (event.code) {
            // Event 217 carries an Order, which is added to the main page. It is passed to the
            // result page only when that page is visible.
            217 -> {
                val order = event.data as Order
                binding?.pageView?.addOrder(order)
                if (binding?.searchResultPageView?.visibility == View.VISIBLE) {
                    binding?.searchResultPageView?.onOrderChanged(order)
                }
            }
            60 -> finish()
        }
    }

    private fun toggleDrawer(isOpen: Boolean) {
        if (isOpen) {
            // Filters are requested before the drawer opens, and loadFilterOnce is called on every
            // open.
            binding?.filterView?.loadFilterOnce()
            binding?.drawerLayout?.openDrawer(GravityCompat.END)
        } else binding?.drawerLayout?.closeDrawer(GravityCompat.END)
    }
}
