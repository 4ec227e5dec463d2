/*
 * Shows a product's reviews in a refreshable list with a header view above the review rows.
 * initView copies the product arguments from the intent, then wires the adapter, load-more, the
 * header's filter and image callbacks, and the view model observers. initData starts three loads:
 * the review page, the review images and the summary. Pull-to-refresh runs the same three loads
 * again. Results return through LiveData into the header and the adapter, so the lateinit headView
 * and adapter must be assigned before bindViewModel runs.
 */
package com.pelnelia.android_v2.modules.product.detail.review

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.product.detail.module.review.head.ReviewHeadImageListener
import com.pelnelia.android_v2.modules.product.detail.review.head.ReviewListHeadView
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.RefreshListBinding
import event.BusEvent
import app.navigation.IntentNavigator
import com.zenravik.librlrecyclerview.loadmore.OnLoadMoreListener

class ProductReviewListActivity : BaseActivityKT<RefreshListBinding>() {
    override fun isEventBusEnabled(): Boolean = false

    override fun getStatusBarColorRes(): Int = R.color.appbar_color

    private val viewModel: ProductReviewViewModel by viewModels()

    /**
     * The pixel gap for each review row, converted from 10 dp once on first use, when the activity
     * context is available.
     */
    private val itemOffset: Int by lazy {
        Tools.dp2px(this, 10f)
    }

    private lateinit var headView: ReviewListHeadView
    private lateinit var adapter: ProductReviewAdapter

    override fun createBinding() = RefreshListBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        binding.pageState.imageSub.setOnClickListener { finish() }
        Tools.initListTopView(this, binding.recyclerView, null, binding.emptyImage)

        // The view model survives configuration changes, so a nonzero productId means the extras
        // were already copied. Skipping this step keeps a sort order chosen later from being
        // overwritten. A missing product_id reads as 0.
        if (viewModel.productId == 0) {
            val productId = intent.getIntExtra("product_id", 0)
            val productImg = intent.getStringExtra("product_img").orEmpty()
            val productName = intent.getStringExtra("product_name").orEmpty()
            viewModel.productId = productId
            viewModel.reviewFilter = productName
            viewModel.reviewSort = productImg
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = ProductReviewAdapter(viewModel)
        // Load-more passes false, while the first load, a refresh and a filter change pass true.
        binding.recyclerView.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                viewModel.loadReviewsPage(false)
            }
        })
        // The header is filled from the view model fields set above, so it must be built after
        // that block.
        headView = ReviewListHeadView(this).apply {
            bindHeader(viewModel.reviewSort, viewModel.reviewFilter)
        }

        adapter.addHeaderView(headView)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only review rows get the gap, so the header stays flush. Because both edges are
                // padded, two adjacent rows end up 10 + 10 = 20 dp apart.
                if (view is ProductReviewItemView) {
                    outRect.top = itemOffset
                    outRect.bottom = itemOffset
                }
            }
        })

        // A filter choice stores the new sort order first, so the reload with true below already
        // uses it.
        headView.setonFilterCheckListener { sortOrder: String? ->
            viewModel.setSortOrder(sortOrder)
            viewModel.loadReviewsPage(true)
        }

        headView.setOnBannerImgClickListener(object : ReviewHeadImageListener.BannerClickListener {
            override fun onImageClick(attachmentId: String) {
                IntentNavigator(this@ProductReviewListActivity)
                    .openReviewImageDetail(attachmentId, viewModel.productId)
            }

            override fun onMoreClick() {
                // Passes null instead of an attachment id, for the "more" entry rather than a
                // single image.
                IntentNavigator(this@ProductReviewListActivity).openReviewImageDetail(null, viewModel.productId)
            }
        })

        setupSwipeRefresh(binding.refreshLayout)
        bindViewModel(viewModel)
    }


    /**
     * A refresh repeats all three loads, not just the list.
     */
    override fun onRefresh() {
        super.onRefresh()
        initData()
    }

    override fun initData() {
        viewModel.loadReviewsPage(true)
        viewModel.loadReviewImages()
        viewModel.loadReviewSummary()
    }

    override fun eventArriving(event: BusEvent) {}

    /**
     * The base class's loading signal drives the swipe-refresh spinner.
     */
    override fun setLoadingVisible(visible: Boolean) {
        binding.refreshLayout.isRefreshing = visible
    }

    fun bindViewModel(viewModel: ProductReviewViewModel) {
        super.observeViewModel(viewModel)

        viewModel.imageTotal.observe(this) {
            // A null total is shown as 0.
            headView.setTotalReviewImgNum(it ?: 0)
        }

        viewModel.reviewImages.observe(this) {
            headView.setImagesInfo(it)
        }

        viewModel.reviewSummary.observe(this) {
            // Null summaries are ignored, and the header keeps its previous content.
            if (it != null) {
                headView.setReviewSummaryInfo(it)
            }
        }

        viewModel.reviewListEvent.observe(this) {
            if (it != null) {
                // Each list event goes to the adapter, and the header's checked state then follows
                // whether that list has any reviews.
                adapter.updateList(it)
                headView.updateCheckedState(it.listData.isNotEmpty())
            }
        }

        viewModel.loadMoreState.observe(this) {
            // Null load-more states are skipped, and the list keeps its last state.
            if (it != null) {
                binding.recyclerView.setRLState(it)
            }
        }
    }
}
