/*
 * Shows one order's details as a strip of tabs, where each tab swaps its own fragment into the
 * container. The launching intent supplies an order id and an optional package id, which are
 * handed to OrderDetailsViewModel before initData asks it to fetch. Each order the view model
 * publishes rebuilds the tabs, header texts and invoice section from scratch. The fragments and
 * tagInfos lists are filled in step, so index i in each describes the same tab, and every tab's
 * tag holds that index so selecting a tab can find its fragment.
 */
package com.pelnelia.android_v2.modules.order.detail

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.Order
import com.pelnelia.android_v2.model.OrderDetailTagInfo
import com.pelnelia.android_v2.modules.order.detail.fragment.all_detail.AllDetailInfoFragment
import com.pelnelia.android_v2.modules.order.detail.fragment.minor.OrderDetailsMinorFragment
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.util.ContactUsUtils
import com.pelnelia.android_v2.modules.share.util.TimeFormatUtils
import app.ui.binding.TabbedOrderPanelBinding
import event.BusEvent
import app.navigation.IntentNavigator

class OrderDetailsActivity : BaseActivityKT<TabbedOrderPanelBinding>() {
    override fun getStatusBarColorRes(): Int? = R.color.white_gray_catalog_bk_gray_8
    override fun isEventBusEnabled(): Boolean = false

    private val orderDetailsViewModel by viewModels<OrderDetailsViewModel>()

    override fun eventArriving(event: BusEvent) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Kept hidden until observeOrder receives the first non-null order, so the layout is not
        // shown empty.
        binding.scrollView.visibility = View.GONE

