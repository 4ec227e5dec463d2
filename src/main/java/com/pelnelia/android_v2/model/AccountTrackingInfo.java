package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;

/**
 * A tracking number of an order with its carrier.
 */
public class AccountTrackingInfo extends BaseModel {
    /**
     * The number is kept as a string, so leading zeros and letters survive.
     */
    private String number;
    @SerializedName("carrier_name")
    private String carrierName;
    private String url;

    public String getNumber() { return number; }
    public String getCarrierName() { return carrierName; }
    public String getUrl() { return url; }
}
