/*
 * Shows a horizontal strip of wish-list products under a title that carries the total count, plus
 * a "view all" path. setData fills the title and the adapter. It turns the see-more arrow, the
 * adapter's view-all cell and a whole-item click on only when the list has more than 12 entries.
 * The view-all cell, the item click and the elastic scroll listener all end in
 * onItemClicked(null). initView and setData both read the adapter that getAdapter creates, so
 * getAdapter must run before either.
 */
package com.pelnelia.android_v2.modules.share.recycler_list.item.wish_list;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.model.WishListData;
import com.pelnelia.android_v2.modules.share.recycler_list.item.BaseListRecyclerItem;
import com.pelnelia.android_v2.modules.share.util.Tools;

import app.core.base.common.module.list.item.wishlist.WishListAdapter;
import app.core.base.common.module.list.shared.adapter.base.RecyclerItemAdapter;

public class WishListItem extends BaseListRecyclerItem<WishListData> {

    /**
     * Assigned only in getAdapter. The item decoration, the scroll listener and setData all read
     * this same instance.
     */
    public WishListAdapter adapter;
    public TextView totalNumView;

    @Override
    public void initView(Context context) {
        super.initView(context);
        findViewById(R.id.ll_see_more).setVisibility(VISIBLE);
        totalNumView = findViewById(R.id.it_product_list_title_tv);
        setViewVisible(seeMoreLayout, false);
        setViewVisible(seeMoreImage, false);
        // Every item gets an 8dp left gap. Only the last position also gets an 8dp right gap, and
        // not when its view type is 1. With 5 items, positions 0 to 3 get only the left gap;
        // position 4 gets both unless it is type 1.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = Tools.dp2px(context, 8);
                final int characterIndex = parent.getChildAdapterPosition(view);
                if (characterIndex == adapter.getItemCount() - 1 &&
                        adapter.getItemViewType(characterIndex) != 1) {
                    outRect.right = Tools.dp2px(context, 8);
                }
            }
        });

        adapter.setOnViewAllClickListener(this::onViewAllClicked);

        // The elastic listener is given the adapter, false and a 75dp distance. Its callback opens
        // the list the same way the view-all cell does.
        mRecyclerView.addOnScrollListener(
                Tools.getElasticityViewAllListener(context, adapter, false,
                        Tools.dp2px(context, 75), this::onElasticPullTriggered));
    }

    @Override
    public RecyclerItemAdapter getAdapter() {
        // Sets the field as a side effect; initView and setData both depend on it having run.
        adapter = new WishListAdapter(context);
        return adapter;
    }


    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }


    public WishListItem(Context context) {
        super(context);
    }

    public WishListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WishListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setData(WishListData data) {
        super.setData(data);
        // The title shows getTotalNum from the data, not the size of the list passed to the
        // adapter.
        totalNumView.setText(String.format(context.getString(R.string.wish_list_total), data.getTotalNum()));
        // The same threshold of 12 drives three switches. With 13 items the arrow, the adapter's
        // view-all cell and the item click are all on. With 12 or fewer they are all off.
        setViewVisible(seeMoreImage, data.getItemDataList().size() > 12);
        adapter.setShowViewAll(data.getItemDataList().size() > 12);
        adapter.setItems(data.getItemDataList());
        // The listener is cleared in the else branch so a click set for earlier, longer data does
        // not carry over.
        if (data.getItemDataList().size() > 12) {
            setOnClickListener(this::onExpandClicked);
        } else {
            setOnClickListener(null);
        }
    }

    @Override
    public boolean isScrollToTopEnabled() {
        return false;
    }


    /**
     * All three entry points pass null, so the handler cannot tell which one fired.
     */
    private void onViewAllClicked(View v) {
        onItemClicked(null);
    }

    private void onExpandClicked(View v) {
        onItemClicked(null);
    }

    private void onElasticPullTriggered(View v) {
        onItemClicked(null);
    }

    /**
     * Static accessor for the adapter field; it is null until that item's getAdapter has run.
     */
    public static WishListAdapter adapterOf(WishListItem viewHolder) {

        return viewHolder.adapter;

    }

    @Override
    public void bindView() {

    }
}
