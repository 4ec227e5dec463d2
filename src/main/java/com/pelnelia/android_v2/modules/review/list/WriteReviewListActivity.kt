/*
 * Screen listing order items the customer can still review, in one of two modes chosen by the
 * integer "id" extra. With no id (-1), it pages through every pending item and loads more on
 * scroll. With an id, it shows the reviewable items of that single order without paging. initView
 * builds the list, header and listeners and subscribes to the view model's LiveData, and initData
 * then sets the mode and starts the first load. Swipe refresh, the retry button and bus events
 * with code 160 all reload from the start, while tapping a row or picking a star rating opens the
 * write-review screen for that item.
 */
package com.pelnelia.android_v2.modules.review.list

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.facade.RequestRegistry
import event.BusEvent
import app.navigation.IntentNavigator
import com.zenravik.librlrecyclerview.loadmore.OnLoadMoreListener
import app.ui.binding.IncludeListBinding
import app.ui.binding.ItemDetailBinding2
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.OrderItem
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.util.Tools

class WriteReviewListActivity : BaseActivityKT<IncludeListBinding>() {
    private val viewModel: WriteReviewListViewModel by viewModels()
    lateinit var adapter: WriteReviewListAdapter
    public override fun initView(savedInstanceState: Bundle?) {
        binding.includedBar.titleText.setText(R.string.txt_write_review)
        setupSwipeRefresh(binding.refreshLayout)
        adapter = WriteReviewListAdapter()
        val headerViewBinding = ItemDetailBinding2.inflate(
            layoutInflater
        )
        // Does nothing when there is no current customer or the customer has no id.
        headerViewBinding.container
            .setOnClickListener { view: View? ->
                RequestRegistry.profileRepository.currentCustomer
                    ?.customerId
                    ?.let{ IntentNavigator(this).openCustomerReviews(it, null) }
            }
        adapter.addHeaderView(headerViewBinding.root)
        // Passing true asks the view model for the page after the last one loaded, not for a
        // refresh.
        binding.recyclerView.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                viewModel.loadMore(true)
            }
        })
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        binding.recyclerView.setAdapter(adapter)
        adapter.setOnClickListener(object : WriteReviewListAdapter.ItemClickListener {
            override fun onWriteReview(
                rating: Float?,
                itemData: OrderItem,
                price: String,
                bonus: String?
            ) {
                // A plain row tap gives a null rating, which is sent on as 0f; the quantity
                // becomes null when the item has none.
                IntentNavigator(this@WriteReviewListActivity).openWriteReview(
                    itemData.standardProductId, itemData.name, itemData.productImageUrl,
                    itemData.id, price, itemData.quantity?.toInt(), bonus, rating?:0f
                )
            }
        })
        Tools.initListTopView(this, binding.recyclerView, null, binding.image)
        binding.includedBar.backButton.setOnClickListener { view: View -> this.onBackClick(view) }
        binding.failLayout.setOnErrorButtonClickListener { view: View -> this.onRetryClick(view) }

        observeViewModel()
    }

    fun observeViewModel() {
        observeViewModel(viewModel)
        viewModel.stateEvents.observe(this) {
            binding.recyclerView.rlState = it
        }
        viewModel.listEvents.observe(this) {
            adapter.updateList(it)
        }
        // True means a load failed, so the error view replaces the list until a load succeeds.
        viewModel.loadingEvents.observe(this){
            if (it) {
                binding.failLayout.visibility = View.VISIBLE
                binding.failLayout.showLoadFailView()
                binding.refreshLayout.visibility = View.GONE
            } else {
                binding.failLayout.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            // A swipe refresh already shows its own spinner, so no second indicator is shown.
            if (binding.refreshLayout.isRefreshing) {
                return
            }
            // While the error view is up, as during a retry, its own loading state is shown in
            // place of the base indicator.
            if (binding.failLayout.visibility == View.VISIBLE) {
                binding.failLayout.showLoadingView()
            } else {
                super.setLoadingVisible(true)
            }
        } else {
            // Hiding also stops a running swipe refresh.
            binding.refreshLayout.isRefreshing = false
            super.setLoadingVisible(false)
        }
    }

    override fun onRefresh() {
        super.onRefresh()
        viewModel.loadMore(false)
    }

    public override fun initData() {
        viewModel.itemId = intent.getIntExtra("id", -1)
        // Auto load-more is enabled only in the paged mode; itemId must be set before the first
        // loadMore, because loadMore picks the mode from it.
        binding.recyclerView.setAutoLoadMoreEnable(viewModel.itemId == -1, 4)
        viewModel.loadMore(false)
    }

    override fun eventArriving(event: BusEvent) {
        if (event.code == 160) {
            viewModel.loadMore(false)
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun createBinding(): IncludeListBinding {
        return IncludeListBinding.inflate(layoutInflater)
    }

    override fun getStatusBarColorRes() =
        R.color.colorPrimary

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onRetryClick(view: View) {
        onRefresh()
    }
}
