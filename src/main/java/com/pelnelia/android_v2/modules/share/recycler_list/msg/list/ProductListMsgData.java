/*
 * Holds one titled product list for a recycler row: an id, a title, an image, a row type, a number
 * and the products, which Gson reads from the "standard_products" key.
 */
package com.pelnelia.android_v2.modules.share.recycler_list.msg.list;

import com.google.gson.annotations.SerializedName;
import com.pelnelia.android_v2.model.StandardProduct;
import com.pelnelia.android_v2.modules.share.recycler_list.item.BaseRecyclerItemData;

import java.util.ArrayList;
import java.util.List;

public class ProductListMsgData extends BaseRecyclerItemData {

    private int id;
    private String title;
    private String image;
    /**
     * Starts as an empty list, so a fresh object returns a non-null list. setItemDataList or
     * deserialization can replace it, including with null.
     */
    @SerializedName("standard_products")
    private List<StandardProduct> itemDataList = new ArrayList<>();
    private int type;
    /**
     * Boxed and defaulted to 0; setNumber can still store null.
     */
    private Integer number = 0;

    /**
     * The catalog whose products the list shows; its "see more" opens that catalog.
     */
    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<StandardProduct> getItemDataList() {
        return itemDataList;
    }

    public void setItemDataList(List<StandardProduct> productDataList) {
        this.itemDataList = productDataList;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
