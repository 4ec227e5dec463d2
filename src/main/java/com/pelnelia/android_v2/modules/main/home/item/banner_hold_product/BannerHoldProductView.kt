/*
 * Runs a horizontally paging, auto-advancing banner carousel whose background follows the colors
 * of the visible banners. A PagerSnapHelper snaps to one banner per page, and a heartbeat task
 * smooth-scrolls one position ahead unless the user is dragging. Whenever scrolling stops,
 * loopScroll jumps from an edge position to its counterpart. Every scroll recomputes the
 * background and reports it to onBackgroundColorChangeListener. The heartbeat starts on attach and
 * stops on detach, and the last visible position is saved in between and restored on reattach.
 */
package com.pelnelia.android_v2.modules.main.home.item.banner_hold_product

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import app.home.banner.BannerAdapter
import app.home.banner.BannerItemDecoration
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.main.home.item.banner.BannerLayoutManager
import com.pelnelia.android_v2.modules.share.heart_beat.IntervalHeartbeatTask
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.BannerProductBinding

class BannerHoldProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: BannerProductBinding
    private lateinit var layoutManager: BannerLayoutManager
    private lateinit var adapter: BannerAdapter
    private lateinit var delayTaskHelper: IntervalHeartbeatTask
    /**
     * This is the position restored on the next attach. setData sets it to 1 when there are more
     * than two items, and detach overwrites it with the last visible position.
     */
    private var savedPosition = 0
    /**
     * This is true only while the scroll state is DRAGGING, so a settling fling does not hold back
     * the auto-advance.
     */
    private var dragging = false

    fun initView() {
        inflate(context, R.layout.banner_product, this)
        binding = BannerProductBinding.bind(this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        layoutManager = BannerLayoutManager(context, RecyclerView.HORIZONTAL, false)

        binding.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER

        adapter = BannerAdapter()

        // Seeds the adapter with a single default banner so the list has an item before setData
        // supplies real banners.
        val arrayList = mutableListOf<HomeBannerInfo>()
        arrayList.add(HomeBannerInfo())
        adapter.updateBanners(arrayList)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        val gravitySnapHelper: SnapHelper = PagerSnapHelper()
        gravitySnapHelper.attachToRecyclerView(binding.recyclerView)

        // Advances to the next banner on every tick unless the user is dragging
        delayTaskHelper = IntervalHeartbeatTask(5000, true) {
            if (binding.recyclerView.layoutManager != null && adapter.itemCount > 1 && !dragging) {
                val layoutManager = binding.recyclerView.layoutManager as BannerLayoutManager
                val currentItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
                val nextItemPosition = currentItemPosition + 1
                binding.recyclerView.smoothScrollToPosition(nextItemPosition)
            }
        }
        binding.recyclerView.setItemViewCacheSize(4)
        binding.recyclerView.addItemDecoration(BannerItemDecoration())

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Running this only on the return to idle means the edge jump is made after a
                    // swipe or auto-scroll has settled, not during it.
                    loopScroll(recyclerView)
                }
                dragging = newState == RecyclerView.SCROLL_STATE_DRAGGING
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateBackgroundColor(recyclerView)
            }
        })
    }

    // Jumps from the edge items to their counterparts so the banner appears to loop
    private fun loopScroll(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager? ?: return
        val lastPosition: Int = layoutManager.findLastVisibleItemPosition()
        // With itemCount 5, a last visible position of 0 jumps to 3, and a last visible position
        // of 4 jumps to 1. With two or fewer items, no jump is made.
        if (adapter.itemCount > 2) {
            if (lastPosition == 0) {
                recyclerView.scrollToPosition(adapter.itemCount - 2)
            } else if (lastPosition == adapter.itemCount - 1) {
                recyclerView.scrollToPosition(1)
            }
        }
    }

    interface OnBackgroundColorChangeListener {
        fun onBackgroundColorChanged(backgroundColor: Int)
    }

    var onBackgroundColorChangeListener: OnBackgroundColorChangeListener? = null

    // Blends the background between the colors of the current and the next banner by scroll offset
    private fun updateBackgroundColor(rv: RecyclerView) {
        val layoutManager: LinearLayoutManager = rv.layoutManager as LinearLayoutManager? ?: return

        val leftPos = layoutManager.findFirstVisibleItemPosition()
        var rightPos = leftPos + 1
        // Past the end, the right neighbour wraps to position 0. With itemCount 4 and leftPos 3,
        // the blend runs toward position 0's color.
        if (rightPos > adapter.itemCount - 1) {
            rightPos = 0
        }
        if (leftPos == RecyclerView.NO_POSITION) {
            return
        }
        val leftColor = Tools.getColorByStr((adapter.loopBanner[leftPos] as HomeBannerInfo).backgroundColor)
        val rightColor = Tools.getColorByStr((adapter.loopBanner[rightPos] as HomeBannerInfo).backgroundColor)
        // If either color string fails to parse through Tools.getColorByStr, the update stops and
        // the background stays as it was.
        if (leftColor == null || rightColor == null) {
            return
        }
        val leftView = layoutManager.findViewByPosition(leftPos) ?: return
        val viewWidth = leftView.measuredWidth
        val leftViewOverRight = leftView.left

        // For a view 1000 wide with left at -250, the fraction is 0.25. The abs keeps it
        // non-negative, and the clamp caps it at 1.
        var radio = Math.abs(leftViewOverRight.toFloat() / viewWidth)
        if (radio < 0) {
            radio = 0F
        } else if (radio > 1) {
            radio = 1F
        }
        val currentColor = Tools.getCurrentColor(radio, leftColor, rightColor)
        setBackgroundColor(currentColor)
        onBackgroundColorChangeListener?.onBackgroundColorChanged(currentColor)
    }

    fun setProductInfos(items: SparseArray<HomeBannerProductInfo>) {
        adapter.updateProductInfos(items)
    }

    override fun onAttachedToWindow() {
        // After a detach, findLastVisibleItemPosition can return NO_POSITION (-1), and this range
        // check then skips the restore. Otherwise, loopScroll moves a restored edge position onto
        // its counterpart.
        if (savedPosition >= 0 && savedPosition < adapter.itemCount) {
            binding.recyclerView.scrollToPosition(savedPosition)
            loopScroll(binding.recyclerView)
        }
        delayTaskHelper.start()
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        savedPosition = layoutManager.findLastVisibleItemPosition()
        delayTaskHelper.stop()
        super.onDetachedFromWindow()
    }

    fun setData(bannerList: List<HomeBannerInfo>?) {
        // A null list leaves the banners and background unchanged. An empty list still replaces
        // the adapter's banners but sets no color.
        if (bannerList == null) {
            return
        }
        val bannerSize = bannerList.size
        if (bannerList.isNotEmpty()) {
            // The first banner's color is applied immediately, and the listener is told only if
            // the string parses.
            val firstBackgroundColor = Tools.setBackgroundByStrColor(bannerList[0].backgroundColor, this)
            if (firstBackgroundColor != null) {
                onBackgroundColorChangeListener?.onBackgroundColorChanged(firstBackgroundColor)
            }
        }
        adapter.updateBanners(bannerList)
        // With more than two items, the carousel starts at position 1 and records that position so
        // the next attach restores it.
        if (adapter.itemCount > 2) {
            binding.recyclerView.scrollToPosition(1)
            savedPosition = 1
        }
        // The heartbeat is enabled only when there is more than one banner. Its tick also checks
        // itemCount before scrolling.
        if (bannerSize > 1) {
            delayTaskHelper.setEnabled(true)
        }
    }

    companion object {}

    init {
        initView()
    }
}
