/*
 * Hosts a catalog tab strip linked to a ViewPager2 of product pages, plus one overlay layout that
 * switches between loading, load-fail and empty states. Every constructor inflates the binding,
 * but the adapter only exists after setupPager. So setupPager must run before setAllTagInitData,
 * setDataInfo or setOnWaterfallFragmentResumeListener, or the lateinit adapter throws.
 * setIsLoading, setIsError and setDataInfo all drive the same overlay, so the last call decides
 * its visibility.
 */
package com.pelnelia.android_v2.modules.activity_page.new_arrival.foot

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.modules.activity_page.new_arrival.NewArrivalViewModel
import com.pelnelia.android_v2.modules.activity_page.new_arrival.foot.waterfall.NewArrivalWaterfallFragment
import com.pelnelia.android_v2.modules.share.util.AddToCartViewHelper
import app.ui.binding.TabPagerBinding
import adapter.NewArrivalAdapter

class NewArrivalsFootView : RelativeLayout {
    constructor(context: Context) : super(context) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initBinding()
    }


    private lateinit var binding: TabPagerBinding
    private lateinit var adapter: NewArrivalAdapter

    /**
     * Fixed height in pixels. 0 keeps normal measuring, while a value such as 600 makes onMeasure
     * pass an EXACTLY spec of 600, whatever the parent offers.
     */
    var viewHeight = 0

    var viewModel: NewArrivalViewModel? = null

    /**
     * Copied into the adapter only inside setupPager, so it must be assigned before that call;
     * later changes don't reach the adapter.
     */
    var addToCartViewHelper: AddToCartViewHelper? = null

    private fun initBinding() {
        val inflater = LayoutInflater.from(context)
        // Inflates the layout with this view as its parent.
        binding = TabPagerBinding.inflate(inflater, this)
    }

    fun setupPager() {
        // Throws ClassCastException when the view's context is not a FragmentActivity.
        val cxt = context as FragmentActivity
        adapter = NewArrivalAdapter(cxt)
        adapter.cartHelper = addToCartViewHelper
        binding.pager.offscreenPageLimit = 1
        binding.pager.adapter = adapter
        val tabLayoutMediator = TabLayoutMediator(
            binding.tabLayout, binding.pager
        ) { tab, position ->
            tab.setText(adapter.catalogList[position].name)
        }
        // 初始化tab和viewPager的关联
        tabLayoutMediator.attach()
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Grows the off-screen limit to the furthest page selected and never shrinks it,
                // which keeps visited pages alive. From limit 1, selecting page 3 sets it to 3,
                // and then selecting page 2 leaves it at 3.
                if (position > 0) {
                    if (binding.pager.offscreenPageLimit < position) {
                        binding.pager.offscreenPageLimit = position
                    }
                }
            }
        })
        binding.loadFailLayout.setOnErrorButtonClickListener {
            // Retry reloads the catalog list; it does nothing while viewModel is null.
            viewModel?.loadCatalogs()
        }
    }

    override fun onMeasure(w: Int, h: Int) {
        if (viewHeight == 0) {
            super.onMeasure(w, h)
        } else {
            super.onMeasure(
                w,
                View.MeasureSpec.makeMeasureSpec(
                    viewHeight,
                    View.MeasureSpec.EXACTLY
                )
            )
        }
    }

    fun setAllTagInitData(dataInfo: BaseResponse<NewArrivalFootProductInfo>?) {
        adapter.productInfo = dataInfo
    }

    public fun setDataInfo(dataInfo: List<NewArrivalsCatalogsInfo>) {
        adapter.setCatalogs(dataInfo)
        // An empty catalog list shows the empty view over the pager; a non-empty one hides the
        // overlay.
        if (dataInfo.isEmpty()) {
            binding.loadFailLayout.showEmptyView(false)
            binding.loadFailLayout.visibility = View.VISIBLE
            binding.pager.offscreenPageLimit
        } else {
            binding.loadFailLayout.visibility = View.GONE
        }
    }

    fun setIsError(isError: Boolean) {
        if (isError) {
            binding.loadFailLayout.showLoadFailView()
            binding.loadFailLayout.visibility = View.VISIBLE
        } else {
            binding.loadFailLayout.visibility = View.GONE
        }
    }

    fun setIsLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.loadFailLayout.showLoadingView()
            binding.loadFailLayout.visibility = View.VISIBLE
        } else {
            binding.loadFailLayout.visibility = View.GONE
        }
    }

    fun setOnWaterfallFragmentResumeListener(listener: (NewArrivalWaterfallFragment) -> Unit) {
        adapter.fragmentCallback = listener
    }
}
