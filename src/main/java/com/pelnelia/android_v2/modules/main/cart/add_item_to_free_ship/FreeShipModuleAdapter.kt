/*
 * Renders AdapterItem rows by handing each view type to the module objects in moduleList, each of
 * which claims types through handlesType. An item's own viewType decides which module creates its
 * holder, binds it and sets its offsets. refreshItem finds a product's row and shifts the index
 * past the header views.
 */
package com.pelnelia.android_v2.modules.main.cart.add_item_to_free_ship

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.share.util.IProductItemList
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder
import com.zenravik.librlrecyclerview.recycler_view.base.BaseRecyclerAdapter
import app.recycler.module.AdapterItem
import app.recycler.module.BaseAdapterItem

class FreeShipModuleAdapter(recyclerModuleList: List<BaseAdapterItem<*>>) : BaseRecyclerAdapter<AdapterItem>(), IProductItemList {
    var moduleList: List<BaseAdapterItem<*>>

    fun applyItemDecoration(view: View, typeForView: Int, outRect: Rect) {
        // Every module that accepts the type adds its offsets, unlike binding and creation, which
        // stop at the first match.
        for (adapter: BaseAdapterItem<*> in moduleList) {
            if (adapter.handlesType(typeForView)) {
                adapter.getItemOffsets(view, typeForView, outRect)
            }
        }
    }

    init {
        moduleList = recyclerModuleList
    }

    override fun getItemViewTypeNew(position: Int): Int {
        return listData[position].viewType
    }

    override fun onBindViewHolderNew(holder: ContentViewHolder, position: Int) {
        val adapterItem: AdapterItem = listData[position]
        val typeForView: Int = getItemViewTypeNew(position)
        // The first module that accepts the type binds the row. If none accepts it, the holder
        // stays unbound.
        for (adapter: BaseAdapterItem<*> in moduleList) {
            if (adapter.handlesType(typeForView)) {
                adapter.bindViewHolder(holder, adapterItem)
                return
            }
        }
    }

    override fun onCreateViewHolderNew(parent: ViewGroup, viewType: Int): ContentViewHolder {
        for (adapter: BaseAdapterItem<*> in moduleList) {
            if (adapter.handlesType(viewType)) {
                return adapter.createViewHolder(parent, viewType)
            }
        }
        // For an unknown type, an empty full-width view 1 pixel high is returned, so creation
        // never fails.
        val view = View(parent.context)
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        view.layoutParams = params
        return ContentViewHolder.FACTORY.create(view)
    }

    override fun refreshItem(spu: StandardProduct) {
        // Rows are matched with equals, and only the first match is redrawn. For example, a match
        // at index 3 with 2 headers notifies position 5.
        for (i in 0..<listData.size) {
            if (listData[i].data == spu) {
                notifyItemChanged(i + headersCount)
                return
            }
        }
    }
}
