/*
 * Wraps the "standard_products" JSON array as a list of StandardProduct; the getter and setter
 * pass the list reference through unchanged, and it stays null when the key is absent.
 */
package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;
import com.pelnelia.android_v2.modules.share.base.INotProguard;

import java.util.List;

/**
 * ProductCategoryData
 */
public class ProductCategoryData implements INotProguard {

    public List<StandardProduct> getStandardProductList() {
        return standardProductList;
    }

    public void setStandardProductList(List<StandardProduct> standardProductList) {
        this.standardProductList = standardProductList;
    }

    @SerializedName("standard_products")
    private List<StandardProduct> standardProductList;
}
