/*
 * Displays the return and exchange records for one return id, reading the id and a request string
 * from the launching intent into the view model. A header view plus two delegates (order items,
 * return info rows) are combined into one adapter, and each LiveData emission refills one delegate
 * and then refreshes the adapter's modules. Data is reloaded on every resume, on pull-to-refresh
 * and from the error layout's retry button. The load-failure flag switches between the full-page
 * error or loading layout and the refreshable list.
 */
package com.pelnelia.android_v2.modules.order.order_return.list

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.RefreshListBinding
import event.BusEvent
import app.recycler.module.BenefitsAdapter
import app.order.ReturnItemAdapter
import order.returns.ReturnReplaceAdapter

class ReturnOrReplaceActivity : BaseActivityKT<RefreshListBinding>() {

    private val viewModel: ReturnOrReplaceViewModel by viewModels()

    private lateinit var adapter: BenefitsAdapter
    private val orderItemDelegate by lazy { ReturnItemAdapter(1) }
    private val returnInfoDelegate by lazy { ReturnReplaceAdapter(2) }
    private lateinit var headView: ReturnOrReplaceHeadView

    override fun initView(savedInstanceState: Bundle?) = with(binding) {
        pageState.value.setText(R.string.return_exchange)
        pageState.imageSub.setOnClickListener { finish() }

        // The view model outlives configuration changes, so the intent is read only while returnId
        // still holds its initial -1; after recreation the retained values are used as they are.
        if (viewModel.returnId == -1) {
            viewModel.returnId = intent.getIntExtra("id", -1)
            viewModel.requestData = intent.getStringExtra("data")
        }
        // Without an id or request string the screen closes before headView and the adapter are
        // assigned and before any observer is registered, so nothing later touches these lateinit
        // fields.
        if (viewModel.returnId == -1 || viewModel.requestData == null) {
            finish()
            return@with
        }
        headView = ReturnOrReplaceHeadView(this@ReturnOrReplaceActivity)
        adapter = BenefitsAdapter(
            ArrayList(listOf(orderItemDelegate, returnInfoDelegate))
        ).apply {
            // The header view is added before any items, and it is the same instance that later
            // receives the item count in observeViewModel.
            addHeaderView(headView)
        }
        recyclerView.layoutManager = LinearLayoutManager(this@ReturnOrReplaceActivity)
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Per-item spacing is decided by the adapter from the holder's view type, so each
                // delegate's rows get their own offsets.
                adapter.applyModuleOffsets(view, parent.getChildViewHolder(view).itemViewType, outRect)
            }
        })
        // Retry swaps the error view back to the loading view before reloading; the failure
        // observer then shows either the list or the error view again.
        loadFailLayout.setOnErrorButtonClickListener {
            loadFailLayout.showLoadingView()
            viewModel.loadData()
        }
        setupSwipeRefresh(refreshLayout)
        Tools.initListTopView(this@ReturnOrReplaceActivity, recyclerView, null, emptyImage)
        observeViewModel()
    }

    override fun setLoadingVisible(isLoad: Boolean) {
        binding.refreshLayout.isRefreshing = isLoad
    }

    override fun onRefresh() {
        super.onRefresh()
        viewModel.loadData()
    }

    override fun initData() = with(binding) {
        // Until loadFailedLiveData emits false, only the loading view is shown and the list is
        // hidden.
        loadFailLayout.visibility = View.VISIBLE
        refreshLayout.visibility = View.GONE
        loadFailLayout.showLoadingView()
    }

    private fun observeViewModel() {
        super.observeViewModel(viewModel)
        viewModel.returnInfoLiveData.observe(this) {
            if (it != null) {
                returnInfoDelegate.setItems(it)
                adapter.updateModules()
            }
        }
        viewModel.orderItemsLiveData.observe(this) {
            if (it != null) {
                orderItemDelegate.setItems(it)
                // The header receives the number of order items and the request string read from
                // the intent.
                headView.setHeadInfo(it.size, viewModel.requestData)
                adapter.updateModules()
            }
        }
        viewModel.loadFailedLiveData.observe(this) {
            // A null value counts as not failed, so the list is shown.
            if (it == true) {
                binding.loadFailLayout.visibility = View.VISIBLE
                binding.refreshLayout.visibility = View.GONE
                binding.loadFailLayout.showLoadFailView()
            } else {
                binding.loadFailLayout.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun isEventBusEnabled(): Boolean = true

    override fun eventArriving(event: BusEvent) {
        if (event.code == 60) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here also refreshes data after returning from another screen, and the result
        // reaches the UI only through the observers.
        viewModel.loadData()
    }

    override fun createBinding(): RefreshListBinding = RefreshListBinding.inflate(layoutInflater)

    override fun getStatusBarColorRes(): Int? = R.color.statusBar

    companion object
}
