/*
 * Holds one product line inside a package as Gson reads it from JSON, exposed through plain
 * getters and setters. It implements Serializable directly and, unlike Package, does not extend
 * BaseModel.
 */
package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PackageItem implements Serializable {
	/**
	 * This is pinned at 1 so that serialized copies stay readable across builds while the fields
	 * remain compatible.
	 */
	private static final long serialVersionUID = 1L;
	@SerializedName("display_status")
	private String displayStatus;
	private String model;
	private String name;
	@SerializedName("product_id")
	private Integer productId;
	@SerializedName("product_image_url")
	private String productImageUrl;
	/**
	 * This is an Integer, unlike the BigDecimal quantity in OrderItem, so Gson rejects a
	 * fractional JSON value here with a parse error instead of storing it.
	 */
	private Integer quantity;
	@SerializedName("standard_product_id")
	private Integer standardProductId;
	/**
	 * This is a string state, whereas Package stores its state as an Integer code.
	 */
	private String state;
	@SerializedName("variant_type_values")
	private String variantTypeValues;

	public String getDisplayStatus() {
		return displayStatus;
	}

	public String getModel() {
		return model;
	}

	public String getName() {
		return name;
	}

	public Integer getProductId() {
		return productId;
	}

	public String getProductImageUrl() {
		return productImageUrl;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public Integer getStandardProductId() {
		return standardProductId;
	}

	public String getState() {
		return state;
	}

	public String getVariantTypeValues() {
		return variantTypeValues;
	}

	public void setDisplayStatus(String displayStatus) {
		this.displayStatus = displayStatus;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	public void setProductImageUrl(String productImageUrl) {
		this.productImageUrl = productImageUrl;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	public void setStandardProductId(Integer standardProductId) {
		this.standardProductId = standardProductId;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setVariantTypeValues(String variantTypeValues) {
		this.variantTypeValues = variantTypeValues;
	}
}
