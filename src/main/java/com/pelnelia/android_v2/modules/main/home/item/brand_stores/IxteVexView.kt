/*
 * Shows brand items in a horizontally scrolling grid with two rows. At construction the adapter is
 * filled with ten null entries and set to show placeholders, so the grid is populated before any
 * data arrives. setDataInfo later replaces those entries with real content items. A scroll
 * listener built by Tools receives the adapter and a dimension, and its callback routes a view to
 * clickView, which clicks it.
 */
package com.pelnelia.android_v2.modules.main.home.item.brand_stores

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import ixtevex.BrandAdapter
import ixtevex.SpacingItemDecoration
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.home.HomePageContent
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.RecyclerBinding

class IxteVexView : RelativeLayout {
    lateinit var binding: RecyclerBinding
    lateinit var brandAdapter: BrandAdapter

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView()
    }

    fun initView() {
        inflate(context, R.layout.layout_recycler_view, this)
        binding = RecyclerBinding.bind(this)
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2,
            GridLayoutManager.HORIZONTAL, false)
        brandAdapter = BrandAdapter()
        brandAdapter.setShowPlaceholder(true)
        // Ten null entries stand in for brand cells until setDataInfo replaces them, so the row
        // has its full shape while data loads.
        brandAdapter.items.addAll(listOf(null, null, null, null, null, null, null, null, null, null))
        binding.recyclerView.adapter = brandAdapter
        binding.recyclerView.addItemDecoration(SpacingItemDecoration())
        binding.recyclerView.addOnScrollListener(
            Tools.getElasticityViewAllListener(context,
                brandAdapter,
                false,
                Tools.getDimens(context, R.dimen.dp_56)) {
                clickView(it)
            })
    }

    fun setDataInfo(list: List<HomePageContent.ContentItem>?) {
        // A null list leaves the current items in place, so placeholders stay visible until real
        // data is supplied.
        if (list == null) {
            return
        }
        brandAdapter.items.clear()
        brandAdapter.items.addAll(list)
        brandAdapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * The view comes from the scroll listener's callback; a null view is ignored.
         */
        private fun clickView(view: View?) {
            view?.performClick()
        }
    }
}
