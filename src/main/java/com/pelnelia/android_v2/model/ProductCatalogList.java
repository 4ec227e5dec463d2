/*
 * Holds one page of a product catalog listing: the products in data, brand and property group
 * lists for filtering, the Meta block and a redirect_link string. Each list stays null rather than
 * empty when its key is absent, so check it before iterating.
 */
package com.pelnelia.android_v2.model;

import com.pelnelia.android_v2.data_layer.network.model.Meta;

import com.google.gson.annotations.SerializedName;
import com.pelnelia.android_v2.model.imodel.INotProguard;

import java.util.List;

public class ProductCatalogList implements INotProguard {
    private List<Property> brands;
    private List<StandardProduct> data;
    private Meta meta;
    /**
     * Read from property_groups, while brands, data and meta map by their own names.
     */
    @SerializedName("property_groups")
    private List<PropertyGroup> propertyGroups;
    @SerializedName("redirect_link")
    private String redirectLink;

    public List<Property> getBrands() {
        return brands;
    }

    public List<StandardProduct> getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    public List<PropertyGroup> getPropertyGroups() {
        return propertyGroups;
    }

    public String getRedirectLink() {
        return redirectLink;
    }

    public void setBrands(List<Property> brands) {
        this.brands = brands;
    }

    public void setData(List<StandardProduct> data) {
        this.data = data;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public void setPropertyGroups(List<PropertyGroup> propertyGroups) {
        this.propertyGroups = propertyGroups;
    }

    public void setRedirectLink(String redirectLink) {
        this.redirectLink = redirectLink;
    }
}
