/*
 * A filter panel for the order list. It inflates an expandable list, feeds filter info from an
 * OrderListViewModel into OrderListFilterAdapter, and turns taps into view-model calls. viewModel
 * must be set before observeViewModel or loadFilterOnce do anything. observeViewModel casts the
 * context to OrderListActivityKT as the lifecycle owner. Group taps flip the hasMore or
 * autoLoadEnabled flag and expand or collapse to match, child taps select a filter, and the value
 * button reloads orders and notifies the listener.
 */
package com.pelnelia.android_v2.modules.order.list.filter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ExpandableListView
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.order.list.OrderListActivityKT
import com.pelnelia.android_v2.modules.order.list.OrderListViewModel
import com.pelnelia.android_v2.modules.order.list.filter.model.OrderListFilterInfo
import app.ui.binding.ExpandableListBinding
import order.filter.OrderListFilterAdapter

class OrderListFilterView : RelativeLayout {
    private lateinit var binding: ExpandableListBinding
    private lateinit var adapter: OrderListFilterAdapter
    var viewModel: OrderListViewModel? = null
    /**
     * Guards loadFilterOnce; setInitialized(false) lets a caller make the next call fetch again.
     */
    private var initialized = false
    var orderListFilterClickListener: OrderListFilterClickListener? = null

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    fun initViews() {
        // Being clickable, the panel takes taps on its background instead of letting them reach
        // views underneath.
        isClickable = true
        setBackgroundResource(R.color.background_white)
        inflate(context, R.layout.view_expandable_list, this)
        // The layout is inflated into this view first, so bind(this) can find its children.
        binding = ExpandableListBinding.bind(this)

        // This button only notifies the listener; it does not reload orders.
        binding.imageRight2.setOnClickListener { view ->
            if (orderListFilterClickListener != null) {
                orderListFilterClickListener!!.onFilterChanged()
            }
        }
        adapter = OrderListFilterAdapter()
        binding.expandedList.setGroupIndicator(null)
        binding.expandedList.setAdapter(adapter)

        binding.expandedList.setOnGroupClickListener(
            ExpandableListView.OnGroupClickListener { parent: ExpandableListView?, v: View?, groupPosition: Int, id: Long ->
                if (viewModel != null) {
                    // Group 0 flips hasMore and any other group flips autoLoadEnabled, then
                    // refreshGroupState brings the expansion in line with the new flag.
                    if (groupPosition == 0) {
                        viewModel?.hasMore = (!viewModel?.hasMore!!)
                        refreshGroupState(0)
                    } else {
                        viewModel!!.autoLoadEnabled = (!viewModel?.autoLoadEnabled!!)
                        refreshGroupState(1)
                    }
                }
                // Returning true consumes the click, so the list's own expand/collapse never runs
                // and expansion follows only the flags.
                true
            })
        binding.expandedList.setOnChildClickListener(
            ExpandableListView.OnChildClickListener { parent: ExpandableListView?, v: View?, groupPosition: Int, childPosition: Int, id: Long ->
                if (groupPosition == 0) {
                    if (viewModel != null) {
                        viewModel?.selectFilter(childPosition, 0)
                    }
                } else {
                    if (viewModel != null) {
                        viewModel?.selectFilter(0, childPosition)
                    }
                }
                true
            })
        binding.value.setOnClickListener { view: View? ->
            if (viewModel != null) {
                // Orders reload before the listener hears of the change.
                viewModel?.loadOrders(true)
            }
            if (orderListFilterClickListener != null) {
                orderListFilterClickListener!!.onFilterChanged()
            }
        }
        binding.layoutDataState.setOnErrorButtonClickListener { view: View? ->
            if (viewModel != null) {
                viewModel?.loadFilterInfo()
            }
        }
    }

    /**
     * Group 0 follows hasMore; any other number acts on group 1 through autoLoadEnabled. Nothing
     * happens without a viewModel.
     */
    fun refreshGroupState(group: Int) {
        if (viewModel != null) {
            if (group == 0) {
                if (viewModel!!.hasMore) {
                    binding.expandedList.expandGroup(0)
                    return
                } else {
                    binding.expandedList.collapseGroup(0)
                    return
                }
            }
            if (viewModel!!.autoLoadEnabled) {
                binding.expandedList.expandGroup(1)
            } else {
                binding.expandedList.collapseGroup(1)
            }
        }
    }

    /**
     * Each call registers three new observer objects, so calling it twice delivers every change
     * twice.
     */
    fun observeViewModel() {
        if (viewModel != null) {
            viewModel!!.filterInfoLiveData.observe(
                context as OrderListActivityKT,
                FunctionObserver(
                    function = { info: OrderListFilterInfo? ->
                        if (info != null) {
                            adapter.filterInfo = info
                            // After new info reaches the adapter, both groups get their expansion
                            // reapplied from the flags.
                            refreshGroupState(0)
                            refreshGroupState(1)
                        }
                    }
                    ))
            viewModel!!.filterVisibleLiveData.observe(
                context as OrderListActivityKT,
                FunctionObserver(
                    function = { visible: Boolean? ->
                        if (visible != null) {
                            // filterVisibleLiveData and filterFailedLiveData drive the same
                            // layout, so whichever value arrives last decides whether it shows and
                            // which view it shows.
                            binding.layoutDataState.setVisibility(if (visible) VISIBLE else View.GONE)
                            if (visible) {
                                binding.layoutDataState.showLoadingView()
                            }
                        }
                    }
                    ))
            viewModel!!.filterFailedLiveData.observe(
                context as OrderListActivityKT,
                FunctionObserver(
                    function = { failed: Boolean? ->
                        if (failed != null) {
                            binding.layoutDataState.setVisibility(if (failed) VISIBLE else View.GONE)
                            if (failed) {
                                binding.layoutDataState.showLoadFailView()
                            }
                        }
                    }
                    ))
        }
    }

    fun loadFilterOnce() {
        // Calls made before viewModel is assigned don't set initialized, so a later call still
        // fetches.
        if (viewModel != null && !initialized) {
            viewModel?.loadFilterInfo()
            initialized = true
        }
    }

    fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
    }

    /**
     * Wraps a lambda as an Observer. Null values pass through unchanged and are filtered out by
     * the lambdas above.
     */
    private class FunctionObserver<RT : Any?>(private val function: (RT) -> Unit) : Observer<RT> {
        override fun onChanged(value: RT) {
            function.invoke(value)
        }
    }

    interface OrderListFilterClickListener {
        fun onFilterChanged()
    }
}
