package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;

/**
 * A wish-list entry: the product, plus the wish record (its id and the date it was added, which
 * groups the list by day).
 */
public class MyFavoriteItemInfo extends StandardProduct {

    /**
     * The wish record is nested under wish_product; the product's own fields come from
     * StandardProduct.
     */
    @SerializedName("wish_product")
    private WishProduct wishProduct;

    public WishProduct getWishProduct() { return wishProduct; }
    public void setWishProduct(WishProduct wishProduct) { this.wishProduct = wishProduct; }

    public static class WishProduct extends BaseModel {
        private Integer id;
        private String date;

        public Integer getId() { return id; }
        public void setId(Integer id) { this.id = id; }
        public String getDate() { return date; }
        public void setDate(String date) { this.date = date; }
    }
}
