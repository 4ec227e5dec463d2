/*
 * Shows store credit history as a pull-to-refresh list whose header row displays the credit total.
 * initView builds the header, adapter, load-more listener and retry and back handlers, then
 * subscribes to StoreCreditViewModel. initData shows the loading view and starts the first page
 * load through onRefresh. Pull-to-refresh and retry call loadData(true) while load-more calls
 * loadData(false), and the view model's LiveData drive the header text, footer state, list updates
 * and the switch between the list and the failure layout.
 */
package com.pelnelia.android_v2.modules.main.account.spoint.store_credit

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recyclerview.loadmore.FooterState
import app.recyclerview.loadmore.ListUpdate
import app.ui.binding.DetailRowBinding2
import app.ui.binding.RefreshPageBinding
import com.pelnelia.android_v2.model.StoreCredit
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.util.Tools
import event.BusEvent

/**
 * store credit history page
 */
class StoreCreditActivityKT : BaseActivityKT<RefreshPageBinding>() {

    private lateinit var adapter: StoreCreditListAdapter

    private lateinit var headViewBinding: DetailRowBinding2

    private val viewModel: StoreCreditViewModel by viewModels()

    override fun getStatusBarColorRes(): Int? = R.color.toolbarBg

    override fun isEventBusEnabled(): Boolean = false

    override fun createBinding(): RefreshPageBinding {
        return RefreshPageBinding.inflate(layoutInflater)
    }

    override fun initData() {

        // The list stays hidden behind the failure layout's loading view until refreshFailed
        // reports, when updateLoadingState swaps them.
        binding.refreshLayout.visibility = View.GONE
        binding.failLayout.visibility = View.VISIBLE
        binding.failLayout.showLoadingView()

        onRefresh()
    }

    private fun bindObservers() {
        observeViewModel(viewModel)
        viewModel.storeCreditsText.observe(this) { updateHeaderTitle(it)}
        viewModel.loadState.observe(this) { updateRlState(it) }
        viewModel.eventLiveData.observe(this) { updateListData(it) }
        viewModel.refreshFailed.observe(this) { updateLoadingState(it) }
    }


    fun onRetryClick(v: View) {
        // Puts the failure layout back into its loading view before reloading the first page, so
        // the failed state is not shown during the retry.
        binding.failLayout.showLoadingView()
        viewModel.loadData(true)
    }

    private fun updateHeaderTitle(titleText: String?) {
        // The elvis turns a null total into an empty string, so String.format never writes the
        // word null into the header.
        headViewBinding.statusText.text = String.format(getString(R.string.your_points_str), titleText?:"")
    }

    private fun updateRlState(state: FooterState?) {
        // Null states and null list updates are ignored rather than passed on to the recycler view
        // or adapter.
        state?:return
        binding.recyclerView.setRLState(state)
    }

    private fun updateListData(event: ListUpdate<StoreCredit>?) {
        event?:return
        adapter.updateList(event)
    }

    private fun updateLoadingState(refreshing: Boolean?) {
        refreshing?:return
        // True means the refresh failed: the list is hidden and the failure layout shows its fail
        // view with the error button wired to onRetryClick; false reveals the list.
        if (refreshing) {
            binding.refreshLayout.visibility = View.GONE
            binding.failLayout.visibility = View.VISIBLE
            binding.failLayout.showLoadFailView()
        } else {
            binding.refreshLayout.visibility = View.VISIBLE
            binding.failLayout.visibility = View.GONE
        }
    }

    fun onBackClick(v: View) {
        finish()
    }

    /**
     * init toolbar, recycler view and load more
     */
    override fun initView(bundle: Bundle?) {
        binding.headerBinding.value.setText(R.string.store_credit_title)

        val layout = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        binding.recyclerView.setAutoLoadMoreEnable(true, 6)

        binding.recyclerView.setOnLoadMoreListener {
            // Load-more asks for the next page rather than the first, unlike refresh and retry.
            viewModel.loadData(false)
        }

        // Inflated with no parent because the adapter hosts it as a header row ahead of the credit
        // items.
        headViewBinding = DetailRowBinding2.inflate(layoutInflater, null, false)

        adapter = StoreCreditListAdapter()

        adapter.addHeaderView(headViewBinding.root)

        binding.recyclerView.layoutManager = layout
        binding.recyclerView.adapter = adapter
        binding.failLayout.setOnErrorButtonClickListener {
            onRetryClick(it)
        }
        Tools.initListTopView(this, binding.recyclerView, null, binding.imageView)
        binding.headerBinding.imageSub.setOnClickListener { onBackClick(it) }
        setupSwipeRefresh(binding.refreshLayout)
        // Subscribed last so adapter and headViewBinding, both lateinit, are assigned before any
        // observer callback touches them.
        bindObservers()
    }

    override fun setLoadingVisible(visible: Boolean) {
        // The loading signal drives the swipe-refresh spinner rather than a separate progress
        // view.
        binding.refreshLayout.isRefreshing = visible
    }

    override fun onRefresh() {
        // Runs the base class's refresh handling, then reloads from the first page.
        super.onRefresh()
        viewModel.loadData(true)
    }

    override fun eventArriving(event: BusEvent) {

    }

}
