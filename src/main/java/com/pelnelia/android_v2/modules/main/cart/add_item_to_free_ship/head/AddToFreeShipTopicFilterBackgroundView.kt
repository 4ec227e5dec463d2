/*
 * Draws a pill-shaped white background with a soft grey glow around it. The filter header moves it
 * under the checked tab. The shape is inset by shaderRadius on every side so the outward blur fits
 * inside the view bounds. The glow is drawn first and the white fill is drawn over it.
 */
package com.pelnelia.android_v2.modules.main.cart.add_item_to_free_ship.head

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.pelnelia.android_v2.modules.share.util.Tools
import com.pelnelia.saleapp.R
import androidx.core.content.ContextCompat

class AddToFreeShipTopicFilterBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val shaderPaint: Paint by lazy { createShaderPaint() }
    private val backgroundPaint: Paint by lazy { createBackgroundPaint() }

    /**
     * The blur radius defaults to 15dp. A value set in XML for the first attribute of the view's
     * styleable replaces it.
     */
    var shaderRadius: Float = Tools.dp2px(context, 15.0f).toFloat()

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AddToFreeShipTopicFilterBackgroundView)
            shaderRadius = typedArray.getDimension(0, shaderRadius)
            typedArray.recycle()
        }

        // BlurMaskFilter is not drawn on hardware-accelerated canvases, so the view renders in
        // software.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        shaderPaint.color = ContextCompat.getColor(context, R.color.color_e4e4e4)
        backgroundPaint.color = ContextCompat.getColor(context, R.color.color_ffffff)
        // An OUTER blur draws only outside the shape's edge, which gives a glow without darkening
        // the fill.
        shaderPaint.maskFilter = BlurMaskFilter(shaderRadius, BlurMaskFilter.Blur.OUTER)
        // The view is at least twice the radius in each direction, so the inset rectangle never
        // has a negative size.
        minimumWidth = shaderRadius.toInt() * 2
        minimumHeight = shaderRadius.toInt() * 2
    }

    override fun onDraw(canvas: Canvas) {
        // A corner radius of half the view height is at least half the inset shape's height, so
        // the ends become full semicircles. For example, a height of 120px gives a 60px radius.
        canvas.drawRoundRect(
            shaderRadius,
            shaderRadius,
            (getWidth().toFloat() - shaderRadius),
            (getHeight().toFloat() - shaderRadius),
            getHeight() / 2.0f,
            getHeight() / 2.0f,
            shaderPaint
        )
        canvas.drawRoundRect(
            shaderRadius,
            shaderRadius,
            (getWidth().toFloat() - shaderRadius),
            (getHeight().toFloat() - shaderRadius),
            getHeight() / 2.0f,
            getHeight() / 2.0f,
            backgroundPaint
        )
        super.onDraw(canvas)
    }

    companion object {
        private fun createBackgroundPaint(): Paint {
            return Paint(Paint.ANTI_ALIAS_FLAG)
        }

        private fun createShaderPaint(): Paint {
            return Paint(Paint.ANTI_ALIAS_FLAG)
        }
    }
}
