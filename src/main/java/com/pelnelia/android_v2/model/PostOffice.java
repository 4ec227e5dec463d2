/*
 * Holds one post office from the server: its id, name, region, address, postal code, distance and
 * coordinates as Gson reads them, plus a checked flag. Every field has a getter and a setter, so
 * callers can edit an office as well as read one.
 */
package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;

/**
 * A post office the order can be shipped to; latitude and longitude are decimal strings.
 */
public class PostOffice extends BaseModel {
    /**
     * Read from office_id in the JSON; stays null when absent.
     */
    @SerializedName("office_id")
    private Integer officeId;
    private String name;
    /**
     * Kept as a string, so any unit or format comes from the server unchanged.
     */
    private String distance;
    private String province;
    private String city;
    private String location;
    @SerializedName("office_address")
    private String officeAddress;
    @SerializedName("postal_code")
    private String postalCode;
    /**
     * Strings, not numbers: a value must be parsed before any arithmetic, and a missing one stays
     * null.
     */
    private String latitude;
    private String longitude;
    /**
     * No key mapping: Gson sets it only from a key named checked, else it is false, and setChecked
     * changes it afterwards.
     */
    private boolean checked;

    public Integer getOfficeId() { return officeId; }
    public void setOfficeId(Integer officeId) { this.officeId = officeId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDistance() { return distance; }
    public void setDistance(String distance) { this.distance = distance; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getLocation() { return location; }
    public void setLocation(String location) { this.location = location; }
    public String getOfficeAddress() { return officeAddress; }
    public void setOfficeAddress(String officeAddress) { this.officeAddress = officeAddress; }
    public String getPostalCode() { return postalCode; }
    public void setPostalCode(String postalCode) { this.postalCode = postalCode; }
    public String getLatitude() { return latitude; }
    public void setLatitude(String latitude) { this.latitude = latitude; }
    public String getLongitude() { return longitude; }
    public void setLongitude(String longitude) { this.longitude = longitude; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
}
