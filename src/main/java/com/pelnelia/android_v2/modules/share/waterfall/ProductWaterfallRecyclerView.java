/*
 * Arbitrates touches with the parent: on touch down the parent is barred from intercepting, and
 * during a move it stays barred only while vertical travel exceeds horizontal travel. Up or cancel
 * releases the parent. Every event still reaches the list itself.
 */
package com.pelnelia.android_v2.modules.share.waterfall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.pelnelia.android_v2.modules.share.ui.refresh_load_recycler_view.RefreshLoadRecyclerView;

public class ProductWaterfallRecyclerView extends RefreshLoadRecyclerView {
    /**
     * Position of the last ACTION_DOWN; each move is measured from it, not from the previous move.
     */
    public int lastTouchX;
    public int lastTouchY;

    public ProductWaterfallRecyclerView(Context context) {
        super(context);
    }

    public ProductWaterfallRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductWaterfallRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = (int) e.getX();
                lastTouchY = (int) e.getY();

                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int touchX = (int) e.getX();
                int touchY = (int) e.getY();
                // E.g. dy 30 and dx 10 keeps the gesture in the list; dx 30 and dy 10, or a tie,
                // lets the parent take it.
                if (Math.abs(touchY - lastTouchY) > Math.abs(touchX - lastTouchX)){
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(e);
    }

}
