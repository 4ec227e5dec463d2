/*
 * Concrete load-more footer inflated from a layout holding a container, a text label and a
 * progress bar. Loading shows the container with the spinner and loading text. Error shows the
 * container with error text and no spinner. Idle hides the container but keeps its space, and
 * no-more removes it from layout. Tapping the container retries loadMore only in the error state.
 */
package com.pelnelia.android_v2.modules.share.ui.refresh_load_recycler_view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnelia.android_v2.R;

public class LoadMoreFooter extends BaseLoadMoreFooter
{
	public LinearLayout container;
	public TextView textView;
	public ProgressBar progressBar;

	@Override
	public void showLoading()
	{
		container.setVisibility(VISIBLE);
		showLoadingText();
	}

	@Override
	public void createView(Context context)
	{
		// Inflates into the footer itself, so the lookups below search its children; this runs
		// from the base constructor through init.
		RelativeLayout.inflate(context, R.layout.base_load_more_footer, this);
		container = (LinearLayout) findViewById(R.id.base_load_more_footer_container);
		textView = (TextView) findViewById(R.id.base_load_more_footer_tv);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);

		container.setOnClickListener(this::onContainerClick);
	}

	@Override
	public void showError()
	{
		container.setVisibility(VISIBLE);
		showText(getContext().getString(R.string.load_more_error_text));
	}

	@Override
	public void showIdle()
	{
		// INVISIBLE rather than GONE keeps the footer's height, unlike showNoMore.
		container.setVisibility(INVISIBLE);
	}

	@Override
	public void showNoMore()
	{
		container.setVisibility(GONE);
	}

	public LoadMoreFooter(Context context) {super(context);}

	/**
	 * Clicks in other states are ignored, so a tap while idle or loading never starts another
	 * load.
	 */
	private void onContainerClick(View v)
	{
		// Retry after an error
		if (getState() == 4) loadMore();
	}

	public final void showLoadingText()
	{
		progressBar.setVisibility(VISIBLE);
		textView.setText(getContext().getString(R.string.loading_text));
	}

	public final void showText(String text)
	{
		// Hiding the spinner makes error text appear alone, while showLoadingText shows the
		// spinner beside its text.
		progressBar.setVisibility(GONE);
		textView.setText(text);
	}
}
