package com.pelnelia.android_v2.modules.share.ui.refresh_load_recycler_view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenravik.librlrecyclerview.refresh_layout.RLRefreshLayout;

/**
 * This base view is responsible for holding the actual Header view, a view that will appear at the top of the{@link RefreshLoadRecyclerView}.
 * It also calculates the visible height of the header view and tracks its refresh state.
 */
public abstract class BaseRefreshHeader extends LinearLayout
{
	public ValueAnimator animator;
	public RLRefreshLayout.OnRefreshListener refreshListener;
	public OnMoveListener moveListener;
	public View headerView;
	public double visibleHeight = 0;
	// 0 idle, 1 ready to refresh, 2 refreshing, 3 finished
	public int state = 0;
	public boolean cancelled = false;

	public BaseRefreshHeader(Context context)
	{
		super(context);
		init(context);
	}

	public BaseRefreshHeader(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public BaseRefreshHeader(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context);
	}

	public final void init(Context context)
	{
		setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		headerView = createHeaderView(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.BOTTOM;
		addView(headerView, params);
		setVisibleHeight(0);
	}

	/**
	 * Holds the actual Header View
	 *
	 * @param context the <TAG>Context</TAG> passed to the constructor
	 */
	public abstract View createHeaderView(Context context);

	public int getState()
	{
		return state;
	}

	/**
	 * Get the visible height of the Header
	 *
	 * @return is a <TAG>double</TAG> object
	 */
	public double getVisibleHeight()
	{
		return visibleHeight;
	}

	/**
	 * When the header moves, the amount is calculated here. Also, the state of this header is changed here.
	 *
	 * @param delta is a <TAG>double</TAG> object that represents the amount to change
	 */
	public void onMove(double delta)
	{
		// Drags are ignored while refreshing or finished, so the header cannot be pulled during
		// the collapse animation.
		if (state == 2 || state == 3) return;

		if (moveListener != null) moveListener.onMove(delta);

		// A drag during a running animation stops it, and the user's movement takes over the
		// height.
		if (animator != null && animator.isStarted()) animator.cancel();

		double height = delta + visibleHeight;
		// A value of -1 from getMaxHeight means the drag has no upper limit.
		if (getMaxHeight() != -1 && height > getMaxHeight()) height = getMaxHeight();
		setVisibleHeight(height);

		// The header counts as ready at 90% of the refreshing height. For example, a height of 100
		// becomes ready once 90 is visible.
		if (visibleHeight >= getRefreshingContentHeight() * 0.9)
		{
			if (state != 1) setStatePrepare();
		} else
		{
			if (state != 0) setStateIdle();
		}
	}

	public void stopRefresh()
	{
		// State 3 makes the end of the collapse animation return the header to idle.
		state = 3;
		reset();
	}

	public void setStateIdle()
	{
		state = 0;
	}

	public void setStatePrepare()
	{
		state = 1;
	}

	public void setStateRefreshing()
	{
		state = 2;

		if (refreshListener != null) refreshListener.onRefresh();
	}

	/**
	 * Animates the header to the refreshing height when it is ready to refresh, otherwise collapses it
	 * back to the idle state. Does nothing while refreshing.
	 */
	public void reset()
	{
		if (state == 2) return;

		if (state == 1) animateToRefreshing();
		else
		{
			// The height is read from the layout params, which setVisibleHeight keeps in step with
			// visibleHeight.
			int curHeight = getLayoutParams().height;
			// An already collapsed header goes idle at once, because no animation would run to do
			// it.
			if (curHeight == 0) setStateIdle();
			else animateHeight(curHeight, 0);
		}
	}


	/**
	 * Simple animation of the height.
	 *
	 * @param start is a <TAG>float</TAG> object which is the starting height
	 * @param end   is a <TAG>float</TAG> object that is the ending height
	 */
	public final void animateHeight(float start, float end)
	{
		// Turn off any active animation
		if (animator != null) animator.cancel();

		animator = ValueAnimator.ofFloat(start, end);
		animator.setDuration(200);
		animator.addUpdateListener(this::onAnimationUpdate);
		animator.addListener(new Animator.AnimatorListener()
		{
			@Override
			public void onAnimationStart(Animator animation)
			{
			}

			@Override
			public void onAnimationEnd(Animator animation)
			{
				// onAnimationEnd also fires after cancel. The flag skips the state change for a
				// cancelled run and is then cleared for the next animation.
				if (!cancelled)
				{
					switch (state)
					{
						case 1:
							// The refresh listener fires only after the header has settled at the
							// refreshing height.
							setStateRefreshing();
							break;
						case 3:
							setStateIdle();
							break;
					}
				}
				else
				{
					cancelled = false;
				}
			}

			@Override
			public void onAnimationCancel(Animator animation)
			{
				cancelled = true;
			}

			@Override
			public void onAnimationRepeat(Animator animation)
			{
			}
		});
		animator.start();
	}

	/**
	 * Applies each animated value of the {@link ValueAnimator} as the visible height
	 *
	 * @param animation A valid {@link ValueAnimator} object
	 */
	private void onAnimationUpdate(ValueAnimator animation)
	{
		float deltaY = (float) animation.getAnimatedValue();
		// The height is truncated to whole pixels.
		setVisibleHeight((int) deltaY);
	}

	/**
	 * Begin the animation
	 */
	public void animateToRefreshing()
	{
		int curHeight = getLayoutParams().height;
		int newHeight = getRefreshingContentHeight();
		// The state must be 1 before animating, so the end listener moves on to refreshing.
		setStatePrepare();
		animateHeight(curHeight, newHeight);
	}

	public void setOnMoveListener(OnMoveListener moveListener)
	{
		this.moveListener = moveListener;
	}

	public void setOnRefreshListener(RLRefreshLayout.OnRefreshListener onRefreshListener)
	{
		refreshListener = onRefreshListener;
	}

	/**
	 * Height where the header refreshing content is shown.
	 */
	public abstract int getRefreshingContentHeight();

	/**
	 * Max height where the header can be dragged to
	 */
	public abstract int getMaxHeight();

	/**
	 * Set the visible height of the header
	 *
	 * @param height the height to be
	 */
	public void setVisibleHeight(double height)
	{
		// Sanity check
		if (height < 0) height = 0;
		// This throws if the view has no layout params. init sets them before the first call.
		getLayoutParams().height = (int) height;
		requestLayout();
		visibleHeight = height;
	}

	public interface OnMoveListener
	{
		void onMove(double delta);
	}
}
