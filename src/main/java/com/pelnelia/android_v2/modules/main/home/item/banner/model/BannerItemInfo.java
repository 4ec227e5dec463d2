/*
 * Gson-mapped model for one home banner entry, whose annotated fields take the JSON keys id,
 * image, link, background_color and repeat_url, while the init flag has no annotation and is set
 * only through setInitInfo. Image, link and background colour start as an empty Image and empty
 * strings, so a response that omits them leaves those defaults rather than null.
 */
package com.pelnelia.android_v2.modules.main.home.item.banner.model;

import com.google.gson.annotations.SerializedName;
import com.pelnelia.android_v2.model.BaseModel;
import com.pelnelia.android_v2.model.Image;

public class BannerItemInfo extends BaseModel {

    @SerializedName("id")
    private Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }


    @SerializedName("image")
    private Image image = new Image();

    @SerializedName("link")
    private String linkUrl = "";

    @SerializedName("background_color")
    private String backgroundColor = "";

    /**
     * Has a getter but no setter and no default, so it stays null unless the JSON supplies
     * repeat_url.
     */
    @SerializedName("repeat_url")
    private String repeatUrl;

    /**
     * 默认为 false
     */
    private Boolean isInitInfo = false;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getRepeatUrl() {
        return repeatUrl;
    }

    public Image getImage() {
        return image;
    }

    public Boolean getInitInfo() {
        return isInitInfo;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setBackgroundColor(String i) {
        backgroundColor = i;
    }

    public void setImage(Image i) {
        image = i;
    }

    public void setInitInfo(Boolean info) {
        isInitInfo = info;
    }

    public void setLinkUrl(String link) {
        linkUrl = link;
    }
}
