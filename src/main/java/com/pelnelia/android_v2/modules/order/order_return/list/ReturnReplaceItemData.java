/*
 * Carries one return or replacement record together with its order id, which are the two values
 * ReturnReplaceItem needs to open the return history. It also reports the list type number for
 * that kind of row.
 */
package com.pelnelia.android_v2.modules.order.order_return.list;

import com.pelnelia.android_v2.modules.order.order_return.share.model.ProductReturnInfo;
import com.pelnelia.android_v2.modules.share.recycler_list.item.BaseRecyclerItemData;

public class ReturnReplaceItemData <T extends ProductReturnInfo> extends BaseRecyclerItemData {

    private T returnReplaceData;
    /**
     * Stays 0 until setOrderId is called, because an int field starts at zero.
     */
    private int orderId;

    public int getOrderId() {
        return orderId;
    }

    public T getReturnReplaceData() {
        return returnReplaceData;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setReturnReplaceData(T returnReplaceData) {
        this.returnReplaceData = returnReplaceData;
    }

    @Override
    public int getType() {
        return 803;
    }
}
