/*
 * Renders each letter group as a ShopByBrandsGroupView with a single view type, while
 * BaseRLAdapter handles the header added by the activity and the data list.
 */
package com.pelnelia.android_v2.modules.brands.brands_list

import android.view.ViewGroup
import com.pelnelia.android_v2.modules.brands.brands_list.info.ShopByBrandsGroupListInfo
import com.pelnelia.android_v2.modules.brands.brands_list.view.ShopByBrandsGroupView
import com.zenravik.librlrecyclerview.recycler_view.base.BaseRLAdapter
import com.zenravik.librlrecyclerview.recycler_view.base.BaseViewHolder

/**
 * 品牌字母分组列表适配器。
 */
class ShopByBrandsAdapter : BaseRLAdapter<ShopByBrandsGroupListInfo>() {

    override fun getItemViewTypeNew(i: Int): Int {
        // All data rows share view type 0.
        return 0
    }

    override fun onCreateViewHolderNew(viewGroup: ViewGroup, i: Int): BaseViewHolder {
        return BaseViewHolder.create(ShopByBrandsGroupView(viewGroup.context))
    }

    override fun onBindViewHolderNew(holder: BaseViewHolder, i: Int) {
        // The cast holds because onCreateViewHolderNew only ever creates ShopByBrandsGroupView.
        val groupView = holder.contentView as ShopByBrandsGroupView
        groupView.setDataInfo(getListData()[i])
    }
}
