/*
 * Shows a header over a horizontally scrolling product list, built and bound once in initView.
 * setDataInfo fills the adapter, and the whole view collapses to zero height while it has no
 * products. The emptyView flag records which height state is applied, so repeated calls with the
 * same state do nothing.
 */
package com.pelnelia.android_v2.modules.product.list.hor_list_item

import app.adapter.HorProductAdapter
import app.adapter.SpacingItemDecoration
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ListHeaderBinding
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.StandardProduct

/**
 * 横向商品信息listview
 */
class HorProductListView : RelativeLayout {
    lateinit var binding: ListHeaderBinding
    lateinit var adapter: HorProductAdapter

    /**
     * True while zero height is applied; setEmptyView compares against it to skip repeated height
     * changes.
     */
    private var emptyView = false
    var type = 0

    // The header icon is only shown while a title click listener is set
    var onTitleClickListener: View.OnClickListener? = null
        set(listener) {
            field = listener
            binding.imageViewHeader.visibility = if (listener == null) View.GONE else View.VISIBLE
        }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun setEmptyView(empty: Boolean) {
        if (emptyView == empty) {
            return
        }

        if (empty) {
            layoutParams?.height = 0

        } else {
            layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        emptyView = empty
    }

    // New params carry their own height, so emptyView follows that height: a zero height counts
    // as empty, any other as shown.
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        emptyView = params?.height == 0
        super.setLayoutParams(params)
    }

    fun initView() {
        View.inflate(context, R.layout.view_list_header, this)
        binding = ListHeaderBinding.bind(this)
        adapter = HorProductAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(SpacingItemDecoration())
        // This goes through the setLayoutParams override, and WRAP_CONTENT is not 0, so emptyView
        // becomes false and the setEmptyView(true) below really applies zero height.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setBackgroundResource(R.drawable.bg_white)

        setEmptyView(true)
        // The setter runs here and hides the header icon, which is why it must come after binding
        // is assigned.
        onTitleClickListener = null
        // The listener is read at click time, so a listener assigned later still receives header
        // clicks.
        binding.linearLayoutHeader.setOnClickListener { view ->
            onTitleClickListener?.onClick(view)
        }
    }

    /**
     * Null counts as an empty list: three products give wrap-content height, and a later null
     * clears them and sets height 0.
     */
    fun setDataInfo(datas: List<StandardProduct>?) {
        adapter.products.clear()
        if (datas != null) {
            adapter.products.addAll(datas)
        }
        setEmptyView(adapter.products.isEmpty())
        adapter.notifyDataSetChanged()
    }

    /**
     * Only the flag changes, not the height; it decides whether the next setEmptyView call is
     * skipped.
     */
    fun setEmptyViewShow(empty: Boolean) {
        emptyView = empty
    }

    fun setTitle(title: String) {
        binding.textViewTitle.text = title;
    }

}
