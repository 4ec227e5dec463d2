/*
 * Shows the order list header: a title, and at most one removable tag naming the current filter. A
 * host sets viewModel and the listeners, then calls observeFilterName so that each titleLiveData2
 * value rebuilds the tag. Tapping the title notifies the search listener and runs a 150 ms width
 * animation of topTags, which is visible only while an animation runs. When an expand finishes,
 * filterLoadingLiveData is set to true.
 */
package com.pelnelia.android_v2.modules.order.list.head

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.order.list.OrderListActivityKT
import com.pelnelia.android_v2.modules.order.list.OrderListViewModel
import app.ui.binding.FlexLayoutBinding
import app.ui.binding.ImageLabelBinding
import app.spans.ScreenUtils

class OrderListHeadView : RelativeLayout {
    /**
     * All three constructors call initViews, so binding is assigned before any other member that
     * reads it can run.
     */
    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initViews()
    }

    constructor(context: Context, attributeSet: AttributeSet?, int: Int) : super(
        context,
        attributeSet,
        int
    ) {
        initViews()
    }

    var orderListHeadViewClickListener: OrderListHeadClickListener? = null
    var viewModel: OrderListViewModel? = null
    private lateinit var binding: FlexLayoutBinding
    /**
     * Holds the running width animation so that a new call or detachment can cancel it first.
     */
    private var animator: ValueAnimator? = null
    var searchBarClickListener: SearchBarClickListener? = null


    private fun setFilterName(filterName: String?) {
        // Without a view model nothing changes, not even the tag row. With a null name the row is
        // emptied and hidden.
        val cacheViewModel = viewModel ?: return
        binding.fbTags.removeAllViews()
        if (filterName == null) {
            binding.fbTags.visibility = View.GONE
            return
        }
        val filterLayout =
            View.inflate(context, R.layout.orderlist_filter_tag_flex_layout, null).run {
                ImageLabelBinding.bind(this)
            }
        filterLayout.labelText.text = filterName
        // Tapping the tag's image updates the selection first and then requests a reload.
        filterLayout.imageView.setOnClickListener {

            cacheViewModel.selectFilter(0, 0)
            cacheViewModel.loadOrders(true)
        }
        binding.fbTags.addView(filterLayout.root)
        binding.fbTags.visibility = View.VISIBLE
    }

    fun observeFilterName() {
        val cacheViewModel = viewModel ?: return
        // The context must be an OrderListActivityKT or the cast throws, and it also serves as the
        // lifecycle owner. viewModel must be set beforehand, or this call does nothing.
        cacheViewModel.titleLiveData2.observe(context as OrderListActivityKT) {
            setFilterName(it)
        }
    }

    fun initViews() {
        View.inflate(context, R.layout.view_order_list_headview, this)
        setBackgroundResource(R.color._3f3f3f_and_black)
        binding = FlexLayoutBinding.bind(this)
        binding.run {
            topTitle.run {
                hintText.visibility = View.VISIBLE
                hintText.setText(R.string.orderlist_title)
            }
            rlSuccess.hintText.visibility = View.VISIBLE
            rlSuccess.hintText.setText(R.string.orderlist_title)
            topTitle.hintText.setText(R.string.orderlist_title)
            titleStars.setOnClickListener { _ ->
                orderListHeadViewClickListener?.onHeadClick()
            }

            topTags.visibility = View.GONE
            topTitle.root.setOnClickListener {
                searchBarClickListener?.onSearchClick()
                startWidthAnimation(true)
            }
        }
    }

    // Animates the bottom panel's width between the search bar width and the screen width minus padding.
    fun startWidthAnimation(isExpand: Boolean) {
        animator?.cancel()
        val startWidth = binding.topTitle.root.measuredWidth
        // Example: a 1080 px screen and a 40 px dimension give endWidth 1000, so an expand from a
        // measured 600 runs from 600 to 1000.
        val endWidth = (ScreenUtils.getScreenWidth(context) - 2 * context.resources.getDimension(
            R.dimen.width_x1059_and_padding_x34
        )).toInt()

        animator = ValueAnimator.ofInt(
            if (isExpand) startWidth else endWidth,
            if (isExpand) endWidth else startWidth
        ).apply {
            duration = 150
            addUpdateListener {
                val value = it.animatedValue as Int
                // Setting the width alone does not resize the view. requestLayout makes the new
                // width take effect on each frame.
                binding.topTags.layoutParams.width = value
                binding.topTags.requestLayout()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    binding.topTags.visibility = View.VISIBLE
                }

                // Android also calls onAnimationEnd after a cancel, so topTags ends up hidden in
                // every case.
                override fun onAnimationEnd(animation: Animator) {
                    binding.topTags.visibility = View.GONE
                    if (isExpand) viewModel?.filterLoadingLiveData?.value = true
                }

                override fun onAnimationCancel(animation: Animator) {
                    binding.topTags.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animator) {
                    binding.topTags.visibility = View.VISIBLE
                }
            })
            start()
        }

    }


    interface OrderListHeadClickListener {
        fun onHeadClick()
    }

    interface SearchBarClickListener {
        fun onSearchClick()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the animation so its update callbacks no longer resize topTags after the view
        // leaves the window.
        animator?.cancel()
    }
}
