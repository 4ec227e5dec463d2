/*
 * RecyclerView that forwards touch events to its adapter when that adapter is a
 * RecyclerAdapterBase with refresh enabled, and asks it to load more while scrolling down. Each
 * constructor installs a vertical LinearLayoutManager and a scroll listener, and setAdapter keeps
 * the typed reference that both paths use. Each touch event reaches the adapter twice:
 * dispatchTouchEvent lets it observe the event, and onTouchEvent lets it consume the event before
 * RecyclerView scrolls. isAtTop tells callers whether the list sits at its start.
 */
package com.pelnelia.android_v2.modules.share.ui.refresh_load_recycler_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.core.base.common.ui.recycler.adapter.RecyclerAdapterBase;

/**
 * RecyclerView that passes touch events to its refresh adapter and triggers loading more items while scrolling down.
 */
public class RefreshLoadRecyclerView extends RecyclerView
{
	/**
	 * Assigned only by setAdapter when the adapter is a RecyclerAdapterBase, and null until then,
	 * which turns off touch forwarding and load-more checks.
	 */
	public RecyclerAdapterBase adapter;
	/**
	 * Holds the adapter's last handleTouchEvent result; when it is true, onTouchEvent returns true
	 * without passing the event to RecyclerView.
	 */
	public boolean touchConsumed = false;

	/**
	 * Called internally after all the View constructors are satisfied
	 */
	public void init(Context context)
	{
		setLayoutManager(new LinearLayoutManager(context));
		addOnScrollListener(new RecyclerView.OnScrollListener()
		{
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy)
			{
				super.onScrolled(recyclerView, dx, dy);
				if (adapter != null && adapter.isLoadMoreEnabled())
				{
					// Only downward scrolls (positive dy) are checked, so scrolling back up never
					// triggers a load.
					if (dy > 0) checkLoadMore(adapter);
				}
			}
		});
	}

	public RefreshLoadRecyclerView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public RefreshLoadRecyclerView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context);
	}

	public RefreshLoadRecyclerView(Context context)
	{
		super(context);
		init(context);
	}

	public boolean isAtTop()
	{
		int firstPos = -1;
		boolean isViewTop = false;

		if (getLayoutManager() instanceof StaggeredGridLayoutManager)
		{
			int[] first = ((StaggeredGridLayoutManager)
					(getLayoutManager())).findFirstVisibleItemPositions(null);
			// Only the first span's position is used.
			firstPos = first[0];
		} else if (getLayoutManager() instanceof LinearLayoutManager)
		{
			LinearLayoutManager layoutManager = ((LinearLayoutManager) (getLayoutManager()));
			firstPos = layoutManager.findFirstVisibleItemPosition();

			//isViewTop will be true when we dragging down List header view from this position
			if (firstPos == 1)
			{
				// When position 1 is the first visible item, the list still counts as at top if
				// that item's top edge, less its top margin, is at 0.
				View firstView = layoutManager.findViewByPosition(1);
				if (firstView != null) isViewTop = isViewAtTop(firstView);
			}
		}

		// Any one of the three conditions is enough; canScrollVertically(-1) returning false means
		// no further upward scroll is possible.
		return firstPos == 0 || !canScrollVertically(-1) || isViewTop;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent e)
	{
		// The adapter sees every event here, before normal dispatch and including events a child
		// view later consumes.
		if (adapter != null && adapter.isRefreshEnabled()) adapter.onDispatchTouchEvent(e);
		return super.dispatchTouchEvent(e);
	}

	public void disableItemAnimations()
	{
		if (getItemAnimator() == null) return;

		getItemAnimator().setAddDuration(0);
		getItemAnimator().setChangeDuration(0);
		getItemAnimator().setMoveDuration(0);
		getItemAnimator().setRemoveDuration(0);
		((SimpleItemAnimator) getItemAnimator()).setSupportsChangeAnimations(false);
	}

	public final boolean isViewAtTop(View view)
	{
		int topOffset = 0;
		if (view.getLayoutParams() != null)
		{
			RecyclerView.LayoutParams layoutParams =
					(RecyclerView.LayoutParams) view.getLayoutParams();
			topOffset = layoutParams.topMargin;
		}
		// Subtracting the margin means an item with an 8px top margin is at top when getTop()
		// returns 8.
		return (view.getTop() - topOffset) == 0;
	}

	public final void checkLoadMore(RecyclerAdapterBase adapter)
	{
		if (getLayoutManager() == null) return;

		// Loading starts once the last visible data row reaches this many rows from the start,
		// i.e. the offset before the end.
		int remaining = adapter.getDataCount() - adapter.getLoadMoreOffset();

		if (!adapter.isLoadingMore() && adapter.getDataCount() > 0)
		{
			int lastVisible = 0;
			if (getLayoutManager() instanceof StaggeredGridLayoutManager)
			{
				lastVisible = ((StaggeredGridLayoutManager)
						getLayoutManager()).findLastVisibleItemPositions(null)[0] -
						adapter.getHeaderCount();
			} else if (getLayoutManager() instanceof LinearLayoutManager)
			{
				lastVisible = ((LinearLayoutManager)
						getLayoutManager()).findLastVisibleItemPosition() -
						adapter.getHeaderCount();
			}

			// Example: 20 data items, offset 5 and one header give remaining 15; last visible
			// adapter position 16 gives 15, so loadMore runs. With no items or a load in progress,
			// nothing happens.
			if (lastVisible >= remaining) adapter.loadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		if (adapter != null && adapter.isRefreshEnabled())
			touchConsumed = adapter.handleTouchEvent(ev, this);

		// When the adapter consumed the event, RecyclerView's own scrolling is skipped for it.
		return touchConsumed ? true : super.onTouchEvent(ev);
	}

	@Override
	public void setAdapter(RecyclerView.Adapter adapter)
	{
		super.setAdapter(adapter);
		if (adapter instanceof RecyclerAdapterBase) this.adapter =
				(RecyclerAdapterBase) adapter;
	}
}
