/*
 * Extends the waterfall list adapter so that CategoryInfo entries in the shared listData render as
 * full-width category rows, while every other entry falls back to the base adapter's view type,
 * holder, binding and span size. View type 1 marks a category row: getItemViewTypeNew assigns it,
 * onCreateViewHolderNew inflates item_category for it, onBindViewHolderNew fills it, and the grid
 * span lookup installed at attach time makes it span all columns. Taps on a category row go to the
 * listener set through setOnItemClickListener, together with the row's CategoryInfo and adapter
 * position.
 */
package com.pelnelia.android_v2.modules.main.catalog.sub

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.CategoryInfo
import com.pelnelia.android_v2.model.Image
import com.pelnelia.android_v2.modules.main.catalog.CategoryListAdapter
import com.pelnelia.android_v2.modules.share.waterfall.list_view.WaterfallAdapter
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder
import app.ui.binding.ItemHeaderBinding
import app.image.ImageLoader2

/**
 * 分类列表适配器
 */
class CategoryAdapter : WaterfallAdapter() {
    /**
     * Receives category row taps; it stays null until setOnItemClickListener is called, and taps
     * are dropped while it is null.
     */
    private var itemClickListener: CategoryListAdapter.OnItemClickListener? = null

    override fun getItemViewTypeNew(position: Int): Int {
        val model = listData[position]
        // Only CategoryInfo entries get type 1 and the base adapter decides every other type, so a
        // base type equal to 1 would be bound as a category row and fail the cast in
        // onBindViewHolderNew.
        return if (model is CategoryInfo) 1 else super.getItemViewTypeNew(position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        // The lookup is wrapped only when a GridLayoutManager is already set at attach time; any
        // other layout manager, or one assigned later, is left unchanged.
        if (layoutManager is GridLayoutManager) {
            val rawSpanSizeLookup = layoutManager.spanSizeLookup
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Category rows take the whole row; other rows keep the previous lookup's
                    // size, or also the full width if there was none. Example: with spanCount 2, a
                    // category row takes 2 spans while a product keeps whatever the earlier lookup
                    // returns.
                    return if (getItemViewType(position) == 1) {
                        layoutManager.spanCount
                    } else if (rawSpanSizeLookup != null) {
                        rawSpanSizeLookup.getSpanSize(position)
                    } else {
                        layoutManager.spanCount
                    }
                }
            }
        }
    }

    override fun onCreateViewHolderNew(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return if (viewType == 1) {
            ContentViewHolder.FACTORY.create(parent.getContext(), parent, R.layout.item_category)
        } else {
            super.onCreateViewHolderNew(parent, viewType)
        }
    }

    override fun onBindViewHolderNew(contentViewHolder: ContentViewHolder, position: Int) {
        if (getItemViewTypeNew(position) == 1) {
            val binding: ItemHeaderBinding = ItemHeaderBinding.bind(
                contentViewHolder.contentView
            )
            // The cast holds because type 1 is only returned for CategoryInfo entries.
            val boxItem = listData[position] as CategoryInfo
            val context = contentViewHolder.contentView.getContext()
            val imageInfo: Image? = boxItem.getImage()
            // Rows without an image set the icon to GONE, so a recycled holder does not show the
            // icon of an earlier row.
            if (imageInfo != null) {
                binding.iconImage.setVisibility(View.VISIBLE)
                ImageLoader2.getInstance().with(binding.iconImage).load(imageInfo.medium, binding.iconImage)
            } else {
                binding.iconImage.setVisibility(View.GONE)
            }
            val nameText: TextView = binding.textCaption
            val name: String? = boxItem.getName()
            nameText.setText((if (name != null) name else ""))
            //添加click事件
            binding.root.setOnClickListener { v ->
                dispatchItemClick(boxItem, position, v)
            }
            //控制line显示
            val separator: View = binding.viewLine1
            val visibility: Int
            // The divider shows only when the next entry is also a category, so the last category
            // before other items or the end of the list has none. Example: for [category,
            // category, product] only the first row shows a line.
            if (position + 1 < listData.size && listData.get(position + 1) is CategoryInfo) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
            separator.setVisibility(visibility)
        } else {
            super.onBindViewHolderNew(contentViewHolder, position)
        }
    }

    /**
     * 设置item点击
     */
    fun setOnItemClickListener(listener: CategoryListAdapter.OnItemClickListener?) {
        itemClickListener = listener
    }

    /**
     * item点击触发
     */
    private fun dispatchItemClick(info: CategoryInfo, position: Int, view: View?) {
        if (itemClickListener != null) {
            itemClickListener!!.onItemClick(info, position)
        }
    }
}
