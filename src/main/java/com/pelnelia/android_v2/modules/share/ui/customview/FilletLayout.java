/*
 * Clips its children to a rounded rectangle, with every corner or only one side rounded depending
 * on the mode, plus an optional circle mode with a circular border. Attributes set the mode,
 * radius and border. checkPathChanged rebuilds the clip path only when the size or radius differs
 * from the last build, and draw clips to that path before drawing content. In circle and square
 * modes onMeasure makes the height follow the width.
 */
package com.pelnelia.android_v2.modules.share.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.pelnelia.android_v2.modules.share.util.Tools;
import com.pelnelia.saleapp.R;

@Deprecated
public class FilletLayout extends RelativeLayout {
    private int mWidth, mHeight;
    private Path mPath;
    /**
     * NONE draws without clipping, ALL rounds every corner, and each of the others rounds the two
     * corners on the side it names.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_ALL = 1;
    public static final int MODE_LEFT = 2;
    public static final int MODE_TOP = 3;
    public static final int MODE_RIGHT = 4;
    public static final int MODE_BOTTOM = 5;
    private float mRadius;
    /**
     * Radius the current path was built with; comparing it with mRadius picks up setCornerRadius
     * changes.
     */
    private float mLastRadius;
    private int mRoundMode;
    private boolean icCircle;
    private boolean isSquare;
    private boolean circleBorderEnable;
    private float circleBorderWidth;
    private int circleBorderColor;
    private Paint paint;
    private int circleBorderRadius;
    /**
     * x and y of the border circle's centre, half the smaller side; circleBorderRadius is that
     * minus the border width.
     */
    private float circleCenterSize;

    public FilletLayout(Context context) {
        this(context, null);
    }

    public FilletLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilletLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FilletLayout);
            // Reads the styleable by index: mode defaults to MODE_ALL, the flags and border to
            // off, width to the Tools.dp2px value for 1 and colour to black.
            mRoundMode = a.getInt(6, 1);
            mRadius = a.getDimension(5, mRadius);
            icCircle = a.getBoolean(3, false);
            isSquare = a.getBoolean(4, false);
            circleBorderEnable = a.getBoolean(1, false);
            circleBorderWidth = a.getDimension(2, Tools.dp2px(context, 1));
            circleBorderColor = a.getColor(0, Color.BLACK);
            a.recycle();
        } else {
            mRoundMode = MODE_ALL;
            mRadius = 0;
        }
        init();
    }

    private void checkPathChanged() {
        if (getWidth() != mWidth || getHeight() != mHeight || mLastRadius != mRadius) {
            mWidth = getWidth();
            mHeight = getHeight();
            float limit = (float) Math.min(mWidth, mHeight) / 2;
            // Circle mode, or a radius above half the smaller side, pins the radius to that half.
            // Example: 100 x 100 with a 2 px border gives centre 50 and border radius 48, and with
            // the border on the clip radius shrinks to 48.
            if (icCircle || mRadius > limit) {
                mRadius = limit;
                circleCenterSize = mRadius;
                circleBorderRadius = (int) (mRadius - circleBorderWidth);
                if (circleBorderEnable) {
                    mRadius = circleBorderRadius;
                }
            }
            // Storing the clamped radius means later calls rebuild only when the size changes or a
            // new radius is set.
            mLastRadius = mRadius;
            RectF bound = new RectF(0, 0, mWidth, mHeight);
            mPath.reset();
            if (mRoundMode == MODE_ALL) {
                mPath.addRoundRect(bound, mRadius, mRadius, Path.Direction.CW);
            } else if (mRoundMode == MODE_LEFT) {
                // Radii are x,y pairs for top-left, top-right, bottom-right, bottom-left. Only
                // MODE_ALL through MODE_BOTTOM add a shape; any other value leaves the path empty.
                mPath.addRoundRect(bound, new float[]{mRadius, mRadius, 0, 0, 0, 0, mRadius, mRadius}, Path.Direction.CW);
            } else if (mRoundMode == MODE_TOP) {
                mPath.addRoundRect(bound, new float[]{mRadius, mRadius, mRadius, mRadius, 0, 0, 0, 0}, Path.Direction.CW);
            } else if (mRoundMode == MODE_RIGHT) {
                mPath.addRoundRect(bound, new float[]{0, 0, mRadius, mRadius, mRadius, mRadius, 0, 0}, Path.Direction.CW);
            } else if (mRoundMode == MODE_BOTTOM) {
                mPath.addRoundRect(bound, new float[]{0, 0, 0, 0, mRadius, mRadius, mRadius, mRadius}, Path.Direction.CW);
            }
        }
    }

    private void init() {
        mPath = new Path();
        mPath.setFillType(Path.FillType.EVEN_ODD);
        // A ViewGroup without a background can be drawn through dispatchDraw alone, skipping
        // draw() and its clip; a transparent background keeps draw() in use.
        if (getBackground() == null) {
            setBackground(getResources().getDrawable(R.color.colorTransparent));
        }

        paint = new Paint();
        // Runs after the constructor read the attributes, so the stroke uses the configured colour
        // and width; without attributes both stay 0.
        paint.setColor(circleBorderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(circleBorderWidth);
    }

    /**
     * These setters only store values: the path is rebuilt on a radius or size change, so a new
     * round mode alone leaves an existing path as it is, and setSquare applies at the next
     * measure.
     */
    public void setCornerRadius(int radius) {
        mRadius = radius;
    }

    public void setRoundMode(int roundMode) {
        mRoundMode = roundMode;
    }

    public void setSquare(boolean square) {
        isSquare = square;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (icCircle || isSquare) {
            // The width spec is passed for both dimensions, so the view is measured as tall as it
            // is wide.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (mRoundMode != MODE_NONE) {
            // The clip is saved and restored around super.draw so it covers only the background
            // and children.
            int save = canvas.save();
            checkPathChanged();
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                    | Paint.FILTER_BITMAP_FLAG));
            canvas.clipPath(mPath);
            super.draw(canvas);
            canvas.restoreToCount(save);
            // Drawn after restoring, so the border stroke is not cut by the clip.
            if (circleBorderEnable && icCircle) {
                canvas.drawCircle(circleCenterSize, circleCenterSize, circleBorderRadius, paint);
            }
        } else {
            super.draw(canvas);
        }
    }

}
