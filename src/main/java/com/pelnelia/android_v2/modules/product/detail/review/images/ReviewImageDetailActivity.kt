/*
 * Shows one product's review images in a large pager with a horizontal thumbnail strip, and the
 * details of the selected review beside them. Pages arrive from
 * ProductReviewViewModel.loadedImages and are placed into pageState, the strip's only module. The
 * adapter is then refreshed and the selected item is shown through bindItem. The selection can
 * change in four ways: swiping the pager, the strip's select listener, a later page arriving, or
 * the index returned by the full-screen photo screen. Scrolling the strip asks for further pages.
 * itemList is filled by onSaveClick and read back by onScanResult, so the two must run in that
 * order.
 */
package com.pelnelia.android_v2.modules.product.detail.review.images

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.product.detail.review.ProductReviewViewModel
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.ui.customview.PageLoadFailLayout
import app.ui.binding.ProductReviewBinding2
import review.images.ReviewImagesDelegate
import event.BusEvent
import com.pelnelia.android_v2.model.Image
import app.image.ImageLoader
import app.navigation.IntentNavigator
import app.recycler.module.AdapterItem
import app.recycler.module.BaseAdapterItem
import app.recycler.module.BenefitsAdapter
import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.UpdateType

class ReviewImageDetailActivity : BaseActivityKT<ProductReviewBinding2>() {

    private val viewModel by viewModels<ProductReviewViewModel>()

    private lateinit var adapter: BenefitsAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var scanImageActivityRoute: IntentNavigator

    /**
     * Holds the strip items, the current selection and the special "more" item. Every selection
     * change in this class goes through it.
     */
    private val pageState by lazy { ReviewImagesDelegate(1) }

    private val adapterItems by lazy { arrayListOf<BaseAdapterItem<*>>() }

    /**
     * The images of the selected review, as last collected by onSaveClick. onScanResult maps the
     * index it gets back onto this list.
     */
    private val itemList by lazy { arrayListOf<AdapterItem>() }

    /**
     * The attachment to select on the first page. It is read from the intent and cleared after its
     * first use, so later pages do not move the selection back to it.
     */
    private var attachmentId: String? = null

    private class ReviewImageAdapter(list: ArrayList<BaseAdapterItem<*>>) : BenefitsAdapter(list) {
        /**
         * Every new list replaces the current contents with a full refresh and is never appended.
         */
        override fun setListData(listItemInfo: ArrayList<AdapterItem>) {
            updateList(ListUpdate(UpdateType.REFRESH_LIST, listItemInfo))
        }
    }

