/*
 * Lists StoreCredit entries with a single view type. Each holder wraps a StoreCreditItemViewKT
 * built in code, and binding passes the item at that index to the view's setData.
 */
package com.pelnelia.android_v2.modules.main.account.spoint.store_credit

import android.view.ViewGroup
import com.pelnelia.android_v2.model.StoreCredit
import com.zenravik.librlrecyclerview.recycler_view.base.BaseRecyclerAdapter
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

class StoreCreditListAdapter : BaseRecyclerAdapter<StoreCredit>() {
    override fun getItemViewTypeNew(index: Int): Int {
        return 0
    }

    override fun onBindViewHolderNew(
        cv: ContentViewHolder,
        index: Int
    ) {
        // The cast holds because every holder comes from onCreateViewHolderNew.
        val view: StoreCreditItemViewKT = cv.contentView as StoreCreditItemViewKT
        view.setData(listData[index] as StoreCredit)
    }

    override fun onCreateViewHolderNew(vg: ViewGroup, index: Int): ContentViewHolder {
        return ContentViewHolder.FACTORY.fromView(StoreCreditItemViewKT(vg.context))
    }
}
