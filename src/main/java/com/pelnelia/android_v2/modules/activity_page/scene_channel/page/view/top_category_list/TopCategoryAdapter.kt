/*
 * Binds SceneChannelPageGroupSimpleInfo entries into fixed-width cards, each with a title from
 * catalogTitle and an image loaded from imageUrl. Callers fill listData directly and must then
 * call notifyDataSetChanged themselves, as TopCategoryListView does. A tap reports only the item's
 * position to the optional listener.
 */
package com.pelnelia.android_v2.modules.activity_page.scene_channel.page.view.top_category_list

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.FilletInfoBinding

import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.info.SceneChannelPageGroupSimpleInfo
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

import app.image.ImageLoader2

import app.spans.ScreenUtils

/**
 * 文件描述：TopCategoryAdapter
 */
class TopCategoryAdapter : RecyclerView.Adapter<ContentViewHolder>() {
    /**
     * Created empty on first access. The adapter never changes it itself; getItemCount and
     * onBindViewHolder read it directly, so it must stay in step with the last notify call.
     */
    val listData: MutableList<SceneChannelPageGroupSimpleInfo> by lazy {
        createListData()
    }

    private fun createListData(): ArrayList<SceneChannelPageGroupSimpleInfo> {
        return ArrayList()
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        val detailBinding = FilletInfoBinding.bind(holder.contentView)
        val sw = ScreenUtils.getScreenWidth(detailBinding.root.context)
        // each item takes 2/9 of the screen width
        detailBinding.detailLayout.layoutParams.width = (sw * 0.2222222222f).toInt()
        detailBinding.text.text = listData[position].catalogTitle

        ImageLoader2.getInstance().with(detailBinding.image)
            .load(listData[position].imageUrl, detailBinding.image)

        // The position is captured when the row is bound; a null listener makes taps do nothing.
        detailBinding.root.setOnClickListener {
            listener?.onItemClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return ContentViewHolder.FACTORY.create(parent.context, parent, R.layout.view_fillet_info)
    }
}
