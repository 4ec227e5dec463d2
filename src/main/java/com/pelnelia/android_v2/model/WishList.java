/*
 * Maps one wish-list JSON entry, with @SerializedName sending the channel_id, channel_name and
 * standard_product keys into channelId, channelName and a nested StandardProduct. The fields are
 * boxed values or objects that stay null when a key is absent, and each has a plain getter and
 * setter.
 */
package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;

public class WishList extends BaseModel {
    @SerializedName("channel_id")
    private Integer channelId;
    @SerializedName("channel_name")
    private String channelName;
    @SerializedName("standard_product")
    private StandardProduct standardProduct;

    public Integer getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public StandardProduct getStandardProduct() {
        return standardProduct;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setStandardProduct(StandardProduct standardProduct) {
        this.standardProduct = standardProduct;
    }
}
