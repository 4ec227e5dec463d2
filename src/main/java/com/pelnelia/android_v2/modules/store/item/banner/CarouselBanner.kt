/*
 * A ConstraintLayout that shows banner images in a horizontally paging carousel with a fixed image
 * aspect ratio, a page indicator, looping and auto-advance every 5000 ms. The init block calls
 * initView, which wires a BannerLayoutManager, a BannerAdapter, a PagerSnapHelper, an
 * IntervalHeartbeatTask, a scroll listener and an indicator item decoration. setData and setData2
 * fill the adapter and jump to position 1 when the adapter holds more than two items. The code
 * treats the first and last adapter positions as loop positions, and a jump back runs each time
 * scrolling stops. Attaching and detaching the view start and stop the timer and restore and save
 * the scroll position.
 */
package com.pelnelia.android_v2.modules.store.item.banner

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Px
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import app.banner.adapter.BannerAdapter
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.Image
import com.pelnelia.android_v2.modules.main.home.item.banner.BannerLayoutManager
import com.pelnelia.android_v2.modules.main.home.item.banner.model.BannerItemInfo
import com.pelnelia.android_v2.modules.main.home.item.banner.model.BannerItemInfo2
import com.pelnelia.android_v2.modules.share.heart_beat.HeartbeatTask
import com.pelnelia.android_v2.modules.share.heart_beat.IntervalHeartbeatTask
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.RecyclerIndicatorBinding
import kotlin.math.abs

/**
 * 自适应图片banner容器：
 * 固定高宽比轮播
 */
