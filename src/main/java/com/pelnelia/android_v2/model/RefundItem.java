/*
 * Holds one refunded order line as Gson reads it: product ids, name, image, quantity and a
 * discounted unit price, with getters only.
 */
package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;
import java.math.BigDecimal;

/**
 * One refunded line of an order.
 */
public class RefundItem extends BaseModel {
    @SerializedName("product_id")
    private Integer productId;
    @SerializedName("standard_product_id")
    private Integer standardProductId;
    private String name;
    @SerializedName("product_image_url")
    private String productImageUrl;
    private Integer quantity;
    /**
     * Per unit, after the discount, as unit_price_with_discount in the JSON.
     */
    @SerializedName("unit_price_with_discount")
    private BigDecimal unitPriceWithDiscount;
    /**
     * Read from used_usd; being primitive, it is false when the key is absent.
     */
    @SerializedName("used_usd")
    private boolean usedUsd;

    public Integer getProductId() { return productId; }
    public Integer getStandardProductId() { return standardProductId; }
    public String getName() { return name; }
    public String getProductImageUrl() { return productImageUrl; }
    public Integer getQuantity() { return quantity; }
    public BigDecimal getUnitPriceWithDiscount() { return unitPriceWithDiscount; }
    public boolean isUsedUsd() { return usedUsd; }
}
