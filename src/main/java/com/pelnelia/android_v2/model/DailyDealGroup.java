/*
 * One day's block of deals: a day string from "deal_day" and the StandardProduct list from
 * "standard_products". DailyDealData nests a list of these as its future deals.
 */
package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DailyDealGroup extends BaseModel {

    @SerializedName("deal_day")
    private String dealDay;
    @SerializedName("standard_products")
    private List<StandardProduct> standardProducts;

    public String getDealDay() {
        return dealDay;
    }

    public List<StandardProduct> getStandardProducts() {
        return standardProducts;
    }

    public void setDealDay(String dealDay) {
        this.dealDay = dealDay;
    }

    public void setStandardProducts(List<StandardProduct> standardProducts) {
        this.standardProducts = standardProducts;
    }
}
