/*
 * Wraps a List of SearchHistory entries in data with a Meta object, in the same data-plus-meta
 * shape as the recommendation wrappers; neither field is checked or given a default.
 */
package com.pelnelia.android_v2.model;

import com.pelnelia.android_v2.data_layer.network.model.Meta;

import com.pelnelia.android_v2.model.imodel.INotProguard;

import java.util.List;

public class SearchHistoryList implements INotProguard{
    private List<SearchHistory> data;
    private Meta meta;

    public List<SearchHistory> getData() {
        return data;
    }

    public void setData(List<SearchHistory> data) {
        this.data = data;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }
}
