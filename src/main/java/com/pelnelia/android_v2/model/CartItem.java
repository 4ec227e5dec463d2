/*
 * Holds one cart line as Gson reads it from the server, with JSON keys mapped by @SerializedName
 * to the fields. Prices, taxes and display flags are read through getters, four of which implement
 * IPriceCartItem so price code can treat the line through that interface. quantity is the only
 * field with a setter, so a changed count can be kept on the object.
 */
package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

/**
 * One product line of the cart. Prices are per unit; formerPrice is the price before the
 * promotion (shown struck through when higher), discount the store discount on the line.
 */
public class CartItem extends BaseModel implements IPriceCartItem {
    /**
     * Wrapper types such as Integer and Boolean stay null when the server omits the key, so
     * callers must check them before unboxing.
     */
    private Integer id;
    @SerializedName("product_id")
    private Integer productId;
    @SerializedName("standard_product_id")
    private Integer standardProductId;
    private Integer quantity;
    /**
     * Kept as sent under quantity_limited; nothing here compares it with quantity.
     */
    @SerializedName("quantity_limited")
    private Integer quantityLimited;
    private String name;
    @SerializedName("product_image_url")
    private String productImageUrl;
    /**
     * BigDecimal keeps decimal amounts exact, so sums of prices pick up no binary rounding.
     */
    private BigDecimal price;
    @SerializedName("former_price")
    private BigDecimal formerPrice;
    @SerializedName("former_price_with_ehf")
    private BigDecimal formerPriceWithEhf;
    @SerializedName("price_with_ehf")
    private BigDecimal priceWithEhf;
    @SerializedName("ehf_tax")
    private BigDecimal ehfTax;
    @SerializedName("deposit_tax")
    private BigDecimal depositTax;
    private BigDecimal discount;
    /**
     * Primitive flags such as this default to false when the key is absent, unlike the Boolean
     * fields below.
     */
    @SerializedName("is_special_ehf_display")
    private boolean isSpecialEhfDisplay;
    @SerializedName("earn_spoints")
    private Integer earnSpoints;
    @SerializedName("processing_time")
    private String processingTime;
    @SerializedName("local_delivery_only")
    private Boolean localDeliveryOnly;
    @SerializedName("property_tags")
    private List<PropertyTag> propertyTags;
    private Boolean gift;
    @SerializedName("discount_tag")
    private String discountTag;
    @SerializedName("stock_limit")
    private String stockLimit;
    @SerializedName("plus_membership_saved")
    private String plusMembershipSaved;
    @SerializedName("is_plus_price")
    private boolean isPlusPrice;
    @SerializedName("is_plus_product")
    private boolean isPlusProduct;

    public Integer getId() { return id; }
    public Integer getProductId() { return productId; }
    public Integer getStandardProductId() { return standardProductId; }
    public Integer getQuantity() { return quantity; }
    /**
     * The only setter: quantity can change after parsing, while every other field keeps what the
     * server sent.
     */
    public void setQuantity(Integer quantity) { this.quantity = quantity; }
    public Integer getQuantityLimited() { return quantityLimited; }
    public String getName() { return name; }
    public String getProductImageUrl() { return productImageUrl; }
    @Override
    public BigDecimal getPrice() { return price; }
    public BigDecimal getFormerPrice() { return formerPrice; }
    public BigDecimal getFormerPriceWithEhf() { return formerPriceWithEhf; }
    @Override
    public BigDecimal getPriceWithEhf() { return priceWithEhf; }
    @Override
    public BigDecimal getEhfTax() { return ehfTax; }
    public BigDecimal getDepositTax() { return depositTax; }
    public BigDecimal getDiscount() { return discount; }
    @Override
    public boolean isSpecialEhfDisplay() { return isSpecialEhfDisplay; }
    public Integer getEarnSpoints() { return earnSpoints; }
    public String getProcessingTime() { return processingTime; }
    public Boolean getLocalDeliveryOnly() { return localDeliveryOnly; }
    public List<PropertyTag> getPropertyTags() { return propertyTags; }
    public Boolean getGift() { return gift; }
    public String getDiscountTag() { return discountTag; }
    public String getStockLimit() { return stockLimit; }
    public String getPlusMembershipSaved() { return plusMembershipSaved; }
    public boolean isPlusPrice() { return isPlusPrice; }
    public boolean isPlusProduct() { return isPlusProduct; }
}
