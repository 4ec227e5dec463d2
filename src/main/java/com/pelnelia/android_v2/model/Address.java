package com.pelnelia.android_v2.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * An address of the customer as the server returns it: the sent fields plus id, default flag and
 * whether it lies in a remote delivery area.
 */
public class Address extends SendAPIAddress {

    private Integer id;
    /**
     * default is a Java keyword, so the JSON key maps to asDefault. It is boxed, so it is null
     * when the server omits it.
     */
    @SerializedName("default")
    private Boolean asDefault;
    /**
     * Primitive, so a missing is_remote reads as false.
     */
    @SerializedName("is_remote")
    private boolean remote;
    // the payer's e-mail on a PayPal billing address
    private String email;

    /**
     * Same person, phone and place; id and flags are not compared.
     */
    public boolean valueEquals(Address other) {
        // accessCode, purchase order, address kind, feature type and email are not compared
        // either. Two null fields count as equal, a null and "" do not, and a null other is
        // unequal.
        return other != null
                && TextUtils.equals(firstName, other.firstName) && TextUtils.equals(lastName, other.lastName)
                && TextUtils.equals(company, other.company) && TextUtils.equals(phone, other.phone)
                && TextUtils.equals(streetAddress, other.streetAddress)
                && TextUtils.equals(streetAddress2, other.streetAddress2)
                && TextUtils.equals(city, other.city) && TextUtils.equals(state, other.state)
                && TextUtils.equals(zip, other.zip) && TextUtils.equals(country, other.country);
    }

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public Boolean getDefault() { return asDefault; }
    public void setDefault(Boolean asDefault) { this.asDefault = asDefault; }
    public boolean isRemote() { return remote; }
    public void setRemote(boolean remote) { this.remote = remote; }
    public String getEmail() { return email; }
}
