/*
 * Shows one order item as a recycler row built on a ReturnReplaceItemView. getContentView creates
 * that view and setData fills it from the item data. When the item can be returned, setData also
 * adds a click that opens the product return input screen. setData writes into returnReplaceView,
 * so getContentView must have run first.
 */
package com.pelnelia.android_v2.modules.order.order_return.list;

import android.content.Context;
import android.view.View;

import com.pelnelia.android_v2.model.OrderItem;
import com.pelnelia.android_v2.modules.share.recycler_list.item.BaseRecyclerItem;

import app.navigation.IntentNavigator;

public class OrderProductItem<T extends OrderProductItemData> extends BaseRecyclerItem<T> {

    public ReturnReplaceItemView returnReplaceView;

    public OrderProductItem(Context context) {
        super(context);
    }

    @Override
    public void initView(Context context) {
        super.initView(context);
    }

    @Override
    public View getContentView() {
        returnReplaceView = new ReturnReplaceItemView(context);
        return returnReplaceView;
    }

    @Override
    public int getViewRes() {
        return 0;
    }

    @Override
    public void bindView() {

    }

    /**
     * Each call replaces the click, and clearing it when returns are not allowed stops the view
     * from keeping a click left by an earlier setData call.
     */
    @Override
    public void setData(T data) {
        super.setData(data);
        OrderItem item = data.getOrderItem();

        returnReplaceView.setData(item);

        if (item.getCanReturn()) {
            returnReplaceView.setOnClickListener(v -> onReturnClick(item, v));
        } else {
            returnReplaceView.setOnClickListener(null);
        }
    }

    private void onReturnClick(OrderItem item, View v) {
        new IntentNavigator(context).openProductReturnInput(item);
    }
}
