package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;

/**
 * The stock part of a SKU that the detail page loads after the product itself.
 */
public class ProductSkuInfo extends BaseModel {
    /**
     * Shown as sent; no count is parsed from it.
     */
    @SerializedName("display_inventory")
    private String displayInventory;
    @SerializedName("ship_time")
    private String shipTime;
    /**
     * Boxed, so null (the key is missing) is distinct from false.
     */
    @SerializedName("out_of_stock")
    private Boolean outOfStock;

    public String getDisplayInventory() { return displayInventory; }
    public String getShipTime() { return shipTime; }
    public Boolean getOutOfStock() { return outOfStock; }
}
