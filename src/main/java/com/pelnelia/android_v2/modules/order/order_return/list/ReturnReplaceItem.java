/*
 * Shows one return or replacement record as a recycler row built on a ReturnReplaceItemView.
 * getContentView creates the view, and setData fills it with the record from the item data.
 * setData also adds a click that opens the return history for that order and record. setData
 * writes into returnReplaceView, so getContentView must have run first.
 */
package com.pelnelia.android_v2.modules.order.order_return.list;

import android.content.Context;
import android.view.View;

import com.pelnelia.android_v2.modules.order.order_return.share.model.ProductReturnInfo;
import com.pelnelia.android_v2.modules.share.recycler_list.item.BaseRecyclerItem;

import app.navigation.IntentNavigator;

public class ReturnReplaceItem<T extends ReturnReplaceItemData> extends BaseRecyclerItem<T> {

    public ReturnReplaceItemView returnReplaceView;

    public ReturnReplaceItem(Context context) {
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

    @Override
    public void setData(T data) {
        super.setData(data);

        ProductReturnInfo model = data.getReturnReplaceData();
        returnReplaceView.setData(model);
        // The click is set on every bind and captures this bind's data and model, so a later
        // setData replaces it.
        returnReplaceView.setOnClickListener(v -> onReturnReplaceClick(data, model, v));
    }

    /**
     * The history screen gets two ids: the order id from the item data and the record's own id
     * from the model.
     */
    private void onReturnReplaceClick(ReturnReplaceItemData data, ProductReturnInfo model, View v) {
        new IntentNavigator(context).openReturnHistory(data.getOrderId(), model.getId());
    }
}
