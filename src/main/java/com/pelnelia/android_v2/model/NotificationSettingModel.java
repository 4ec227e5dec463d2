/*
 * Per-category notification switches as parsed from JSON: coupon, account service, logistic,
 * promotion, shopping cart and system. Each is a Boolean that stays null when its key is missing,
 * and each method reads or writes one field.
 */
package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;

public class NotificationSettingModel extends BaseModel {


    /**
     * Field and key names differ here: coupons reads "coupon" and customerService reads
     * "account_service".
     */
    @SerializedName("coupon")
    private Boolean coupons;
    @SerializedName("account_service")
    private Boolean customerService;
    @SerializedName("logistic")
    private Boolean logistic;
    @SerializedName("promotion")
    private Boolean promotion;
    @SerializedName("shopping_cart")
    private Boolean shoppingCart;
    /**
     * Has no annotation, so it reads the JSON key "system".
     */
    private Boolean system;

    public Boolean getCoupons() {
        return coupons;
    }

    public Boolean getCustomerService() {
        return customerService;
    }

    public Boolean getLogistic() {
        return logistic;
    }

    public Boolean getPromotion() {
        return promotion;
    }

    public Boolean getShoppingCart() {
        return shoppingCart;
    }

    public Boolean getSystem() {
        return system;
    }

    public void setCoupons(Boolean coupons) {
        this.coupons = coupons;
    }

    public void setCustomerService(Boolean customerService) {
        this.customerService = customerService;
    }

    public void setLogistic(Boolean logistic) {
        this.logistic = logistic;
    }

    public void setPromotion(Boolean promotion) {
        this.promotion = promotion;
    }

    public void setShoppingCart(Boolean shoppingCart) {
        this.shoppingCart = shoppingCart;
    }

    public void setSystem(Boolean system) {
        this.system = system;
    }
}
