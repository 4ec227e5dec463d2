/*
 * Holds the order item that an OrderProductItem row shows, and reports the list type number for
 * that kind of row.
 */
package com.pelnelia.android_v2.modules.order.order_return.list;

import com.pelnelia.android_v2.model.OrderItem;
import com.pelnelia.android_v2.modules.share.recycler_list.item.BaseRecyclerItemData;

public class OrderProductItemData <T extends OrderItem> extends BaseRecyclerItemData {

    private T orderItem;

    public T getOrderItem() {
        return orderItem;
    }

    public void setOrderItem(T orderItem) {
        this.orderItem = orderItem;
    }

    /**
     * Every instance returns the same number, so all rows built from this data share one type.
     */
    @Override
    public int getType() {
        return 801;
    }
}
