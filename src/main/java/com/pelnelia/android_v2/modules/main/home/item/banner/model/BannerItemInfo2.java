/*
 * Lighter banner model in which the image is a plain string, not an Image object; id and link are
 * bound by annotation, and under Gson's default naming the image field reads the JSON key "image".
 * Image and link default to empty strings.
 */
package com.pelnelia.android_v2.modules.main.home.item.banner.model;

import com.google.gson.annotations.SerializedName;
import com.pelnelia.android_v2.model.BaseModel;

public class BannerItemInfo2 extends BaseModel {

    @SerializedName("id")
    private Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }


    private String image="";

    @SerializedName("link")
    private String linkUrl="";

    public String getImage() {
        return image;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
