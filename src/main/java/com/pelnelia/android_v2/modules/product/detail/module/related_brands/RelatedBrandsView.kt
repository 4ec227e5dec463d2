/*
 * Shows a horizontal strip of related brands with a custom scroll indicator. init pads the view,
 * attaches BrandsAdapter through a horizontal LinearLayoutManager and adds an item decoration. The
 * decoration spaces every item after the first and, on each draw, gives the indicator the scroll
 * offset and content width as multiples of the visible width. setDataInfo shows the container and
 * replaces the adapter's list when brands are present; otherwise it only hides the container.
 */
package com.pelnelia.android_v2.modules.product.detail.module.related_brands

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.RecyclerListBinding5
import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.UpdateType

/** 相关的品牌 */
class RelatedBrandsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val binding: RecyclerListBinding5 = RecyclerListBinding5.inflate(LayoutInflater.from(context), this)
    /**
     * Assigned in init before the recycler view receives it, so it is non-null for the life of the
     * view.
     */
    private val adapter: BrandsAdapter

    /**
     * 15dp converted to pixels the first time an item offset is computed.
     */
    private val itemMarginStart by lazy { defaultItemMarginPx(context) }

    init {
        val padding = Tools.dp2px(context, 10f)
        setPadding(padding, 0, padding, 0)

        adapter = BrandsAdapter()
        with(binding.recyclerView) {
            // The qualified this is needed because inside with(recyclerView) a plain adapter
            // refers to the RecyclerView's own property.
            adapter = this@RelatedBrandsView.adapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // The gap goes only between items. The first item starts flush at the 10dp
                    // padding, and each later one is pushed right by 15dp.
                    if (parent.getChildAdapterPosition(view) != 0) outRect.left = itemMarginStart
                }

                // This runs on every recycler redraw, including during scrolling, so the indicator
                // follows the list.
                override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                    super.onDrawOver(c, parent, state)

                    val HorizontalScrollOffset = parent.computeHorizontalScrollOffset()
                    val HorizontalScrollRange = parent.computeHorizontalScrollRange()
                    val HorizontalScrollExtent = parent.computeHorizontalScrollExtent()

                    // Range equals extent when all items fit without scrolling, so there is
                    // nothing for the indicator to show.
                    if (HorizontalScrollRange == HorizontalScrollExtent) {
                        binding.indicatorView.visibility = GONE
                        return
                    }
                    binding.indicatorView.visibility = VISIBLE

                    // Reached only when extent is 0 but range is not, for example before layout,
                    // and this avoids a division by zero.
                    if (HorizontalScrollExtent == 0) {
                        binding.indicatorView.refreshUI(0.0f, 0.0f)
                        return
                    }

                    // For example, offset 150, range 900 and extent 300 give 0.5 and 3.0, so the
                    // visible window starts half a screen in and the content spans three screens.
                    binding.indicatorView.refreshUI(// part
                            HorizontalScrollOffset.toFloat() / HorizontalScrollExtent.toFloat(), // whole
                            HorizontalScrollRange.toFloat() / HorizontalScrollExtent.toFloat())
                }
            })
        }
    }

    /**
     * When the info is null or has no brands, only the container is hidden and the adapter keeps
     * its previous list.
     */
    fun setDataInfo(info: BrandsInfo?) {
        if (info != null && info.brands.isNotEmpty()) {
            binding.recyclerContainer.visibility = VISIBLE
            adapter.updateList(ListUpdate(UpdateType.CHANGE_LIST, info.brands))
        } else {
            binding.recyclerContainer.visibility = GONE
        }
    }

    companion object {
        fun defaultItemMarginPx(context: Context) = Tools.dp2px(context, 15f)
    }
}
