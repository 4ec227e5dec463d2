/*
 * Backs an autocomplete dropdown that shows plain suggestion strings. setItems replaces the whole
 * list and notifies the list view. getView reuses recycled rows through a holder kept in each
 * row's tag, so a row is inflated once and later only gets its text set again.
 */
package com.pelnelia.android_v2.modules.product.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.RelativeLayout
import android.widget.TextView
import com.pelnelia.android_v2.R

class SearchProductAutoCompleteAdapter : BaseAdapter() {

    private val items: MutableList<String> by lazy { ArrayList<String>() }

    fun setItems(info: List<String>) {
        items.clear()
        items.addAll(info)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    /**
     * The id is just the position, so ids are not stable across setItems calls.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: KeySearchViewHolder
        // A new row inflates the item layout into a fresh RelativeLayout wrapper. The holder
        // caches the label lookup so that recycled rows skip findViewById.
        val view: View = if (convertView == null) {
            val inflater = LayoutInflater.from(parent.context)
            val layout = RelativeLayout(parent.context)
            inflater.inflate(R.layout.row_auto_complete_item, layout)
            holder = KeySearchViewHolder()
            holder.label = layout.findViewById(R.id.tv_suggest_item_label)
            layout.tag = holder
            layout
        } else {
            holder = convertView.tag as KeySearchViewHolder
            convertView
        }
        // If the inflated layout lacks the label id, label stays null and the row is left without
        // text.
        holder.label?.text = items[position]
        return view
    }

    companion object {
        private class KeySearchViewHolder {
            var label: TextView? = null
        }
    }
}
