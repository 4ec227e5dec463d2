/*
 * Shows recently viewed products as a horizontal strip with a fixed title, an arrow, a view-all
 * layout and a load-failure panel. setProductList wraps a list in a RecentlyViewItemData and
 * passes it to setData. setData picks which panel to show from the view type of the first entry,
 * then hands the list to the adapter. The view-all layout, the adapter's view-all cell and the
 * elastic scroll listener share one listener that calls onItemClicked(null). The retry button may
 * ask MemoryCache to refresh and then shows the loading state.
 */
package com.pelnelia.android_v2.modules.share.recycler_list.msg.recently_view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.recycler_list.item.BaseListRecyclerItem;
import com.pelnelia.android_v2.modules.share.util.Tools;

import app.core.base.common.module.MemoryCache;
import app.core.base.common.module.list.shared.adapter.base.RecyclerItemAdapter;
import app.core.base.common.module.list.shared.recent.RecentlyViewAdapter;

import java.util.List;

public class RecentlyViewItem extends BaseListRecyclerItem<RecentlyViewItemData> {

    /**
     * Assigned in getAdapter, which must run before initView reads it.
     */
    public RecentlyViewAdapter adapter;
    public LinearLayout viewAllLayout;
    public TextView titleView;

    @Override
    public void initView(Context context) {
        super.initView(context);
        viewAllLayout = findViewById(R.id.ll_see_more);
        titleView = findViewById(R.id.it_product_list_title_tv);
        // Replaces the arrow reference with the view found here before making it visible.
        seeMoreImage = findViewById(R.id.iv_right);
        setViewVisible(seeMoreLayout, false);
        setViewVisible(seeMoreImage, true);
        titleView.setText(R.string.order_page_info_recently_view);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = Tools.dp2px(parent.getContext(), 8);
            }
        });
        // One listener instance serves the layout, the adapter and the scroll listener, so all
        // three behave alike.
        View.OnClickListener viewAllListener = this::onViewAllClicked;
        viewAllLayout.setOnClickListener(viewAllListener);
        adapter.setViewAllClickListener(viewAllListener);
        loadFailLayout.setOnErrorButtonClickListener(v -> onRetryClicked(context, v));
        // Gives the failure panel a fixed height of 217dp.
        loadFailLayout.getLayoutParams().height =
                Tools.dp2px(context, 217);
        mRecyclerView.addOnScrollListener(
                Tools.getElasticityViewAllListener(context, adapter, true,
                        Tools.dp2px(context, 75),
                        viewAllListener));
    }


    @Override
    public RecyclerItemAdapter getAdapter() {
        adapter = new RecentlyViewAdapter(context);
        return adapter;
    }

    public void setProductList(List<RecentlyViewSPUData> productList) {
        RecentlyViewItemData data = new RecentlyViewItemData();
        data.setData(productList);
        setData(data);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }


    public RecentlyViewItem(Context context) {
        super(context);
    }

    public RecentlyViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecentlyViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the last object passed to setData, including one built by setProductList.
     */
    public RecentlyViewItemData getViewData() {
        return data;
    }

    @Override
    public void setData(RecentlyViewItemData data) {
        super.setData(data);
        // Only the first entry's view type is checked. An empty list maps to 0 and falls to
        // default, so neither panel changes visibility and the previous state stays on screen.
        // Type 1 shows the list, -1 shows the failure view and hides the list, and any other type
        // also leaves visibility alone.
        switch (data.getData().isEmpty() ? 0 : data.getData().get(0).getViewType()) {
            case 1:
                if (!data.getData().isEmpty()) {
                    loadFailLayout.setVisibility(View.GONE);
                }
                mRecyclerView.setVisibility(View.VISIBLE);
                break;
            case -1:
                loadFailLayout.setVisibility(VISIBLE);
                loadFailLayout.showLoadFailView();
                mRecyclerView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // The adapter receives the list in every case, including the failure and empty ones.
        adapter.setItems(data.getData());
    }

    /**
     * The loading view is shown whether or not canRefreshRecentlyView allowed a refresh to start.
     */
    private void onRetryClicked(Context context,View v) {
        if (MemoryCache.getInstance().canRefreshRecentlyView())
            MemoryCache.getInstance().refreshRecentlyView(context, 12);
        loadFailLayout.showLoadingView();
    }


    private void onViewAllClicked(View v) {
        onItemClicked(null);
    }


    @Override
    public void bindView() {

    }
}
