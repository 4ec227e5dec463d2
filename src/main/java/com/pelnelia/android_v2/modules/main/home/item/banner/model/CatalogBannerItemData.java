package com.pelnelia.android_v2.modules.main.home.item.banner.model;

import com.pelnelia.android_v2.model.BaseModel;

/**
 * A promotion picture of a catalog: the picture and the link it opens.
 */
public class CatalogBannerItemData extends BaseModel {
    /**
     * Integer, so the id is null rather than 0 when the JSON has none.
     */
    private Integer id;
    private String image;
    private String url;

    public Integer getId() { return id; }
    public String getImage() { return image; }
    public String getUrl() { return url; }
}
