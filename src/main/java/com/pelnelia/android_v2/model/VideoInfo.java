package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;

/**
 * A product video: id is the YouTube video id the player loads, imgUrl its cover picture.
 */
public class VideoInfo extends BaseModel implements MediaItem {
    private String id;
    /**
     * JSON key img_url; the id field keeps its own name as key and holds text, not a number.
     */
    @SerializedName("img_url")
    private String imgUrl;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
}
