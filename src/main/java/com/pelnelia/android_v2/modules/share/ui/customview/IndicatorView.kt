/*
 * Draws a rounded track with a rounded thumb one item wide, positioned by a fractional scroll
 * value. Callers pass the scroll position, and optionally the item count, to refreshUI, which
 * stores them and invalidates. onDraw then computes every rectangle from the current width and
 * height. In circular mode, a thumb that runs past either end is drawn a second time shifted by
 * the full width, so the overflow appears at the opposite end.
 */
package com.pelnelia.android_v2.modules.share.ui.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.pelnelia.saleapp.R

/**
 * 指示器View，支持循环(Infinite)
 */
class IndicatorView : View {

    var itemNum: Float = 0f
    var indicatorColor: Int = 0
    var indicatorBgColor: Int = 0
    var isCircular: Boolean = false
    var indicatorRadius: Float = 0f
    /**
     * Position in item units: 0 puts the thumb at the left edge, and 1 puts it one item width to
     * the right.
     */
    var process: Float = 0f

    private lateinit var indicatorRect: RectF
    /** 循环时差的一个Item */
    private lateinit var indicatorRect2: RectF
    private lateinit var bgRect: RectF
    private lateinit var paint: Paint

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    private fun initView(attrs: AttributeSet? = null) {
        attrs?.let {
            // Styleable indices: 0 is the track color, 1 the thumb color, 2 the corner radius and
            // 3 the circular flag. Each missing attribute keeps its current default.
            val a = context.obtainStyledAttributes(it, R.styleable.IndicatorView)
            indicatorColor = a.getColor(1,
                indicatorColor)
            indicatorBgColor = a.getColor(0,
                indicatorBgColor)
            indicatorRadius = a.getDimension(2,
                indicatorRadius)
            isCircular = a.getBoolean(3, isCircular)
            a.recycle()
        }
        paint = Paint().apply {
            isAntiAlias = true
        }
        bgRect = RectF()
        indicatorRect = RectF()
        indicatorRect2 = RectF()
    }

    /**
     * @param process 新的滚动值
     * @param itemNum 当itemNum改变时，才需要传itemNum值
     */
    fun refreshUI(process: Float, itemNum: Float = this.itemNum) {
        this.process = process
        this.itemNum = itemNum
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        //画背景
        paint.color = indicatorBgColor
        bgRect.left = 0f
        bgRect.right = width.toFloat()
        bgRect.bottom = height.toFloat()
        bgRect.top = 0f
        canvas.drawRoundRect(bgRect, indicatorRadius, indicatorRadius, paint)

        // With no items the thumb width would be infinite, so only the track is drawn.
        if (itemNum <= 0f) return

        //画进度
        paint.color = indicatorColor
        // Example: a width of 300, itemNum 3 and process 0.5 give a thumb from 50 to 150.
        val onceItemWidth = width / itemNum
        indicatorRect.left = onceItemWidth * process
        indicatorRect.right = indicatorRect.left + onceItemWidth
        indicatorRect.bottom = height.toFloat()
        indicatorRect.top = 0f

        canvas.drawRoundRect(indicatorRect, indicatorRadius, indicatorRadius, paint)

        //画循环时的进度
        if (isCircular) {
            // Example: with a width of 300 and a 100-wide thumb, process 2.5 places the thumb at
            // 250 to 350, so a copy at -50 to 50 shows the overflow at the left edge. A thumb
            // starting at -30 gets a copy from 270 to 370.
            if (indicatorRect.left < 0 || indicatorRect.right > width) {
                if (indicatorRect.left < 0) {
                    indicatorRect2.left = width + indicatorRect.left
                } else {
                    indicatorRect2.left = indicatorRect.left - width
                }

                indicatorRect2.right = indicatorRect2.left + onceItemWidth
                indicatorRect2.bottom = height.toFloat()
                indicatorRect2.top = 0f
                canvas.drawRoundRect(indicatorRect2, indicatorRadius, indicatorRadius, paint)
            }
        }
    }
}
