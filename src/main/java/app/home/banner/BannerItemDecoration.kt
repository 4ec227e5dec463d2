/*
 * Draws a scroll-position indicator over a looping banner RecyclerView: a rounded track along the
 * bottom edge and a highlight that is one segment wide, with one segment per real item. The
 * highlight's position comes from the first visible item's index plus how far that view has moved
 * past its left edge, so it slides continuously while scrolling. When the highlight runs past the
 * track's right end, the overflow is drawn again from the track's left start, matching the padded
 * items that make the list loop.
 */
package app.home.banner

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.util.Tools
import kotlin.math.abs

class BannerItemDecoration : RecyclerView.ItemDecoration() {

    private val indicatorHeight by lazy { Tools.dp2px(MyApp.getAppContext(), 6.0f) }

    private val indicatorColor by lazy { ContextCompat.getColor(MyApp.getAppContext(), R.color.vf_color_primary) }

    private val horizontalMargin by lazy { Tools.dp2px(MyApp.getAppContext(), 10.0f) }

    private val trackColor by lazy { ContextCompat.getColor(MyApp.getAppContext(), R.color.vf_color_chip_bg) }

    private val cornerRadius by lazy { Tools.dp2px(MyApp.getAppContext(), 2.0f) }
    private val paint = Paint().apply {
        isAntiAlias = true
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        if ((parent.layoutManager !is LinearLayoutManager)) {
            return
        }
        // Below three items the list carries no loop padding (one banner gives one item), so
        // nothing is drawn.
        if ((parent.adapter == null) || ((parent.adapter?.itemCount ?: 0) < 3)) {
            return
        }
        // Excludes the two loop padding items
        val itemCount = (parent.adapter?.itemCount ?: 0) - 2
        val trackViewWidth = c.width - horizontalMargin * 2
        paint.color = trackColor
        val rectTrial = RectF().apply {
            left = horizontalMargin.toFloat()
            right = left + trackViewWidth
            bottom = c.height.toFloat()
            top = (c.height - indicatorHeight).toFloat()
        }
        c.drawRoundRect(rectTrial, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)

        val layoutManager = parent.layoutManager as LinearLayoutManager
        val firstVisibleItemIndex = layoutManager.findFirstVisibleItemPosition().toFloat()
        // Position 0 is the padded copy of the last banner, so it maps to itemCount; e.g. with 3
        // banners, index 0 becomes 3 and the progress below starts at 2, the last segment.
        val validFirstVisibleItemIndex = if (firstVisibleItemIndex < 1.0f) itemCount.toFloat() else firstVisibleItemIndex
        val indicatorTopBottomYStart = (c.height - indicatorHeight).toFloat()
        val indicatorTopBottomYEnd = c.height.toFloat()
        paint.color = indicatorColor
        val elementWidth = (trackViewWidth.toFloat() / itemCount)
        val firstVisibleItemView = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition())
        if (firstVisibleItemView != null) {
            // A view scrolling off to the left has a negative left, so abs(left / width) adds the
            // fraction scrolled; e.g. first visible index 2 with left -150 and width 300 gives
            // progress 1.5, halfway into the second segment.
            val scrollProgress = validFirstVisibleItemIndex - 1 + abs(firstVisibleItemView.left.toFloat() / firstVisibleItemView.measuredWidth)
            val indicatorLeftEnd = scrollProgress * elementWidth + horizontalMargin
            val rectIndicator = RectF().apply {
                left = indicatorLeftEnd
                bottom = indicatorTopBottomYEnd
                top = indicatorTopBottomYStart
                right = indicatorLeftEnd + elementWidth
            }
            if (rectIndicator.left < rectTrial.right) {
                if (rectIndicator.right > rectTrial.right) {
                    rectIndicator.right = rectTrial.right
                }
                c.drawRoundRect(rectIndicator, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
            }

            // Part of the indicator that wraps around to the start of the track
            val rectOverflowIndicator = RectF().apply {
                // Shifting by one track width moves whatever passed the right end to the left
                // start; e.g. track 300 with 3 items and progress 2.5: the main bar spans 250 to
                // 350 past the margin and is clipped at 300, and this part starts at margin minus
                // 50, so the left clip leaves margin to margin plus 50.
                left = indicatorLeftEnd - trackViewWidth
                right = indicatorLeftEnd + elementWidth - trackViewWidth
                bottom = rectIndicator.bottom
                top = rectIndicator.top
            }
            if (rectOverflowIndicator.right > rectTrial.left) {
                if (rectOverflowIndicator.left < rectTrial.left) {
                    rectOverflowIndicator.left = rectTrial.left
                }
                c.drawRoundRect(rectOverflowIndicator, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
            }
        }
    }
}
