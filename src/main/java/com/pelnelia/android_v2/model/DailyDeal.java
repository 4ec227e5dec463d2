/*
 * Wraps a daily deal response: the deal payload in data plus the Meta block, each null until set.
 */
package com.pelnelia.android_v2.model;

import com.pelnelia.android_v2.data_layer.network.model.Meta;

public class DailyDeal extends BaseModel {
    private DailyDealData data;
    private Meta meta;
    public DailyDealData getData()
    {
        return data;
    }
    public Meta getMeta()
    {
        return meta;
    }

    public void setData(DailyDealData data)
    {
        this.data=data;
    }
    public void setMeta(Meta meta)
    {
        this.meta=meta;
    }
}
