/*
 * Pairs a Gift with a description and a height and passes them through a Parcel. writeToParcel
 * stores gift, description and height in that order, and the Parcel constructor reads them back in
 * the same order. The nested gift goes through writeParcelable, which records its class so that
 * readParcelable can rebuild it with the class loader of Gift.
 */
package com.pelnelia.android_v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelnelia.android_v2.model.imodel.INotProguard;

import java.io.Serializable;

public class GiftPromotion implements Serializable, Parcelable, INotProguard {

    private static final long serialVersionUID = 1L;

    private Gift gift; // 赠品

    private String description; // 描述

    /**
     * Defaults to 0 for instances that never receive a height; the Parcel constructor overwrites
     * it with the written value.
     */
    private int height = 0;

    public GiftPromotion(Parcel source) {

        gift = source.readParcelable(Gift.class.getClassLoader());
        description = source.readString();
        height = source.readInt();
    }

    public String getDescription() {
        return description;
    }

    public Gift getGift() {
        return gift;
    }

    public int getHeight() {
        return height;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGift(Gift gift) {
        this.gift = gift;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeParcelable(gift, flags);
        dest.writeString(description);
        dest.writeInt(height);
    }

    public static final Parcelable.Creator<GiftPromotion> CREATOR = new Parcelable.Creator<GiftPromotion>() {
        @Override
        public GiftPromotion createFromParcel(Parcel source) {
            return new GiftPromotion(source);
        }

        @Override
        public GiftPromotion[] newArray(int size) {
            return new GiftPromotion[size];
        }
    };
}
