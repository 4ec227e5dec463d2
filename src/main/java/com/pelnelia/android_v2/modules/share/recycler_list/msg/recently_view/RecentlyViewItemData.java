/*
 * Wraps the recently viewed product list for one recycler row and reports the same fixed row type
 * for every instance.
 */
package com.pelnelia.android_v2.modules.share.recycler_list.msg.recently_view;

import com.pelnelia.android_v2.modules.share.recycler_list.item.BaseRecyclerItemData;

import java.util.ArrayList;
import java.util.List;

public class RecentlyViewItemData extends BaseRecyclerItemData {

    /**
     * Starts empty and mutable. setData replaces the reference, so a later initHolderItemData
     * appends to the caller's list, which must then support add.
     */
    private List<RecentlyViewSPUData> data = new ArrayList<>();

    @Override
    public int getType() {
        return 111;
    }

    public void setData(List<RecentlyViewSPUData> data) {
        this.data = data;
    }

    /**
     * Appends size new entries built with 0 to the current list. A size of 0 or less adds nothing.
     */
    public void initHolderItemData(int size){
        for (int i = 0; i < size; i++) {
            RecentlyViewSPUData bean = new RecentlyViewSPUData(0);
            data.add(bean);
        }
    }

    public List<RecentlyViewSPUData> getData() {
        return data;
    }
}
