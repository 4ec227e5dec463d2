/*
 * Pairs a list of keyword strings in data with a Meta object from one payload; both are plain
 * fields set by a deserializer or the setters, and either may be null.
 */
package com.pelnelia.android_v2.model;

import com.pelnelia.android_v2.data_layer.network.model.Meta;

import com.pelnelia.android_v2.model.imodel.INotProguard;

import java.util.List;

public class RecommendKeywords implements INotProguard {
    private List<String> data;
    private Meta meta;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }
}
