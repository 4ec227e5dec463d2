/*
 * Carries a tracking lookup reply: order state, status name, shipping time, proof and link
 * strings, and a nested TrackingInfo with the detailed events. Gson fills the private fields by
 * reflection, matching the snake_case keys given in the annotations.
 */
package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;

public class TrackingInfoResponse extends BaseModel {
    /**
     * Has a getter but no setter, so only deserialization or code in this class can fill it.
     */
    private String errors;
    private String link;
    @SerializedName("order_proofs")
    private String orderProofs;
    @SerializedName("shipped_at")
    private String shippedAt;
    /**
     * Boxed, so a reply without a state stays null instead of reading as 0.
     */
    private Integer state;
    @SerializedName("status_name")
    private String statusName;
    private String tracking;
    /**
     * Nested object parsed with TrackingInfo's own hyphenated key mapping.
     */
    @SerializedName("tracking_info")
    private TrackingInfo trackingInfo;

    public String getErrors() {
        return errors;
    }

    public String getLink() {
        return link;
    }

    public String getOrderProofs() {
        return orderProofs;
    }

    public String getShippedAt() {
        return shippedAt;
    }

    public Integer getState() {
        return state;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getTracking() {
        return tracking;
    }

    public TrackingInfo getTrackingInfo() {
        return trackingInfo;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setOrderProofs(String orderProofs) {
        this.orderProofs = orderProofs;
    }

    public void setShippedAt(String shippedAt) {
        this.shippedAt = shippedAt;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setTracking(String tracking) {
        this.tracking = tracking;
    }

    public void setTrackingInfo(TrackingInfo trackingInfo) {
        this.trackingInfo = trackingInfo;
    }
}
