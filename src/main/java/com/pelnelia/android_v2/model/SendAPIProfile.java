/*
 * Carries card fields that Gson maps to JSON keys: holder name, card type, number, CCV and expiry
 * date, each with plain accessors. The static getCartType picks a card brand from the first digit
 * of a number. The protected fields let Profile read them directly in valueEquals.
 */
package com.pelnelia.android_v2.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * SendAPIProfile
 *
 */
public class SendAPIProfile extends BaseModel{

    /**
     * 持卡人名字
     */
    @SerializedName("holder_name")
    private String              cardHoldName;

    @SerializedName("card_type")
    protected String            cardType;             // card type visa、mastercard...

    protected String            ccv;                  // ccv

    @SerializedName("expiration_date")
    protected String            expirationDate;       // expire data

    protected String            number;               // card number

    /**
     * 获取卡的类型
     * @param cardNumber
     * @return
     */
    public static String getCartType(String cardNumber){
        // Only the first character is checked: "4111..." gives "visa", "5..." or "2..." gives
        // "mastercard", "3..." gives "amex", and "6..." or a null or empty string gives null.
        if(TextUtils.isEmpty(cardNumber))
            return null;
        else if(cardNumber.startsWith("3"))
            return "amex";
        else if(cardNumber.startsWith("4"))
            return "visa";
        else if(cardNumber.startsWith("5") || cardNumber.startsWith("2"))
            return "mastercard";
        else
            return null;
    }

    public String getCardHoldName() {
        return cardHoldName;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCcv() {
        return ccv;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getNumber() {
        return number;
    }

    public void setCardHoldName(String cardHoldName) {
        this.cardHoldName = cardHoldName;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCcv(String ccv) {
        this.ccv = ccv;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
