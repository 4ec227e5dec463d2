/*
 * Shows a titled, horizontally scrolling product strip with a scroll indicator beneath it.
 * setDataInfo sets the title, replaces the adapter's whole product list and uses the presence of a
 * click listener to decide whether the second text is shown. The init block wires a horizontal
 * layout manager, the adapter and one item decoration. That decoration both spaces items apart
 * and, on every draw pass, gives the indicator the scroll position and content length as multiples
 * of the visible width.
 */
package com.pelnelia.android_v2.modules.product.detail.module.hor_product_list

import app.adapter.HorProductAdapter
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
import app.ui.binding.IndicatorListBinding
import app.model.product.ProductDetailHorProductListInfo

class ProductDetailHorProductListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = IndicatorListBinding.inflate(LayoutInflater.from(context), this)
    private val adapter: HorProductAdapter = HorProductAdapter()
    /**
     * Pixel gap placed before every item except the first; lazy, so the dp conversion runs on
     * first use during layout.
     */
    private val itemMarginEnd by lazy { Tools.dp2px(context, 10f) }

    private val layoutManager = LinearLayoutManager(
        context, RecyclerView.HORIZONTAL, false
    )


    fun setDataInfo(data: ProductDetailHorProductListInfo) {
        binding.firstText.text = data.title

        // Clearing, then adding, then notifying the whole data set replaces any earlier list
        // entirely rather than merging, so repeated calls never accumulate products.
        adapter.products.clear()
        adapter.products.addAll(data.productList)
        adapter.notifyDataSetChanged()

        if (data.onTitleClickListener == null) {
            binding.secondText.visibility = View.GONE
        }else {
            binding.secondText.visibility = View.VISIBLE
        }
        // A null listener also clears any earlier one, so clickability always matches the
        // visibility chosen just above.
        binding.listLayout.setOnClickListener(data.onTitleClickListener)

    }

    init {
        binding.recyclerView.layoutManager = layoutManager

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Only the first child gets no left offset, so there is no leading gap: three
                    // items get offsets 0, 10dp and 10dp.
                    if (parent.getChildLayoutPosition(view) != 0) {
                        outRect.left = itemMarginEnd
                    }
                }

                override fun onDrawOver(
                    c: Canvas,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.onDrawOver(c, parent, state)

                    // onDrawOver runs after every redraw, including each scroll frame, so the
                    // indicator follows the list continuously.
                    val offset = parent.computeHorizontalScrollOffset().toFloat()
                    val range = parent.computeHorizontalScrollRange()
                    val extent = parent.computeHorizontalScrollExtent()
                    // Before layout the extent can be 0, and dividing by it would produce infinite
                    // or undefined fractions, so the indicator is reset instead.
                    if (extent == 0) {
                        binding.indicator.refreshUI(0f, 0f)
                    } else {
                        // Both values are in units of one visible width: offset 300px, extent
                        // 600px and range 1800px give refreshUI(0.5, 3.0).
                        binding.indicator.refreshUI(offset / extent, range / extent.toFloat())
                    }
                }
            }
        )
    }
}
