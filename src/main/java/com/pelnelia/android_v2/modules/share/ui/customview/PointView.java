/*
 * Builds one oval View per page, each with its own GradientDrawable background, and recolours
 * those backgrounds to mark the current page. setPointNumber must run before setCurrentPoint has
 * anything to colour, and it rebuilds every dot each time.
 */
package com.pelnelia.android_v2.modules.share.ui.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.pelnelia.android_v2.modules.share.util.Tools;

/**
 * A row of page dots under a pager: one dot per page, the current one filled white and the others
 * dimmed.
 */
public class PointView extends LinearLayout {
    private int currentPoint = 0;

    public PointView(Context context) {
        this(context, null);
    }

    public PointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** Shows [number] dots and selects the first. */
    public void setPointNumber(int number) {
        removeAllViews();
        // Dots are 6dp square; a margin of half that on each side makes the gap between two dots
        // one full dot width.
        int size = Tools.dp2px(getContext(), 6);
        for (int i = 0; i < number; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            addView(dot, lp);
        }
        // A new set of dots always starts on the first page, whatever currentPoint held before.
        setCurrentPoint(0);
    }

    public int getCurrentPoint() {
        return currentPoint;
    }

    /**
     * An index outside 0 to count-1 leaves every dot dimmed, yet is still stored and returned by
     * getCurrentPoint.
     */
    public void setCurrentPoint(int index) {
        currentPoint = index;
        for (int i = 0; i < getChildCount(); i++) {
            ((GradientDrawable) getChildAt(i).getBackground()).setColor(i == index ? Color.WHITE : 0x66FFFFFF);
        }
    }
}
