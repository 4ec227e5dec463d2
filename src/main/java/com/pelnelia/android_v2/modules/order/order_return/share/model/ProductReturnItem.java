/*
 * One returned line of an order, deserialized by Gson. It links the original order item and adds
 * the quantity being returned, a reason, a comment, attachments, a return type string and an
 * opened flag.
 */
package com.pelnelia.android_v2.modules.order.order_return.share.model;

import com.google.gson.annotations.SerializedName;
import com.pelnelia.android_v2.model.BaseModel;
import com.pelnelia.android_v2.model.OrderItem;

import java.util.List;

public class ProductReturnItem extends BaseModel {

    private List<String> attachments;

    private String comment;

    /**
     * 是否打开返回true，否则返回false
     */
    private boolean opened;

    /**
     * The nested order item supplies the product name, image, price and warranty shown in the item
     * view.
     */
    @SerializedName("order_item")
    private OrderItem orderItem;

    /**
     * New instances start at 1, so an item whose quantity is never set counts as one unit.
     */
    private int quantity=1;

    private String reason;

    /**
     * The return type is kept as a free-form string; no values are checked here.
     */
    @SerializedName("return_type")
    private String returnType;


    public List<String> getAttachments() {
        return attachments;
    }

    public String getComment() {
        return comment;
    }

    public OrderItem getOrderItem() {
        return orderItem;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getReason() {
        return reason;
    }

    public String getReturnType() {
        return returnType;
    }

    /**
     * This is a primitive, so it is false unless it has been set or deserialized as true.
     */
    public boolean isOpened() {
        return opened;
    }

    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    public void setOrderItem(OrderItem orderItem) {
        this.orderItem = orderItem;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }
}
