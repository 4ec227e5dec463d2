/*
 * Carries one product in a duo deal list: id, name, image, prices, nested duo_deal details and
 * review figures, mapped from snake_case JSON keys. Prices are BigDecimal; compare them with
 * compareTo, since equals also checks scale, so 2.0 and 2.00 are not equal.
 */
package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class DuoDealInfo extends BaseModel {
    private Integer id;
    private String name;
    private Image image;
    private BigDecimal price;
    @SerializedName("retail_price")
    private BigDecimal retailPrice;
    @SerializedName("duo_deal")
    private ProductDuoDealInfo duoDealInfo;
    /**
     * The rating arrives as a string, so it must be parsed before any arithmetic.
     */
    @SerializedName("avg_stars")
    private String avgStars;
    /**
     * Boxed, so it is null rather than 0 when reviews_count is absent.
     */
    @SerializedName("reviews_count")
    private Integer reviewsCount;

    public Integer getId() {
        return id;
    }

    public String getAvgStars() {
        return avgStars;
    }

    public ProductDuoDealInfo getDuoDealInfo() {
        return duoDealInfo;
    }

    public Image getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public Integer getReviewsCount() {
        return reviewsCount;
    }

    public BigDecimal getRetailPrice() {
        return retailPrice;
    }

    public void setAvgStars(String avgStars) {
        this.avgStars = avgStars;
    }

    public void setDuoDealInfo(ProductDuoDealInfo duoDealInfo) {
        this.duoDealInfo = duoDealInfo;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setReviewsCount(Integer reviewsCount) {
        this.reviewsCount = reviewsCount;
    }

    public void setRetailPrice(BigDecimal retailPrice) {
        this.retailPrice = retailPrice;
    }
}
