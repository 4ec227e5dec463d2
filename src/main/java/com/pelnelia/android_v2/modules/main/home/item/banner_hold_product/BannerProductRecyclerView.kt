/*
 * Draws a filled dome behind this list's items, because onDraw runs before the children are drawn.
 * The colour comes from the bannerProductGroupBackgroundColor attribute when one is given,
 * otherwise from textColorInverted. The dome's height and its lift above the bottom edge are
 * computed on first use and then stay fixed.
 */
package com.pelnelia.android_v2.modules.main.home.item.banner_hold_product

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.spans.ScreenUtils
import com.pelnelia.android_v2.modules.share.util.Tools
import com.pelnelia.saleapp.R
import kotlin.math.pow

class BannerProductRecyclerView : RecyclerView {
    /**
     * 圆顶在商品区域之上额外上移的偏移量
     */
    private val yOffsetLazy = lazy {
        computeYOffset(this)
    }

    private val yOffset get() = yOffsetLazy.value

    private val sectorHeightLazy = lazy {
        computeSectorHeight(this)
    }

    private val sectorHeight get() = sectorHeightLazy.value

    @SuppressLint("ResourceType")
    constructor(context: Context) : super(context) {
        initPaint(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaint(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initPaint(attrs)
    }

    lateinit var paint: Paint

    @SuppressLint("ResourceType")
    fun initPaint(attrs: AttributeSet?) {
        // Default colour that the styled attribute overrides; with no attrs, the default is kept.
        var color = ContextCompat.getColor(context, R.color.textColorInverted)
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BannerProductGroupBackgroundView)
            color = typedArray.getColor(R.styleable.BannerProductGroupBackgroundView_bannerProductGroupBackgroundColor, color)
            typedArray.recycle()
        }
        paint = Paint().apply {
            isAntiAlias = true
            this.color = color
        }
    }

    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // root view 高度 - 商品高度 - 偏移量 = 圆顶的 y 坐标
        val circle_y = (height - (sectorHeight + yOffset)).toFloat()

        // Radius for a chord the width of the view whose arc rises sectorHeight: r = (h² + (w/2)²)
        // / (2h), so w = 1000 and h = 200 give 290000 / 400 = 725.
        val rX: Float = sectorHeight.toFloat().pow(2) + ((width / 2f).pow(2))
        val radius = rX / (2 * sectorHeight)

        // The centre sits one radius below the arc's top, so only the upper cap falls inside the
        // view.
        canvas.drawCircle(
                width / 2f,
                circle_y + radius,
                radius,
                paint)
    }


    companion object {
        fun computeYOffset(recyclerView: BannerProductRecyclerView) = Tools.dp2px(recyclerView.context, 28f)

        /**
         * For a 1080px screen where 20dp and 12dp come back as 60px and 36px, this gives 1020 / 4
         * = 255, plus 36 = 291.
         */
        fun computeSectorHeight(recyclerView: BannerProductRecyclerView): Int {
            val screenPaddingHorizontal = Tools.dp2px(recyclerView.context, 20f)
            val spaceWidth = ScreenUtils.getScreenWidth(recyclerView.context) - screenPaddingHorizontal

            val spaceHeight = Tools.dp2px(recyclerView.context, 12f)

            return (spaceWidth / 4f).toInt() + spaceHeight
        }
    }
}
