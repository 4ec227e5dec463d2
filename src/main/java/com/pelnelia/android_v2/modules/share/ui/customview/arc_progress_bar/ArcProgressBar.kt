/*
 * Draws a round-capped stroked arc as a track in the background color and, over it from the same
 * start angle, a foreground arc whose sweep is the progress fraction of the track's sweep.
 * Attributes set the starting values; setMaxProgress and setProgress recompute progressAngle
 * through refreshProgress and request a redraw, and onDraw fits the arc's bounds to the current
 * view size.
 */
package com.pelnelia.android_v2.modules.share.ui.customview.arc_progress_bar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.pelnelia.android_v2.modules.share.util.Tools
import com.pelnelia.saleapp.R

class ArcProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var strokeWidth = Tools.dpToPx(context, 10f)
    private val rectF: RectF

    /**
     * Canvas angles run clockwise from three o'clock, so starting at 120 and sweeping 300 degrees
     * leaves a 60-degree gap centred at the bottom.
     */
    private var startAngle = 120f
    private var maxProgressAngle = 300f
    private var progressAngle: Float = 0.toFloat()
    private var arcBackGroundColor = Color.GRAY
    private var arcForeGroundColor = Color.RED
    private var maxProgress = 100
    private var progress = 0

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.ArcProgressBar)

            // Indices into the ArcProgressBar styleable array
            strokeWidth = a.getDimension(6, strokeWidth)
            startAngle = a.getFloat(5, startAngle)
            maxProgressAngle = a.getFloat(3, maxProgressAngle)
            arcBackGroundColor = a.getColor(0, arcBackGroundColor)
            arcForeGroundColor = a.getColor(1, arcForeGroundColor)
            maxProgress = a.getInt(2, maxProgress)
            progress = a.getInt(4, progress)

            a.recycle()
        }

        arcPaint.strokeJoin = Paint.Join.ROUND
        arcPaint.strokeCap = Paint.Cap.ROUND
        arcPaint.style = Paint.Style.STROKE
        arcPaint.strokeWidth = strokeWidth

        // Width and height are still zero during construction, so only the left and top insets are
        // valid here; onDraw resets right and bottom on every pass.
        rectF = RectF(strokeWidth, strokeWidth, width - strokeWidth, height - strokeWidth)

        refreshProgress()
    }

    private fun refreshProgress() {
        // For example, progress 50 of 100 on a 300-degree track gives 150 degrees; a zero maximum
        // gives an empty arc instead of dividing by zero.
        progressAngle = if (maxProgress == 0) 0f else progress * maxProgressAngle / maxProgress
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rectF.right = (width - strokeWidth).toFloat()
        rectF.bottom = (height - strokeWidth).toFloat()
        arcPaint.color = arcBackGroundColor
        canvas.drawArc(rectF, startAngle, maxProgressAngle, false, arcPaint)
        arcPaint.color = arcForeGroundColor
        canvas.drawArc(rectF, startAngle, progressAngle, false, arcPaint)
    }

    fun setMaxProgress(maxProgress: Int) {
        this.maxProgress = maxProgress
        refreshProgress()
        invalidate()
    }

    fun setProgress(progress: Int) {
        this.progress = progress
        refreshProgress()
        invalidate()
    }
}
