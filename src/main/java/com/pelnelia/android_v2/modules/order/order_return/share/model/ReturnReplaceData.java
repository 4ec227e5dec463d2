/*
 * The response body for the return/replace screen. It holds the order items eligible for listing
 * and the return requests already made, each mapped by Gson from its JSON key.
 */
package com.pelnelia.android_v2.modules.order.order_return.share.model;

import com.google.gson.annotations.SerializedName;
import com.pelnelia.android_v2.model.BaseModel;
import com.pelnelia.android_v2.model.OrderItem;

import java.util.List;

public class ReturnReplaceData extends BaseModel {

    /**
     * This list is null, not empty, if the response lacks the key.
     */
    @SerializedName("order_items")
    private List<OrderItem> orderItemList;

    /**
     * Each entry is a full return request with its own items and messages.
     */
    @SerializedName("return_requests")
    private List<ProductReturnInfo> returnRequestList;

    public List<OrderItem> getOrderItemList() {
        return orderItemList;
    }

    public List<ProductReturnInfo> getReturnRequestList() {
        return returnRequestList;
    }

    public void setOrderItemList(List<OrderItem> orderItemList) {
        this.orderItemList = orderItemList;
    }

    public void setReturnRequestList(List<ProductReturnInfo> returnRequestList) {
        this.returnRequestList = returnRequestList;
    }
}
