/*
 * Lets the user choose one coupon during checkout. couponCode starts from the "coupon_code" intent
 * extra and tracks the current choice. Picking or removing a coupon in the adapter sends an apply
 * or remove request through MemoryCache.couponDataManager, and a non-empty response string is
 * shown in a dialog as a message. loadData subscribes to the shared cart coupon list, then
 * initData fetches fresh coupons. On every emission the list is redrawn and the current code is
 * marked again. The refresh spinner is switched on before a request and switched off in its
 * success and error listeners.
 */
package com.pelnelia.android_v2.modules.main.account.user.coupon

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.pelnelia.android_v2.model.CouponInfo
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.ui.customview.PageLoadFailLayout
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil
import com.pelnelia.android_v2.modules.share.util.BarUtils
import com.pelnelia.android_v2.modules.share.util.Tools
import com.pelnelia.saleapp.R

import com.android.volley.Response
import app.shop.common.base.main.account.user.coupon.SelectCouponAdapter
import app.shop.common.base.share.MemoryCache
import event.BusEvent
import app.shop.common.base.share.net.loading.LoadingController

/**
 * 結帳時「選擇優惠券」頁面。
 */
class SelectCouponActivityKT : BaseActivityKT() {

    private val adapter = SelectCouponAdapter(this, this, ArrayList())
    private val context: Context = this
    /**
     * Holds the currently chosen coupon code. It is null until initView runs, and afterwards an
     * empty string means no coupon is chosen.
     */
    private var couponCode: String? = null
    private val swipeRefreshLayout: SwipeRefreshLayout get() = findViewById(R.id.swipeRefreshLayout)
    private val recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
    private val iv_top: ImageView get() = findViewById(R.id.iv_top)
    private val toolbar_backimg: View get() = findViewById(R.id.toolbar_backimg)
    private val page_load_fail_layout: PageLoadFailLayout get() = findViewById(R.id.page_load_fail_layout)

    override val layoutId: Int
        get() = R.layout.activity_coupon

    override fun isEventBusEnabled(): Boolean = false

    override fun eventArriving(event: BusEvent) {}

    override fun initView() {
        BarUtils.setStatusBarColorRes(this, R.color.white)
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.checkout_title3)
        // A missing or empty extra becomes "", so couponCode is non-null once the view is set up.
        couponCode = if (TextUtils.isEmpty(intent.getStringExtra("coupon_code"))) "" else intent.getStringExtra("coupon_code")

        setupRefreshLayout(swipeRefreshLayout)

        // The header row comes from item_select_payment. Its confirm button only closes the screen
        // and sends no request of its own.
        val headView = View.inflate(this, R.layout.item_select_payment, null)
        headView.findViewById<Button>(R.id.btn_confirm).setOnClickListener { finish() }
        adapter.setHeaderView(headView)
        adapter.setOnCouponClickListener(object : SelectCouponAdapter.OnCouponClickListener {
            override fun onSelect(couponId: String) {
                swipeRefreshLayout.isRefreshing = true
                // An empty couponId sends no apply request.
                if (!TextUtils.isEmpty(couponId)) {
                    MemoryCache.couponDataManager.applyCoupon(context, couponId, Response.Listener<String> { s ->
                        swipeRefreshLayout.isRefreshing = false
                        // The response string is read as a message. For example, "" marks couponId
                        // as selected and stores it, while any text is shown in a dialog and the
                        // choice is left unchanged.
                        if (!TextUtils.isEmpty(s)) {
                            AlertDialogUtil.tipDialog(context, context.resources.getString(R.string.sure), s, null)
                        } else {
                            couponCode = couponId
                            adapter.setSelectedCoupon(couponId)
                        }
                        adapter.notifyDataSetChanged()
                    }, LoadingController.newInstance(context).also {
                        // On a failed request, the loading controller's error listener only stops
                        // the spinner.
                        it.setErrorListener { swipeRefreshLayout.isRefreshing = false }
                    })
                }
            }

            override fun onRemove(couponId: String) {
                swipeRefreshLayout.isRefreshing = true
                // The code is cleared before the request is sent, so couponCode stays "" even when
                // removal fails.
                couponCode = ""
                MemoryCache.couponDataManager.removeCoupon(context, Response.Listener<String> { s ->
                    adapter.clearSelectedCoupon(couponId)
                    adapter.notifyDataSetChanged()
                    swipeRefreshLayout.isRefreshing = false
                    if (!TextUtils.isEmpty(s)) {
                        AlertDialogUtil.tipDialog(context, context.resources.getString(R.string.sure), s, null)
                    }
                }, LoadingController.newInstance(context).also {
                    it.setErrorListener { swipeRefreshLayout.isRefreshing = false }
                })
            }
        })
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
        Tools.initListTopView(this, recyclerView, null, iv_top)
        toolbar_backimg.setOnClickListener { finish() }
    }

    override fun loadData() {
        // An empty list shows the empty view. A non-empty list has couponCode marked again, so the
        // choice survives refreshed data.
        MemoryCache.couponDataManager.cartCouponList.observe(this, object : Observer<List<CouponInfo>?> {
            override fun onChanged(t: List<CouponInfo>?) {
                val coupons = t ?: return
                adapter.setCoupons(coupons)
                adapter.notifyDataSetChanged()
                if (coupons.isEmpty()) {
                    page_load_fail_layout.visibility = View.VISIBLE
                    page_load_fail_layout.showEmptyView(false)
                } else {
                    adapter.setSelectedCoupon(getCouponCode())
                    adapter.notifyDataSetChanged()
                    page_load_fail_layout.visibility = View.GONE
                }
            }
        })
        val data = MemoryCache.couponDataManager.cartCouponList
        // The spinner is started only when no cached cart coupons exist, so cached rows stay
        // visible while the fetch runs.
        if (data.value == null || data.value!!.isEmpty()) {
            swipeRefreshLayout.isRefreshing = true
        }
        // initData runs super.initData and then loadCoupons, so the network fetch starts after the
        // observer is attached.
        initData()
    }

    override fun initData() {
        super.initData()
        loadCoupons()
    }

    private fun loadCoupons() {
        MemoryCache.couponDataManager.fetchCoupons(context,
                Response.Listener<List<CouponInfo>> { swipeRefreshLayout.isRefreshing = false },
                LoadingController.newInstance(this).also {
                    // Reads the adapter's list once, when the request is built, to decide whether
                    // the loader may show its empty state.
                    it.setShowEmpty(adapter.coupons.isEmpty())
                    it.setErrorListener { swipeRefreshLayout.isRefreshing = false }
                })
    }

    /**
     * Returns the code this screen currently treats as selected; it is "" after a removal.
     */
    fun getCouponCode(): String? {
        return couponCode
    }

    fun setCouponCode(couponCode: String?) {
        this.couponCode = couponCode
    }
}
