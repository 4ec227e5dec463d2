/*
 * Shows a paged list of the reviews written by one customer, with the list data and paging kept in
 * CustomerReviewedListViewModel. initView wires the recycler, load-more and retry callbacks, then
 * subscribes to the view model's footer state, list updates and failure flag. After that, initData
 * resolves which customer to show, sets the title and starts the first load through onRefresh.
 * Load-more asks for the page after the last one loaded, while refresh and retry reload from page
 * one. A true loadingState swaps the list for the failure layout, and setLoadingVisible sends the
 * loading indicator to whichever view is on screen.
 */
package com.pelnelia.android_v2.modules.review.personal_reviews

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.facade.RequestRegistry
import app.ui.binding.RefreshListBinding
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.Review
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.ui.customview.SimpleMarginTopDecoration
import com.pelnelia.android_v2.modules.share.util.Tools
import event.BusEvent
import com.zenravik.librlrecyclerview.loadmore.OnLoadMoreListener
import app.recyclerview.loadmore.FooterState
import app.recyclerview.loadmore.ListUpdate

class CustomerReviewedListActivity : BaseActivityKT<RefreshListBinding>() {

    private val viewModel by viewModels<CustomerReviewedListViewModel>()
    lateinit var adapter: ReviewListAdapter

    override fun initView(bundle: Bundle?) {
        setupSwipeRefresh(binding.refreshLayout)
        binding.pageState.value.setText(R.string.title_review)

        adapter = ReviewListAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.setAutoLoadMoreEnable(true, 2)
        binding.recyclerView.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // Passing true makes the view model request the page after its last successful
                // page instead of page one.
                viewModel.loadReviews(true)
            }
        })
        binding.recyclerView.addItemDecoration(SimpleMarginTopDecoration(this, 10f))
        binding.recyclerView.setAdapter(adapter)
        // Retry from the failure layout is a first-page load, so a later failure shows the failure
        // layout again rather than a footer error.
        binding.loadFailLayout.setOnErrorButtonClickListener { viewModel.loadReviews(false) }

        Tools.initListTopView(this, binding.recyclerView, null, binding.emptyImage)
        binding.pageState.imageSub.setOnClickListener { finish() }

        observeViewModel()
    }

    private fun observeViewModel() {
        observeViewModel(viewModel)
        viewModel.status.observe(this) { footState: FooterState? ->
            renderState(
                footState!!
            )
        }
        viewModel.reviewsEvent.observe(this) { update: ListUpdate<Review>? ->
            updateReviews(
                update!!
            )
        }
        // Despite its name, a true value here means a first-page load failed; success and failure
        // both set it.
        viewModel.loadingState.observe(this) { loading: Boolean ->
            updateLoadingState(
                loading
            )
        }
    }

    private fun renderState(footState: FooterState) {
        binding.recyclerView.setRLState(footState)
    }

    private fun updateReviews(update: ListUpdate<Review>) {
        adapter.updateList(update)
    }

    /**
     * Only one of the failure layout and the refreshable list is visible at a time.
     */
    private fun updateLoadingState(loading: Boolean) {
        if (loading) {
            binding.loadFailLayout.visibility = View.VISIBLE
            binding.loadFailLayout.showLoadFailView()
            binding.refreshLayout.visibility = View.GONE
        } else {
            binding.loadFailLayout.visibility = View.GONE
            binding.refreshLayout.visibility = View.VISIBLE
        }
    }

    /**
     * While the swipe gesture already shows its spinner, no second indicator is added. During a
     * retry, the failure layout's own loading view replaces its failure message. Hiding always
     * also stops the swipe spinner.
     */
    override fun setLoadingVisible(loadingVisible: Boolean) {
        if (loadingVisible) {
            if (binding.refreshLayout.isRefreshing) {
                return
            }
            if (binding.loadFailLayout.visibility == View.VISIBLE) {
                binding.loadFailLayout.showLoadingView()
            } else {
                super.setLoadingVisible(loadingVisible)
            }
        } else {
            binding.refreshLayout.setRefreshing(false)
            super.setLoadingVisible(loadingVisible)
        }
    }

    override fun eventArriving(event: BusEvent) {}

    override fun isEventBusEnabled(): Boolean = false

    /**
     * An "id" extra of -1 means none was passed, so the signed-in customer is used; with neither,
     * the screen closes.
     */
    override fun initData() {
        viewModel.customerId = intent.getIntExtra("id", -1)
        val currentId = RequestRegistry.profileRepository.currentCustomer?.customerId
        if (viewModel.customerId == -1) {
            if (currentId == null) {
                finish()
                return
            } else {
                viewModel.customerId = currentId
            }
        }
        // A null or empty name falls back to the guest label.
        var name = intent.getStringExtra("name")
        if (TextUtils.isEmpty(name)) {
            name = getString(R.string.guest)
        }
        val otherProfileId = viewModel.customerId
        // The title is "reviews written by <name>" for anyone but the signed-in customer. For
        // example, id 42 while signed in as 7 gives that title, while id 7 gives the plain review
        // title.
        if (currentId == null || otherProfileId != currentId) {
            binding.pageState.value.text =
                String.format("%s %s", getString(R.string.reviews_written_by), name)
        } else {
            binding.pageState.value.text = getString(R.string.title_review)
        }
        // The load starts only here, after customerId is set, because loadReviews returns early
        // while it is -1.
        onRefresh()
    }

    override fun onRefresh() {
        super.onRefresh()
        viewModel.loadReviews(false)
    }

    override fun createBinding(): RefreshListBinding {
        return RefreshListBinding.inflate(layoutInflater)
    }

    override fun getStatusBarColorRes(): Int? {
        return R.color.colorPrimary
    }
}
