/*
 * Custom view that draws a horizontal dashed line across its vertical middle. Colour, dash length
 * and gap start from defaults, can be overridden by VerticalDottedLine XML attributes, and can be
 * changed later through the setters. Each setter updates the paint or rebuilds the dash effect and
 * then redraws. The stroke is 1 dp thick, and that same 1 dp is also the minimum width and the
 * width used for wrap_content.
 */
package com.pelnelia.android_v2.modules.share.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.pelnelia.android_v2.modules.share.util.Tools;
import com.pelnelia.saleapp.R;

public class DottedLine extends View {

    private Paint dashLinePaint;
    private PathEffect dashLineEffects;
    private Path dashLinePath;
    /**
     * Stroke thickness in pixels, converted from 1 dp; also used as the minimum width and the
     * wrap_content width.
     */
    private int pointWidth;

    private int pointLineColor = Color.BLACK; // 线的颜色
    private int pointLineLength = 5;          // 线的长度
    private int pointLineMargin = 5;          // 点之间的距离

    public DottedLine(Context context) {
        super(context);
        init(context, null);
    }

    public DottedLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DottedLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * XML attributes override the defaults; the setters below update the paint or the dash effect
     * built here and redraw.
     */
    private void init(Context context, AttributeSet attrs) {

        if (attrs != null) {
            // 获取属性列表
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerticalDottedLine);
            pointLineColor = typedArray.getInteger(R.styleable.VerticalDottedLine_pointLineColor, pointLineColor);
            // getDimension returns pixels, cut down to int here. When an attribute is absent, the
            // default of 5 is used as pixels, not dp.
            pointLineLength = (int) typedArray.getDimension(R.styleable.VerticalDottedLine_pointLineLength, pointLineLength);
            pointLineMargin = (int) typedArray.getDimension(R.styleable.VerticalDottedLine_pointLineMargin, pointLineMargin);

            // Returns the TypedArray for reuse, so it must not be read after this line.
            typedArray.recycle();
        }

        // 线的宽度
        pointWidth = Tools.dp2px(getContext(), 1);
        setMinimumWidth(pointWidth);

        // 创建画笔
        dashLinePaint = new Paint();
        dashLinePaint.setStyle(Paint.Style.STROKE);
        dashLinePaint.setColor(pointLineColor);
        dashLinePaint.setStrokeWidth(pointWidth);

        // 创建路径
        dashLinePath = new Path();

        // 创建PathEffect
        float[] intervals = {pointLineLength, pointLineMargin};
        // Dash pattern that is on for pointLineLength and off for pointLineMargin, starting at
        // phase 0; for example, 5 and 5 give 5 px dashes with 5 px gaps.
        dashLineEffects = new DashPathEffect(intervals, 0);

        setLayerType(View.LAYER_TYPE_SOFTWARE, dashLinePaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制水平方向的线
        dashLinePath.reset();
        // Integer division, so a height of 5 puts the line at y = 2.
        dashLinePath.moveTo(0, getHeight() / 2);
        dashLinePath.lineTo(getWidth(), getHeight() / 2);
        // The effect is applied on every draw, so a DashPathEffect rebuilt by a setter is picked
        // up at the next draw after invalidate.
        dashLinePaint.setPathEffect(dashLineEffects);
        canvas.drawPath(dashLinePath, dashLinePaint);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int finalWidth = pointWidth;

        if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // 使用线的宽度作为View整体宽度
            setMeasuredDimension(finalWidth, height);
        } else {
            // 使用测量宽度作为View整体宽度
            setMeasuredDimension(width, height);
        }
    }

    public void setPointLineColor(int pointLineColor) {
        this.pointLineColor = pointLineColor;
        // The colour is set straight on the paint, so no rebuild is needed before redrawing.
        dashLinePaint.setColor(pointLineColor);
        invalidate();
    }

    public void setPointLineLength(int pointLineLength) {
        this.pointLineLength = pointLineLength;
        // Rebuilt rather than changed, because a DashPathEffect's intervals are fixed once it is
        // created; the gap setter below does the same.
        dashLineEffects = new DashPathEffect(new float[]{pointLineLength, pointLineMargin}, 0);
        invalidate();
    }

    public void setPointLineMargin(int pointLineMargin) {
        this.pointLineMargin = pointLineMargin;
        dashLineEffects = new DashPathEffect(new float[]{pointLineLength, pointLineMargin}, 0);
        invalidate();
    }
}
