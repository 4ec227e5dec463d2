/*
 * Decorates a horizontal list of equal-width cards. It adds a fixed gap before every card except
 * the first and draws a scroll indicator, a track plus a thumb, along the bottom edge of the list.
 * The thumb's position is estimated from the first visible item's index and its right edge,
 * assuming every card is itemWidth wide with itemSpacing between cards. All sizes and colours are
 * resolved lazily from the application context on first use.
 */
package featured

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

class ScrollIndicatorDecoration : RecyclerView.ItemDecoration() {
    /**
     * These lazy values resolve on first access, during the first offset or draw pass.
     */
    private val trackColor: Int by lazy { Companion.defaultTrackColor() }
    private val thumbColor: Int by lazy { Companion.defaultThumbColor() }
    private val barHeight: Int by lazy { Companion.defaultBarHeight() }
    private val horizontalPadding: Int by lazy { Companion.defaultHorizontalPadding() }
    /**
     * A single Paint serves both the track and the thumb, and its colour is set before each draw.
     */
    val paint: Paint = Paint()
    private val cornerRadius: Int by lazy { Companion.defaultCornerRadius() }
    private val itemWidth: Int by lazy { Companion.defaultItemWidth() }
    val itemSpacing: Int by lazy { Companion.defaultItemSpacing() }

    init {
        paint.setAntiAlias(true)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // Skipping position 0 puts gaps only between cards. This matches the (totalItems - 1) *
        // itemSpacing term used when the content width is computed.
        val position = parent.getChildLayoutPosition(view)
        if (position != 0) {
            outRect.left = itemSpacing
        }
    }

    /**
     * Drawing in onDrawOver places the bar on top of the child views.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val layoutManager = parent.getLayoutManager()
        // With any other layout manager, nothing is drawn.
        if (layoutManager is LinearLayoutManager) {
            val linearLayoutManager: LinearLayoutManager = layoutManager
            val totalItems = linearLayoutManager.getItemCount()
            // Returning here also avoids a negative content width: with 0 items, fullContentWidth
            // would be -itemSpacing.
            if (totalItems == 0) {
                return
            }
            // For example, a 1080 px canvas with 30 px padding gives 1020 px of track.
            val availableWidth = c.getWidth() - horizontalPadding * 2


            // The visible extent serves as the viewport width when sizing the thumb.
            val rvWidth = parent.computeHorizontalScrollExtent().toFloat()

            // For example, 5 cards 480 px wide with 30 px gaps give 2400 + 120 = 2520 px.
            val fullContentWidth = totalItems * itemWidth + (totalItems - 1) * itemSpacing
            val firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()

            // When no view exists at that position, neither the track nor the thumb is drawn.
            val firstView = linearLayoutManager.findViewByPosition(firstVisibleItem)
            if (firstView != null) {
                val firstOffsetIndex =
                    if (firstVisibleItem == 0) 0 else firstVisibleItem * itemSpacing
                // itemWidth - right is the part of the first visible card that has scrolled off.
                // For example, index 2, width 480 and right 200 give 960 + 280 = 1240; adding 2 *
                // 30 gives an offset of 1300.
                val scrollX = firstVisibleItem * itemWidth + (itemWidth - firstView.getRight())
                val offset = scrollX + firstOffsetIndex

                // Continuing the example, 1020 * 1300 / 2520 is about 526 px.
                val thumbTranslation =
                    (availableWidth.toFloat()) * (offset.toFloat() / fullContentWidth.toFloat())

                paint.setColor(trackColor)
                val track = RectF()
                track.left = horizontalPadding.toFloat()
                track.right = track.left + availableWidth.toFloat()
                track.bottom = c.getHeight().toFloat()
                // The track covers the bottom barHeight pixels of the canvas.
                track.top = (c.getHeight() - barHeight).toFloat()
                c.drawRoundRect(
                    track,
                    cornerRadius.toFloat(),
                    cornerRadius.toFloat(),
                    paint
                )

                paint.setColor(thumbColor)
                // Continuing the example, 1080 / 2520 * 1020 is about 437 px. The thumb then spans
                // about 556 to 993, inside the track's 30 to 1050.
                val thumbWidth = rvWidth / fullContentWidth.toFloat() * availableWidth
                val thumb = RectF()
                thumb.left = horizontalPadding + thumbTranslation
                thumb.right = thumb.left + thumbWidth
                thumb.bottom = c.getHeight().toFloat()
                thumb.top = (c.getHeight() - barHeight).toFloat()
                c.drawRoundRect(
                    thumb,
                    cornerRadius.toFloat(),
                    cornerRadius.toFloat(),
                    paint
                )
            }
        }
    }


    /**
     * Each dp value is converted to pixels with Tools.dp2px, and the card width comes from a
     * dimension resource.
     */
    companion object {
        private fun defaultTrackColor(): Int {
            return ContextCompat.getColor(MyApp.getAppContext(), R.color.ipt_hint_text_color)
        }

        private fun defaultThumbColor(): Int {
            return ContextCompat.getColor(MyApp.getAppContext(), R.color.theme_color)
        }

        private fun defaultBarHeight(): Int {
            return Tools.dp2px(MyApp.getAppContext(), 6f)
        }

        private fun defaultHorizontalPadding(): Int {
            return Tools.dp2px(MyApp.getAppContext(), 10f)
        }

        private fun defaultCornerRadius(): Int {
            return Tools.dp2px(MyApp.getAppContext(), 2f)
        }

        fun defaultItemSpacing(): Int {
            return Tools.dp2px(MyApp.getAppContext(), 10f)
        }

        private fun defaultItemWidth(): Int {
            return Tools.getDimens(MyApp.getAppContext(), R.dimen.dimens_160dp)
        }
    }
}
