/*
 * Base for a list cell that hosts a nested RecyclerView inside layout_base_recycler. The parent
 * constructor calls initView, which inflates that layout and hides the loading and load-fail
 * views. It then wires the subclass's adapter and layout manager into the nested list and sends
 * adapter item clicks to onItemClicked. setData stores the data and, when enabled and non-empty,
 * scrolls the nested list back to its first row. The see-more views are shown or hidden separately
 * through setSeeMoreVisible.
 */
package com.pelnelia.android_v2.modules.share.recycler_list.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.ui.customview.PageLoadFailLayout;

import shop.app.core.module.share.list.recycler.adapter.base.RecyclerItemAdapter;

public abstract class BaseListRecyclerItem<T extends BaseRecyclerItemData> extends
		BaseRecyclerItem<T> {

	public RecyclerView recyclerView;
	public RelativeLayout seeMoreLayout;
	public ImageView seeMoreImage;
	public PageLoadFailLayout loadFailLayout;

	public BaseListRecyclerItem(Context context) {
		super(context);
	}

	public BaseListRecyclerItem(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public BaseListRecyclerItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Runs from the superclass constructor, so getAdapter and getLayoutManager are called before
	 * this subclass's field initializers run.
	 */
	@Override
	public void initView(Context context) {
		super.initView(context);

		RelativeLayout loadingLayout = this.findViewById(R.id.base_loading_layout);
		loadingLayout.setVisibility(View.GONE);
		ImageView ivLoading = this.findViewById(R.id.iv_loading);
		ivLoading.setVisibility(View.GONE);

		seeMoreLayout = this.findViewById(R.id.see_more_layout);
		seeMoreImage = this.findViewById(R.id.see_more_image);

		loadFailLayout = findViewById(R.id.load_fail_layout);
		loadFailLayout
				.setBackgroundResource(R.color.bg_white);
		loadFailLayout.setVisibility(View.GONE);

		recyclerView = this.findViewById(R.id.recyclerView);
		recyclerView.setFocusable(false);

		RecyclerItemAdapter adapter = getAdapter();
		adapter.setOnItemViewClickListener(this::onItemClicked);
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(getLayoutManager());

	}

	/**
	 * Null views are ignored; hidden views use GONE so they take no space.
	 */
	public void setViewVisible(View v, boolean isVisible) {
		if (v != null) {
			v.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void setData(T data) {
		super.setData(data);

		// Skips the scroll when there is no adapter or the adapter has zero items, so an empty
		// list is left as is. Subclasses return false from isScrollToTopEnabled to keep the scroll
		// position across rebinds.
		if (isScrollToTopEnabled() && recyclerView.getAdapter() != null
				&& recyclerView.getAdapter().getItemCount() != 0) {
			recyclerView.scrollToPosition(0);
		}
	}

	public void setSeeMoreVisible(boolean isVisible) {
		setViewVisible(seeMoreLayout, isVisible);
		setViewVisible(seeMoreImage, isVisible);
	}

	public boolean isScrollToTopEnabled() {
		return true;
	}

	public abstract RecyclerItemAdapter getAdapter();

	public abstract RecyclerView.LayoutManager getLayoutManager();

	public void setViewPool(RecyclerView.RecycledViewPool pool) {
		recyclerView.setRecycledViewPool(pool);
		if (this.getLayoutManager() instanceof LinearLayoutManager) {
			((LinearLayoutManager) getLayoutManager())
					.setRecycleChildrenOnDetach(true);
		}
	}

	@Override
	public int getViewRes() {
		return R.layout.layout_base_recycler;
	}

}
