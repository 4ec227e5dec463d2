/*
 * Shows a horizontally scrolling banner strip: a RecyclerView that sets up its own horizontal
 * LinearLayoutManager, a BannerAdapter and a PagerSnapHelper in every constructor, so scrolling
 * settles one banner at a time. An item decoration spaces the banners, and setDataInfo replaces
 * the adapter's whole list and rebinds it.
 */
package com.pelnelia.android_v2.modules.product.detail.module.ad_banner

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.banner.BannerAdapter
import com.pelnelia.android_v2.modules.main.home.item.banner.model.BannerItemInfo2
import com.pelnelia.android_v2.modules.share.util.Tools

class ProductDetailAdBannerView : RecyclerView {
    /**
     * The dp-to-px conversion is deferred until the first time an item is laid out, then reused
     * for every later offset.
     */
    private val itemMarginLazy = lazy { Tools.dp2px(context, 10f) }
    private val itemMarginEach: Int get() = itemMarginLazy.value
    /**
     * Outer spacing for the first item's left side and the last item's right side, in pixels; it
     * starts at 0, so the strip's outer edges get no extra gap unless this is set.
     */
    private var edgeMargin: Int = 0
    lateinit var mAdapter: BannerAdapter
    lateinit var mLayoutManager: LinearLayoutManager

    constructor(context: Context) : super(context) {
        setupRecyclerView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupRecyclerView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        setLayoutManager(mLayoutManager)
        mAdapter = BannerAdapter()
        setAdapter(mAdapter)
        overScrollMode = OVER_SCROLL_NEVER
        // Attached after the layout manager is set and before the decoration is added; PagerSnapHelper is
        // applied to this view as given.
        PagerSnapHelper().attachToRecyclerView(this)
        // Adjacent items each add itemMarginEach on their facing sides, so with 10dp the visible
        // gap between two banners is 20dp.
        addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // A view with no adapter position (-1) matches neither edge check and gets the
                // inner margins on both sides.
                val position = parent.getChildAdapterPosition(view)
                // With a single item, position 0 is checked first, so its right side gets
                // itemMarginEach rather than edgeMargin.
                if (position == 0) {
                    outRect.left = edgeMargin
                    outRect.right = itemMarginEach
                } else if (position == (state.itemCount - 1)) {
                    outRect.left = itemMarginEach
                    outRect.right = edgeMargin
                } else {
                    outRect.left = itemMarginEach
                    outRect.right = itemMarginEach
                }
            }
        })
    }

    /**
     * An empty list leaves the adapter empty, and the full notify rebinds every item, since no
     * per-item change is tracked.
     */
    fun setDataInfo(info: List<BannerItemInfo2>) {
        mAdapter.listData.clear()
        if (info.isNotEmpty()) {
            mAdapter.listData.addAll(info)
        }
        mAdapter.notifyDataSetChanged()
    }
}
