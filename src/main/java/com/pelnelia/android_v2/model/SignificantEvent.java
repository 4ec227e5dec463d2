/*
 * Maps one event record from JSON and keeps every value as Gson delivered it. Date, time and time
 * zone stay separate strings and are not parsed here, so any combining or formatting is left to
 * the caller. Only eventIsDelivered is not a string.
 */
package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;
import com.pelnelia.android_v2.modules.share.base.INotProguard;

/**
 * description：重要事件
 */

public class SignificantEvent implements INotProguard {

    /**
     * Explicit no-argument constructor, so the object can be built empty and then filled by the
     * setters or by Gson.
     */
    public SignificantEvent() {

    }

    /**
     * Keys such as event-date contain hyphens and cannot be Java identifiers, which is why every
     * field needs an explicit name mapping.
     */
    @SerializedName("event-date")
    private String eventDate;
    @SerializedName("event-description")
    private String eventDescription;
    @SerializedName("event-identifier")
    private String eventIdentifier;
    /**
     * Boxed Boolean that stays null when the key is missing; check for null before unboxing.
     */
    @SerializedName("event-is-delivered")
    private Boolean eventIsDelivered;
    @SerializedName("event-province")
    private String eventProvince;
    @SerializedName("event-retail-location-id")
    private String eventRetailLocationId;
    @SerializedName("event-retail-name")
    private String eventRetailName;
    @SerializedName("event-site")
    private String eventSite;
    /**
     * Raw text kept alongside eventDate and eventTimeZone; nothing in this class converts it to an
     * instant.
     */
    @SerializedName("event-time")
    private String eventTime;
    @SerializedName("event-time-zone")
    private String eventTimeZone;

    public String getEventDate() {
        return eventDate;
    }

    public String getEventDescription() {
        return eventDescription;
    }

    public String getEventIdentifier() {
        return eventIdentifier;
    }

    public Boolean getEventIsDelivered() {
        return eventIsDelivered;
    }

    public String getEventProvince() {
        return eventProvince;
    }

    public String getEventRetailLocationId() {
        return eventRetailLocationId;
    }

    public String getEventRetailName() {
        return eventRetailName;
    }

    public String getEventSite() {
        return eventSite;
    }

    public String getEventTime() {
        return eventTime;
    }

    public String getEventTimeZone() {
        return eventTimeZone;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public void setEventDescription(String eventDescription) {
        this.eventDescription = eventDescription;
    }

    public void setEventIdentifier(String eventIdentifier) {
        this.eventIdentifier = eventIdentifier;
    }

    public void setEventIsDelivered(Boolean eventIsDelivered) {
        this.eventIsDelivered = eventIsDelivered;
    }

    public void setEventProvince(String eventProvince) {
        this.eventProvince = eventProvince;
    }

    public void setEventRetailLocationId(String eventRetailLocationId) {
        this.eventRetailLocationId = eventRetailLocationId;
    }

    public void setEventRetailName(String eventRetailName) {
        this.eventRetailName = eventRetailName;
    }

    public void setEventSite(String eventSite) {
        this.eventSite = eventSite;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public void setEventTimeZone(String eventTimeZone) {
        this.eventTimeZone = eventTimeZone;
    }

}
