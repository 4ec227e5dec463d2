/*
 * A ConstraintLayout that clips itself and its children to a rectangle whose corners, chosen by
 * the radiusMode bit flags, are rounded by mRadius. It can also paint a blurred edge strip on top
 * as a shadow border. The init block reads XML attributes and allocates the reusable RectF, Path
 * and Paint objects. On each draw, refreshValue rebuilds both paths from the current size; draw
 * then clips, lets the superclass paint the background and children, and fills the shadow last.
 */
package com.pelnelia.android_v2.modules.share.ui.customview

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import com.pelnelia.android_v2.modules.share.util.Tools
import com.pelnelia.saleapp.R

open class ShadowFilletConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.constraintlayout.widget.ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Corner bit flags combined with or; ROUND_ALL is 8, 4, 2 and 1 together, and 8 or 4 = 12
     * rounds only the top two corners.
     */
    companion object {
        const val ROUND_NONE = 0
        const val ROUND_BOTTOM_RIGHT = 1
        const val ROUND_BOTTOM_LEFT = 2
        const val ROUND_TOP_RIGHT = 4
        const val ROUND_TOP_LEFT = 8
        const val ROUND_ALL = 15
    }

    private lateinit var myRoundRectF: RectF
    private lateinit var myRoundPath: Path
    private lateinit var shadowBorderRectF: RectF
    private lateinit var shadowBorderPaint: Paint
    private lateinit var shadowBorderPath: Path
    var radiusMode: Int = ROUND_ALL//自定义可设置的layout_RadiusMode
    var offsetX=1//精准控制是否向x轴偏移
    var offsetY=1//精准控制是否向y轴偏移
    var shadowBorderWidth=Tools.dpToPx(context,2F);//阴影宽度
    var shadowBorderColor=Color.WHITE//阴影颜色
    var blurMaskRadius=Tools.dpToPx(context,10F)//控制模糊大小
    var mRadius: Float = 0F
    var icCircle: Boolean = false      //是否圆
    var isSquare: Boolean = false     //是否正方
    var showShadowBorder: Boolean = false   //是否显示阴影


    init {

        // Values are read by position in the ShadowFilletLayout styleable, so these indices follow
        // its attribute order; the three booleans default to false, and the other fields keep
        // their current values.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.ShadowFilletLayout
            )
            radiusMode = typedArray.getInt(7, radiusMode)
            mRadius = typedArray.getDimension(8, mRadius)
            icCircle = typedArray.getBoolean(3, false)
            isSquare = typedArray.getBoolean(4, false)
            showShadowBorder = typedArray.getBoolean(
                9,
                false
            )
            offsetX = typedArray.getInt(5, offsetX)
            offsetY = typedArray.getInt(6, offsetY)
            shadowBorderWidth = typedArray.getDimension(2, shadowBorderWidth)
            shadowBorderColor = typedArray.getColor(1, shadowBorderColor)
            blurMaskRadius = typedArray.getFloat(0, blurMaskRadius)
            typedArray.recycle()
        }

        //自己的圆角
        myRoundRectF = RectF()
        myRoundPath = Path()
        myRoundPath.fillType = Path.FillType.EVEN_ODD // 交集以外才进行绘制
        // A non-null background makes the framework call draw() on this ViewGroup instead of going
        // straight to dispatchDraw, so the clip below takes effect.
        if (background == null) {
            setBackgroundColor(Color.TRANSPARENT)
        }
        myRoundRectF = RectF()


        shadowBorderRectF = RectF()
        shadowBorderPaint = Paint()
        shadowBorderPaint.style = Paint.Style.FILL
        shadowBorderPath = Path()
    }

    private fun refreshValue() {
        // Clamps mRadius in place to half the shorter side: in an 80 × 120 view, a radius of 60 or
        // icCircle both give 40.
        val half = kotlin.math.min(width, height) / 2f
        if (this.icCircle || mRadius > half) {
            mRadius = half
        }
        myRoundRectF.right = width.toFloat()
        myRoundRectF.bottom = height.toFloat()

        myRoundPath.reset()
        // Holds x and y radii per corner in the order top-left, top-right, bottom-right,
        // bottom-left that addRoundRect expects; a corner whose flag is unset stays 0 and stays
        // square.
        val radius = FloatArray(8)
        if (radiusMode and ROUND_TOP_LEFT == ROUND_TOP_LEFT) {
            radius[0] = mRadius
            radius[1] = mRadius
        }
        if (radiusMode and ROUND_TOP_RIGHT == ROUND_TOP_RIGHT) {
            radius[2] = mRadius
            radius[3] = mRadius
        }
        if (radiusMode and ROUND_BOTTOM_RIGHT == ROUND_BOTTOM_RIGHT) {
            radius[4] = mRadius
            radius[5] = mRadius
        }
        if (radiusMode and ROUND_BOTTOM_LEFT == ROUND_BOTTOM_LEFT) {
            radius[6] = mRadius
            radius[7] = mRadius
        }
        myRoundPath.addRoundRect(myRoundRectF, radius, Path.Direction.CW)

        //阴影
        if(showShadowBorder){
            shadowBorderPaint.color = shadowBorderColor
            shadowBorderPaint.maskFilter=BlurMaskFilter(blurMaskRadius,BlurMaskFilter.Blur.NORMAL)

            // Insets the shadow rectangle on one side: with width 100 and shadowBorderWidth 6, a
            // positive offsetX gives left 6, a negative one gives right 94, and 0 gives no inset.
            when{
                offsetX>0->{
                    shadowBorderRectF.left=shadowBorderWidth
                    shadowBorderRectF.right=width.toFloat()
                }
                offsetX==0->{
                    shadowBorderRectF.left=0F
                    shadowBorderRectF.right=width.toFloat()
                }
                else->{
                    shadowBorderRectF.left=0F
                    shadowBorderRectF.right=width.toFloat()-shadowBorderWidth
                }

            }
            when{
                offsetY>0->{
                    shadowBorderRectF.top=shadowBorderWidth
                    shadowBorderRectF.bottom=height.toFloat()
                }
                offsetY==0->{
                    shadowBorderRectF.top=0F
                    shadowBorderRectF.bottom=height.toFloat()
                }
                else->{
                    shadowBorderRectF.top=0F
                    shadowBorderRectF.bottom=height.toFloat()-shadowBorderWidth
                }
            }

            shadowBorderPath.reset()
            shadowBorderPath.addRoundRect(shadowBorderRectF,mRadius,mRadius, Path.Direction.CW)

            // XOR keeps the area covered by only one of the two paths, mainly the uncovered band
            // of the view's own shape, such as the column from 0 to 6 in the example above.
            shadowBorderPath.op(myRoundPath, Path.Op.XOR)
        }
    }

    override fun draw(canvas: Canvas) {

        if (radiusMode != 0) {
            refreshValue()
            canvas.drawFilter = PaintFlagsDrawFilter(
                0,
                Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
            ) // 抗锯齿
            canvas.clipPath(myRoundPath) // 按自己圆角裁剪子View
            super.draw(canvas) // 绘制子View onDraw和dispatchDraw
            // Drawn after super.draw and still under the clip, so the blurred strip lies over the
            // children and stays within the rounded edge.
            if(showShadowBorder){
                canvas.drawPath(shadowBorderPath,shadowBorderPaint)
            }
        } else {
            super.draw(canvas)
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        if (isSquare || icCircle) {
            // Gives both axes the width constraint, so an exact width also fixes the height to
            // that size.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

}
