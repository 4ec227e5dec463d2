/*
 * Draws a horizontal scroll indicator along the bottom of a RecyclerView that uses a
 * LinearLayoutManager. The indicator has a rounded track and a thumb on top of it. The thumb's
 * position comes from how far the first visible item has scrolled, measured against itemCount
 * times the screen width. Its length is the visible extent's share of that same content length.
 * Colours and sizes are read lazily from the app context the first time a frame is drawn.
 */
package app.newarrival.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.util.Tools
import app.spans.ScreenUtils

class ScrollIndicatorDecoration : RecyclerView.ItemDecoration() {
    val trackColor: Int by lazy {
        ContextCompat.getColor(MyApp.getAppContext(), R.color.scroll_indicator_track)
    }
    val thumbColor: Int by lazy {
        ContextCompat.getColor(MyApp.getAppContext(), R.color.scroll_indicator_thumb)
    }
    //进度条高度
    val barHeight: Int by lazy {
        Tools.dp2px(MyApp.getAppContext(), 6f)
    }
    //进度条距离视图的左右边距
    val horizontalMargin: Int by lazy {
        Tools.dp2px(MyApp.getAppContext(), 10f)
    }
    //进度条圆角
    val cornerRadius: Int by lazy {
        Tools.dp2px(MyApp.getAppContext(), 2f)
    }
    //该item宽度必须与recyclerView保持一致
    val itemWidth: Int by lazy {
        ScreenUtils.getScreenWidth(MyApp.getAppContext())
    }

    /**
     * A single Paint is reused for both shapes, so its colour is set again before each draw.
     */
    private val paint = Paint()

    init {
        paint.isAntiAlias = true
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val layoutManager = parent.layoutManager
        if (layoutManager !is LinearLayoutManager) {
            return
        }
        val itemCount = layoutManager.itemCount
        // With no items nothing is drawn, which also keeps contentLength from being zero in the
        // divisions.
        if (itemCount == 0) {
            return
        }
        //计算绘制的长度
        val layoutWidth = c.width - horizontalMargin * 2

        //进度条总长度
        val totalLength = layoutWidth.toFloat()

        //可视区域长度
        val scrollExtent = parent.computeHorizontalScrollExtent().toFloat()

        //计算总长度
        val contentLength: Float = itemCount * itemWidth.toFloat()

        //判断当前位置
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val findViewByPosition = layoutManager.findViewByPosition(firstVisibleItemPosition)
        // If the first visible view is not laid out, neither the track nor the thumb is drawn.
        findViewByPosition?.let {
            // Example: with itemWidth 1080, first visible position 2 and its right edge at 720,
            // the offset is 360 + 2160 = 2520 px of content.
            val itemOffset = (itemWidth - it.right) + itemWidth * firstVisibleItemPosition

            //进度距离左侧的位置
            val offset = itemOffset / contentLength * totalLength

            //绘制背景
            paint.color = trackColor
            val rect = RectF()
            rect.left = horizontalMargin.toFloat()
            rect.right = horizontalMargin + totalLength
            rect.bottom = c.height.toFloat()
            // Both bars fill the bottom barHeight pixels of the canvas.
            rect.top = c.height - barHeight.toFloat()
            c.drawRoundRect(rect, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)

            //绘制进度
            paint.color = thumbColor
            val rectProgress = RectF()
            rectProgress.left = horizontalMargin + offset
            // The thumb's length is scrollExtent / contentLength * totalLength, for example 1080 /
            // 5400 * 1020 = 204 px.
            rectProgress.right = offset + scrollExtent / contentLength * totalLength + horizontalMargin
            rectProgress.bottom = c.height.toFloat()
            rectProgress.top = c.height - barHeight.toFloat()
            c.drawRoundRect(rectProgress, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
        }
    }
}
