/*
 * Data for a return/replace date title cell, reporting TYPE_ITEM_RETURN_REPLACE_DATE_TITLE. The
 * constructor sets only the second title, so the first title and the tag stay null until their
 * setters run.
 */
package com.pelnelia.android_v2.modules.share.recycler_list.item.title;

import com.pelnelia.android_v2.modules.share.recycler_list.item.BaseRecyclerItemData;

public class ReturnReplaceDateTitleData extends BaseRecyclerItemData {

    private String title1;
    private String title2;
    private Object tag;

    public ReturnReplaceDateTitleData(String title2) {
        this.title2 = title2;
    }

    public Object getTag() {
        return tag;
    }

    public String getTitle1() {
        return title1;
    }

    /**
     * ReturnReplaceDateTitleItem shows only this value.
     */
    public String getTitle2() {
        return title2;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    @Override
    public int getType() {
        return BaseRecyclerItemData.TYPE_ITEM_RETURN_REPLACE_DATE_TITLE;
    }

}
