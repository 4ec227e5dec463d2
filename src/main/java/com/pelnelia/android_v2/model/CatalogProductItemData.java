/*
 * Holds one catalog block for a recycler list: a catalog id, its title, product entries and
 * images, filled from JSON through the snake_case keys on the annotated fields. Every instance
 * reports the same item type, whatever its fields hold.
 */
package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;
import com.pelnelia.android_v2.modules.share.recycler_list.item.BaseRecyclerItemData;

import java.util.List;

public class CatalogProductItemData extends BaseRecyclerItemData {

    @SerializedName("catalog_id")
    private Integer catalogId;

    private List<StandardProduct> contents;

    @SerializedName("images_list")
    private List<Image> imagesList;

    private String title;

    public Integer getCatalogId() {
        return catalogId;
    }

    public List<StandardProduct> getContents() {
        return contents;
    }

    public List<Image> getImagesList() {
        return imagesList;
    }

    public String getTitle() {
        return title;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public void setContents(List<StandardProduct> contents) {
        this.contents = contents;
    }

    public void setImagesList(List<Image> imagesList) {
        this.imagesList = imagesList;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * Returns the constant 6 for every instance; none of the fields play a part in it.
     */
    @Override
    public int getType() {
        return 6;
    }
}
