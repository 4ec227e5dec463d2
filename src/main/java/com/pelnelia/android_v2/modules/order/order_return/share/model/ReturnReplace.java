/*
 * Pairs a ReturnReplaceData payload with a Meta object through plain getters and setters. Both
 * fields stay null until they are set.
 */
package com.pelnelia.android_v2.modules.order.order_return.share.model;

import com.pelnelia.android_v2.model.BaseModel;
import com.pelnelia.android_v2.data_layer.network.model.Meta;

public class ReturnReplace extends BaseModel {
    private ReturnReplaceData data;
    private Meta meta;


    public ReturnReplaceData getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }


    public void setData(ReturnReplaceData data) {
        this.data = data;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

}
