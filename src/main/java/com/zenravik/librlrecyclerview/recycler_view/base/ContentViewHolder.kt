/*
 * Wraps a list item view and caches its child-view lookups by id, so repeated binds skip searching
 * the tree. The companion either inflates a layout into a new holder or wraps a view built
 * elsewhere.
 */
package com.zenravik.librlrecyclerview.recycler_view.base

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ContentViewHolder constructor(val contentView: View) : RecyclerView.ViewHolder(contentView) {

    private val views: SparseArray<View> = SparseArray()

    /**
     * The first request for an id searches itemView and stores the result, and later requests
     * return the stored view. The cast is unchecked, so the caller's T must match the real view
     * type. An id missing from the item fails the cast.
     */
    fun <T : View> findView(id: Int): T {
        var view: View? = views.get(id)
        if (view == null) {
            view = itemView.findViewById(id)
            views.put(id, view)
        }
        return view as T
    }

    companion object FACTORY {

        fun create(context: Context, parent: ViewGroup, layoutId: Int): ContentViewHolder {
            // Passing false lets the parent supply layout params while RecyclerView attaches the
            // view itself.
            val view: View = LayoutInflater.from(context).inflate(layoutId, parent, false)
            return ContentViewHolder(view)
        }

        /**
         * 把OnCreateViewHolder找到的View设置进去
         */
        fun fromView(itemView: View): ContentViewHolder {
            return ContentViewHolder(itemView)
        }

        fun create(itemView: View): ContentViewHolder = fromView(itemView)
    }
}
