/*
 * Card record that extends Profile with a default flag and the card's last digits, both read from
 * JSON under snake_case keys. refreshProfile overwrites the inherited Profile fields from another
 * Profile, and compareTo orders default cards ahead of the rest.
 */
package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;

public class CreditCard extends Profile {
    public static final String CARD_ASTERISK = "*";
    @SerializedName("as_default")
    private Boolean asDefault;
    @SerializedName("last_digits")
    private String lastDigits;

    public Boolean getAsDefault() {
        return asDefault;
    }

    public String getLastDigits() {
        return lastDigits;
    }

    /**
     *  复制profile属性
     *  @param profile
     *
     */
    public void refreshProfile(Profile profile) {
        // Copies six Profile fields; asDefault and lastDigits keep their current values. A null
        // profile throws NullPointerException on this first call.
        this.setBillingAddress(profile.getBillingAddress());
        this.setCardType(profile.getCardType());
        this.setCcv(profile.getCcv());
        this.setExpirationDate(profile.getExpirationDate());
        this.setNumber(profile.getNumber());
        this.setId(profile.getId());
    }

    public void setAsDefault(Boolean asDefault) {
        this.asDefault = asDefault;
    }

    public void setLastDigits(String lastDigits) {
        this.lastDigits = lastDigits;
    }

    @Override
    public int compareTo(BaseModel another) {
        // Example: this card is default and the other is not, so the result is -1 and this card
        // sorts first. If both are default the result is 0. Whenever this card is not default the
        // result is 1, whatever the other card holds.
        if(another instanceof CreditCard){
            if(this.asDefault != null && this.asDefault && ((CreditCard) another).asDefault != null
                    && ((CreditCard) another).asDefault){
                return 0;
            }
            if(this.asDefault != null && this.asDefault){
                return -1;
            }
            return 1;
        }
        return super.compareTo(another);
    }
}
