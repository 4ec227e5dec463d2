/*
 * Spaces the items of a horizontal HorProductAdapter list and draws a flat scroll indicator along
 * its bottom edge. getItemOffsets gives the first item a left edge gap, every other item a left
 * inner gap, and the last item a right edge gap. onDrawOver paints a light track and then a darker
 * thumb whose start and length follow the scroll offset and visible extent over an estimated total
 * content width. Sizes and colours are read lazily from the application context on first use.
 */
package app.adapter

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.util.Tools

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    private val itemWidth: Int by lazy { resolveItemWidth() }
    private val trackColor: Int by lazy { resolveTrackColor() }
    private val thumbColor: Int by lazy { resolveThumbColor() }
    private val indicatorHeight: Int by lazy { resolveIndicatorHeight() }
    private val horizontalMargin: Int by lazy { resolveHorizontalMargin() }
    private val cornerRadius: Int by lazy { resolveCornerRadius() }
    private val itemSpacing by lazy { resolveItemSpacing() }
    private val edgeSpacing by lazy { resolveEdgeSpacing() }
    private fun resolveItemWidth() = Tools.getDimens(MyApp.getContext(), R.dimen.product_item_goods_width)
    private fun resolveTrackColor() = ContextCompat.getColor(MyApp.getContext(), R.color.color_F0_F0_F0)
    private fun resolveThumbColor() = ContextCompat.getColor(MyApp.getContext(), R.color.color_CC_CC_CC)
    private fun resolveIndicatorHeight() = Tools.dp2px(MyApp.getContext(), 6f)
    private fun resolveHorizontalMargin() = Tools.dp2px(MyApp.getContext(), 10f)
    private fun resolveCornerRadius() = Tools.dp2px(MyApp.getContext(), 2f)
    fun resolveItemSpacing() = Tools.getDimens(MyApp.getContext(), R.dimen.product_item_spacing)
    fun resolveEdgeSpacing() = Tools.getDimens(MyApp.getContext(), R.dimen.product_item_spacing_edge)

    private val paint = Paint().apply {
        isAntiAlias = true
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildLayoutPosition(view)
        // Precondition: the list must use a HorProductAdapter, or this cast throws.
        val adapter = parent.adapter as HorProductAdapter
        if (position == 0) {
            outRect.left = edgeSpacing
        } else {
            outRect.left = itemSpacing
        }

        // With a single item, position 0 is also the last, so it gets edge spacing on both sides.
        if (position == (adapter.itemCount - 1)) {
            outRect.right = edgeSpacing
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // Any other layout manager gets no indicator drawn.
        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return

        // 确保 LayoutManager 有滚动范围
        if (layoutManager.itemCount == 0) return

        // Track length is the canvas width less one horizontal margin on each side.
        val width = c.width - 2 * horizontalMargin

        // 获取 RecyclerView 当前滚动范围
        val scrollExtent = parent.computeHorizontalScrollExtent()
        // Content width from fixed sizes, matching getItemOffsets: n items, two edge gaps and n-1
        // inner gaps. E.g. 5 items of 100, edge 20, gap 10: 500+40+40 = 580.
        val scrollRange = (layoutManager.itemCount * itemWidth +
                edgeSpacing * 2 + (layoutManager.itemCount - 1) * itemSpacing).toFloat()

        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

        // 获取第一个可见项的视图
        val firstVisibleItemView = layoutManager.findViewByPosition(firstVisibleItem) ?: return

        // 计算当前 Thumb 滑块的起始位置
        val scrollExtentStart =
            (if (firstVisibleItem == 0) {
                // Item k starts at edgeSpacing plus k gaps plus k widths in content coordinates;
                // adding itemWidth minus the view's right edge adds the part already scrolled off,
                // so the sum is the scroll offset. E.g. edge 20, gap 10, width 100, item 2 with
                // right at 60: 20+20+200+40 = 280.
                edgeSpacing
            } else {
                itemSpacing * firstVisibleItem + edgeSpacing
            }) + itemWidth * firstVisibleItem + (itemWidth - firstVisibleItemView.right)

        // 归一化并计算绘制滚动条的 left, right, top, bottom
        val thumbStart = scrollExtentStart.toFloat() / scrollRange * width
        // Maps the visible span from content pixels to track pixels; e.g. offset 280, extent 300,
        // range 580, track 500 give about 241 to 500.
        val thumbEnd = (scrollExtentStart + scrollExtent).toFloat() / scrollRange * width

        // 绘制滚动基础线
        paint.color = trackColor
        // Track and thumb share the bottom indicatorHeight pixels and corner radius; the track is
        // drawn first so the thumb lies over it.
        val baseLine = RectF().apply {
            left = horizontalMargin.toFloat()
            right = left + width
            bottom = c.height.toFloat()
            top = (c.height - indicatorHeight).toFloat()
        }
        c.drawRoundRect(baseLine, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)

        // 绘制滚动滑块
        paint.color = thumbColor
        val scrollBarRect = RectF().apply {
            // Shifted by the margin so thumb positions line up with the track's left end.
            left = horizontalMargin + thumbStart
            right = horizontalMargin + thumbEnd
            bottom = c.height.toFloat()
            top = (c.height - indicatorHeight).toFloat()
        }
        c.drawRoundRect(scrollBarRect, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
    }
}
