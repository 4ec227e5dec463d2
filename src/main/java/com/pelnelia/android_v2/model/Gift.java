/*
 * Describes a gift item and moves it between Android components as a Parcelable, with Serializable
 * as a second route. The Parcel constructor and writeToParcel must keep the same field order:
 * image_url, quantity, medium, spu_id, sku_id. A Parcel is read back strictly in the order it was
 * written, so swapping two reads of the same kind would silently mix up fields.
 */
package com.pelnelia.android_v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelnelia.android_v2.model.imodel.INotProguard;

import java.io.Serializable;

public class Gift implements Serializable, Parcelable, INotProguard {


    /**
     * Fixed at 1 so serialized Gift data stays readable for as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String image_url;
    private String quantity;
    private int spu_id;

    private int sku_id;
    private String medium; // 件

    public Gift(Parcel in) {
        image_url = in.readString();
        quantity = in.readString();
        medium = in.readString();
        spu_id = in.readInt();
        sku_id = in.readInt();
    }

    public String getImageUrl() {
        return image_url;
    }
    public String getMedium() {
        return medium;
    }

    public String getQuantity() {
        return quantity;
    }

    public int getSkuId() {
        return sku_id;
    }


    public int getSpuId() {
        return spu_id;
    }
    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
    public void setMedium(String medium) {
        this.medium = medium;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setSkuId(int skuId) {
        sku_id = skuId;
    }

    public void setSpuId(int spuId) {
        spu_id = spuId;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image_url);
        dest.writeString(quantity);
        dest.writeString(medium);
        dest.writeInt(spu_id);
        dest.writeInt(sku_id);
    }

    /**
     * Parcel reads, such as the one in GiftPromotion, use this to rebuild a Gift through the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<Gift> CREATOR = new Parcelable.Creator<Gift>() {
        @Override
        public Gift createFromParcel(Parcel source) {
            return new Gift(source);
        }

        @Override
        public Gift[] newArray(int size) {
            return new Gift[size];
        }
    };
}
