/*
 * Base footer view that keeps a numeric load-more state and maps each state to one of four
 * abstract show methods that subclasses implement. Every constructor runs init, which adds a
 * one-pixel bottom padding and then calls createView, so subclass views exist before any state
 * change. loadMore moves the state to loading and then notifies the listener, but it skips both
 * steps while already loading or after no more data. Within this class, only setLoadMoreState
 * moves the state out of 2 or 3 again.
 */
package com.pelnelia.android_v2.modules.share.ui.refresh_load_recycler_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zenravik.librlrecyclerview.loadmore.OnLoadMoreListener;

/**
 * Footer starts to show from the bottom of the list. Subclasses supply the actual view for each load-more state.
 */
public abstract class BaseLoadMoreFooter extends RelativeLayout {
	/**
	 * Null until setOnLoadMoreListener is called; while it is null, loadMore does nothing and the
	 * state stays unchanged.
	 */
	public OnLoadMoreListener onLoadMoreListener;
	// 1 idle, 2 loading, 3 no more data, 4 error
	public int state = 1;

	public BaseLoadMoreFooter(Context context) {
		super(context);
		init(context);
	}

	public BaseLoadMoreFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BaseLoadMoreFooter(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public final void init(Context context) {
		setPadding(0, 0, 0, 1);
		createView(context);
	}

	public abstract void createView(Context context);

	public void loadMore() {
		if (onLoadMoreListener != null) {
			if (getState() != 2 &&
					getState() != 3) {
				// The state is set to loading before the callback, so a repeated loadMore from the
				// listener or a later scroll is rejected by the check above.
				setLoadMoreState(2);
				onLoadMoreListener.onLoadMore();
			}
		}
	}

	public abstract void showError();

	public abstract void showIdle();

	public abstract void showLoading();

	public abstract void showNoMore();

	public OnLoadMoreListener getOnLoadMoreListener() {
		return onLoadMoreListener;
	}

	public int getState() {
		return state;
	}

	public void setLoadMoreState(int state) {
		this.state = state;
		// Values outside 1 to 4 are stored but update no view.
		switch (state) {
			case 1: // idle
				showIdle();
				break;
			case 2: // loading
				showLoading();
				break;
			case 3: // no more data
				showNoMore();
				break;
			case 4: // error
				showError();
				break;
		}
	}

	public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
		this.onLoadMoreListener = onLoadMoreListener;
	}

}
