/*
 * Holds one shipment's tracking details as Gson reads them from JSON keys written with hyphens,
 * such as "expected-delivery-date", plus the list of significant events. Every value, dates
 * included, stays a raw string, so any parsing or formatting is left to the caller. Implementing
 * Serializable lets the object be put into a Bundle or Intent extra.
 */
package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;
import com.pelnelia.android_v2.modules.share.base.INotProguard;

import java.io.Serializable;
import java.util.List;

public class TrackingInfo implements Serializable, INotProguard {
    /**
     * Returns the same value as the serialVersionUID field below; the two must stay equal so
     * callers see the version serialization actually uses.
     */
    public static long getSerialVersionUID() {
        return 1L;
    }

    /**
     * Stays at 1 so serialized copies still load after compatible changes such as added fields, as
     * long as this value is left alone.
     */
    private static final long serialVersionUID = 1L;
    @SerializedName("current-date")
    private String currentDate;
    @SerializedName("customer-ref-1")
    private String customerRef1;
    @SerializedName("destination-postal-id")
    private String destinationPostalId;
    @SerializedName("expected-delivery-date")
    private String expectedDeliveryDate;
    @SerializedName("mailed-by-customer-number")
    private String mailedByCustomerNumber;
    @SerializedName("service-name")
    private String serviceName;
    @SerializedName("service-name-2")
    private String serviceName2;
    /**
     * Gson leaves this null, not empty, when the key is missing from the JSON, so callers must
     * check it before iterating.
     */
    @SerializedName("significant-events")
    private List<SignificantEvent> significantEvents;

    public String getCurrentDate ( ) {
        return currentDate;
    }

    public String getCustomerRef1 ( ) {
        return customerRef1;
    }

    public String getDestinationPostalId ( ) {
        return destinationPostalId;
    }

    public String getExpectedDeliveryDate ( ) {
        return expectedDeliveryDate;
    }

    public String getMailedByCustomerNumber ( ) {
        return mailedByCustomerNumber;
    }

    public String getServiceName ( ) {
        return serviceName;
    }

    public String getServiceName2 ( ) {
        return serviceName2;
    }

    public List<SignificantEvent> getSignificantEvents ( ) {
        return significantEvents;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public void setCustomerRef1(String customerRef1) {
        this.customerRef1 = customerRef1;
    }

    public void setDestinationPostalId(String destinationPostalId) {
        this.destinationPostalId = destinationPostalId;
    }

    public void setExpectedDeliveryDate(String expectedDeliveryDate) {
        this.expectedDeliveryDate = expectedDeliveryDate;
    }

    public void setMailedByCustomerNumber(String mailedByCustomerNumber) {
        this.mailedByCustomerNumber = mailedByCustomerNumber;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceName2(String serviceName2) {
        this.serviceName2 = serviceName2;
    }

    public void setSignificantEvents(List<SignificantEvent> significantEvents) {
        this.significantEvents = significantEvents;
    }
}
