/*
 * Holds one product review as parsed by Gson: the reviewer, verification flags, star rating,
 * comment, images, the reviewed product and the customer-service reply. Flags declared as Boolean
 * can be null when the JSON omits them. isAnonym and customerIsPlusMembership are primitives that
 * default to false and have no setters, so only parsing changes them.
 */
package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 
 * Review
 *
 */
public class Review extends BaseModel {

    /**
     * No setter, so the id comes only from the JSON key "id".
     */
    private Integer            id;

    private String             address;
    /**
     * Boxed but initialised to false, so getThanks() is non-null unless the JSON holds an explicit
     * null or setThanks(null) is called.
     */
    private Boolean            thanks                    = false;
    private Boolean            approved;
    private String             comment;
    @SerializedName("created_at")
    private String             createdAt;
    @SerializedName("cs_reply")
    private String             csReply;

    @SerializedName("customer_id")
    private Integer            customerId;

    /**
     * customerVerified and reviewerVerified come from separate keys and are read independently;
     * either may be null.
     */
    @SerializedName("customer_verified")
    private Boolean            customerVerified;

    private List<Image> images;

    private String             name;

    @SerializedName("prime_img")
    private String             primeImg;

    /**
     * A nested ReviewProduct, not a Product, filled from the key "product".
     */
    private ReviewProduct product;

    @SerializedName("reviewer_verified")
    private Boolean            reviewerVerified;

    @SerializedName("standard_product_id")
    private Integer            standardProductId;

    /**
     * Float, not float, so a missing rating stays null and must be checked before unboxing.
     */
    private Float              stars;

    /**
     * The field name differs from its key "thanked_count"; getThanksCount and setThanksCount
     * follow the field name.
     */
    @SerializedName("thanked_count")
    private Integer            thanksCount;

    @SerializedName("is_anonym")
    private boolean            isAnonym                  = false;

    @SerializedName("customer_is_plus_membership")
    private boolean customerIsPlusMembership = false;

    public String getAddress() {
        return address;
    }

    /**
     * 匿名
     */
    public Boolean getAnonym() {
        // Boxes the primitive into a Boolean, so unlike the other Boolean getters it never returns
        // null.
        return isAnonym;
    }

    public Boolean getApproved() {
        return approved;
    }

    public String getComment() {
        return comment;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * 回复
     */
    public String getCsReply() {
        return csReply;
    }

    public Integer getId() {
        return id;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public Boolean getCustomerVerified() {
        return customerVerified;
    }

    public List<Image> getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public String getPrimeImg() {
        return primeImg;
    }

    public ReviewProduct getProduct() {
        return product;
    }

    public Boolean getReviewerVerified() {
        return reviewerVerified;
    }

    public Integer getStandardProductId() {
        return standardProductId;
    }

    public Float getStars() {
        return stars;
    }

    public Boolean getThanks() {
        return thanks;
    }

    /**
     * 评论那被点赞数
     */
    public Integer getThanksCount() {
        return thanksCount;
    }

    /**
     * 是否来自plus会员
     * @return
     */
    public boolean isCustomerIsPlusMembership() {
        // Primitive defaulting to false, so a missing "customer_is_plus_membership" key reads as
        // false.
        return customerIsPlusMembership;
    }


    public void setAddress(String address) {
        this.address = address;
    }

    public void setApproved(Boolean approved) {
        this.approved = approved;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCsReply(String csReply) {
        this.csReply = csReply;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public void setCustomerVerified(Boolean customerVerified) {
        this.customerVerified = customerVerified;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProduct(ReviewProduct product) {
        this.product = product;
    }

    public void setReviewerVerified(Boolean reviewerVerified) {
        this.reviewerVerified = reviewerVerified;
    }

    public void setStandardProductId(Integer standardProductId) {
        this.standardProductId = standardProductId;
    }

    public void setStars(Float stars) {
        this.stars = stars;
    }

    public void setThanks(Boolean thanks) {
        this.thanks = thanks;
    }

    public void setThanksCount(Integer thanksCount) {
        this.thanksCount = thanksCount;
    }
}
