/*
 * A horizontal RecyclerView that owns one TopCategoryAdapter and forwards data and click listeners
 * to it, so callers never handle the adapter directly.
 */
package com.pelnelia.android_v2.modules.activity_page.scene_channel.page.view.top_category_list

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.info.SceneChannelPageGroupSimpleInfo

/**
 * 文件描述：TopCategoryListView
 */
class TopCategoryListView : RecyclerView{
    constructor(context: Context) : super(context){
        initView()
    }

    constructor(context: Context, set: AttributeSet?) : super(context, set){
        initView()
    }

    constructor(context: Context, set: AttributeSet?, defStyleAttr: Int) : super(context, set, defStyleAttr){
        initView()
    }

    private lateinit var myAdapter: TopCategoryAdapter

    /**
     * Called from each constructor, so myAdapter is set before any public method can run.
     */
    private fun initView() {
        layoutManager=LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        myAdapter = TopCategoryAdapter()
        setAdapter(myAdapter)
    }

    /**
     * Copies the given list into the adapter's listData, dropping earlier items, then refreshes
     * every row.
     */
    fun setDataInfo(info: List<SceneChannelPageGroupSimpleInfo>){
        myAdapter.listData.clear()
        myAdapter.listData.addAll(info)
        myAdapter.notifyDataSetChanged()
    }

    /**
     * Passing null removes the listener, so taps on cards are ignored.
     */
    fun setItemClickListener(listener: TopCategoryAdapter.OnItemClickListener?){
        myAdapter.setOnItemClickListener(listener)
    }
}
