/*
 * Collects one page of list results: the Meta block, a list of recently viewed entries and a
 * general recycler list. The recycler list is typed to BaseRecyclerItemData, so it can mix
 * subclasses such as CatalogProductItemData, and each entry reports its own kind through getType.
 */
package com.pelnelia.android_v2.model;

import com.pelnelia.android_v2.data_layer.network.model.Meta;

import com.pelnelia.android_v2.modules.share.recycler_list.item.BaseRecyclerItemData;
import com.pelnelia.android_v2.modules.share.recycler_list.msg.recently_view.RecentlyViewItemData;

import java.util.List;

public class ItemListResponseModel extends BaseModel {
        private Meta meta;
        /**
         * Kept apart from the general recycler list; the setters store the given list reference as
         * is, without copying.
         */
        private List<RecentlyViewItemData> recentlyViewItemDataList;
        private  List<BaseRecyclerItemData> recyclerItemListData;

        public Meta getMeta() {
            return meta;
        }

        public List<RecentlyViewItemData> getRecentlyViewItemDataList() {
            return recentlyViewItemDataList;
        }

        public List<BaseRecyclerItemData> getRecyclerItemListData() {
            return recyclerItemListData;
        }

        public void setMeta(Meta meta) {
            this.meta = meta;
        }

        public void setRecentlyViewItemDataList(List<RecentlyViewItemData> recentlyViewItemDataList) {
            this.recentlyViewItemDataList = recentlyViewItemDataList;
        }

        public void setRecyclerItemListData(List<BaseRecyclerItemData> recyclerItemListData) {
            this.recyclerItemListData = recyclerItemListData;
        }
    }
