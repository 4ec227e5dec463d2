/*
 * Coordinates vertical scrolling between this scroll container and two inner RecyclerViews, so a
 * drag on one list carries on into the outer view or the other list once that list can't move
 * further. Nested scrolling is accepted only after the first list has been set, and only on the
 * vertical axis. onNestedPreScroll may take a whole step before the dragged list moves, and
 * onNestedScroll passes on whatever the list could not use. A touch down stops both lists' flings,
 * and measure and scroll changes are reported to optional listeners.
 */
package com.pelnelia.android_v2.modules.main.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.recyclerview.widget.RecyclerView;

public class HomeNestedLayout extends ScrollView implements NestedScrollingParent2 {
    /**
     * Records the axes of the nested scroll in progress; each constructor creates it through
     * initParentHelper because the accept and stop callbacks depend on it.
     */
    public NestedScrollingParentHelper parentHelper;
    public RecyclerView insideRecyclerView1;
    public RecyclerView insideRecyclerView2;
    public OnMeasureListener onMeasureListener;
    public ScrollViewListener scrollViewListener;

    public HomeNestedLayout(Context context) {
        super(context);
        initParentHelper();
    }

    public HomeNestedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initParentHelper();
    }

    public HomeNestedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initParentHelper();
    }

    public final void initParentHelper() {
        parentHelper = new NestedScrollingParentHelper(this);
    }

    // Passes leftover scroll of one inner list on to this view or to the other inner list.
    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // Nothing happens until the first list is set, which also keeps the later
        // insideRecyclerView1.scrollBy call from running on null.
        if (insideRecyclerView1 == null) return;

        if (target == insideRecyclerView1) {
            // A positive leftover means the first list reached its bottom while moving down: the
            // outer view scrolls first, and the second list gets the rest only when the outer view
            // is at its end.
            if (dyUnconsumed > 0) {
                if (canScrollVertically(1)) {
                    scrollBy(0, dyUnconsumed);
                } else if (insideRecyclerView2 != null) {
                    insideRecyclerView2.scrollBy(0, dyUnconsumed);
                }
            }
        } else if (target == insideRecyclerView2) {
            // Mirror case: the second list hit its top while moving up, so the outer view scrolls
            // up first, then the first list.
            if (dyUnconsumed < 0) {
                if (canScrollVertically(-1)) {
                    scrollBy(0, dyUnconsumed);
                } else {
                    insideRecyclerView1.scrollBy(0, dyUnconsumed);
                }
            }
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes, int type) {
        if (insideRecyclerView1 == null) return false;
        return (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes, int type) {
        parentHelper.onNestedScrollAccepted(child, target, axes, type);
    }

    @Override
    public void onStopNestedScroll(View child, int type) {
        parentHelper.onStopNestedScroll(child, type);
    }

    // Consumes scroll before the inner list does when the other list or this view still has room to move.
    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        if (insideRecyclerView1 == null) return;

        boolean hasConsumed = false;
        // While moving up inside the first list, the second list is scrolled back toward its top
        // before the outer view moves; for example, dy = -30 with the second list scrolled moves
        // it back by 30 and leaves the first list still.
        if (target == insideRecyclerView1 && dy < 0) {
            if (insideRecyclerView2 != null && insideRecyclerView2.canScrollVertically(-1)) {
                insideRecyclerView2.scrollBy(0, dy);
                hasConsumed = true;
            } else if (canScrollVertically(-1)) {
                scrollBy(0, dy);
                hasConsumed = true;
            }
        }

        if (target == insideRecyclerView2 && dy > 0) {
            if (insideRecyclerView1.canScrollVertically(1)) {
                insideRecyclerView1.scrollBy(0, dy);
                hasConsumed = true;
            } else if (canScrollVertically(1)) {
                scrollBy(0, dy);
                hasConsumed = true;
            }
        }

        // The full dy is reported as consumed however far scrollBy actually moved, so the dragged
        // list gets no share of this step.
        if (hasConsumed) {
            consumed[1] = dy;
        }
    }

    // Stops inner flings on touch down; touches themselves are never intercepted.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (insideRecyclerView1 != null) insideRecyclerView1.stopScroll();
            if (insideRecyclerView2 != null) insideRecyclerView2.stopScroll();
        }
        // Because super is not called, the ScrollView's own drag interception never takes over
        // from a child; the outer view moves through the nested callbacks above.
        return false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (onMeasureListener != null) onMeasureListener.onMeasured();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrolled(this, l, t, oldl, oldt);
        }
    }

    public void setInsideRecyclerView1(RecyclerView view1) {
        insideRecyclerView1 = view1;
    }

    public void setInsideRecyclerView2(RecyclerView view2) {
        insideRecyclerView2 = view2;
    }

    public void setOnMeasureListener(OnMeasureListener listener) {
        onMeasureListener = listener;
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        scrollViewListener = listener;
    }

    public interface OnMeasureListener {
        void onMeasured();
    }

    public interface ScrollViewListener {
        void onScrolled(ScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
