/*
 * Response model for one page of waterfall products. data wraps the product list read from
 * "standard_products", and meta carries the page's Meta. These two fields have no @SerializedName,
 * so the JSON keys must be "data" and "meta".
 */
package com.pelnelia.android_v2.model.home;

import com.google.gson.annotations.SerializedName;
import com.pelnelia.android_v2.model.BaseModel;
import com.pelnelia.android_v2.data_layer.network.model.Meta;
import com.pelnelia.android_v2.model.StandardProduct;
import com.pelnelia.android_v2.model.imodel.INotProguard;

import java.util.List;

public class HomeWaterfallsPageInfo extends BaseModel {
    private WaterfallsListInfo data;
    private Meta meta;

    public WaterfallsListInfo getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setData(WaterfallsListInfo data) {
        this.data = data;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    /**
     * Nested holder for the list. It is marked with INotProguard, the same interface the model
     * package uses for its model classes.
     */
    public static class WaterfallsListInfo implements INotProguard{
        @SerializedName("standard_products")
        private List<StandardProduct> standardProductList;

        public List<StandardProduct> getStandardProductList() {
            return standardProductList;
        }

        public void setStandardProductList(List<StandardProduct> standardProductList) {
            this.standardProductList = standardProductList;
        }
    }
}
