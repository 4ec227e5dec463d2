package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of catalogs: the catalogs shown under one parent (the home page's departments, a store's
 * catalog page).
 */
public class CatalogPageInfo extends BaseModel {
    private Integer id;
    /**
     * parentInfo is the catalog whose children categoryInfoList lists.
     */
    @SerializedName("parent_info")
    private CategoryInfo parentInfo;
    /**
     * The JSON key catalogs maps here. The field is null when the key is missing, so check before
     * iterating.
     */
    @SerializedName("catalogs")
    private List<CategoryInfo> categoryInfoList;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public CategoryInfo getParentInfo() { return parentInfo; }
    public void setParentInfo(CategoryInfo parentInfo) { this.parentInfo = parentInfo; }
    public List<CategoryInfo> getCategoryInfoList() { return categoryInfoList; }
    public void setCategoryInfoList(List<CategoryInfo> categoryInfoList) { this.categoryInfoList = categoryInfoList; }
}
