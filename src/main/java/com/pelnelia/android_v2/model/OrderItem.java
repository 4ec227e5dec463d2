/*
 * Holds one line of an order as decoded from JSON. Gson fills the fields by reflection, matching
 * each @SerializedName key or, where there is none, the field's own name. The getters and setters
 * only read and write those fields, with no checks or conversion. A key missing from the payload
 * therefore leaves a wrapper field null and a primitive field false. The one piece of behaviour is
 * compareTo, which orders items by their gift flag and passes every other comparison to BaseModel.
 */
package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class OrderItem extends BaseModel {
	// Fields
	private Integer id;
	private Boolean available;
	private String brand;
	@SerializedName("can_return")
	private Boolean canReturn;
	@SerializedName("cant_return_reason")
	private String cantReturnReason;
	@SerializedName("is_low_profi")
	private Boolean isLowProfi;
	@SerializedName("is_oem")
	private Boolean isOem;
	private String category;
	private Boolean isReview = false;
	@SerializedName("on_sale")
	private Boolean onSale;
	@SerializedName("order_id")
	private Integer orderId;
	@SerializedName("product_id")
	private Integer productId;
	private String model;
	@SerializedName("product_image_url")
	private String productImageUrl;
	private String channel;
	@SerializedName("channel_id")
	private Integer channelId;
	@SerializedName("standard_product_id")
	private Integer standardProductId;
	private String coupon;
	@SerializedName("review_bonus_points")
	private Integer reviewBonusPoints;
	/**
	 * Money and quantity values below use BigDecimal, so a value such as 19.99 is kept exactly
	 * instead of being rounded to the nearest double. Any of them is null when its key is missing.
	 */
	@SerializedName("shipping_from")
	private BigDecimal shippingFrom;
	@SerializedName("updated_at")
	private String updatedAt;
	@SerializedName("unit_price")
	private BigDecimal unitPrice;
	@SerializedName("unit_price_after_exchange")
	private BigDecimal unitPriceAfterExchange;
	@SerializedName("unit_price_with_discount")
	private BigDecimal unitPriceWithDiscount;
	@SerializedName("return_quantity")
	private BigDecimal returnQuantity;

	@SerializedName("return_quantity_to_warehouse")
	private BigDecimal returnQuantityToWarehouse;

	/**
	 * Quantity is a BigDecimal here, while PackageItem holds its quantity as an Integer, so code
	 * that moves counts between the two must convert them.
	 */
	private BigDecimal quantity;
	private String name;
	/**
	 * The JSON key is gift and the getter and setter use the name Gift, while the field itself is
	 * isGift.
	 */
	@SerializedName("gift")
	private Boolean isGift;
	@SerializedName("created_at")
	private String createdAt;
	@SerializedName("fr_name")
	private String frName;
	/**
	 * Primitive flags such as this one default to false, so an absent key cannot be told apart
	 * from an explicit false.
	 */
	@SerializedName("used_usd")
	private boolean usedUsd;
	@SerializedName("variant_type_values")
	private String variantTypeValues;
	@SerializedName("is_digital_product")
	private boolean isDigitalProduct = false;

	private String variant;
	private String warranty;


	private boolean clearance;

	/**
	 * This is null when the payload has no property_tags key, while an empty JSON array gives an
	 * empty list instead.
	 */
	@SerializedName("property_tags")
	private List<PropertyTag> propertyTags;
	@SerializedName("display_status")
	private String displayStatus;
	@SerializedName("resend_quantity")
	private BigDecimal resendQuantity;
	private BigDecimal weight;

	public Integer getId() {

		return id;

	}


	public Boolean getAvailable() {
		return available;
	}

	public String getBrand() {
		return brand;
	}

	public Boolean getCanReturn() {
		return canReturn;
	}

	public String getCantReturnReason() {
		return cantReturnReason;
	}

	public String getCategory() {
		return category;
	}

	public String getChannel() {
		return channel;
	}

	public Integer getChannelId() {
		return channelId;
	}

	public String getCoupon() {
		return coupon;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public String getDisplayStatus() {
		return displayStatus;
	}

	public String getFrName() {
		return frName;
	}

	/**
	 * This can return null, and compareTo treats null as not a gift.
	 */
	public Boolean getGift() {
		return isGift;
	}

	public Boolean getLowProfi() {
		return isLowProfi;
	}

	public String getModel() {
		return model;
	}

	public String getName() {
		return name;
	}

	public Boolean getOem() {
		return isOem;
	}

	public Boolean getOnSale() {
		return onSale;
	}

	public Integer getOrderId() {
		return orderId;
	}

	public Integer getProductId() {
		return productId;
	}

	public String getProductImageUrl() {
		return productImageUrl;
	}

	public List<PropertyTag> getPropertyTags() {
		return propertyTags;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public BigDecimal getResendQuantity() {
		return resendQuantity;
	}

	public BigDecimal getReturnQuantity() {
		return returnQuantity;
	}

	public BigDecimal getReturnQuantityToWarehouse() {
		return returnQuantityToWarehouse;
	}

	public Integer getReviewBonusPoints() {
		return reviewBonusPoints;
	}

	public BigDecimal getShippingFrom() {
		return shippingFrom;
	}

	public Integer getStandardProductId() {
		return standardProductId;
	}

	public BigDecimal getUnitPrice() {
		return unitPrice;
	}

	public BigDecimal getUnitPriceAfterExchange() {
		return unitPriceAfterExchange;
	}

	public BigDecimal getUnitPriceWithDiscount() {
		return unitPriceWithDiscount;
	}

	public String getUpdatedAt() {
		return updatedAt;
	}

	public String getVariant() {
		return variant;
	}

	public String getVariantTypeValues() {
		return variantTypeValues;
	}

	public String getWarranty() {
		return warranty;
	}

	public BigDecimal getWeight() {
		return weight;
	}

	public boolean isClearance() {
		return clearance;
	}

	public boolean isDigitalProduct() {
		return isDigitalProduct;
	}

	public boolean isUsedUsd() {
		return usedUsd;
	}

	public void setAvailable(Boolean available) {
		this.available = available;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setCanReturn(Boolean canReturn) {
		this.canReturn = canReturn;
	}

	public void setCantReturnReason(String cantReturnReason) {
		this.cantReturnReason = cantReturnReason;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setChannelId(Integer channelId) {
		this.channelId = channelId;
	}

	public void setCoupon(String coupon) {
		this.coupon = coupon;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public void setDisplayStatus(String displayStatus) {
		this.displayStatus = displayStatus;
	}

	public void setFrName(String frName) {
		this.frName = frName;
	}

	public void setGift(Boolean isGift) {
		this.isGift = isGift;
	}

	public void setLowProfi(Boolean isLowProfi) {
		this.isLowProfi = isLowProfi;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOem(Boolean isOem) {
		this.isOem = isOem;
	}

	public void setOnSale(Boolean onSale) {
		this.onSale = onSale;
	}

	public void setOrderId(Integer orderId) {
		this.orderId = orderId;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	public void setProductImageUrl(String productImageUrl) {
		this.productImageUrl = productImageUrl;
	}

	public void setPropertyTags(List<PropertyTag> propertyTags) {
		this.propertyTags = propertyTags;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public void setResendQuantity(BigDecimal resendQuantity) {
		this.resendQuantity = resendQuantity;
	}

	public void setReturnQuantity(BigDecimal returnQuantity) {
		this.returnQuantity = returnQuantity;
	}

	public void setReturnQuantityToWarehouse(BigDecimal returnQuantityToWarehouse) {
		this.returnQuantityToWarehouse = returnQuantityToWarehouse;
	}

	public void setReviewBonusPoints(Integer reviewBonusPoints) {
		this.reviewBonusPoints = reviewBonusPoints;
	}

	public void setShippingFrom(BigDecimal shippingFrom) {
		this.shippingFrom = shippingFrom;
	}

	public void setStandardProductId(Integer standardProductId) {
		this.standardProductId = standardProductId;
	}

	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}

	public void setUpdatedAt(String updatedAt) {
		this.updatedAt = updatedAt;
	}


	public void setVariant(String variant) {
		this.variant = variant;
	}

	public void setVariantTypeValues(String variantTypeValues) {
		this.variantTypeValues = variantTypeValues;
	}

	public void setWeight(BigDecimal weight) {
		this.weight = weight;
	}

	/**
	 * Orders items so that non-gifts come before gifts. The result is -1, 0 or 1 from the gift
	 * flags alone, and no other field, such as price or name, plays any part.
	 */
	@Override
	public int compareTo(BaseModel instance) {
		// Only another OrderItem is compared by gift flag; any other BaseModel goes to the
		// inherited comparison.
		if (instance instanceof OrderItem) {
			OrderItem other = (OrderItem) instance;
			// A null flag counts as false, so an item from JSON without a gift key sorts with the
			// non-gifts.
			boolean isThisGift = this.getGift() == null ? false : this.getGift()
					.booleanValue();
			boolean isOtherGift = other.getGift() == null ? false : other
					.getGift().booleanValue();
			// Two gifts or two non-gifts compare equal, so a stable sort such as Collections.sort
			// keeps their incoming order.
			if (isThisGift == isOtherGift) {
				return 0;
			} else if (!isThisGift) {
				// Example: if this item has gift=false and the other has gift=true, this branch
				// returns -1 and this item sorts first. With the two swapped, the else branch
				// returns 1.
				return -1;
			} else {
				return 1;
			}
		} else {
			return super.compareTo(instance);
		}
	}


}
