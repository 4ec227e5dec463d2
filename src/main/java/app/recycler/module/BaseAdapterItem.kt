/*
 * Base for one section of a BenefitsAdapter list: subclasses fill items, which the adapter
 * concatenates across modules, and answer handlesType so the adapter sends view creation, binding
 * and offsets to them.
 */
package app.recycler.module

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

/**
 * 功能模块信息实体
 * @param <T> 功能模块实体
 */
abstract class BaseAdapterItem<T>(val viewType: Int = 0) {

    /**
     * Created empty on first access.
     */
    val items: MutableList<AdapterItem> by lazy { createItemList() }
    var positionClickListener: ((position: Int) -> Unit)? = null


    abstract fun createViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder

    open fun handlesType(type: Int): Boolean {
        return viewType == type
    }

    abstract fun bindViewHolder(holder: ContentViewHolder, info: AdapterItem)

    abstract fun getItemOffsets(view: View, position: Int, outRect: Rect)


    private fun createItemList(): ArrayList<AdapterItem> {
        return ArrayList()
    }
}
