/*
 * Represents a saved credit card with its billing address, adding an id and an expiry flag to the
 * card fields of SendAPIProfile. valueEquals decides whether two cards match, and clone copies
 * through super.clone().
 */
package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;
import com.pelnelia.android_v2.modules.share.util.Tools;


/**
 * Credit Card
 *
 */
public class Profile extends SendAPIProfile implements Cloneable{

    private Integer id;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }

    @SerializedName("billing_address")
    private Address billingAddress;      // billing address profile

    @SerializedName("is_expired")
    private boolean isExpired;

    public Address getBillingAddress() {
        return billingAddress;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public void setBillingAddress(Address billingAddress) {
        this.billingAddress = billingAddress;
    }

    /**
     * 判断值的内容是否相等
     *
     * @param profile
     * @return
     */
    public boolean valueEquals(Profile profile){
        //1. both ids non-null: compare by id only
        if(id != null && profile.getId() != null){
            // When both ids are set, the id alone decides: ids 5 and 5 give true even if the card
            // numbers differ.
            return id.intValue()==profile.getId().intValue();
        }

        //2. same object
        if(this==profile){
            // Reached only when at least one id is null; the argument must not be null, since
            // every path dereferences it.
            return true;
        }

        //3. card type
        if(!Tools.compareStringAndNonNull(cardType, profile.getCardType())){
            return false;
        }

        //4. expirationDate
        if(!Tools.compareStringAndNonNull(expirationDate, profile.getExpirationDate())){
            return false;
        }

        //5.    number
        if(!Tools.compareStringAndNonNull(number, profile.getNumber())){
            return false;
        }
        //6. ccv
        if(!Tools.compareStringAndNonNull(ccv, profile.getCcv())){
            return false;
        }

        //7. billing address
        if(billingAddress!=null && profile.getBillingAddress()!=null){
            // The address decides only when both sides have one; if either is null, matching card
            // fields are enough.
            return billingAddress.valueEquals(profile.getBillingAddress());
        }
        return true;
    }

    @Override
    public Profile clone() {
        try {
            // The checked CloneNotSupportedException is rethrown unchecked, so callers need no try
            // block.
            return (Profile) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

}
