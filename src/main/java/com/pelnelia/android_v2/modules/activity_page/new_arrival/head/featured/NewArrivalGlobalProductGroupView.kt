/*
 * Shows at most the first three global products in binding.container, with an overlay
 * (loadFailLayout) for the loading, failure and empty cases. setDataInfo rebuilds the container on
 * each call and chooses how cells are sized from the length of the list. setState drives the
 * overlay on its own. The overlay's retry button shows the loading view and calls the view model's
 * loadFeatured, the same request the featured grid's retry makes.
 */
package com.pelnelia.android_v2.modules.activity_page.new_arrival.head.featured

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.activity_page.new_arrival.NewArrivalViewModel
import com.pelnelia.android_v2.modules.product.list.item.NewArrivalGlobalProductItemView
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.EmptyStateBinding3

class NewArrivalGlobalProductGroupView : RelativeLayout {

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

    private lateinit var binding: EmptyStateBinding3
    private val itemMarginVer by lazy { getDefaultItemMargin() }
    var viewModel: NewArrivalViewModel? = null

    private fun retryLoad() {
        binding.loadFailLayout.showLoadingView()
        viewModel?.loadFeatured()
    }

    private fun getDefaultItemMargin(): Int {
        return Tools.dp2px(context, 5F)
    }

    /**
     * With needWeight, each cell gets zero height and weight 1, so three cells share the
     * container's height equally. Without it, a cell wraps its content and its weight is
     * explicitly set to 0.
     */
    fun createProductItemView(product: StandardProduct, needWeight: Boolean): View {
        val result = NewArrivalGlobalProductItemView(context)
        result.setData(product)

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            if (needWeight) 0 else LinearLayout.LayoutParams.WRAP_CONTENT
        )
        if (needWeight) {
            layoutParams.weight = 1f
        } else {
            layoutParams.weight = 0f
        }
        // Only vertical margins of 5 dp are set, so cells stay full width.
        layoutParams.setMargins(0, itemMarginVer, 0, itemMarginVer)
        result.layoutParams = layoutParams
        return result
    }

    private fun initView() {
        binding = EmptyStateBinding3.inflate(LayoutInflater.from(context), this)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding.loadFailLayout.setOnErrorButtonClickListener(View.OnClickListener {
            retryLoad()
        })
    }

    fun setDataInfo(dataInfo: List<StandardProduct>?) {
        binding.container.removeAllViews()
        if (dataInfo.isNullOrEmpty()) {
            binding.loadFailLayout.visibility = View.VISIBLE
            binding.loadFailLayout.showEmptyView(false)
        } else {
            binding.loadFailLayout.visibility = View.GONE
            // The count is capped at three. Five products show indices 0 to 2 with equal weighted
            // heights, while two products are both shown at wrap-content height because
            // dataInfo.size >= 3 is false.
            val min = if (dataInfo.size < 3) dataInfo.size else 3
            for (i in 0 until min) {
                binding.container.addView(createProductItemView(dataInfo[i], dataInfo.size >= 3))
            }
        }
    }

    /**
     * The codes match the featured grid: 1 shows failure, -1 shows loading, and any other value
     * hides the overlay.
     */
    fun setState(state: Int) {
        when (state) {
            1 -> {
                binding.loadFailLayout.showLoadFailView()
                binding.loadFailLayout.visibility = View.VISIBLE
            }
            -1 -> {
                binding.loadFailLayout.showLoadingView()
                binding.loadFailLayout.visibility = View.VISIBLE
            }
            else -> {
                binding.loadFailLayout.visibility = View.GONE
            }
        }
    }
}
