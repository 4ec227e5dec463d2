/*
 * Spaces the cells of a horizontal BrandAdapter grid and paints a rounded scroll indicator across
 * the bottom. getItemOffsets gives the first column a leading offset, every other cell a left gap,
 * and all cells a bottom gap. onDrawOver estimates the full content width from the item count,
 * cell width, gaps and button width. It then scales the first visible cell's scroll position and
 * the visible extent onto a track inset by sideMargin on each side.
 */
package ixtevex

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.util.Tools
import kotlin.math.ceil

/**
 * Adds gaps around grid cells and draws a scroll indicator below them. All sizes and colours are
 * read lazily through MyApp.getAppContext().
 */
class SpacingItemDecoration : RecyclerView.ItemDecoration() {

    private val paint = Paint()

    private val sideMargin: Int by lazy { defaultSideMargin() }
    private val trackColor: Int by lazy { defaultTrackColor() }
    private val progressColor: Int by lazy { defaultProgressColor() }
    private val indicatorHeight: Int by lazy { defaultIndicatorHeight() }
    private val cornerRadius: Int by lazy { defaultCornerRadius() }
    private val itemWidth: Int by lazy { defaultItemWidth() }

    val spacing: Int by lazy { defaultSpacing() }
    val leadingOffset: Int by lazy { defaultLeadingOffset() }
    val trailingOffsetValue: Int by lazy { defaultTrailingOffset() }


    init {
        paint.isAntiAlias = true
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {

            val index = parent.getChildLayoutPosition(view)
            // The adapter must be a BrandAdapter; any other adapter makes this cast throw.
            val adapter = parent.adapter as BrandAdapter
            // True for image cells. Positions 0 and 1 take leadingOffset, and every other cell,
            // the button included, takes spacing. Top and right stay at the zero set by super.
            val isFixedView = adapter.getItemViewType(index) == 0

            if (isFixedView) {
                // The first column (two rows) starts after the leading offset
                if (index < 2) {
                    outRect.left = leadingOffset
                } else {
                    outRect.left = spacing
                }
            } else {
                outRect.left = spacing
            }

            outRect.bottom = spacing
        }
    }

    // Draws a horizontal scroll indicator along the bottom edge
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val layoutManager = parent.layoutManager

        if (layoutManager is GridLayoutManager) {
            val gridLayoutManager = layoutManager as GridLayoutManager
            // The track width is the canvas width less sideMargin on each side.
            val width = c.width - (sideMargin * 2)
            val widthBrand = itemWidth
            val widthMore = trailingOffsetValue
            val extent = parent.computeHorizontalScrollExtent()
            // Counts columns of brand cells, with the minus 1 dropping the button; for example, 9
            // items with spanCount 2 give ceil(8 / 2) = 4.
            val range = ceil((gridLayoutManager.itemCount - 1).toFloat() / gridLayoutManager.spanCount)
            val itemsRange = range * widthBrand
            val itemSpacing = range * spacing
            // Estimated total scroll length. With itemWidth 100, spacing 12, leadingOffset 20 and
            // button width 120, four columns give 400 + 48 + 20 + 120 = 588.
            val itemsLength = itemsRange + itemSpacing + leadingOffset + widthMore
            val position = gridLayoutManager.findFirstVisibleItemPosition()
            val view = gridLayoutManager.findViewByPosition(position)

            if (view != null) {
                // Distance scrolled so far, assuming two cells per column. It adds the full
                // columns before the first visible one plus the part of that cell off the left
                // edge, taken as item width minus its right edge. Position 2 with view.right 60
                // gives 20 + 112 + 40 = 172.
                val offset =
                    leadingOffset +
                            ((position / 2) * (widthBrand + spacing)) + (widthBrand - view.right)

                // This is float division because itemsLength is a Float. With a 600 px track, 172
                // / 588 * 600 puts the thumb about 175 px past sideMargin.
                val left = sideMargin + ((offset / itemsLength) * width)

                // The one Paint is reused, so its colour is set before each shape.
                paint.color = trackColor
                val background = RectF()
                background.left = sideMargin.toFloat()
                background.right = background.left + width
                background.bottom = c.height.toFloat()
                background.top = c.height.toFloat() - indicatorHeight
                c.drawRoundRect(background, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)

                paint.color = progressColor
                val progress = RectF()
                progress.left = left
                // Thumb length is the visible share of the content; for example, an extent of 300
                // gives 300 / 588 * 600, about 306 px.
                progress.right = left + ((extent / itemsLength) * width)
                progress.bottom = c.height.toFloat()
                progress.top = c.height.toFloat() - indicatorHeight
                // Keeps the thumb from running past the end of the track when scrolled near the
                // end.
                if (progress.right > background.right) {
                    progress.right = background.right
                }
                c.drawRoundRect(progress, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
            }
        }
    }

    companion object {

        fun defaultSpacing() = Tools.dp2px(MyApp.getAppContext(), 6f)

        private fun defaultItemWidth() = Tools.getDimens(MyApp.getAppContext(), R.dimen.brand_stores_item_height)

        fun defaultTrailingOffset() = Tools.getDimens(MyApp.getAppContext(), R.dimen.brand_stores_view_all_width)

        fun defaultLeadingOffset() = Tools.dp2px(MyApp.getAppContext(), 10f)

        private fun defaultSideMargin() = Tools.dp2px(MyApp.getAppContext(), 10f)

        private fun defaultTrackColor() =
            ContextCompat.getColor(MyApp.getAppContext(), R.color.home_brand_stores_indicator_track)

        private fun defaultProgressColor() =
            ContextCompat.getColor(MyApp.getAppContext(), R.color.home_brand_stores_indicator_progress)

        private fun defaultIndicatorHeight() = Tools.dp2px(MyApp.getAppContext(), 6f)

        private fun defaultCornerRadius() = Tools.dp2px(MyApp.getAppContext(), 2f)
    }
}
