package com.zenravik.librlrecyclerview.refresh_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Holds the header view that a pull on an RLRefreshLayout uncovers, and tells the subclass which
 * tip to show: pull (not pulled far enough), release (far enough to refresh), refreshing, and reset
 * when it closes again.
 */
public abstract class BaseRefreshHeader extends LinearLayout {
    private int visibleHeight = 0;
    private boolean refreshing = false;

    public BaseRefreshHeader(Context context) {
        super(context);
        init(context);
    }

    public BaseRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.BOTTOM);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addView(createHeaderView(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        resetTips();
    }

    public abstract View createHeaderView(Context context);

    public abstract void showPullTips();

    public abstract void resetTips();

    public abstract void showReleaseTips();

    public abstract void showRefreshingTips();

    /**
     * The height at which the header shows its refreshing content; a pull that far refreshes.
     */
    public abstract int getRefreshingContentHeight();

    /**
     * The furthest the header can be pulled open.
     */
    public abstract int getMaxHeight();

    public int getVisibleHeight() {
        return visibleHeight;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Follows the pull: the header opens up to getMaxHeight and shows the release tip once it is
     * open as far as the refreshing content.
     */
    public void onPull(int height) {
        if (refreshing) return;
        setVisibleHeight(Math.min(Math.max(height, 0), getMaxHeight()));
        if (visibleHeight >= getRefreshingContentHeight()) showReleaseTips();
        else showPullTips();
    }

    /**
     * Ends a pull: returns true and stays open at the refreshing height when the pull went far
     * enough, else closes.
     */
    public boolean onRelease() {
        if (!refreshing && visibleHeight >= getRefreshingContentHeight()) {
            setRefreshing(true);
            return true;
        }
        if (!refreshing) close();
        return false;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (refreshing) {
            setVisibleHeight(getRefreshingContentHeight());
            showRefreshingTips();
        } else {
            close();
        }
    }

    private void close() {
        setVisibleHeight(0);
        resetTips();
    }

    private void setVisibleHeight(int height) {
        visibleHeight = height;
        getLayoutParams().height = height;
        requestLayout();
    }
}
