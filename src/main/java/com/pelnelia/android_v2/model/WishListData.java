/*
 * A recycler list item carrying MyFavoriteItemInfo entries and a total count, kept separately so
 * setting the list does not update totalNum; getType returns the fixed code TYPE.
 */
package com.pelnelia.android_v2.model;

import com.pelnelia.android_v2.modules.share.recycler_list.item.BaseRecyclerItemData;

import java.util.ArrayList;
import java.util.List;

public class WishListData extends BaseRecyclerItemData {
    private static final int TYPE = 700;

    private int totalNum;
    /**
     * Starts as an empty ArrayList, so getItemDataList returns non-null unless setItemDataList is
     * passed null.
     */
    private List<MyFavoriteItemInfo> itemDataList = new ArrayList<>();

    public List<MyFavoriteItemInfo> getItemDataList() {
        return itemDataList;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setItemDataList(List<MyFavoriteItemInfo> itemDataList) {
        this.itemDataList = itemDataList;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public int getType() {
        return TYPE;
    }
}
