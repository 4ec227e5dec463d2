/*
 * Flattens a list of modules into one adapter list, then hands view types, view holder creation,
 * binding and item offsets to the modules whose handlesType accepts a view type. After moduleList
 * changes, setModules must run so that listData matches the modules' items. Creation and binding
 * use the first matching module in list order, while decoration lets every matching module apply
 * its offsets.
 */
package com.pelnelia.android_v2.modules.main.cart

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.recycler.module.AdapterItem
import app.recycler.module.BaseAdapterItem
import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.UpdateType
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.share.util.IProductItemList
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder
import com.zenravik.librlrecyclerview.recycler_view.base.BaseRecyclerAdapter

class ModuleListAdapter(recyclerModuleList: List<BaseAdapterItem<*>>) : BaseRecyclerAdapter<AdapterItem>(), IProductItemList {
    var moduleList: List<BaseAdapterItem<*>> = recyclerModuleList
    fun containsModule(module: BaseAdapterItem<*>): Boolean {
        return moduleList.contains(module)
    }

    fun getFirstItemIndex(module: BaseAdapterItem<*>): Int {
        // -1 is also what indexOf returns when the item is not found, so callers get the same
        // sentinel for an empty module and for an item that is not in the list.
        if (module.items.isEmpty()) return -1

        return listData.indexOf(module.items[0])
    }

    /**
     * Every module that claims viewType gets to change outRect, so the offsets can stack.
     */
    fun applyItemDecoration(view: View, viewType: Int, outRect: Rect) {
        for (module in moduleList) {
            if (module.handlesType(viewType)) {
                module.getItemOffsets(view, viewType, outRect)
            }
        }
    }

    override fun getItemViewTypeNew(position: Int): Int {
        return (getListData()[position] as AdapterItem).viewType
    }

    override fun refreshItem(spu: StandardProduct) {
        for (i in listData.indices) {
            val itemSpu = (listData[i] as AdapterItem).data
            if (itemSpu == spu) {
                // Indexes in listData leave out the headers, so headersCount is added to the
                // index. For example, a match at index 2 with one header notifies position 3. The
                // break means only the first equal item is refreshed.
                notifyItemChanged(i + headersCount)
                break
            }
        }
    }

    fun setModules(modules: List<BaseAdapterItem<*>>? = null) {
        // A null argument keeps the current modules and only rebuilds the flat list from their
        // items.
        modules?.let {
            moduleList = it
        }
        val items = mutableListOf<AdapterItem>()
        for (module in moduleList) {
            items.addAll(module.items)
        }
        updateList(ListUpdate(UpdateType.REFRESH_LIST, items))
    }

    override fun onBindViewHolderNew(holder: ContentViewHolder, position: Int) {
        val item = getListData()[position] as AdapterItem
        val itemViewType = getItemViewTypeNew(position)
        for (module in moduleList) {
            if (module.handlesType(itemViewType)) {
                module.bindViewHolder(holder, item)
                break
            }
        }
    }

    override fun onCreateViewHolderNew(parent: ViewGroup, viewType: Int): ContentViewHolder {
        for (module in moduleList) {
            if (module.handlesType(viewType)) {
                return module.createViewHolder(parent, viewType)
            }
        }
        // When no module claims viewType, an empty view one pixel high is returned instead of
        // failing.
        val view = View(parent.context)
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        view.setLayoutParams(layoutParams)
        return ContentViewHolder.FACTORY.fromView(view)
    }
}
