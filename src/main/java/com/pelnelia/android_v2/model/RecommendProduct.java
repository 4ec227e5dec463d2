/*
 * Same data-plus-meta shape as the keyword wrapper, but data holds StandardProduct entries;
 * nothing here checks the fields, so callers must handle a null list or meta.
 */
package com.pelnelia.android_v2.model;

import com.pelnelia.android_v2.data_layer.network.model.Meta;

import com.pelnelia.android_v2.model.imodel.INotProguard;

import java.util.List;

public class RecommendProduct implements INotProguard {
    private List<StandardProduct> data;
    private Meta meta;

    public List<StandardProduct> getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setData(List<StandardProduct> data) {
        this.data = data;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

}
