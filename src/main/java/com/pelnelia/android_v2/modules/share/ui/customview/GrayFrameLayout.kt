/*
 * Renders a FrameLayout and all its children in grayscale while the filter flag is set. It does
 * this by drawing into an offscreen layer whose paint carries a zero-saturation color matrix. The
 * flag starts off, and setting it invalidates the view so the change appears on the next frame.
 */
package com.pelnelia.android_v2.modules.share.ui.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 实现置灰效果的 FrameLayout
 */
class GrayFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var grayFilterEnable: Boolean = false
    private val mPaint: Paint = Paint()

    init {
        val cm = ColorMatrix()
        // Saturation 0 reduces each color to its luminance, which yields gray.
        cm.setSaturation(0f)
        mPaint.colorFilter = ColorMatrixColorFilter(cm)
    }

    override fun dispatchDraw(canvas: Canvas) {

        if (grayFilterEnable) {
            // A null bounds makes the layer cover the whole canvas, and restore composites it
            // through mPaint, applying the filter. Because draw also calls dispatchDraw, children
            // pass through a second, nested layer.
            canvas.saveLayer(null, mPaint, Canvas.ALL_SAVE_FLAG)
            super.dispatchDraw(canvas)
            canvas.restore()
        } else {
            super.dispatchDraw(canvas)
        }

    }

    override fun draw(canvas: Canvas) {

        if (grayFilterEnable) {
            canvas.saveLayer(null, mPaint, Canvas.ALL_SAVE_FLAG)
            super.draw(canvas)
            canvas.restore()
        } else {
            super.draw(canvas)
        }

    }

    fun getGrayFilterEnable(): Boolean {
        return grayFilterEnable
    }

    fun setGrayFilterEnable(grayFilterEnable: Boolean) {
        this.grayFilterEnable = grayFilterEnable
        invalidate()
    }
}
