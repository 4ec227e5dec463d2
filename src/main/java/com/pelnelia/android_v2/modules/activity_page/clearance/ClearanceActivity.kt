/*
 * Shows a clearance product list: a waterfall list whose header holds a banner carousel and a
 * horizontal price filter, with the filter bar able to stick under the toolbar. initView builds
 * the adapter and presenter, inflates the header, wires listeners that pass refresh, retry, filter
 * and price choices to the view model, then observes its data and starts loading. Banner and
 * filter content follow the view model's live data. The filterVisible flag and the scroll listener
 * together decide whether filterView sits inside the header's secondLayout or in the waterfall
 * view's top holder.
 */
package com.pelnelia.android_v2.modules.activity_page.clearance

import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CarouselHomeBinding
import app.ui.binding.SearchListBinding
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.util.Tools
import com.pelnelia.android_v2.modules.share.waterfall.list_view.ProductWaterfallPresenter
import com.pelnelia.android_v2.modules.share.waterfall.list_view.ProductWaterfallView
import com.pelnelia.android_v2.modules.share.waterfall.list_view.WaterfallAdapter
import event.BusEvent

class ClearanceActivity : BaseActivityKT<SearchListBinding>() {
    private val viewModel:ClearanceViewModel by viewModels()
    /**
     * Set only in initHeadView, so anything reading it must run after that call.
     */
    lateinit var headBinding: CarouselHomeBinding
    lateinit var waterfallPresenter: ProductWaterfallPresenter
    lateinit var adapter: WaterfallAdapter
    private var filterView: View? = null
    private var filterListGroup: ViewGroup? = null
    /**
     * Mirrors the header filter area's visibility; while false, updateFilterPosition leaves
     * filterView where it is.
     */
    private var filterVisible = false