    override fun createBinding(): ProductReviewBinding2 {
        return ProductReviewBinding2.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.imageSecond.setOnClickListener { onCloseClick() }
        adapterItems += pageState
        adapter = ReviewImageAdapter(adapterItems)
        binding.recyclerView.setAdapter(adapter)
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.setLayoutManager(layoutManager)
        // Item offsets are decided by the adapter for each view type, so the spacing rules live
        // with the modules.
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                adapter.applyModuleOffsets(view, parent.getChildViewHolder(view).itemViewType, outRect)
            }
        })
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                checkLoadMore()
            }
        })
        binding.reviewImages.setOnClickListener { onSaveClick() }
        scanImageActivityRoute = IntentNavigator(this) { onScanResult(it) }
        binding.reviewImages.imageChangeListener = object : FadeInImageListView.ImageChangeListener {
            override fun onPreviousImage() {
                // Moves the selection one step. A bind and a scroll of the strip happen only when
                // selectIndex returns an item, but the modules are refreshed in every case so the
                // highlight follows.
                pageState.selectIndex(pageState.getSelectedIndex() - 1)?.let {
                    bindItem(it, true)
                }
                adapter.updateModules()
            }

            override fun onNextImage() {
                pageState.selectIndex(pageState.getSelectedIndex() + 1)?.let {
                    bindItem(it, true)
                }
                adapter.updateModules()
            }
        }
        pageState.setOnSelectListener {
            bindItem(it)
            adapter.updateModules()
        }
        binding.loadFailLayout.setOnErrorButtonClickListener {
            viewModel.loadReviews(true)
        }
        observeViewModel()
        // The fail layout starts visible, so setLoadingVisible shows the first load's spinner
        // inside it rather than through the base class.
        binding.loadFailLayout.visibility = View.VISIBLE
    }

    /**
     * While the fail/empty layout is on screen, the loading state is shown inside it. Otherwise
     * the base activity's indicator is used.
     */
    override fun setLoadingVisible(active: Boolean) {
        if (active && binding.loadFailLayout.visibility == View.VISIBLE) {
            binding.loadFailLayout.showLoadingView()
        } else {
            super.setLoadingVisible(active)
        }
    }

    override fun initData() {
        // Both extras fall back to the current values, so a missing extra leaves the defaults
        // unchanged.
        attachmentId = intent.getStringExtra("intent_key_attachment_id") ?: attachmentId
        viewModel.productId = intent.getIntExtra("intent_key_spu_id", viewModel.productId)
        viewModel.loadReviews(true)
    }

    override fun eventArriving(event: BusEvent) {

    }

    fun onSaveClick() {
        // Gathers every image that belongs to the same review as the selected item and opens them
        // full-screen at the selected one. For example, if a review has three images and the
        // second is selected, index becomes 1. If the selected item is not found, the viewer opens
        // at 0.
        pageState.getSelectedItem()?.apply {
            itemList.clear()
            pageState.items.takeIf { it.isNotEmpty() }?.forEach {
                val currentInfo = it.data as? AllReviewImagesItemInfo?
                val dataInfo = data as? AllReviewImagesItemInfo?
                if ((currentInfo != null && currentInfo.reviewId == dataInfo?.reviewId) && currentInfo.image != null) itemList += it
            }
            val images = arrayListOf<Image>()
            var index = itemList.indexOf(this)
            if (index == -1) index = 0
            for (i in 0 until itemList.size) {
                (itemList[i].data as AllReviewImagesItemInfo).image?.apply {
                    images += this
                }
            }
            if (images.isNotEmpty()) {
                scanImageActivityRoute.openScanPhoto(index, images)
            }
        }
    }

    fun bindItem(item: AdapterItem?, scroll: Boolean = false) {
        // A null item clears the pager with an empty image source and hides the review details.
        if (item == null) {
            binding.popupLayout.visibility = View.GONE
            binding.reviewImages.addImage("")
            return
        }
        // The "more" placeholder shows a loading view in the pager instead of an image.
        if (item == pageState.moreItem) {
            binding.popupLayout.visibility = View.GONE
            val layout = PageLoadFailLayout(this)
            layout.showLoadingView()
            binding.reviewImages.showView(layout)
        } else (item.data as AllReviewImagesItemInfo).apply {
            binding.popupLayout.visibility = View.VISIBLE
            binding.reviewImages.addImage(this.image?.large ?: "")
            // The label uses the selected index, not the bound item's own index. For index 2 it
            // shows "3 of total". takeIf rejects 0, so an index of -1, meaning nothing is
            // selected, writes no label.
            pageState.getSelectedIndex().plus(1).takeIf { it != 0 && viewModel.imageTotal.value != null }?.let {
                binding.subtitleText.text = java.lang.String.format(getString(R.string.image_index_of_total), it, viewModel.imageTotal.value)
            }
            binding.ratingBar.setStar(rating)
            binding.titleText.text = (customerName?.takeIf { it.isNotEmpty() } ?: getString(R.string.anonymous_customer))
            if (customerIsPlusMembership) {
                binding.imageFirst.visibility = View.VISIBLE
                binding.imageFirst.setImageResource(R.drawable.ic_plus_member)
            } else if (TextUtils.isEmpty(primeImg)) {
                binding.imageFirst.visibility = View.GONE
            } else {
                binding.imageFirst.visibility = View.VISIBLE
                ImageLoader.getInstance()
                    .with(this@ReviewImageDetailActivity)
                    .load(primeImg, binding.imageFirst)
            }
            binding.contentText.text = createdAtString
            binding.nameText.text = comment
            binding.priceText.text = java.lang.String.format("%s (%s)", getString(R.string.review_helpful), likes.toString())
            updateLikeIcon(isLike)
            // The like is toggled and counted locally and the request is sent, then the item is
            // rebound so the count text and icon update. Users who are not logged in only get the
            // login dialog.
            binding.priceText.setOnClickListener {
                if (!RequestRegistry.profileRepository.isLoggedIn) {
                    IntentNavigator(this@ReviewImageDetailActivity)
                        .showLoginRequiredDialog(null)
                } else {
                    isLike = isLike.not()
                    if (isLike) likes += 1 else likes -= 1
                    reviewId?.let { viewModel.sendThanks(it) }
                    bindItem(item)
                }
            }
            if (csReply.isNullOrEmpty()) {
                binding.footerLayout.visibility = View.GONE
            } else {
                binding.countText.text = csReply
                binding.footerLayout.visibility = View.VISIBLE
            }
        }
        if (scroll) {
            // The position is looked up in the adapter's list, so an item that is not in the strip
            // causes no scroll.
            adapter.getListData().indexOf(item).takeIf { it != -1 }?.apply {
                binding.recyclerView.scrollToPosition(this)
            }
        }
    }

    private fun onCloseClick() {
        finish()
    }

    fun loadMoreIfNeeded() {
        if (!viewModel.isLoading && !viewModel.hasMorePages) viewModel.loadReviews(false)
    }

    /**
     * The load is triggered when five or fewer items remain after the first visible one. For
     * example, with 20 items and the first visible at 16, 20 - 16 = 4. It is also triggered when
     * the loading footer is already on screen.
     */
    fun checkLoadMore() {
        if (viewModel.hasMorePages) return
        val findFirstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
        if (adapter.itemCount - findFirstVisibleItemPosition <= 5 || getLoadingItemView() != null) {
            loadMoreIfNeeded()
        }
    }

    private fun getLoadingItemView(): View? {
        // Returns the last visible child only when it contains a visible loading_view progress
        // bar, that is, the footer.
        val childAt: View? = layoutManager.findViewByPosition(layoutManager.findLastVisibleItemPosition())
        if ((childAt?.findViewById<ProgressBar>(R.id.loading_view)?.visibility ?: View.GONE) == View.VISIBLE) {
            return childAt
        }
        return null
    }

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun getStatusBarColorRes(): Int? {
        return R.color.status_bar_grey
    }

    private fun observeViewModel() {
        observeViewModel(viewModel)
        viewModel.loadedImages.observe(this) {
            it?.run {
                // A selected "more" item is reset first, so that the new data can resolve the
                // selection to a real image.
                pageState.getSelectedItem().takeIf { it != null && it.viewType == pageState.moreItem.viewType }?.let {
                    // 如果目前是加载更多状态, 先重置状态
                    pageState.selectDefault()
                }
                pageState.setData(it)
                pageState.setFooterHidden(viewModel.hasMorePages)
                var item: AdapterItem? = null
                var scroll = true
                // With no selection, the requested attachment is picked and the strip scrolls to
                // it. With an existing selection, that selection is re-resolved against the new
                // data without scrolling, so the user's place is kept.
                if (pageState.getSelectedItem() == null) {
                    item = pageState.selectByAttachmentId(attachmentId)
                    if (attachmentId != null) {
                        attachmentId = null
                    }
                } else {
                    item = pageState.getSelectedItem()?.let { pageState.resolveSelection(it) }
                    scroll = false
                }
                adapter.updateModules()
                bindItem(item, scroll)
            }
        }
        // A true value shows the fail view and hides the content. A false value shows the content.
        viewModel.refreshing.observe(this) {
            if (it == true) {
                binding.loadFailLayout.visibility = View.VISIBLE
                binding.scrollView.visibility = View.GONE
                binding.loadFailLayout.showLoadFailView()
            } else {
                binding.scrollView.visibility = View.VISIBLE
                binding.loadFailLayout.visibility = View.GONE
            }
        }
        viewModel.loadingState.observe(this) {
            if (it == true) {
                // When a load starts with the footer visible, the strip is scrolled left by the
                // footer's distance from the right edge plus the item spacing. For example, with a
                // width of 1080 and the footer's left edge at 900, it scrolls by -(180 + spacing).
                getLoadingItemView()?.let { it ->
                    val offset = binding.recyclerView.measuredWidth - it.left
                    binding.recyclerView.scrollBy(-(offset + pageState.itemSpacing), 0)
                }
                // If the "more" item is selected when loading begins, the selection falls back to
                // the default item, which is then rebound.
                pageState.getSelectedItem().takeIf { it != null && it.viewType == pageState.moreItem.viewType }?.let {
                    pageState.selectDefault()
                    bindItem(pageState.getSelectedItem())
                    adapter.updateModules()
                }
            }
        }
    }

    /**
     * Only a successful result with an in-range index changes the selection. The index is read
     * against itemList from the last onSaveClick.
     */
    fun onScanResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                if (it.hasExtra("index")) {
                    val index = it.getIntExtra("index", -1)
                    if (index != -1 && index >= 0 && index < itemList.size) {
                        val item = pageState.resolveSelection(itemList[index], false)
                        adapter.updateModules()
                        bindItem(item)
                    }
                }
            }
        }
    }

    /**
     * The like state is shown only as the start drawable of the helpful-count text.
     */
    private fun updateLikeIcon(isLike: Boolean) {
        if (isLike) {
            binding.priceText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_like_on, 0, 0, 0)
        } else {
            binding.priceText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_like_off, 0, 0, 0)
        }
    }

    companion object
}
