/*
 * Binds a list of CategoryInfo rows into the item_header layout, one view type for every row. Each
 * row shows an optional icon and a caption. Clicks go to onItemClickListener, and a divider line
 * is drawn between rows when show is true.
 */
package com.pelnelia.android_v2.modules.main.catalog

import android.view.View
import android.view.ViewGroup
import app.ui.binding.ItemHeaderBinding
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.CategoryInfo
import com.zenravik.librlrecyclerview.recycler_view.base.BaseRecyclerAdapter
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder
import app.image.ImageLoader2

class CategoryListAdapter : BaseRecyclerAdapter<CategoryInfo>() {
    interface OnItemClickListener {
        fun onItemClick(categoryInfo: CategoryInfo, position: Int)
    }

    /**
     * When false, no row shows viewLine1; it is read on each bind, so it only affects rows bound
     * after it changes.
     */
    var show = true
    var onItemClickListener: OnItemClickListener? = null
    override fun onCreateViewHolderNew(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return ContentViewHolder.FACTORY.create(parent.context, parent, R.layout.item_header)
    }

    override fun onBindViewHolderNew(holder: ContentViewHolder, position: Int) {
        val itemBinding = ItemHeaderBinding.bind(holder.contentView)
        val itemData = listData[position] as CategoryInfo
        val context = holder.contentView.context

        // Both branches set visibility because holders are recycled: without the GONE branch, a
        // row with no image would keep the icon from an earlier row.
        itemData.image?.let {
            itemBinding.iconImage.visibility = View.VISIBLE

            ImageLoader2.getInstance().with(itemBinding.iconImage).load(it.medium, itemBinding.iconImage)
        } ?: run {
            itemBinding.iconImage.visibility = View.GONE
        }

        itemData.name.let {
            // A null name becomes an empty caption, which also clears text left by a recycled row.
            itemBinding.textCaption.text = it ?: ""
        }

        // The position is captured at bind time, so it is only current until the row is rebound.
        itemBinding.root.setOnClickListener { onItemClickListener?.onItemClick(itemData, position) }

        // The last row never gets a divider: with 3 items, positions 0 and 1 show viewLine1 and
        // position 2 hides it.
        if (show && position < listData.size - 1) {
            itemBinding.viewLine1.visibility = View.VISIBLE
        } else {
            itemBinding.viewLine1.visibility = View.GONE
        }
    }

    override fun getItemViewTypeNew(position: Int): Int {
        return 0
    }
}
