/*
 * A rounded, white horizontal strip of products that collapses to zero height when it has nothing
 * to show. Setup inflates the section layout, attaches a horizontal list with spacing and starts
 * in the empty state. bindData fills the header text and an optional tap target.
 * setStanderProductList replaces the adapter's products in place and switches between zero height
 * and wrap-content, based on whether any products remain.
 */
package com.pelnelia.android_v2.modules.main.home.item.hor_product

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.model.home.HomePageContent
import com.pelnelia.android_v2.modules.activity_route.uri_route.ZalmeLin
import com.pelnelia.android_v2.modules.share.ui.customview.FilletLayout
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.RecyclerSectionBinding
import app.adapter.HorProductAdapter
import app.adapter.SpacingItemDecoration

class HomeHorProductListView : FilletLayout {

    /**
     * Created once in setupView and kept for the view's life; setStanderProductList edits its
     * products list in place rather than swapping adapters.
     */
    private lateinit var adapter: HorProductAdapter
    private lateinit var binding: RecyclerSectionBinding

    var type = 0

    /**
     * Lets setEmptyView skip repeat calls; it starts false, so the first setEmptyView(true) from
     * setupView does take effect, and setting it from outside makes setEmptyView treat that state
     * as already applied.
     */
    var emptyViewShow = false

    constructor(context: Context) : super(context) {
        setupView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setupView()
    }

    /**
     * Every constructor calls this, so binding and adapter are ready before any public method
     * reads them.
     */
    private fun setupView() {
        inflate(context, R.layout.recycler_section, this)
        binding = RecyclerSectionBinding.bind(this)
        setRoundMode(1)
        setCornerRadius(Tools.dp2px(context, 5f))

        adapter = HorProductAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(SpacingItemDecoration())

        // 设置默认空数据
        layoutParams = ViewGroup.LayoutParams(-1, 0)
        setBackgroundResource(R.color.white)
        // Collapses the strip right away, so it takes no space until a non-empty list arrives.
        setEmptyView(true)
    }

    /**
     * Only the height of the existing layout params changes; with no layout params nothing is
     * resized, but the flag still records the new state.
     */
    private fun setEmptyView(value: Boolean) {
        if (emptyViewShow == value) {
            return
        }

        if (value) {
            layoutParams?.height = 0
        } else {
            layoutParams?.height = LayoutParams.WRAP_CONTENT
        }

        emptyViewShow = value
    }

    fun bindData(data: HomePageContent, onMore: (() -> Unit)? = null) {
        binding.emptyText.text = data.title
        // With no path, the title is hidden and its listener removed so a reused view keeps no
        // earlier link; otherwise a tap runs onMore first and then routes to data.path.
        if (TextUtils.isEmpty(data.path)) {
            binding.titleText.visibility = View.GONE
            binding.titleText.setOnClickListener(null)
        } else {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.setOnClickListener {
                onMore?.let { it() }

                // 跳转到地址
                ZalmeLin.parseUri(context, data.path)
            }
        }
    }

    fun setStanderProductList(list: List<StandardProduct>?) {
        adapter.products.clear()
        if (list != null) {
            adapter.products.addAll(list)
        }
        // Emptiness is checked after copying, so a null list and an empty list both collapse the
        // view, while a list of three products gives wrap-content height.
        if (adapter.products.isEmpty()) {
            setEmptyView(true)
        } else {
            setEmptyView(false)
        }
        adapter.notifyDataSetChanged()
    }
}
