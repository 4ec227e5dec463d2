/*
 * Binds recommend tags to checkbox chips and keeps each tag's chosen flag on the model itself, so
 * getSelectedIds reads selection from the models rather than the views. A registered
 * TagCheckedListener hears every user toggle.
 */
package com.pelnelia.android_v2.modules.main.account.login.choose_interest

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.pelnelia.android_v2.R
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder

/**
 * 标签列表适配器
 */
class TagAdapter : RecyclerView.Adapter<ContentViewHolder>() {

    private var tags: MutableList<RecommendTagMode> = mutableListOf()
    private var checkedChangeListener: TagCheckedListener? = null

    /**
     * 标签选中状态监听器
     */
    interface TagCheckedListener {
        fun onCheckedChanged(tagModel: RecommendTagMode, compoundButton: CompoundButton?, isChecked: Boolean)
    }

    /**
     * 设置标签列表
     */
    fun setTags(datas: List<RecommendTagMode>) {
        // The incoming list is copied into the adapter's own list without notifying, so callers
        // must refresh the view afterward.
        tags.clear()
        tags.addAll(datas)
    }

    /**
     * 设置选中状态变化监听器
     */
    fun setOnCheckedChangeListener(onCheckedChangeListener: TagCheckedListener) {
        this.checkedChangeListener = onCheckedChangeListener
    }

    /**
     * 获取选中的标签ID列表
     */
    fun getSelectedIds(): MutableList<Int> {
        // IDs come back in list order; with tags 3, 7 and 9 and only 7 and 9 chosen, the result is
        // [7, 9].
        val ids = mutableListOf<Int>()
        for (tag in tags) {
            if (tag.isChoose) {
                ids.add(tag.id)
            }
        }
        return ids
    }

    override fun getItemCount(): Int = tags.size

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        val chip = holder.findView<View>(R.id.tag) as CheckBox
        val mode = tags[position]
        
        chip.text = mode.name
        // 设置checked状态
        chip.setOnCheckedChangeListener(null)
        chip.isChecked = mode.isChoose
        
        chip.setOnCheckedChangeListener { buttonView, isChecked ->
            mode.isChoose = chip.isChecked
            checkedChangeListener?.onCheckedChanged(mode, buttonView, isChecked)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return ContentViewHolder.FACTORY.create(parent.context, parent, R.layout.item_tag)
    }
}