class CarouselBanner : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private lateinit var binding: RecyclerIndicatorBinding
    private lateinit var layoutManager: BannerLayoutManager
    private lateinit var adapter: BannerAdapter
    private lateinit var delayTaskHelper: IntervalHeartbeatTask
    /**
     * Holds a copy of the latest data; it is only read for its size, which decides whether the
     * indicator shows and whether the timer is enabled.
     */
    private val bannerItemInfoList by lazy { createBannerItemList() }

    /**
     * Recorded on detach and restored on attach; setData sets it to 1 whenever the adapter has
     * more than two items.
     */
    private var savedPosition = 0
    /**
     * True only while the user drags, so auto-advance ticks are skipped during a drag but not
     * while settling.
     */
    private var isScrolling = false

    private val scrollBarPlaceHeight: Int by lazy {
        Tools.getDimens(context, R.dimen.banner_indicator_margin_bottom)
    }

    /**
     * When true, empty data leaves the banner INVISIBLE and keeping its space; otherwise the
     * banner collapses to height 0 and GONE.
     */
    var emptyInInvisible = false
    var hasScrollBar = true

    private fun initView() {
        View.inflate(context, R.layout.recycler_indicator, this)
        binding = RecyclerIndicatorBinding.bind(this)

        layoutManager = BannerLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER

        /* 创建 adapter 并设置圆角 */
        adapter = BannerAdapter()
        adapter.setCornerRadius(Tools.dp2px(context, 8f))
        binding.recyclerView.adapter = adapter
        /* 图片宽高比 = 414:190 */
        setImgRatio("414:190")
        /* 设置recyclerView 滚动紧贴Item边缘 */
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.recyclerView)
        /* 自动轮播任务 */
        delayTaskHelper = IntervalHeartbeatTask(5000L, true) {
            // The task argument is passed along but scrollToNextItem does not use it.
            scrollToNextItem(it)
        }
        /* 设置无限滚动 */
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Loop correction waits for IDLE so the jump happens after the snap has
                    // settled, not mid-fling.
                    adjustLoopPosition(recyclerView)
                }
                isScrolling = newState == RecyclerView.SCROLL_STATE_DRAGGING
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                /* 回调当前项与下一项之间的滚动进度 */
                imageScrollListener ?: return
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                var secondPosition = firstVisiblePosition + 1
                if (secondPosition > adapter.itemCount - 1) {
                    secondPosition = 0
                }
                val firstVisibleView = layoutManager.findViewByPosition(firstVisiblePosition) ?: return
                // The fraction of the first visible page that has scrolled off, e.g. left -300
                // over width 1000 gives 0.3; abs rules out negatives, so only the upper clamp can
                // apply.
                var progress = abs(firstVisibleView.left.toFloat() / firstVisibleView.measuredWidth)
                if (progress < 0) progress = 0f
                if (progress > 1) progress = 1f

                // drawableItems is indexed by raw adapter position, loop positions included;
                // secondPosition wraps to 0 past the last index.
                imageScrollListener?.onImageScrolled(
                    progress,
                    adapter.drawableItems[firstVisiblePosition],
                    adapter.drawableItems[secondPosition]
                )
            }
        })

        /* 根据滚动位置刷新 indicator */
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDrawOver(canvas, parent, state)
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                val firstVisibleView = layoutManager.findViewByPosition(firstVisiblePosition) ?: return
                // Fractional page position, e.g. position 2 with left -500 and width 1000 gives
                // 2.5; the width check avoids dividing by zero before layout.
                val progress = if (firstVisibleView.measuredWidth > 0) {
                    firstVisiblePosition + abs(firstVisibleView.left.toFloat() / firstVisibleView.measuredWidth)
                } else firstVisiblePosition.toFloat()
                /* 排除首尾两个用于循环的位置 */
                binding.indicator.refreshUI(progress - 1, (adapter.itemCount - 2).toFloat())
            }
        })
    }

    /* 图片滚动进度回调 */
    interface ImageScrollListener {
        fun onImageScrolled(progress: Float, from: BannerItemInfo, to: BannerItemInfo)
    }

    var imageScrollListener: ImageScrollListener? = null

    private fun createBannerItemList(): ArrayList<BannerItemInfo> = ArrayList()

    private fun scrollToNextItem(task: HeartbeatTask) {
        if (binding.recyclerView.layoutManager == null) return
        // Needs at least two adapter items, so a single placeholder never scrolls even if the
        // timer stays enabled from earlier data.
        if (adapter.itemCount > 1 && !isScrolling) {
            val firstVisiblePosition =
                (binding.recyclerView.layoutManager as BannerLayoutManager).findFirstVisibleItemPosition()
            binding.recyclerView.smoothScrollToPosition(firstVisiblePosition + 1)
        }
    }

    /**
     * Jumps without animation from a loop position to its counterpart. With 5 items (0..4), last
     * visible 0 jumps to 3, and last visible 4 jumps to 1.
     */
    private fun adjustLoopPosition(view: RecyclerView) {
        (view.layoutManager as LinearLayoutManager?)?.let { layoutManager ->
            val lastDisplayPosition = layoutManager.findLastVisibleItemPosition()
            if (adapter.itemCount > 2) {
                if (lastDisplayPosition == 0) {
                    // 向左滚动后锁定为最后一个
                    view.scrollToPosition(adapter.itemCount - 2)
                    return
                }
                if (lastDisplayPosition == adapter.itemCount - 1) {
                    // 向右滚动后锁定为第一个
                    view.scrollToPosition(1)
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        // With an empty adapter the range 0..-1 is empty, so no restore is attempted.
        if (savedPosition in 0..(adapter.itemCount - 1)) {
            binding.recyclerView.scrollToPosition(savedPosition)
            adjustLoopPosition(binding.recyclerView)
        }
        delayTaskHelper.start()
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // Saving the last visible position and passing it through adjustLoopPosition on reattach
        // means a loop position is never left showing.
        savedPosition = layoutManager.findLastVisibleItemPosition()
        delayTaskHelper.stop()
        super.onDetachedFromWindow()
    }

    private fun updateIndicatorVisibility() {
        // Counts the caller's items, not adapter positions, so a single banner hides the
        // indicator.
        if (bannerItemInfoList.size < 2 || !hasScrollBar) {
            binding.indicator.visibility = View.GONE
        } else {
            binding.indicator.visibility = View.VISIBLE
        }
    }

    init {
        // Runs after the property initializers above it, so the lateinit fields are set before any
        // public method can be called.
        initView()
    }

    fun setBannerRadius(@Px radius: Int) {
        adapter.setCornerRadius(radius)
        // Every visible item is rebound so that the new radius is applied.
        adapter.notifyDataSetChanged()
    }

    /**
     * Null or empty input hides the banner, disables the timer and clears the adapter; the
     * indicator is updated in both branches.
     */
    fun setData(info: List<BannerItemInfo>?) {
        if (!info.isNullOrEmpty()) {
            setRecyclerItemVisible(true)
            bannerItemInfoList.clear()
            bannerItemInfoList.addAll(info)
            adapter.setItems(info)
            if (adapter.itemCount > 2) {
                binding.recyclerView.scrollToPosition(1)
                savedPosition = 1
            }
            if (bannerItemInfoList.size > 1) {
                delayTaskHelper.setEnabled(true)
            }
        } else {
            setRecyclerItemVisible(false)
            delayTaskHelper.setEnabled(false)
            bannerItemInfoList.clear()
            adapter.clearItems()
        }
        updateIndicatorVisibility()
    }

    /**
     * Builds a BannerItemInfo for each entry, with a new Image whose thumb is the entry's image,
     * plus its id and link URL. After that it follows the same steps as setData.
     */
    fun setData2(info: List<BannerItemInfo2>?) {
        if (!info.isNullOrEmpty()) {
            setRecyclerItemVisible(true)
            val itemInfo = ArrayList<BannerItemInfo>()
            info.forEach { item ->
                val i = BannerItemInfo()
                i.setImage(Image())
                i.getImage().setThumb(item.getImage())
                i.id = item.id
                i.setLinkUrl(item.getLinkUrl())
                itemInfo.add(i)
            }
            bannerItemInfoList.clear()
            bannerItemInfoList.addAll(itemInfo)
            adapter.setItems(itemInfo)
            if (adapter.itemCount > 2) {
                binding.recyclerView.scrollToPosition(1)
                savedPosition = 1
            }
            if (bannerItemInfoList.size > 1) {
                delayTaskHelper.setEnabled(true)
            }
        } else {
            setRecyclerItemVisible(false)
            delayTaskHelper.setEnabled(false)
            bannerItemInfoList.clear()
            adapter.clearItems()
        }
        updateIndicatorVisibility()
    }

    fun setImgRatio(imgRatio: String) {
        // Takes a width:height string such as "414:190", which initView passes as the default.
        adapter.setDimensionRatio(imgRatio)
        adapter.notifyDataSetChanged()
    }

    fun setRecyclerItemVisible(b: Boolean) {
        // emptyInInvisible 的具体实现
        if (emptyInInvisible) {
            visibility = if (b) View.VISIBLE else View.INVISIBLE
        } else {
            if (b) {
                // When emptyInInvisible is false, the view must already have layout params from
                // its parent, because their height is written directly here.
                layoutParams.height = LayoutParams.WRAP_CONTENT
                visibility = View.VISIBLE
            } else {
                layoutParams.height = 0
                visibility = View.GONE
            }
        }
    }

    /**
     * 初始化默认显示的图片
     */
    fun showInitPlaceholder() {
        val info = BannerItemInfo()
        info.setInitInfo(true)
        // A single item flagged as the initial placeholder, so setData leaves the timer unchanged
        // and hides the indicator.
        setData(listOf(info))
    }

    companion object
}
