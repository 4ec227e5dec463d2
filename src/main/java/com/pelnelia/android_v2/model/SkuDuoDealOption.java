/*
 * Flattens one duo-deal choice into a single object holding number, price, duoDealProductId,
 * bonusPoints and bought_count. These are the same names the Option and Product nested types of
 * ProductDuoDealInfo carry. All values enter through the constructor and can be replaced by
 * setters.
 */
package com.pelnelia.android_v2.model;

import java.math.BigDecimal;

public class SkuDuoDealOption extends BaseModel {

    private String bonusPoints;
    /**
     * The counts and ids are primitive ints, so passing a null Integer into the constructor throws
     * NullPointerException on unboxing.
     */
    private int bought_count;
    private int duoDealProductId;
    private int number;
    private BigDecimal price;

    public SkuDuoDealOption(int number, BigDecimal price, int duoDealProductId, String bonusPoints, int bought_count) {
        this.number = number;
        this.price = price;
        this.duoDealProductId = duoDealProductId;
        this.bonusPoints = bonusPoints;
        this.bought_count = bought_count;
    }

    public String getBonusPoints() {
        return bonusPoints;
    }

    public int getBought_count() {
        return bought_count;
    }

    public int getDuoDealProductId() {
        return duoDealProductId;
    }

    public int getNumber() {
        return number;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setBonusPoints(String bonusPoints) {
        this.bonusPoints = bonusPoints;
    }

    public void setBought_count(int bought_count) {
        this.bought_count = bought_count;
    }

    public void setDuoDealProductId(int duoDealProductId) {
        this.duoDealProductId = duoDealProductId;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }
}
