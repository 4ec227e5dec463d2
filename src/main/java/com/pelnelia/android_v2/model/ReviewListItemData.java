/*
 * Carries the values one review list row shows: image URL, name, price, quantity, total, tips,
 * rating and the order item, product and standerProductId ids. Price, quantity and total are
 * strings, so formatting and any arithmetic happen elsewhere, and each field has a plain getter
 * and setter.
 */
package com.pelnelia.android_v2.model;

import com.pelnelia.android_v2.model.imodel.INotProguard;

public class ReviewListItemData implements INotProguard{

    private String imgUrl;
    private String name;
    private Integer OrderItemId;
    private String price;
    private Integer productId;
    private String quantity;
    private Integer standerProductId;
    private String tips;
    private String total;
    /**
     * A primitive float, so it reads 0.0 until set and is never null, unlike the Integer ids.
     */
    private float rating;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public Integer getOrderItemId() {
        return OrderItemId;
    }

    public String getPrice() {
        return price;
    }

    public Integer getProductId() {
        return productId;
    }

    public String getQuantity() {
        return quantity;
    }

    public float getRating() {
        return rating;
    }

    public Integer getStanderProductId() {
        return standerProductId;
    }

    public String getTips() {
        return tips;
    }

    public String getTotal() {
        return total;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderItemId(Integer orderItemId) {
        OrderItemId = orderItemId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setStanderProductId(Integer standerProductId) {
        this.standerProductId = standerProductId;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
