/*
 * Holds one entry of an order's status history as read from JSON: a status code id and name, a
 * comment, a creation time kept as a string, and whether the customer was notified. Each value is
 * reached through plain getters and setters.
 */
package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;
import com.pelnelia.android_v2.modules.share.base.INotProguard;

import java.io.Serializable;

public class OrderStatusHistory implements Serializable, INotProguard {

	/**
	 * This is fixed at 1 so that Java serialization accepts streams written by other builds, as
	 * long as the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String comment;
	@SerializedName("created_at")
	private String createdAt;
	/**
	 * This is a Boolean wrapper, so it is null, not false, when the key is absent.
	 */
	@SerializedName("customer_notified")
	private Boolean customerNotified;
	@SerializedName("order_status_code_id")
	private Integer orderStatusCodeId;
	@SerializedName("order_status_code_name")
	private String orderStatusCodeName;

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public String getComment() {
		return comment;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public Boolean getCustomerNotified() {
		return customerNotified;
	}

	public Integer getOrderStatusCodeId() {
		return orderStatusCodeId;
	}

	public String getOrderStatusCodeName() {
		return orderStatusCodeName;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public void setCustomerNotified(Boolean customerNotified) {
		this.customerNotified = customerNotified;
	}

	public void setOrderStatusCodeId(Integer orderStatusCodeId) {
		this.orderStatusCodeId = orderStatusCodeId;
	}

	public void setOrderStatusCodeName(String orderStatusCodeName) {
		this.orderStatusCodeName = orderStatusCodeName;
	}
}
