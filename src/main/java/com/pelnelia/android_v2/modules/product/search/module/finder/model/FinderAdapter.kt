/*
 * Shows FinderInfo entries as single-choice, radio-style rows and remembers which entry is
 * selected. When a row is bound, it is checked if its item equals the selection, and checked rows
 * get a bold font and a bordered background. Tapping a row makes that item the selection, redraws
 * every row and then passes the item to the registered listener.
 */
package com.pelnelia.android_v2.modules.product.search.module.finder.model

import android.view.View
import android.view.ViewGroup

import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.product.search.module.finder.info.FinderInfo
import com.zenravik.librlrecyclerview.recycler_view.base.BaseRecyclerAdapter
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

import androidx.core.content.res.ResourcesCompat

import app.ui.binding.RadioItemBinding2

class FinderAdapter : BaseRecyclerAdapter<FinderInfo>() {
    /**
     * Compared with data-class equality, so an equal instance from a newly supplied list still
     * shows as selected.
     */
    private var selectedItem: FinderInfo? = null
    private var onItemClickListener: OnItemClickListener? = null
    override fun getItemViewTypeNew(position: Int): Int {
        // Every row uses the same layout, so there is only one view type.
        return 0
    }

    fun getSelectedItem(): FinderInfo? = selectedItem

    /**
     * Redraws all rows because both the old and the new selected rows need rebinding, e.g. to
     * change their font and background.
     */
    fun setSelectedItem(m: FinderInfo?) {
        selectedItem = m
        notifyDataSetChanged()
    }

    override fun onBindViewHolderNew(holder: ContentViewHolder, position: Int) {
        val binding = RadioItemBinding2.bind(holder.contentView)
        val m = getListData()[position]
        binding.getRoot().setText(m.name)
        binding.getRoot().setChecked(m == selectedItem)
        // Styling follows the checked state that was just set, so selection and appearance cannot
        // drift apart.
        if (binding.getRoot().isChecked()) {
            binding.getRoot().setTypeface(ResourcesCompat.getFont(binding.getRoot().getContext(), R.font.avenir_next_bold))
            binding.getRoot().setBackgroundResource(R.drawable.drawable_white_border_radius_white_bg_4)
        } else {
            binding.root.setTypeface(
                ResourcesCompat.getFont(
                    binding.root.context,
                    R.font.avenir_next_regular
                )
            )
            // Resource id 0 removes the background, which clears any bordered style left over from
            // recycling a checked row.
            binding.getRoot().setBackgroundResource(0)
        }
        // Set on every bind so the listener captures the item now shown in this recycled view.
        binding.getRoot().setOnClickListener { v -> onItemClick(m, v) }
    }

    override fun onCreateViewHolderNew(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return ContentViewHolder.FACTORY.create(parent.context, parent, R.layout.radio_item_2)
    }

    private fun onItemClick(m: FinderInfo, v: View) {
        // The selection is updated first, so getSelectedItem already returns the clicked item
        // inside the listener callback.
        setSelectedItem(m)
        if (onItemClickListener != null) {
            onItemClickListener!!.onItemClicked(m)
        }
    }

    fun setOnItemClickListener(v: OnItemClickListener?) {
        onItemClickListener = v
    }

    interface OnItemClickListener {
        fun onItemClicked(item: FinderInfo)
    }
}
