/*
 * Wraps the favorites response: the favorite items in data, an errors string and the Meta block.
 * The data list and the errors value can each be null when their keys are absent, so each must be
 * checked before use.
 */
package com.pelnelia.android_v2.model;

import com.pelnelia.android_v2.data_layer.network.model.Meta;

import java.util.List;

public class MyFavoritesResult extends BaseModel {
    private List<MyFavoriteItemInfo> data;
    private String errors;
    private Meta meta;

    public List<MyFavoriteItemInfo> getData() {
        return data;
    }

    public String getErrors() {
        return errors;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setData(List<MyFavoriteItemInfo> data) {
        this.data = data;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }
}
