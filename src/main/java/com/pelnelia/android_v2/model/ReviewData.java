/*
 * Wraps a list of reviews together with a Customer and the count from "thanked_count". The fields
 * other than thankedCount use their own names as JSON keys, and all three stay null when absent.
 */
package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;
import com.pelnelia.android_v2.modules.share.base.INotProguard;

import java.util.List;

/**
 * ReviewData
 *
 */
public class ReviewData implements INotProguard {

    private Customer                customer;

    private List<Review>     reviews;

    /**
     * Integer, so a missing count is null rather than 0.
     */
    @SerializedName("thanked_count")
    private Integer                 thankedCount;

    public Customer getCustomer() {
        return customer;
    }

    public List<Review> getReviews() {
        return reviews;
    }

    public Integer getThankedCount() {
        return thankedCount;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setReviews(List<Review> reviews) {
        this.reviews = reviews;
    }

    public void setThankedCount(Integer thankedCount) {
        this.thankedCount = thankedCount;
    }
}
