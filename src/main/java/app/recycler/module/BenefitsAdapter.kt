package app.recycler.module

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.UpdateType
import com.zenravik.librlrecyclerview.recycler_view.base.BaseRecyclerAdapter
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

/**
 * Shows the items of all modules flattened in module order and routes each view type to the module
 * that handles it.
 */
open class BenefitsAdapter(recyclerModuleList: List<BaseAdapterItem<*>>) : BaseRecyclerAdapter<AdapterItem>() {

    var modules: List<BaseAdapterItem<*>> = recyclerModuleList

    /**
     * Gets the current location of the module
     * @param module Function module information
     */
    fun getModulePosition(module: BaseAdapterItem<*>): Int {
        // -1 when the module has no rows.
        if (module.items.isEmpty()) {
            return -1
        }
        val info = module.items[0]
        // -1 until updateModules has copied this module's items into listData.
        return listData.indexOf(info)
    }

    fun applyModuleOffsets(view: View, position: Int, outRect: Rect) {
        modules.forEach {
            // Every matching module is asked for offsets, not only the first.
            if (it.handlesType(position)) {
                it.getItemOffsets(view, position, outRect)
            }
        }
    }

    override fun getItemViewTypeNew(position: Int): Int {
        return listData[position].itemType
    }

    open fun setListData(listItemInfo: ArrayList<AdapterItem>) {
        val changeListRecyclerUpdate = ListUpdate(UpdateType.CHANGE_LIST, listItemInfo)
        updateList(changeListRecyclerUpdate)
    }

    /**
     * With null the current modules are kept and the list is only rebuilt, which is needed after
     * any module changes its items.
     */
    fun updateModules(newModules: List<BaseAdapterItem<*>>?=null) {
        if (newModules!=null){
            modules = newModules
        }
        val computeItems = ArrayList<AdapterItem>()
        modules.forEach {
            computeItems.addAll(it.items)
        }
        setListData(computeItems)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            /**
             Set the getSpanSize to reduce the width of the header and footer to the width of the entire grid
             Currently, the function header/end information does not support setting the width. The default list width is the GridLayoutManager width
             */
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Adapter header and footer views span the full grid. For data rows an itemSpan of
                // -1 means full width, so with spanCount 2 it returns 2; otherwise the item's own
                // span is used.
                override fun getSpanSize(position: Int): Int {
                    val itemViewType = getItemViewType(position)
                    // The grid width of the functional head/tail node occupies the entire grid width
                    if (mHeaderViews.get(itemViewType) != null) return layoutManager.spanCount
                    // The grid width of the functioning head/tail node occupies the entire grid width
                    if (mFootViews.get(itemViewType) != null) return layoutManager.spanCount
                    // Current grid position
                    val itemPosition = position - headersCount
                    //获取模块设置的宽度大小
                    when (listData[itemPosition].itemSpan) {
                        -1 -> return layoutManager.spanCount
                        else -> return listData[itemPosition].itemSpan
                    }
                }
            }
            // For a grid layout, super is not called.
            return
        }
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onBindViewHolderNew(holder: ContentViewHolder, position: Int) {
        //The position of the current position in the list
        val itemInfo = listData[position]
        //The functional module viewType of the current position in the list
        val itemViewTypeNew = getItemViewTypeNew(position)
        modules.forEach {
            if (it.handlesType(itemViewTypeNew)) {
                it.bindViewHolder(holder, itemInfo)
                // Returns from onBindViewHolderNew, so only the first matching module binds.
                return
            }
        }
    }

    override fun onCreateViewHolderNew(parent: ViewGroup, viewType: Int): ContentViewHolder {
        modules.forEach {
            if (it.handlesType(viewType)) {
                return it.createViewHolder(parent, viewType)
            }
        }
        // No module handles this view type: fall back to an empty view one pixel high
        val view = View(parent.context)
        // -1 is MATCH_PARENT for the width.
        view.layoutParams = ViewGroup.LayoutParams(-1, 1)
        return ContentViewHolder.FACTORY.fromView(view)
    }
}
