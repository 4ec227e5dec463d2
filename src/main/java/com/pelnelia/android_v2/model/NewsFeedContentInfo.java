/*
 * News feed entry with an image string, a title and a StandardProduct list read from
 * "standard_products". Fields are read and replaced only through plain getters and setters.
 */
package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsFeedContentInfo extends BaseModel {

    private String image;
    /**
     * The field name differs from the JSON key, so renaming the key means changing this
     * annotation.
     */
    @SerializedName("standard_products")
    private List<StandardProduct> standardProductList;
    private String title;

    public String getImage() {
        return image;
    }

    public List<StandardProduct> getStandardProductList() {
        return standardProductList;
    }

    public String getTitle() {
        return title;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setStandardProductList(List<StandardProduct> standardProductList) {
        this.standardProductList = standardProductList;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
