/*
 * Shows featured brands in a horizontally scrolling grid two rows tall, under a header. initView
 * inflates the layout, attaches the adapter and adds a spacing decoration.
 * setFeatureBrandsListInfo then swaps the adapter's items, or hides text2 and the list when there
 * is nothing to show. groupTitleHeight reads text1's measured height, so it is 0 until a layout
 * pass has measured it.
 */
package com.pelnelia.android_v2.modules.brands.brands_list.view.head

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnelia.android_v2.modules.brands.brands_list.info.FeaturedBrandsInfo
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.RecyclerRowBinding
import featuredbrands.FeaturedBrandsAdapter

class ShopByBrandsHeadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Pixel margins are resolved lazily on first use. The edge margin goes on the outer sides of
     * the grid and the smaller margin goes between items.
     */
    private val edgeMarginLazy = lazy { Tools.dp2px(this.context, 10f) }
    private val eachMarginLazy = lazy { Tools.dp2px(this.context, 3f) }

    private val featureBrandsItemEdgeMargin: Int
        get() = edgeMarginLazy.value
    private val featureBrandsItemEachMargin: Int
        get() = eachMarginLazy.value

    lateinit var binding: RecyclerRowBinding
    lateinit var adapter: FeaturedBrandsAdapter

    /**
     * Becomes true after the first setFeatureBrandsListInfo call, even if that call received a
     * null or empty list.
     */
    var isInitialized = false
    val groupTitleHeight: Int
        get() = binding.text1.measuredHeight

    init {
        initView()
    }

    private fun initView() {
        isFocusableInTouchMode = true
        isFocusable = true
        binding = RecyclerRowBinding.inflate(LayoutInflater.from(context), this)
        // With span count 2 and horizontal orientation, items fill columns top to bottom.
        // Positions 0 and 1 form the first column, positions 2 and 3 the second, and so on.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false)
        adapter = FeaturedBrandsAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(object: RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val pos = parent.getChildAdapterPosition(view)
                outRect.bottom = featureBrandsItemEachMargin
                outRect.top = featureBrandsItemEachMargin
                // Only the first column, positions 0 and 1, gets the wider edge margin on its
                // left.
                if (pos < 2) {
                    outRect.left = featureBrandsItemEdgeMargin
                } else {
                    outRect.left = featureBrandsItemEachMargin
                }
                // This holds only for the last position. For example, with 6 items position 5 gets
                // the edge margin on its right and positions 0 to 4 get the between-item margin.
                if (adapter.itemCount - pos < 2) {
                    outRect.right = featureBrandsItemEdgeMargin
                } else {
                    outRect.right = featureBrandsItemEachMargin
                }
            }
        })
    }

    fun setFeatureBrandsListInfo(list: List<FeaturedBrandsInfo>?) {
        if (!list.isNullOrEmpty()) {
            // The adapter's list is replaced wholesale, and notifyDataSetChanged rebinds every
            // visible item.
            adapter.items.clear()
            adapter.items.addAll(list)
            adapter.notifyDataSetChanged()
            binding.text2.visibility = VISIBLE
            binding.recyclerView.visibility = VISIBLE
        } else {
            binding.text2.visibility = GONE
            binding.recyclerView.visibility = GONE
        }
        isInitialized = true
    }
}
