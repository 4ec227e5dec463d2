/*
 * Hosts a two-page ViewPager2 with tabs: position 0 is labelled "for you" and any other position
 * "global". The featured and global product lists, the load state and the view model are all
 * pushed into the shared NewArrivalAdapter. Every setter except setViewModel ends with a full
 * notifyDataSetChanged. A page-change callback swaps which header button is shown, and each button
 * jumps to the other page.
 */
package com.pelnelia.android_v2.modules.activity_page.new_arrival.head.featured

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.activity_page.new_arrival.NewArrivalViewModel
import com.pelnelia.android_v2.modules.share.util.Tools
import app.newarrival.ui.NewArrivalAdapter
import app.newarrival.ui.ScrollIndicatorDecoration
import app.ui.binding.TabPagerBinding2

class NewArrivalFeaturedView : RelativeLayout {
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

    private lateinit var binding: TabPagerBinding2
    private lateinit var adapter: NewArrivalAdapter

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        val tabTextRes = if (position == 0) {
            R.string.text_for_you
        } else {
            R.string.text_global
        }
        tab.setText(Tools.getString(tabTextRes))
        tab.view.setBackgroundResource(R.drawable.background_tab)
    }

    private fun onFirstTabClick() {
        binding.viewPager.currentItem = 0
    }

    private fun onSecondTabClick() {
        binding.viewPager.currentItem = 1
    }

    private fun initView() {
        // Inflating with this view as root adds the layout as its only child, which is why the
        // binding is taken from child 0. This must run before anything else is added.
        inflate(context, R.layout.layout_tab_pager2, this)
        binding = TabPagerBinding2.bind(getChildAt(0))
        setBackgroundResource(R.color.page_product_item_tab_panel_bg)
        adapter = NewArrivalAdapter()
        binding.viewPager.adapter = adapter
        // Keeps both pages built, so switching tabs does not recreate them.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.addItemDecoration(ScrollIndicatorDecoration())
        // The adapter must already be set, because attach throws if the ViewPager2 has no adapter.
        // The number of tabs comes from the adapter, and the labels come from configureTab.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(tab, position)
        }.attach()
        binding.viewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // On page 0 only firstButton shows. On page 1 secondButton shows instead, and
                // iconView is hidden but keeps its space.
                binding.iconView.visibility = if (position == 1) INVISIBLE else VISIBLE
                binding.secondButton.visibility = if (position == 1) VISIBLE else GONE
                binding.firstButton.visibility = if (position == 0) VISIBLE else GONE
            }
        })
        // Each button leads to the page it is not shown on: secondButton (visible on page 1)
        // returns to page 0, and firstButton (visible on page 0) moves to page 1.
        binding.secondButton.setOnClickListener { onFirstTabClick() }
        binding.firstButton.setOnClickListener { onSecondTabClick() }
    }

    fun setFeaturedProductInfo(info: List<StandardProduct>) {
        // The elements are copied into the adapter's own list, so later changes to info are not
        // seen until this method is called again.
        adapter.featuredItems.clear()
        adapter.featuredItems.addAll(info)
        adapter.notifyDataSetChanged()
    }

    fun setGlobalProductInfo(info: List<StandardProduct>) {
        adapter.globalItems.clear()
        adapter.globalItems.addAll(info)
        adapter.notifyDataSetChanged()
    }

    fun setState(state: Int) {
        adapter.state = state
        adapter.notifyDataSetChanged()
    }


    fun setViewModel(viewModel: NewArrivalViewModel?) {
        adapter.viewModel = viewModel
    }
}
