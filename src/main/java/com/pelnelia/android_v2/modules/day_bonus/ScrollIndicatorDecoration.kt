/*
 * Draws a horizontal scroll bar along the bottom edge of a RecyclerView that uses a
 * LinearLayoutManager. A rounded track spans the width minus the side margins, and a thumb's width
 * and offset are the visible and scrolled fractions of an estimated content width. That width is
 * computed from fixed dimensions (paddingStart, plus one itemWidth per item, plus paddingEnd)
 * rather than measured, so it matches only when every item has that width. Sizes and colors
 * resolve lazily from the application context on first draw.
 */
package com.pelnelia.android_v2.modules.day_bonus

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.core.content.ContextCompat

import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.util.Tools

class ScrollIndicatorDecoration : RecyclerView.ItemDecoration() {
    private val trackColor: Int by lazy { createTrackColor() }
    private val thumbColor: Int by lazy { createThumbColor() }
    private val barHeight: Int by lazy { createBarHeight() }
    private val sideMargin: Int by lazy { createSideMargin() }
    private val cornerRadius: Int by lazy { createCornerRadius() }
    /**
     * Public, unlike the other sizes; onDrawOver counts it as part of the content width.
     */
    val paddingStart: Int by lazy { createPaddingStart() }
    val paddingEnd: Int by lazy { createPaddingEnd() }
    private val itemWidth: Int by lazy { createItemWidth() }

    private val paint: Paint

    init {
        paint = Paint()
        paint.setAntiAlias(true)
    }

    private fun createTrackColor(): Int {
        return ContextCompat.getColor(MyApp.getAppContext(), R.color.progressBarWhiteBg)
    }

    private fun createThumbColor(): Int {
        return ContextCompat.getColor(MyApp.getAppContext(), R.color.progressBarGreen)
    }

    private fun createBarHeight(): Int {
        return Tools.dp2px(MyApp.getAppContext(), 6f)
    }

    private fun createSideMargin(): Int {
        return Tools.dp2px(MyApp.getAppContext(), 5f)
    }

    private fun createCornerRadius(): Int {
        return Tools.dp2px(MyApp.getAppContext(), 2f)
    }

    private fun createPaddingStart(): Int {
        return Tools.getDimens(MyApp.getAppContext(), R.dimen.x10)
    }

    private fun createPaddingEnd(): Int {
        return Tools.getDimens(MyApp.getAppContext(), R.dimen.x20)
    }

    private fun createItemWidth(): Int {
        return Tools.getDimens(MyApp.getAppContext(), R.dimen.x80)
    }

    /**
     * Runs after the children are drawn, so the bar sits on top of the items. Nothing is drawn for
     * other layout managers or for an empty list.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val manager = parent.getLayoutManager()
        if (manager is LinearLayoutManager) {
            val items = manager.getItemCount()
            if (items == 0) {
                return
            }

            // sideMargin is taken off both ends, so a 310 px canvas with a 5 px margin gives a 300
            // px track.
            val indicatorWidth = c.getWidth() - sideMargin * 2
            val visibleExtentPx = parent.computeHorizontalScrollExtent().toFloat()
            val contentWidth = paddingStart + items * itemWidth + paddingEnd.toFloat()
            val firstItemPosition = manager.findFirstVisibleItemPosition()
            // Returns without drawing if the first visible position has no laid-out view.
            val firstItemView = manager.findViewByPosition(firstItemPosition) ?: return
            // Offset of the scrolled position within the content: the widths of earlier items,
            // plus the part of the first visible item already past the left edge, plus
            // paddingStart. Example: with itemWidth 80, paddingStart 10, and first visible
            // position 2 whose right edge is at 50, the offset is 160 + 30 + 10 = 200.
            val firstItemOffsetPx =
                firstItemPosition * itemWidth + (itemWidth - firstItemView.getRight()) + paddingStart
            val firstItemOffsetPct = firstItemOffsetPx / contentWidth

            val firstPct = indicatorWidth * firstItemOffsetPct
            // Continuing the example with 7 items and paddingEnd 20, contentWidth is 590. A 295 px
            // extent then gives a 150 px thumb, and 200/590 of the 300 px track places it about
            // 102 px in.
            val thumbWidth = indicatorWidth * (visibleExtentPx / contentWidth)

            paint.setColor(trackColor)
            val track = RectF()
            track.left = sideMargin.toFloat()
            track.right = track.left + indicatorWidth
            track.bottom = c.getHeight().toFloat()
            track.top = (c.getHeight() - barHeight).toFloat()
            c.drawRoundRect(track, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)

            paint.setColor(thumbColor)
            val thumb = RectF()
            thumb.left = sideMargin + firstPct
            thumb.right = firstPct + thumbWidth + sideMargin
            thumb.bottom = c.getHeight().toFloat()
            thumb.top = (c.getHeight() - barHeight).toFloat()
            c.drawRoundRect(thumb, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
        }
    }
}