        val orderId = intent.getIntExtra("order_id", -1)
        val packageId = intent.getIntExtra("package_id", -1)
        // An order id is required, so the screen closes at once without one. A missing package id
        // stays -1, which later means no tab is preselected.
        if (orderId == -1) {
            finish()
            return
        }
        // These must be set before initData calls fetchOrder, because fetchOrder reads orderId for
        // its request.
        orderDetailsViewModel.orderId = orderId
        orderDetailsViewModel.packageId= packageId


        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }


            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.tab_title)?.setBackgroundResource(R.color.order_tab_selected)

                // The tag is the tab's index in tagInfos, which equals its index in fragments
                // because populateTabs fills both in the same order; for example, tag 2 shows
                // fragments[2]. Using replace rather than add keeps only one fragment in the
                // container.
                val fragment = fragments[tab.tag as Int]
                fragmentManager.beginTransaction().replace(R.id.container, fragment, fragment.javaClass.name)
                        .commit()
            }

            override  fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.tab_title)?.setBackgroundResource(R.color.order_tab_unselected)
            }
        })


        binding.includedPanel.titleText.setText(R.string.order_details)
        binding.includedPanel.backButton.setOnClickListener {
            onBackClicked(it)
        }
        binding.sectionThree.setOnClickListener {
            onInquiryClicked(it)
        }
        binding.sectionTwo.setOnClickListener {
            onPhoneClicked(it)
        }
        // This stays hidden until populateTabs sees a non-empty invoice link on the loaded order.
        binding.sectionOne.visibility= View.GONE
        binding.sectionOne.setOnClickListener {
            onInvoiceClicked(it)
        }

        observeOrder()
    }

    private fun observeOrder() {
        observeViewModel(orderDetailsViewModel)
        orderDetailsViewModel.order.observe(this) { order ->
            order ?: return@observe
            if (binding.scrollView.visibility == View.GONE) {
                binding.scrollView.visibility = View.VISIBLE
            }
            // Every emission, including orders pushed by the view model's bus handler, clears and
            // rebuilds all tabs and fragments.
            populateTabs(order)
            binding.subtitleText.text =String.format("%s: %s",getString(R.string.order_number),order.id)
            // Shows the order's completedAt value, parsed from the API string format and
            // reformatted, inside the order_details_time template.
            binding.priceText.text = String.format(getString(R.string.order_details_time),
                    TimeFormatUtils.stringTime2(TimeFormatUtils.apiStrTimeToDate(order.completedAt))
            )
        }
    }


    override fun initData() {
        orderDetailsViewModel.fetchOrder()
    }

    /**
     * Runs parallel to tagInfos: fragments[i] is the page for tagInfos[i]. In the single-package
     * case both lists hold only index 0.
     */
    private val fragments: MutableList<Fragment> by lazy {
        mutableListOf()
    }

    private val tagInfos: MutableList<OrderDetailTagInfo> by lazy {
        mutableListOf()
    }

    private val fragmentManager by lazy {
        supportFragmentManager
    }

    /**
     * Tabs always come in this order: the all tab, then regular packages, then resent packages,
     * then one refund tab when refunds exist.
     */
    private fun populateTabs(order: Order) {
        binding.sectionOne.visibility = if (TextUtils.isEmpty(order.invoiceLink)) View.GONE else View.VISIBLE
        fragments.clear()
        tagInfos.clear()
        binding.tabLayout.removeAllTabs()
        val resendInfos = mutableListOf<OrderDetailTagInfo>()
        val otherInfos = mutableListOf<OrderDetailTagInfo>()

        tagInfos.add(OrderDetailTagInfo(OrderDetailTagInfo.PageType.TYPE_ALL, 0, 0, getString(R.string.order_all)))

        order.packages.size.let {
            for (pos in 0 until it) {
                val aPackage = order.packages[pos]
                // Packages with no items get no tab, so they also don't count in the numbering
                // done by updateTagStrings.
                if (aPackage.packageItems.isEmpty())
                    continue
                if (aPackage.isResend) {
                    resendInfos.add(OrderDetailTagInfo(OrderDetailTagInfo.PageType.TYPE_RESEND, 0, aPackage.id.toInt(), ""))
                } else {
                    otherInfos.add(OrderDetailTagInfo(OrderDetailTagInfo.PageType.TYPE_PACKAGE, 0, aPackage.id.toInt(), ""))
                }
            }
        }
        // Each group is numbered separately, so the first resent package is numbered 1 even after
        // three regular packages.
        updateTagStrings(otherInfos)
        updateTagStrings(resendInfos)
        tagInfos.addAll(otherInfos)
        tagInfos.addAll(resendInfos)
        if (!order.refunds.isNullOrEmpty()){
            tagInfos.add(OrderDetailTagInfo(
                OrderDetailTagInfo.PageType.TYPE_REFUND,
                0,
                0,
                getString(R.string.title_with_refund_product))
            )
        }

        // This is true only when the order has exactly one non-empty regular package and no resent
        // packages or refunds, giving the all tab plus one. The package tab is then dropped and
        // the strip hidden, leaving a single AllDetailInfoFragment that only_all_fragment marks as
        // standing alone.
        if (tagInfos.size == 2 && otherInfos.size == 1) {
            tagInfos.removeAt(1)
            binding.tabLayout.visibility = View.GONE
            binding.divider.visibility = View.GONE
            fragments.add(AllDetailInfoFragment())
            val bundle = Bundle()
            bundle.putBoolean("only_all_fragment", true)
            fragments[0].arguments= bundle
        } else {
            // Otherwise every tag gets a fragment at the same index. Package, resend and refund
            // tags share OrderDetailsMinorFragment, which tells them apart by the serialized tag
            // info.
            tagInfos.size.let {
                for (pos in 0 until  it) {
                    val tagInfo = tagInfos[pos]
                    when (tagInfo.pageType) {
                        OrderDetailTagInfo.PageType.TYPE_ALL -> {
                            // Reset to visible here because an earlier rebuild may have hidden the
                            // strip in the single-package case.
                            binding.tabLayout.visibility= View.VISIBLE
                            binding.divider.visibility = View.VISIBLE
                            val fragment = AllDetailInfoFragment()
                            val bundle = Bundle()
                            bundle.putBoolean("only_all_fragment", false)
                            fragment.arguments= bundle
                            fragments.add(fragment)
                        }
                        OrderDetailTagInfo.PageType.TYPE_RESEND,
                        OrderDetailTagInfo.PageType.TYPE_PACKAGE,
                        OrderDetailTagInfo.PageType.TYPE_REFUND -> {
                            val fragment = OrderDetailsMinorFragment()
                            val bundle = Bundle()
                            bundle.putSerializable("tag_info", tagInfo)
                            fragment.arguments= bundle
                            fragments.add(fragment)
                        }
                        else -> {}
                    }
                }
            }
        }

        // tabs
        var selectTab: TabLayout.Tab? = null
        tagInfos.size.let {
            for (pos in 0 until it) {
                // TabLayout selects the first tab added to an empty strip, which fires
                // onTabSelected and puts fragments[0] in the container. A tab is created even in
                // the single-package case, where the strip is hidden.
                val newTab = binding.tabLayout.newTab()
                newTab.setCustomView(R.layout.view_package_tab)
                newTab.customView?.findViewById<TextView>(R.id.tab_title)?.text = tagInfos[pos].tagStr
                newTab.tag = pos
                binding.tabLayout.addTab(newTab)

                // When the intent named a package, the last tab whose packageId matches it is
                // selected after all tabs exist, replacing the default first tab. With no match
                // the all tab stays selected.
                if (orderDetailsViewModel.packageId != -1) {
                    if (orderDetailsViewModel.packageId == tagInfos[pos].packageId) {
                        selectTab = newTab
                    }
                }
            }
        }
        if (selectTab != null) {
            binding.tabLayout.selectTab(selectTab)
        }
    }
    /**
     * Numbers a group of tags from 1 and sets their labels: a group of one gets the bare label,
     * and a larger group gets the label followed by its number. For example, two regular packages
     * get the single_package text with 1 and with 2 appended. Tags other than TYPE_PACKAGE use the
     * single_order text.
     */
    fun updateTagStrings(tagInfos: List<OrderDetailTagInfo>) {


        tagInfos.forEachIndexed { index, orderDetailTagInfo ->
            orderDetailTagInfo.position = index+1
        }

        for (detailTagInfo in tagInfos) {
            val pos =  detailTagInfo.position
            if (tagInfos.size == 1) {
                if (detailTagInfo.pageType == OrderDetailTagInfo.PageType.TYPE_PACKAGE) {
                    detailTagInfo.tagStr =getString(R.string.single_package)
                } else {
                    detailTagInfo.tagStr =getString(R.string.single_order)
                }
            } else {
                if (detailTagInfo.pageType == OrderDetailTagInfo.PageType.TYPE_PACKAGE) {
                    detailTagInfo.tagStr= String.format("%s%s", getString(R.string.single_package), pos)
                } else {
                    detailTagInfo.tagStr= String.format("%s%s", getString(R.string.single_order), pos)
                }
            }
        }
    }

    private fun onInquiryClicked(view: View) {
        ContactUsUtils.Inquiry(this)

    }

    private fun onPhoneClicked(view: View) {
        ContactUsUtils.phoneCall(this)
    }

    private fun onInvoiceClicked(view: View) {
        // Does nothing until an order has loaded. The link it opens is the same one that decided
        // whether this section is visible.
        val order = orderDetailsViewModel.order.value ?: return
        IntentNavigator(this).openWebView(order.invoiceLink, true)
    }
    override fun createBinding(): TabbedOrderPanelBinding = TabbedOrderPanelBinding.inflate(layoutInflater)

    private fun onBackClicked(view: View) {
        finish()
    }
}
