/*
 * Draws one vertical dashed line down the horizontal center of the view, from the top edge to the
 * bottom edge. init reads the color, dash length and gap from XML, then builds a stroke paint 1dp
 * wide, the dash effect and a software layer. onDraw rebuilds the path on every draw and applies
 * the current effect. Because of that, the setters only change the paint or the effect and then
 * call invalidate.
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

/**
 * 垂直虚线
 */
public class VerticalDottedLine extends View {

    private int pointLineColor = Color.BLACK;

    /**
     * Stroke thickness in pixels, converted from 1dp in init. It is also the minimum width and the
     * wrap_content width.
     */
    private int pointWidth;

    /**
     * Dash length and gap in pixels. With 5 and 5 the line shows a 5px dash, then a 5px gap,
     * repeating every 10px.
     */
    private int pointLineLength = 5;
    private int pointLineMargin = 5;

    private Paint dashLinePaint;
    private Path dashLinePath;
    //绘制虚线的路径效果
    private PathEffect dashLineEffects;

    public VerticalDottedLine(Context context) {
        super(context);
        init(context,null);
    }

    public VerticalDottedLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public VerticalDottedLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs){

        if (attrs != null){
            // Attributes are read by index within the styleable: 0 is the color, 1 the dash length
            // and 2 the gap. Any attribute that is missing keeps its field default.
            TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.VerticalDottedLine);
            pointLineColor = typedArray.getInteger(0,pointLineColor);
            pointLineLength = (int) typedArray.getDimension(1,pointLineLength);
            pointLineMargin = (int) typedArray.getDimension(2,pointLineMargin);
            typedArray.recycle();
        }
        pointWidth = Tools.dp2px(getContext(),1f);
        setMinimumWidth(pointWidth);
        dashLinePaint = new Paint();
        dashLinePaint.setStyle(Paint.Style.STROKE);
        dashLinePaint.setColor(pointLineColor);
        dashLinePaint.setStrokeWidth(pointWidth);
        dashLinePath = new Path();
        float[] dashLinePoints = {pointLineLength,pointLineMargin};
        //指定虚线的线段长度与间距
        dashLineEffects = new DashPathEffect(dashLinePoints,0);
        //使用软件绘制层，支持虚线
        setLayerType(LAYER_TYPE_SOFTWARE,dashLinePaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Resetting stops segments from earlier draws or sizes from piling up in the path.
        dashLinePath.reset();
        // Integer division centers the stroke, so a width of 3 gives x = 1.
        dashLinePath.moveTo(getWidth()/2,0);
        dashLinePath.lineTo(getWidth()/2,getHeight());
        // Setting the effect here picks up any effect a setter replaced since the last draw.
        dashLinePaint.setPathEffect(dashLineEffects);
        canvas.drawPath(dashLinePath,dashLinePaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getSize(heightMeasureSpec);
        int widthSize = pointWidth;
        int heightSize = heightMode;
        // Layout params must already be set. Width is pointWidth under wrap_content, otherwise the
        // spec size. Height is always the spec size.
        if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT){
            setMeasuredDimension(widthSize,heightSize);
        }else {
            setMeasuredDimension(widthMode,heightSize);
        }
    }

    public void setPointLineColor(int pointLineColor) {
        this.pointLineColor = pointLineColor;
        // The color goes straight to the paint, while the dash setters rebuild the effect from
        // both current values.
        dashLinePaint.setColor(pointLineColor);
        invalidate();
    }

    public void setPointLineLength(int pointLineLength) {
        this.pointLineLength = pointLineLength;
        dashLineEffects = new DashPathEffect(new float[]{pointLineLength,pointLineMargin},0);
        invalidate();
    }

    public void setPointLineMargin(int pointLineMargin) {
        this.pointLineMargin = pointLineMargin;
        dashLineEffects = new DashPathEffect(new float[]{pointLineLength,pointLineMargin},0);
        invalidate();
    }
}
