/*
 * Holds the address fields that Gson maps to and from JSON, with protected fields so a subclass
 * can read them directly. addressFormat and addressFormatNewLine build display strings through
 * join. join skips null or empty parts, so a missing second street line or state leaves no stray
 * separator.
 */
package com.pelnelia.android_v2.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * The address fields the server accepts when an address is added or updated.
 */
public class SendAPIAddress extends BaseModel {

    @SerializedName("first_name")
    protected String firstName;
    @SerializedName("last_name")
    protected String lastName;
    protected String company;
    @SerializedName("street_address")
    protected String streetAddress;
    @SerializedName("street_address2")
    protected String streetAddress2;
    protected String city;
    protected String state;
    protected String zip;
    protected String country;
    protected String phone;
    @SerializedName("access_code")
    protected String accessCode;
    @SerializedName("purchase_order_number")
    protected String purchaseOrderNumber;
    @SerializedName("address_kind")
    protected String addressKind;
    @SerializedName("address_feature_type")
    protected String addressFeatureType;

    /**
     * One line: street, street 2, city, state zip, e.g. "1 Main St, Unit 2, Toronto, ON M5V 1A1".
     */
    public String addressFormat() {
        // The nested join first puts state and zip together with a space. For example, street "1
        // Main St", no street 2, city "Toronto", state "ON" and an empty zip give "1 Main St,
        // Toronto, ON".
        return join(", ", streetAddress, streetAddress2, city, join(" ", state, zip));
    }

    /**
     * The same parts as addressFormat, with the city line on its own line.
     */
    public String addressFormatNewLine() {
        // Two lines: the street parts, then the city with state and zip. If both street parts are
        // empty, the first join yields an empty string, which the outer join drops, so no leading
        // newline appears.
        return join("\n", join(", ", streetAddress, streetAddress2), join(", ", city, join(" ", state, zip)));
    }

    /**
     * Returns an empty string, not null, when every part is null or empty.
     */
    private static String join(String separator, String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            // TextUtils.isEmpty treats null and a zero-length string alike, so both are skipped.
            if (TextUtils.isEmpty(part)) continue;
            // The separator goes only between kept parts, never before the first.
            if (sb.length() > 0) sb.append(separator);
            sb.append(part);
        }
        return sb.toString();
    }

    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public String getCompany() { return company; }
    public void setCompany(String company) { this.company = company; }
    public String getStreetAddress() { return streetAddress; }
    public void setStreetAddress(String streetAddress) { this.streetAddress = streetAddress; }
    public String getStreetAddress2() { return streetAddress2; }
    public void setStreetAddress2(String streetAddress2) { this.streetAddress2 = streetAddress2; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getZip() { return zip; }
    public void setZip(String zip) { this.zip = zip; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getAccessCode() { return accessCode; }
    public void setAccessCode(String accessCode) { this.accessCode = accessCode; }
    public String getPurchaseOrderNumber() { return purchaseOrderNumber; }
    public void setPurchaseOrderNumber(String purchaseOrderNumber) { this.purchaseOrderNumber = purchaseOrderNumber; }
    public String getAddressKind() { return addressKind; }
    public void setAddressKind(String addressKind) { this.addressKind = addressKind; }
    public String getAddressFeatureType() { return addressFeatureType; }
    public void setAddressFeatureType(String addressFeatureType) { this.addressFeatureType = addressFeatureType; }
}
