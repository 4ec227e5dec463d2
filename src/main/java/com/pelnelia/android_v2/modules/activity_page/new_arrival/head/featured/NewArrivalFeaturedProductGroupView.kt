/*
 * Lays out featured products as a grid of three-column rows, with an overlay (pageLoadFailLayout)
 * that covers the loading, failure and empty cases. setDataInfo rebuilds all rows from scratch and
 * pads the last row with invisible cells, so every cell keeps the same width. setState switches
 * the overlay independently of the data. The overlay's error button shows the loading view and
 * asks the view model to load the featured data again; nothing here waits for the result, so the
 * outcome has to come back through setState or setDataInfo.
 */
package com.pelnelia.android_v2.modules.activity_page.new_arrival.head.featured

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.activity_page.new_arrival.NewArrivalViewModel
import com.pelnelia.android_v2.modules.product.list.item.MiddleProductListItemView
import com.pelnelia.android_v2.modules.share.util.Tools
import java.math.BigDecimal
import app.ui.binding.PageStateBinding

class NewArrivalFeaturedProductGroupView : RelativeLayout {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private lateinit var binding: PageStateBinding
    /**
     * Computed once, on first use: 5 dp converted to pixels, applied to all four sides of every
     * cell.
     */
    private val itemMargin by lazy { getDefaultItemMargin() }
    var viewModel: NewArrivalViewModel? = null

    private fun retryLoad() {
        binding.pageLoadFailLayout.showLoadingView()
        viewModel?.loadFeatured()
    }

    private fun getDefaultItemMargin(): Int {
        return Tools.dp2px(context, 5F)
    }

    /**
     * A null product yields an INVISIBLE cell rather than a GONE one, so it still takes its
     * weighted share of the row and the real cells beside it stay one third wide.
     */
    fun createProductItemView(productItemInfo: StandardProduct?): View {
        val result = MiddleProductListItemView(context)
        if (productItemInfo == null) {
            result.visibility = View.INVISIBLE
        } else {
            result.setData(productItemInfo)
        }
        result.setBackgroundResource(R.drawable.background_product_list_item)
        // Zero width with weight 1 splits the row's width equally among its three cells, after
        // margins.
        val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.weight = 1F
        layoutParams.setMargins(itemMargin, itemMargin, itemMargin, itemMargin)
        result.layoutParams = layoutParams
        return result
    }

    private fun initView() {
        binding = PageStateBinding.inflate(LayoutInflater.from(context), this)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding.pageLoadFailLayout.setOnErrorButtonClickListener(View.OnClickListener {
            retryLoad()
        })
    }

    fun setDataInfo(dataInfo: List<StandardProduct>?) {
        // Cleared first so that repeated calls replace the grid instead of appending more rows.
        binding.contentLayout.removeAllViews()
        if (dataInfo.isNullOrEmpty()) {
            binding.pageLoadFailLayout.visibility = View.VISIBLE
            binding.pageLoadFailLayout.showEmptyView(false)
        } else {
            binding.pageLoadFailLayout.visibility = View.GONE
            var i = 0
            // Scale 0 with rounding mode 0 (BigDecimal.ROUND_UP) is a ceiling division: 7 products
            // give 7/3 = 2.33, rounded up to 3 rows, while exactly 9 products also give 3 rows.
            val count: Int = BigDecimal(dataInfo.size).divide(BigDecimal(3), 0, 0).toInt()
            for (j in 0 until count) {
                val rowLayout = LinearLayout(context)
                rowLayout.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                rowLayout.orientation = LinearLayout.HORIZONTAL
                // i carries on across rows. For example, with 7 products, row 3 gets product index
                // 6 followed by two null placeholders.
                for (k in 0 until 3) {
                    if (i < dataInfo.size) {
                        rowLayout.addView(createProductItemView(dataInfo[i]))
                        i++
                    } else {
                        rowLayout.addView(createProductItemView(null))
                    }
                }
                binding.contentLayout.addView(rowLayout)
            }
        }
    }

    /**
     * 1 shows the failure view, -1 shows the loading view, and any other value hides the overlay,
     * leaving whatever grid setDataInfo last built.
     */
    fun setState(state: Int) {
        when (state) {
            1 -> {
                binding.pageLoadFailLayout.showLoadFailView()
                binding.pageLoadFailLayout.visibility = View.VISIBLE
            }
            -1 -> {
                binding.pageLoadFailLayout.showLoadingView()
                binding.pageLoadFailLayout.visibility = View.VISIBLE
            }
            else -> {
                binding.pageLoadFailLayout.visibility = View.GONE
            }
        }
    }
}
