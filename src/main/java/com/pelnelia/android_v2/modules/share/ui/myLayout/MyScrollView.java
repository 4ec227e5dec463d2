/*
 * A ScrollView whose height can be capped by a maxHeight set in XML, and that forwards scroll
 * changes to one optional listener.
 */
package com.pelnelia.android_v2.modules.share.ui.myLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.pelnelia.saleapp.R;

public class MyScrollView extends ScrollView {

    public OnMyScrollChangeListener     listener;
    /**
     * Cap in pixels, where 0 or below means no cap. Only the two XML constructors read it, so with
     * the one-argument constructor it stays 0 unless it is set directly.
     */
    public int                          maxHeight;

    public MyScrollView(Context context) {
        super(context);
    }

    public final void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyScrollView);
        // match_parent and wrap_content come back negative here, which leaves the height uncapped.
        maxHeight        = typedArray.getLayoutDimension(R.styleable.MyScrollView_maxHeight, maxHeight);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            // Replaces the parent's spec rather than combining with it: with maxHeight 300, the
            // view measures at most 300 px even when the parent offers an exact 800.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChange(l, t, oldl, oldt);
        }
    }

    public void setOnMyScrollChangeListener(OnMyScrollChangeListener listener) {
        this.listener = listener;
    }

    public interface OnMyScrollChangeListener {
         void onScrollChange(int l, int t, int oldl, int oldt);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }
}
