/*
 * Holds one completed refund as parsed by Gson: description, reason, refund date string, total, a
 * type symbol, downLink and the refunded items, each with a plain getter and setter.
 */
package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

/**
 * 退款成功的退货 mode
 *
 */
public class Refund extends BaseModel {

    private String  desc;

    @SerializedName("down_link")
    private String  downLink;

    private String  reason;

    /**
     * The list reference is stored and returned as is; null when the key is absent.
     */
    @SerializedName("refund_items")
    private List<RefundItem> refundItems;

    /**
     * Kept as the raw string from JSON; nothing here parses it into a date.
     */
    @SerializedName("refund_on")
    private String  refundOn;

    private BigDecimal total;

    @SerializedName("type_sym")
    private String  typeSym;

    public String getDesc() {
        return desc;
    }

    public String getDownLink() {
        return downLink;
    }

    public String getReason() {
        return reason;
    }

    public List<RefundItem> getRefundItems() {
        return refundItems;
    }

    public String getRefundOn() {
        return refundOn;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public String getTypeSym() {
        return typeSym;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDownLink(String downLink) {
        this.downLink = downLink;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRefundItems(List<RefundItem> refundItems) {
        this.refundItems = refundItems;
    }

    public void setRefundOn(String refundOn) {
        this.refundOn = refundOn;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public void setTypeSym(String typeSym) {
        this.typeSym = typeSym;
    }
}