    /**
     * The bus is off, which is why eventArriving is left empty.
     */
    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun eventArriving(event: BusEvent) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.bindToActivity(this)
        adapter = WaterfallAdapter()
        waterfallPresenter = ProductWaterfallPresenter(this, this)
        waterfallPresenter.attach(
            viewModel.listViewModel, adapter, binding.waterfallView, ClearanceItemSpacing()
        )
        // Must come before addHeaderView and the price filter listener below, both of which read
        // the lateinit headBinding.
        initHeadView()
        adapter.addHeaderView(headBinding.root)
        binding.waterfallView.setSortByVisible(true)
        binding.waterfallView.setFilterVisible(true)
        binding.waterfallView.refreshFilterListener = (object : ProductWaterfallView.RefreshFilterListener {
            override fun onFilterChanged(selectList: Map<String, List<String>>) {
                viewModel.requestFilter(selectList)
            }
        })
        // Header positions scroll flush to the top, while item positions get an offset equal to
        // filterView's height. For example, with one header and a 120px filter, position 3 becomes
        // scrollToPositionWithOffset(3, 120), and position 0 uses 0. Before initHeadView sets
        // filterView, the offset is 0.
        binding.waterfallView.onScrollToPotionListener = { position, listView ->
            var scrollOffset = 0
            if (position >= adapter.headersCount) {
                scrollOffset = filterView?.height ?: 0
            }
            listView.scrollToPositionWithOffset(position, scrollOffset)
        }
        binding.waterfallView.refreshListListener = (object : ProductWaterfallView.RefreshListListener {
            override fun onRefresh() {
                viewModel.listViewModel.resetList()
            }

            override fun onRetry() {
                // A pending refresh is dropped before the list reloads, so two loads cannot overlap.
                viewModel.listViewModel.cancelRefresh()
                viewModel.listViewModel.resetList()
            }
        })
        binding.waterfallView.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Re-checks the filter's placement on every scroll step, so it pins and unpins as
                // the header passes the toolbar.
                updateFilterPosition()
            }
        })
        headBinding.priceFilterView.setOnSelectedListener { apiKey ->
            viewModel.setKeywordAndReload(apiKey?.apiKey)
        }

        observeViewModel()
        // Runs after all listeners and observers are attached.
        viewModel.setupProductList()
    }

    override fun initData() {

    }

    override fun createBinding(): SearchListBinding {
        return SearchListBinding.inflate(layoutInflater)
    }

    private fun initHeadView() {
        headBinding = CarouselHomeBinding.inflate(
            layoutInflater, null, false
        )
        headBinding.carouselBanner.setImgRatio("394:200")
        headBinding.carouselBanner.setBannerRadius(0)
        headBinding.carouselBanner.setVisibility(View.GONE)
        // d is the outer edge gap and e is half the inner gap. First item: left 10dp, right 7.5dp.
        // Middle items: 7.5dp each side, so neighbours sit 15dp apart. Last item: right 10dp. A
        // single item matches position 0 first, so it gets the first-item spacing.
        val d = Tools.dp2px(this, 10.0f)
        val e = Tools.dp2px(this, 7.5f)
        headBinding.priceFilterView.addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val position = parent.getChildLayoutPosition(view)
                    if (position == 0) {
                        outRect.left = d
                        outRect.right = e
                    } else if (position == state.itemCount - 1) {
                        outRect.right = d
                        outRect.left = e
                    } else {
                        outRect.right = e
                        outRect.left = e
                    }
                }

                override fun onDrawOver(
                    canvas: Canvas, parent: RecyclerView, state: RecyclerView.State
                ) {
                    super.onDrawOver(canvas, parent, state)
                    // The indicator gets the scroll offset and the total range, both in units of
                    // one visible width. For example, offset 300, extent 600 and range 1800 give
                    // refreshUI(0.5, 3.0). The extent check avoids a float division by zero.
                    val position = parent.computeHorizontalScrollOffset().toFloat()
                    val range = parent.computeHorizontalScrollRange()
                    val extent = parent.computeHorizontalScrollExtent()
                    if (extent == 0) {
                        headBinding.indicatorView.refreshUI(0f, 0f)
                        return
                    }
                    headBinding.indicatorView.refreshUI(position / extent.toFloat(), range / extent.toFloat())
                }
            })
        filterView = headBinding.firstLayout
        filterListGroup = headBinding.secondLayout
        // The filter area stays hidden until filterSelectLiveData delivers a non-empty list.
        setFilterVisible(false)
    }

    private fun observeViewModel() {
        observeViewModel(viewModel)
        viewModel.bannerLiveData.observe(this) { info ->
            val promotionPictures = info?.promotionPictures
            // A null info, a null picture list or an empty one all hide the banner.
            if (promotionPictures == null || promotionPictures.isEmpty()) {
                headBinding.carouselBanner.setVisibility(View.GONE)
            } else {
                headBinding.carouselBanner.setData2(promotionPictures)
                headBinding.carouselBanner.setVisibility(View.VISIBLE)
            }
        }
        viewModel.filterSelectLiveData.observe(this) { list ->
            if (list.isEmpty()) {
                setFilterVisible(false)
            } else {
                headBinding.priceFilterView.setDataInfo(list)
                setFilterVisible(true)
            }
        }
    }

    // Pins the filter view below the toolbar once its header slot scrolls under it
    private fun updateFilterPosition() {
        // Returns early if called before initHeadView has assigned these views.
        val filter = filterView ?: return
        val listGroup = filterListGroup ?: return
        if (!filterVisible) {
            return
        }
        val searchBar = binding.toolBar
        val location1 = IntArray(2).apply {
            searchBar.getLocationOnScreen(this)
        }
        // Bottom edge of the toolbar in screen coordinates. For example, toolbar top 60 and height
        // 140 give 200; a secondLayout top of 180 is below that edge, so the filter moves to the
        // top holder.
        val headBottom = location1[1] + searchBar.measuredHeight
        val location = IntArray(2).apply {
            listGroup.getLocationOnScreen(this)
        }
        val filterTopY = location[1]
        if (filterTopY < headBottom) {
            // Move filter view to top holder
            if (headBinding.secondLayout.indexOfChild(filter) != -1) {
                headBinding.secondLayout.removeView(filter)
                binding.waterfallView.topHolderGroup.addView(filter)
                binding.waterfallView.topHolderGroup.setVisibility(View.VISIBLE)
            }
        } else {
            // Move filter view to the header view
            if (binding.waterfallView.topHolderGroup.indexOfChild(filter) != -1) {
                // The holder is hidden before the view leaves it, so an empty top holder is not
                // left showing.
                binding.waterfallView.topHolderGroup.setVisibility(View.GONE)
                binding.waterfallView.topHolderGroup.removeView(filter)
                headBinding.secondLayout.addView(filter)
            }
        }
    }

    private fun setFilterVisible(visible: Boolean) {
        if (visible) {
            headBinding.secondLayout.setVisibility(View.VISIBLE)
        } else {
            headBinding.secondLayout.setVisibility(View.GONE)
            // Hiding also clears the top holder, so a pinned filter disappears along with the
            // header copy.
            binding.waterfallView.topHolderGroup.setVisibility(View.GONE)
        }
        filterVisible = visible
        // Re-evaluates placement at once, without waiting for the next scroll.
        updateFilterPosition()
    }

    override fun shouldInterceptBackPress(): Boolean {
        // Whatever closeFilterDrawer returns decides whether the back press is taken here.
        return binding.waterfallView.closeFilterDrawer()
    }
}
