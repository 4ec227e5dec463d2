/*
 * Describes one shipment of an order as decoded from JSON by Gson. It holds the shipment's state
 * and status name, tracking data in three forms, the shipping service, and the list of PackageItem
 * lines it carries. The accessors only expose the fields, and the class extends BaseModel, so it
 * inherits BaseModel's compareTo.
 */
package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Inside this package the simple name Package means this class, not java.lang.Package, so code
 * here that needs the latter must write its full name.
 */
public class Package extends BaseModel {
	private Integer id;
	private boolean activated;
	@SerializedName("activated_at")
	private String activatedAt;
	/**
	 * These two primitive flags default to false when their keys are missing.
	 */
	@SerializedName("is_digital")
	private boolean isDigital;
	@SerializedName("is_resend")
	private boolean isResend;
	/**
	 * The field keeps the underscore of its JSON key, and its getter and setter follow that
	 * spelling.
	 */
	@SerializedName("shipped_at")
	private String shipped_at;
	@SerializedName("package_items")
	private List<PackageItem> packageItems;
	@SerializedName("shipping_service")
	private ShippingService shippingService;
	/**
	 * State is a numeric code here, while statusName carries text and PackageItem keeps its own
	 * state as a String.
	 */
	private Integer state;
	@SerializedName("status_name")
	private String statusName;
	private String tracking;
	@SerializedName("tracking_info")
	private TrackingInfo trackingInfo;
	@SerializedName("tracking_numbers")
	private List<TrackingNumber> trackingNumbers;

	public Integer getId() {
		return id;
	}

	public String getActivatedAt() {
		return activatedAt;
	}

	public List<PackageItem> getPackageItems() {
		return packageItems;
	}

	public String getShipped_at() {
		return shipped_at;
	}

	public ShippingService getShippingService() {
		return shippingService;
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

	public List<TrackingNumber> getTrackingNumbers() {
		return trackingNumbers;
	}

	public boolean isActivated() {
		return activated;
	}

	public boolean isDigital() {
		return isDigital;
	}

	public boolean isResend() {
		return isResend;
	}

	public void setPackageItems(List<PackageItem> packageItems) {
		this.packageItems = packageItems;
	}

	public void setResend(boolean isResend) {
		this.isResend = isResend;
	}

	public void setShipped_at(String shipped_at) {
		this.shipped_at = shipped_at;
	}

	public void setShippingService(ShippingService shippingService) {
		this.shippingService = shippingService;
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

	public void setTrackingNumbers(List<TrackingNumber> trackingNumbers) {
		this.trackingNumbers = trackingNumbers;
	}

}
