/*
 * Describes one gift tier read from JSON: start_amount is a nullable Float threshold, and product
 * is the StandardProduct list for that tier.
 */
package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 赠品
 */
public class Datum extends BaseModel {

    //起步价：用户购买商品的总金额大于start_amount时，送这个档位下所有商品中的1件。
    @SerializedName("start_amount")
    private Float startAmount;

    public ArrayList<StandardProduct> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<StandardProduct> products) {
        this.products = products;
    }

    /**
     * The JSON key is the singular product even though it holds a list.
     */
    @SerializedName("product")
    private ArrayList<StandardProduct> products;

    public Float getStartAmount() {
        return startAmount;
    }

    public void setStartAmount(Float startAmount) {
        this.startAmount = startAmount;
    }




}
