package com.pelnelia.android_v2.modules.share.recycler_list.msg.recently_view;

import com.google.gson.annotations.SerializedName;
import com.pelnelia.android_v2.model.BaseModel;
import com.pelnelia.android_v2.model.StandardProduct;

/**
 * A recently viewed product, with the record of when it was viewed (the list groups by that day).
 */
public class RecentlyViewSPUData extends StandardProduct {

    /**
     * Starts as an empty record, so a product read without a viewed_product key still has one;
     * Gson uses the no-arg constructor, so this initializer runs.
     */
    @SerializedName("viewed_product")
    private ViewedProduct viewedProduct = new ViewedProduct();

    public RecentlyViewSPUData() {
    }

    /**
     * A placeholder entry with the given id, shown before the list has loaded.
     */
    public RecentlyViewSPUData(int id) {
        // Only the id is set; the viewed record stays empty, with a null date.
        setId(id);
    }

    public ViewedProduct getViewedProduct() { return viewedProduct; }

    public static class ViewedProduct extends BaseModel {
        private Integer id;
        private String date;

        public Integer getId() { return id; }
        public String getDate() { return date; }
    }
}
