/*
 * Describes one Spoint history entry from JSON: a point value, reason, status and comment, plus an
 * optional linked order, gift card, gift product and shipping address. The nested GiftCard,
 * SpointGiftProductInfo and Address objects are deserialized by Gson together with the record.
 * Apart from getCreatedAtStr, which reformats the timestamp through TimeFormatUtils, the class
 * only stores and returns values.
 */
package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;
import com.pelnelia.android_v2.modules.main.account.spoint.model.SpointGiftProductInfo;
import com.pelnelia.android_v2.modules.share.util.TimeFormatUtils;

public class SpointRecord extends BaseModel {
    /**
     * Primitive boolean, so it reads false when the key is absent instead of null.
     */
    private boolean active;
    private String comment;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("gift_card")
    private GiftCard giftCard;
    @SerializedName("gift_product")
    private SpointGiftProductInfo giftProduct;
    /**
     * The order amount, like the point value, arrives as a string; any numeric work needs parsing
     * by the caller.
     */
    @SerializedName("order_amount")
    private String orderAmount;
    @SerializedName("order_id")
    private Integer orderId;
    private String point;
    private String reason;
    @SerializedName("shipping_address")
    private Address shippingAddress;
    @SerializedName("shipping_module")
    private String shippingModule;
    private String status;

    public String getComment() {
        return comment;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Parses the API timestamp with apiStrTimeToDate and renders it with stringTime on every call;
     * nothing is cached, so a new value passed to setCreatedAt shows up in the next result.
     */
    public String getCreatedAtStr() {
        return TimeFormatUtils.stringTime(TimeFormatUtils.apiStrTimeToDate(createdAt));
    }

    public GiftCard getGiftCard() {
        return giftCard;
    }

    /**
     * This field has no setter, so within this class it is only filled by deserialization.
     */
    public SpointGiftProductInfo getGiftProduct() {
        return giftProduct;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public String getPoint() {
        return point;
    }

    public String getReason() {
        return reason;
    }

    public Address getShippingAddress() {
        return shippingAddress;
    }

    public String getShippingModule() {
        return shippingModule;
    }

    public String getStatus() {
        return status;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setGiftCard(GiftCard giftCard) {
        this.giftCard = giftCard;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setShippingAddress(Address shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public void setShippingModule(String shippingModule) {
        this.shippingModule = shippingModule;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
