/*
 * Customer account data as parsed from JSON, with @SerializedName mapping snake_case keys onto
 * fields. Apart from getCustomerName, which builds a display name, each method only reads or
 * writes one field. Several fields have a getter but no setter in this class, among them id,
 * isBusiness, giftRewardsCount, primeInfo, primeImg, errors and hasNewMsg.
 */
package com.pelnelia.android_v2.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * customer model
 *
 */
public class Customer extends BaseModel {

    /**
     * Has no annotation, so it maps to the JSON key "id". It is kept apart from customerId, which
     * comes from "customer_id".
     */
    private Integer id;
    private String about;
    @SerializedName("avatar_url")
    private String avatarUrl;
    private String bio;
    private String birthdate;
    @SerializedName("is_business")
    private Boolean isBusiness;
    /**
     * Holds a number from "can_use_coupons", not a Boolean.
     */
    @SerializedName("can_use_coupons")
    private Integer canUseCoupon;
    @SerializedName("current_credit")
    private BigDecimal currentCredit;
    @SerializedName("customer_id")
    private Integer customerId;
    private String email;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("gender")
    private String gender;
    @SerializedName("gift_rewards_count")
    private Integer giftRewardsCount;
    private String language;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("level")
    private String level;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("org")
    private String org;
    @SerializedName("phone")
    private String phone;
    /**
     * Points arrive and are kept as a String, so callers must parse them before doing any
     * arithmetic.
     */
    @SerializedName("points")
    private String points;
    @SerializedName("subscribed")
    private Boolean subscribed;
    @SerializedName("is_receive_order_notification")
    private Boolean isReceiveOrderNotification;
    @SerializedName("is_receive_sale_notification")
    private Boolean isReceiveSaleNotification;
    @SerializedName("is_reseller")
    private Boolean isReseller;
    /**
     * A primitive with an initial value, so it stays false rather than null when the key is absent
     * from the JSON, unlike the Boolean fields above.
     */
    @SerializedName("show_prime_notice")
    private boolean showPrimeNotice = false;
    @SerializedName("is_reseller_or_vip")
    private Boolean isResellerOrVip;
    /**
     * Starts as an empty string, so a response without this key or "prime_img" yields "" rather
     * than null.
     */
    @SerializedName("prime_info")
    private String primeInfo = "";
    @SerializedName("prime_img")
    private String primeImg = "";
    @SerializedName("primes_active")
    private boolean primesActive = false;
    @SerializedName("night_mode")
    private Boolean nightMode;
    /**
     * Has no annotation, so it reads the JSON key "errors".
     */
    private String errors;
    /**
     * Filled from "has_unread_notifications" and read through isHasNewMsg.
     */
    @SerializedName("has_unread_notifications")
    private boolean hasNewMsg = false;
    @SerializedName("review_anonymous")
    private boolean reviewAnonymous = false;

    public Integer getId() {
        return id;
    }

    public String getAbout() {
        return about;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getBio() {
        return bio;
    }

    public String getBirthdate() {
        return birthdate;
    }

    /**
     * Returns the value read from "is_business", which is null when the key is missing.
     */
    public Boolean getBusiness() {
        return isBusiness;
    }

    public Integer getCanUseCoupon() {
        return canUseCoupon;
    }

    public BigDecimal getCurrentCredit() {
        return currentCredit;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        // Null parts become empty strings, so the checks and the format below never see null.
        String firstName = getFirstName() == null ? "" : getFirstName();
        String lastName = getLastName() == null ? "" : getLastName();

        if(TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName)) {
            return TextUtils.isEmpty(getEmail()) ? String.format("%s %s", "", "") : String.format("%s %s", getEmail().split("@")[0], "");
        }

        // The separating space is always kept. A first name "Ann" with no last name gives "Ann ",
        // and a last name "Lee" alone gives " Lee".
        return String.format("%s %s", firstName, lastName);
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public Integer getGiftRewardsCount() {
        return giftRewardsCount;
    }

    public String getLanguage() {
        return language;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public Boolean getNightMode() {
        return nightMode;
    }

    public String getOrg() {
        return org;
    }

    public String getPhone() {
        return phone;
    }

    public String getPoints() {
        return points;
    }

    public String getPrimeImg() {
        return primeImg;
    }

    public String getPrimeInfo() {
        return primeInfo;
    }

    public Boolean getReceiveOrderNotification() {
        return isReceiveOrderNotification;
    }

    public Boolean getReceiveSaleNotification() {
        return isReceiveSaleNotification;
    }

    public Boolean getReseller() {
        return isReseller;
    }

    public Boolean getResellerOrVip() {
        return isResellerOrVip;
    }

    public Boolean getShowPrimeNotice() {
        // Boxes the primitive, so unlike the other Boolean getters this one never returns null.
        return showPrimeNotice;
    }

    public Boolean getSubscribed() {
        return subscribed;
    }

    public boolean isHasNewMsg() {
        return hasNewMsg;
    }

    public boolean isPrimesActive() {
        return primesActive;
    }

    public boolean isReviewAnonymous() {
        return reviewAnonymous;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setCanUseCoupon(Integer canUseCoupon) {
        this.canUseCoupon = canUseCoupon;
    }

    public void setCurrentCredit(BigDecimal currentCredit) {
        this.currentCredit = currentCredit;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNightMode(Boolean nightMode) {
        this.nightMode = nightMode;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setReceiveOrderNotification(Boolean receiveOrderNotification) {
        isReceiveOrderNotification = receiveOrderNotification;
    }

    public void setReceiveSaleNotification(Boolean receiveSaleNotification) {
        isReceiveSaleNotification = receiveSaleNotification;
    }

    public void setReseller(Boolean reseller) {
        isReseller = reseller;
    }

    public void setResellerOrVip(Boolean resellerOrVip) {
        isResellerOrVip = resellerOrVip;
    }

    /**
     * The Boolean argument is unboxed into a primitive field, so the argument must not be null;
     * null throws NullPointerException.
     */
    public void setShowPrimeNotice(Boolean showPrimeNotice) {
        this.showPrimeNotice = showPrimeNotice;
    }

    public void setSubscribed(Boolean subscribed) {
        this.subscribed = subscribed;
    }

    public String getErrors() {
        return errors;
    }
    }
