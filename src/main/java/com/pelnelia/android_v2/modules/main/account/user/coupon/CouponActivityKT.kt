/*
 * Shows the user's coupons in a pull-to-refresh list. initView sets up the toolbar, list and
 * refresh layout, then subscribes to the data. initData then calls loadData, which asks the view
 * model to load coupons. The rows themselves come from two LiveData lists on the shared
 * MemoryCache.couponDataManager, the full list and the usable list. Each emission replaces its
 * part of the adapter and redraws the whole list.
 */
package com.pelnelia.android_v2.modules.main.account.user.coupon

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.pelnelia.android_v2.model.CouponInfo
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.util.BarUtils
import com.pelnelia.android_v2.modules.share.util.Tools
import com.pelnelia.saleapp.R

import app.shop.common.base.main.account.user.coupon.CouponAdapter
import app.shop.common.base.main.account.user.coupon.CouponViewModel
import event.BusEvent
import app.shop.common.base.share.MemoryCache

/**
 * 使用者優惠券頁面 Kotlin 版。
 */
class CouponActivityKT : BaseActivityKT() {
    private val viewModel: CouponViewModel by viewModels()
    val adapter = CouponAdapter(this)
    /**
     * Each access calls findViewById again, so these getters only work after the base class has
     * set the layout given by layoutId.
     */
    private val swipeRefreshLayout: SwipeRefreshLayout get() = findViewById(R.id.swipeRefreshLayout)
    private val recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
    private val iv_top: ImageView get() = findViewById(R.id.iv_top)

    override val layoutId: Int
        get() = R.layout.activity_coupon

    override fun setRefreshing(b: Boolean) {
        swipeRefreshLayout.isRefreshing = b
    }

    override fun initView() {
        BarUtils.setStatusBarColorRes(this, R.color.white)
        val titleTV = findViewById<TextView>(R.id.tv_title)
        titleTV.text = getString(R.string.coupon)
        findViewById<View>(R.id.toolbar_backimg).setOnClickListener { finish() }
        recyclerView.layoutManager = LinearLayoutManager(this)
        // With no item animator, the whole-list redraws from notifyDataSetChanged happen without
        // change animations.
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
        Tools.initListTopView(this, recyclerView, null, iv_top)
        setupRefreshLayout(swipeRefreshLayout)
        observeData()
    }

    override fun initData() {
        super.initData()
        loadData()
    }

    override fun loadData() {
        viewModel.loadCoupons()
    }

    /**
     * These observers are tied to this activity's lifecycle. A null emission is skipped, so the
     * adapter keeps the rows it already shows.
     */
    fun observeData() {
        observeViewModel(viewModel)
        MemoryCache.couponDataManager.couponList.observe(this) {
            if (it == null) return@observe
            adapter.setCoupons(it as ArrayList<CouponInfo>)
            adapter.notifyDataSetChanged()
        }
        MemoryCache.couponDataManager.usableCouponList.observe(this) {
            if (it == null) return@observe
            adapter.setUsableCoupons(it as ArrayList<CouponInfo>)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The event bus is off for this screen, and eventArriving has an empty body.
     */
    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun eventArriving(event: BusEvent) {

    }
}
