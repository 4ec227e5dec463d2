/*
 * Holds one duo deal page as read from JSON: a banner image URL and, under the key
 * standard_products, the DuoDealInfo list returned by getData.
 */
package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;
import com.pelnelia.android_v2.model.imodel.INotProguard;

import java.util.List;

public class DuoDealListData implements INotProguard {
    @SerializedName("banner_url")
    private String bannerUrl;
    @SerializedName("standard_products")
    private List<DuoDealInfo> data;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public List<DuoDealInfo> getData() {
        return data;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setData(List<DuoDealInfo> data) {
        this.data = data;
    }
}
