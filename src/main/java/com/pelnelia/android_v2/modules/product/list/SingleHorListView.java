/*
 * Shows one horizontal product strip with a title and a see-more control, built on the shared list
 * item base. getAdapter and getLayoutManager keep what they create in fields, so the rest of the
 * class can reach them. initView adds item spacing and an elastic scroll listener whose view-all
 * action is gated by viewAllEnabled. Callers fill the strip with setData and then turn view-all on
 * or off with setViewAllData.
 */
package com.pelnelia.android_v2.modules.product.list;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.recycler_list.item.BaseListRecyclerItem;
import com.pelnelia.android_v2.modules.share.recycler_list.msg.list.ProductListMsgData;
import com.pelnelia.android_v2.modules.share.util.Tools;

import app.core.main.modules.share.recycler.item.base.adapter.RecyclerItemAdapter;
import app.core.main.modules.share.widget.SingleHorAdapter;

public class SingleHorListView extends BaseListRecyclerItem<ProductListMsgData> {

    public SingleHorAdapter adapter;
    public boolean viewAllEnabled;
    public OnClickListener clickListener;
    public LinearLayoutManager layoutManager;

    public SingleHorListView(Context context) {
        super(context);
    }

    @Override
    public void initView(Context context) {
        super.initView(context);
        setSeeMoreVisible(false);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item, including the first, gets an 8 dp gap on its left.
                outRect.left = Tools.dp2px(parent.getContext(), 8.0F);
            }
        });

        clickListener = this::onSeeMoreClick;

        // The elastic listener gets a 75 dp distance and onViewAllClick as its action; that action
        // does nothing until setViewAllData enables view-all.
        RecyclerView.OnScrollListener scrollListener = Tools.getElasticityViewAllListener(context, adapter, true, Tools.dp2px(context, 75.0F),
                this::onViewAllClick);
        recyclerView.addOnScrollListener(scrollListener);

    }

    @Override
    public void bindView() {

    }

    /**
     * A null category id turns view-all off: the see-more image is hidden and both the strip click
     * and the adapter's view-all click are cleared. The header view calls this after setData, and
     * it writes the id into data.
     */
    public void setViewAllData(Integer categoryId) {
        viewAllEnabled = categoryId != null;

        setViewVisible(seeMoreImage, viewAllEnabled);
        data.setId(categoryId);

        if (viewAllEnabled) {
            setOnClickListener(clickListener);
            adapter.setOnViewAllClickListener(clickListener);
        } else {
            setOnClickListener(null);
            adapter.setOnViewAllClickListener(null);
        }
    }

    @Override
    public void setData(ProductListMsgData data) {
        super.setData(data);
        TextView hor_title_view = (TextView) findViewById(R.id.hor_title_view);

        // An empty or null title falls back to the soppier string.
        if (TextUtils.isEmpty(data.getTitle())) {
            hor_title_view.setText(R.string.soppier);
        } else {
            hor_title_view.setText(data.getTitle());
        }

        // A null or empty item list leaves the adapter and the view's visibility unchanged.
        if (data.getItemDataList() != null && !data.getItemDataList().isEmpty()) {
            adapter.setItemList(data.getItemDataList());
            adapter.setShowFooter(true);
            setVisibility(View.VISIBLE);
        }
    }


    private void onSeeMoreClick(View view) {
        // See-more is reported to the base class as an item click with null.
        onItemClicked(null);
    }


    private void onViewAllClick(View view) {
        if (viewAllEnabled) {
            clickListener.onClick(view);
        }
    }


    @Override
    public RecyclerItemAdapter getAdapter() {
        // A new adapter is created on each call and kept in the field that setData and
        // setViewAllData use.
        return adapter = new SingleHorAdapter(context);
    }


    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }


    public SingleHorListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleHorListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
