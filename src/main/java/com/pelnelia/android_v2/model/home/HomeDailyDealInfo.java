/*
 * Gson model for a daily deal. It holds the deal's end time as the raw string from "end_at" and
 * its products from "standard_products", with plain getters and setters and no logic.
 */
package com.pelnelia.android_v2.model.home;

import com.google.gson.annotations.SerializedName;
import com.pelnelia.android_v2.model.BaseModel;
import com.pelnelia.android_v2.model.StandardProduct;

import java.util.List;

public class HomeDailyDealInfo extends BaseModel {
    /**
     * The end time is stored unparsed, exactly as the JSON sends it.
     */
    @SerializedName("end_at")private String endAt;
    @SerializedName("standard_products")private List<StandardProduct> standardProducts;

    public String getEndAt() {
        return endAt;
    }

    public List<StandardProduct> getStandardProducts() {
        return standardProducts;
    }

    public void setEndAt(String endAt) {
        this.endAt = endAt;
    }

    public void setStandardProducts(List<StandardProduct> standardProducts) {
        this.standardProducts = standardProducts;
    }
}
