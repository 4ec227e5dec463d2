/*
 * Shows a featured section as a text label above a horizontal list. Every constructor inflates the
 * binding and builds the adapter, layout manager and scroll-indicator decoration. This means both
 * lateinit fields are set before a caller can reach setDataInfo. setDataInfo then copies a
 * FeaturedSpaceInfo into the label and the adapter.
 */
package com.pelnelia.android_v2.modules.activity_page.scene_channel.page.view.featured_space

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.RecyclerLabelBinding

import featured.FeaturedSpaceAdapter
import featured.ScrollIndicatorDecoration

/**
 * 文件描述：Featured Space
 */
class FeaturedSpaceView : RelativeLayout{
    constructor(context: Context) : super(context){
        initView()
    }

    constructor(context: Context, set: AttributeSet?) : super(context, set){
        initView()
    }

    constructor(context: Context, set: AttributeSet?, defStyleAttr: Int) : super(context, set, defStyleAttr){
        initView()
    }

    private lateinit var binding: RecyclerLabelBinding
    private lateinit var adapter: FeaturedSpaceAdapter

    fun initView() {
        binding=RecyclerLabelBinding.inflate(LayoutInflater.from(context),this)

        adapter = FeaturedSpaceAdapter()
        binding.recycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recycler.adapter=adapter
        // Each call to this method adds another ScrollIndicatorDecoration, so it should run once per
        // view.
        binding.recycler.addItemDecoration(ScrollIndicatorDecoration())
    }

    /**
     * Replaces the adapter's items with the elements of info.items rather than keeping a reference
     * to that list, then redraws every row. An empty items list leaves the row blank while the
     * label still shows the title.
     */
    fun setDataInfo(info: FeaturedSpaceInfo){
        binding.label.text=info.title

        adapter.items.clear()
        adapter.items.addAll(info.items)
        adapter.notifyDataSetChanged()
    }
}
