package com.zenravik.librlrecyclerview.refresh_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Pull-to-refresh container: a refresh header above one content view. A downward drag that starts
 * while the content is scrolled to its top pulls the header open; releasing it far enough starts a
 * refresh, which setRefreshing(false) ends.
 */
public class RLRefreshLayout extends LinearLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    private BaseRefreshHeader refreshHeader;
    private OnRefreshListener onRefreshListener;
    private float downY;
    private boolean pulling = false;

    public RLRefreshLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public RLRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public RLRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setRefreshHeader(BaseRefreshHeader header) {
        if (refreshHeader != null) removeView(refreshHeader);
        refreshHeader = header;
        addView(header, 0);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshHeader != null) refreshHeader.setRefreshing(refreshing);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != refreshHeader) return getChildAt(i);
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (refreshHeader == null || refreshHeader.isRefreshing()) return false;
        View content = content();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                pulling = event.getY() > downY && (content == null || !content.canScrollVertically(-1));
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pulling || refreshHeader == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The header opens at half the finger's travel.
                refreshHeader.onPull((int) ((event.getY() - downY) / 2));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                if (refreshHeader.onRelease() && onRefreshListener != null) onRefreshListener.onRefresh();
                return true;
        }
        return true;
    }
}
