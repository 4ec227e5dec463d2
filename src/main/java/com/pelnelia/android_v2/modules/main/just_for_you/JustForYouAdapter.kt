/*
 * Adapter for recommended products: refreshList replaces every item through updateList, and
 * refreshItem redraws the row of one changed product.
 */
package com.pelnelia.android_v2.modules.main.just_for_you

import app.recycler.module.AdapterItem
import app.recycler.module.BaseAdapterItem
import app.recycler.module.BenefitsAdapter
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.share.util.IProductItemList
import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.UpdateType

/**
 * 猜你喜欢 适配器
 */
class JustForYouAdapter(recyclerModuleList: List<BaseAdapterItem<*>>) :
    BenefitsAdapter(recyclerModuleList), IProductItemList {
    fun refreshList(listItemInfo: java.util.ArrayList<AdapterItem>) {
        updateList(ListUpdate(UpdateType.REFRESH_LIST, listItemInfo))
    }

    override fun refreshItem(spu: StandardProduct) {
        var i = 0
        val count = listData.size
        while (i < count) {
            if (listData[i].content == spu) {
                // Rows sit after headersCount headers, so data index 3 with 2 headers redraws
                // position 5; the loop stops at the first equal content.
                notifyItemChanged(i + headersCount)
                break
            }
            i++
        }
    }
}
