/*
 * Wraps a category response: the ProductCategoryData payload in data plus the Meta block, each
 * null until set.
 */
package com.pelnelia.android_v2.model;

import com.pelnelia.android_v2.data_layer.network.model.Meta;

import com.pelnelia.android_v2.model.imodel.INotProguard;

public class ProductCategoryList implements INotProguard {
    private ProductCategoryData data;
    private Meta meta;

public ProductCategoryData getData()
    {
        return data;
    }
    public Meta getMeta()
    {
        return meta;
    }

    public void setData(ProductCategoryData data)
    {
        this.data=data;
    }
    public void setMeta(Meta meta)
    {
        this.meta=meta;
    }
}
