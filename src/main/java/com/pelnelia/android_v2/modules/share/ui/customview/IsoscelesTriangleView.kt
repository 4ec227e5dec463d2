/*
 * Fills an isosceles triangle with its apex at the top center and its base along the bottom edge
 * of the view. The fill color comes from styleable index 0, defaults to white, and is fixed into
 * the paint at construction. The triangle path is built on the first draw from the view size at
 * that moment and reused on every later draw.
 */
package com.pelnelia.android_v2.modules.share.ui.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.pelnelia.saleapp.R

/**
 * 等腰三角形View
 */

class IsoscelesTriangleView : View {

    private var fillColor = Color.WHITE
    private lateinit var myPaint: Paint
    private var path: Path? = null

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context) : super(context) {
        initView(null)
    }

    private fun initView(attrs: AttributeSet?) {
        attrs?.let {
            val a = context.obtainStyledAttributes(
                attrs,
                R.styleable.IsoscelesTriangleView
            )
            fillColor = a.getColor(0,
                fillColor)
            a.recycle()
        }

        myPaint = Paint().apply {
            isAntiAlias = true
            color = fillColor
        }

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Building the path here rather than in a constructor means width and height have already
        // been laid out.
        if (path== null) {
            path = Path().apply {
                moveTo(width / 2f, 0f)
                lineTo(0f, height.toFloat())
                lineTo(width.toFloat(), height.toFloat())
                close()
            }
        }
        path?.let {
            canvas.drawPath(it, myPaint) //画等腰三角形
        }
    }

}
