/*
 * Holds one Spoint reward entry from JSON: name, image, points, price, an optional store credit
 * amount and an active flag.
 */
package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;

public class SpointReward extends BaseModel {
    /**
     * Fields are package-private, so classes in the same package can read and write them directly
     * without the accessors.
     */
    boolean active;

    /**
     * Primitive long with no setter; it is 0 until Gson fills it from the id key.
     */
    long id;

    Image image;

    String name;
    String points;
    String price;

    @SerializedName("store_credit")
    Integer storeCredit;

    public long getId() {
        return id;
    }

    public Image getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPoints() {
        return points;
    }

    public String getPrice() {
        return price;
    }

    public Integer getStoreCredit() {
        return storeCredit;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStoreCredit(Integer storeCredit) {
        this.storeCredit = storeCredit;
    }

}
