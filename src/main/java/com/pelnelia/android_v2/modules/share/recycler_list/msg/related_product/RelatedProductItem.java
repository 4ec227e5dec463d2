/*
 * Shows a horizontal strip of related products that stays hidden until setData receives a
 * non-empty list. setData fills the title, using a string resource when the data has none, and
 * loads the adapter. setViewAllData, called after setData, records whether a view-all target
 * exists. It turns the arrow, the whole-item click and the adapter's view-all click on or off
 * together. An elastic pull forwards to the view-all listener only when hasViewAll is set, and
 * every path ends in onItemClicked(null).
 */
package com.pelnelia.android_v2.modules.share.recycler_list.msg.related_product;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.share.recycler_list.item.BaseListRecyclerItem;
import com.pelnelia.android_v2.modules.share.recycler_list.msg.list.ProductListMsgData;
import com.pelnelia.android_v2.modules.share.util.Tools;

import app.core.base.common.module.list.shared.adapter.base.RecyclerItemAdapter;
import app.core.base.common.module.product.SingleHorAdapter;

public class RelatedProductItem extends BaseListRecyclerItem<ProductListMsgData> {

    /**
     * Set only by setViewAllData. It stays false until that call, so an elastic pull does nothing
     * before then.
     */
    public boolean hasViewAll;
    public SingleHorAdapter adapter;
    /**
     * Kept from getLayoutManager so the instance given to the RecyclerView stays reachable.
     */
    public LinearLayoutManager layoutManager;
    /**
     * Created in initView. setViewAllData attaches this same instance, so initView must run first.
     */
    public OnClickListener viewAllListener;

    @Override
    public void initView(Context context) {
        super.initView(context);
        setSeeMoreVisible(false);
        // The whole item starts hidden; only setData with a non-empty list makes it visible.
        setVisibility(GONE);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = Tools.dp2px(parent.getContext(), 8);
            }
        });
        viewAllListener = this::onViewAllClicked;
        mRecyclerView.addOnScrollListener(
                Tools.getElasticityViewAllListener(context, adapter, true,
                        Tools.dp2px(context, 75),
                        this::onElasticPullTriggered));
    }


    @Override
    public RecyclerItemAdapter getAdapter() {
        adapter = new SingleHorAdapter(context);
        return adapter;
    }


    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        layoutManager =
                new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        return layoutManager;
    }


    public RelatedProductItem(Context context) {
        super(context);
    }

    public RelatedProductItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelatedProductItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setData(ProductListMsgData data) {
        super.setData(data);
        findViewById(R.id.ll_see_more).setVisibility(VISIBLE);
        TextView titleView = findViewById(R.id.it_product_list_title_tv);
        if(TextUtils.isEmpty(data.getTitle())){
            titleView.setText(R.string.search_page_related_products);
        }else{
            titleView.setText(data.getTitle());
        }

        // On a null or empty list the item hides and returns before setItems, so the adapter keeps
        // whatever items it had.
        if (data.getItemDataList() == null || data.getItemDataList().isEmpty()) {
            setVisibility(GONE);
            return;
        }

        adapter.setItems(data.getItemDataList());
        // The adapter's view-all cell is turned off here. setViewAllData only sets or clears its
        // click listener.
        adapter.setShowViewAll(false);
        setVisibility(VISIBLE);
    }

    /**设置viewall组建等
     */
    public void setViewAllData(Integer viewAllData) {

        // A null argument means no view-all: the arrow is hidden and both click listeners are
        // cleared. The value is stored on the current data, so setData must have run first.
        hasViewAll = viewAllData != null;
        setViewVisible(seeMoreImage, hasViewAll);
        data.setId(viewAllData);

        if (hasViewAll) {
            setOnClickListener(viewAllListener);
            adapter.setOnViewAllClickListener(viewAllListener);
        } else {
            setOnClickListener(null);
            adapter.setOnViewAllClickListener(null);
        }

    }


    private void onViewAllClicked(View v) {
        onItemClicked(null);
    }

    /**
     * Ignored unless hasViewAll is set, so pulling a strip with no view-all target does nothing.
     */
    private void onElasticPullTriggered(View v) {
        if (hasViewAll) {
            viewAllListener.onClick(v);
        }
    }


    @Override
    public void bindView() {

    }
}
