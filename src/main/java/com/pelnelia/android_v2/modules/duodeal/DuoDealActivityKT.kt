/*
 * Shows a paged list of duo deals below an inflated header, with a toolbar that offers back,
 * search, menu and cart actions. initView builds the list and header and wires both the adapter's
 * load-more callback and the error retry button to DuoDealViewModel.loadDuoDeals. It then asks for
 * the first page through refreshData. Results reach the screen through LiveData registered in
 * observeViewModel: a numeric state code drives the spinner, the fail view and the load-more
 * footer, while separate streams fill the result count, header image and empty view. The cart
 * badge is refreshed in onResume and when bus events arrive.
 */
package com.pelnelia.android_v2.modules.duodeal

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.ui.customview.PageLoadFailLayout
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil
import com.pelnelia.android_v2.modules.share.util.BarUtils
import app.spans.ScreenUtils
import com.pelnelia.android_v2.modules.share.util.Tools
import com.pelnelia.saleapp.R

import app.navigation.IntentNavigator
import store.mobile.app.module.duodeal.DuoDealAdapter
import store.mobile.app.module.duodeal.DuoDealViewModel
import app.api.facade.RequestRegistry
import event.BusEvent
import app.image.ImageLoader
import store.mobile.app.module.common.widget.recycler.RecyclerAdapterBase

class DuoDealActivityKT : BaseActivityKT() {

    /**
     * These header widgets belong to headerView, not the activity layout, so they only exist once
     * initView has inflated the header and must not be touched before that.
     */
    private lateinit var ivDuoDealMobile: ImageView
    private lateinit var tvTitle1: TextView
    private lateinit var tvTitle2: TextView
    private lateinit var tvDuoDealLearnMore: TextView
    private lateinit var tvResultNum: TextView
    private lateinit var headerView: View
    private val viewModel: DuoDealViewModel by viewModels()
    private var adapter: DuoDealAdapter = DuoDealAdapter(this)
    /**
     * pageNum is the page sent on the next request and is reset to 1 before every first-page load;
     * each page asks for pageSize items.
     */
    private var pageNum: Int = 1
    private var pageSize: Int = 6
    private var currentSort: Int = 1
    /**
     * Each of these properties calls findViewById on every access instead of caching the view, so
     * they work only after the layout from getLayoutId is set.
     */
    private val refresh_load_recycler_view: RecyclerView get() = findViewById(R.id.refresh_load_recycler_view)
    private val page_load_fail_layout: PageLoadFailLayout get() = findViewById(R.id.page_load_fail_layout)
    private val swipeRefreshLayout: SwipeRefreshLayout get() = findViewById(R.id.swipeRefreshLayout)
    private val iv_top: ImageView get() = findViewById(R.id.iv_top)
    private val tv_toolbar_cart_num_point: TextView get() = findViewById(R.id.tv_toolbar_cart_num_point)
    private val ll_toolbar_backimg: LinearLayout get() = findViewById(R.id.ll_toolbar_backimg)
    private val tv_toolbar_search_tips: TextView get() = findViewById(R.id.tv_toolbar_search_tips)
    private val search_group: View get() = findViewById(R.id.search_group)
    private val rl_toolbar_menu: RelativeLayout get() = findViewById(R.id.rl_toolbar_menu)
    private val rl_toolbar_cart_group: RelativeLayout get() = findViewById(R.id.rl_toolbar_cart_group)

    override fun getLayoutId(): Int {
        return R.layout.activity_duo_deal
    }

    override fun isToolbarEnabled(): Boolean {
        return true
    }

    override fun initView() {
        BarUtils.setStatusBarColorRes(this, R.color.color_FFF5F9FB)
        setupToolbarListeners()

        // initialPrefetchItemCount sets how many items are prefetched when this list is nested
        // inside another scrolling RecyclerView.
        refresh_load_recycler_view.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        (refresh_load_recycler_view.layoutManager as LinearLayoutManager).initialPrefetchItemCount = 3

        headerView = View.inflate(this, R.layout.item_duodeal_header, null)
        ivDuoDealMobile = headerView!!.findViewById<View>(R.id.iv_duo_deal_mobile) as ImageView
        // The banner height follows the screen width: on a screen 1080 px wide it is (1080 *
        // 0.352).toInt() = 380 px, and FIT_XY stretches the image to fill that box.
        ivDuoDealMobile.layoutParams.height = (ScreenUtils.getScreenWidth(this) * 0.352).toInt()
        ivDuoDealMobile.scaleType = ImageView.ScaleType.FIT_XY
        tvTitle1 = headerView!!.findViewById<View>(R.id.tv_title1) as TextView
        tvTitle1.text = getString(R.string.dodeal_text01)
        tvTitle2 = headerView!!.findViewById<View>(R.id.tv_title2) as TextView
        tvTitle2.text = getString(R.string.duodeal_subtext_text)
        tvDuoDealLearnMore = headerView!!.findViewById<View>(R.id.tv_duo_deal_learn_more) as TextView
        tvDuoDealLearnMore.setOnClickListener {
            IntentNavigator(this).openLearnMore()
        }
        tvResultNum = headerView!!.findViewById<View>(R.id.tv_result_num) as TextView

        // The adapter shows viewModel.items, so the view model fills that list and the state
        // observer below only has to call notifyDataSetChanged.
        adapter!!.setItems(viewModel.items)
        adapter!!.setLoadMore(true, 3)
        // Load-more requests pass false as the last argument, while refreshData and the retry
        // button pass true for their first-page loads.
        adapter!!.setOnLoadMoreListener(object : RecyclerAdapterBase.OnLoadMoreListener {
            override fun onLoadMore() {
                if (pageNum < currentSort)
                    pageNum++
                viewModel.loadDuoDeals(this@DuoDealActivityKT, pageNum, pageSize, false)
            }
        })
        // Adding the header through the adapter makes it the first item, so it scrolls together
        // with the deals.
        adapter!!.addHeaderView(headerView!!)
        refresh_load_recycler_view.adapter = adapter

        // Retry shows the spinner and reloads page 1; the state observer turns the spinner off
        // again on code 10 or -10.
        page_load_fail_layout.setOnErrorButtonClickListener {
            swipeRefreshLayout.isRefreshing = true
            pageNum = 1
            viewModel.loadDuoDeals(this, pageNum, pageSize, true)
        }
        // The first-page request is sent here, and the spinner is switched on just after
        // setupSwipeRefresh is called.
        refreshData()

        setupSwipeRefresh(swipeRefreshLayout)
        swipeRefreshLayout.isRefreshing = true // show the spinner on view create.

        //initialize the top listener
        Tools.initListTopView(this, refresh_load_recycler_view, null, iv_top)

        // The badge colour is set from the login state at start-up, and bus event 41 changes it
        // later.
        val userManager = RequestRegistry.profileRepository
        updateCartStyle(userManager.isLoggedIn)
    }

    /**
     * Resetting pageNum before the request makes a refresh after paging start again from the first
     * page.
     */
    override fun refreshData() {
        super.refreshData()
        pageNum = 1
        viewModel.loadDuoDeals(this, pageNum, pageSize, true)
    }

    override fun initListeners() {
    }

    override fun observeViewModel() {
        super.observeViewModel(viewModel)

        // Load state of the list.
        viewModel.stateEvent.observe(
            this, Observer<Int?>{ tips ->
                if (tips == null) return@Observer

                // Codes 10 and -10 both stop the spinner. Code 10 also hides the fail view,
                // scrolls to the top and redraws the list. Codes 20 and 21 only redraw the list
                // and then either finish or end load-more. Code -20 only shows the footer error,
                // and any other code is ignored.
                if (tips == 10) {
                    page_load_fail_layout.visibility = View.GONE
                    swipeRefreshLayout.isRefreshing = false
                    scrollRecyclerToTop()
                    adapter.notifyDataSetChanged()
                    adapter.finishLoadMore()
                } else if (tips == -10) {
                    page_load_fail_layout.visibility = View.VISIBLE
                    page_load_fail_layout.showLoadFailView()
                    swipeRefreshLayout.isRefreshing = false
                } else if (tips == 20) {
                    adapter.notifyDataSetChanged()
                    adapter.finishLoadMore()
                } else if (tips == 21) {
                    adapter.notifyDataSetChanged()
                    adapter.showNoMore()
                } else if (tips == -20) {
                    adapter.showLoadMoreError()
                }
            })

        // A count of zero returns early, so the label keeps its previous text and visibility.
        viewModel.resultCount.observe(this, Observer<Int>{ total ->
            if (total == 0) return@Observer

            var strResult: String
            // Only a count of exactly 1 uses the singular string; a count of 3, for example, uses
            // _results formatted with the text "3".
            if (total == 1) {
                strResult = this.resources.getString(R.string._result)
            } else {
                strResult = this.resources.getString(R.string._results)
            }
            strResult = String.format(strResult, total.toString())
            tvResultNum.text = strResult
            tvResultNum.visibility = View.VISIBLE
        })

        // currentSort keeps the latest value sent by the view model and is read by the load-more
        // callback.
        viewModel.sortEvent.observe(this, Observer<Int>{ sort ->
            currentSort = sort
        })

        // A null or empty URL hides the banner, so the header shrinks to its text rows.
        viewModel.imageUrl.observe(this, Observer<String>{ url ->
            if (TextUtils.isEmpty(url)) {
                ivDuoDealMobile.visibility = View.GONE
            } else {
                ivDuoDealMobile.visibility = View.VISIBLE
                ImageLoader.getInstance().with(this).load(url, ivDuoDealMobile)
            }
        })

        // The value is set back to false after it is handled, so that when LiveData hands its
        // latest value to a new observer it does not show the empty view again.
        viewModel.emptyEvent.observe(this, Observer<Boolean>{ isEmpty ->
            if (isEmpty) {
                page_load_fail_layout.visibility = View.VISIBLE
                page_load_fail_layout.showEmptyView(true)
                swipeRefreshLayout.isRefreshing = false  // turn off the loading progress
                viewModel.emptyEvent.setValue(false)
            }
        })

    }

    /**
     * The cart total is read again on each resume, so the badge shows changes made while this
     * activity was in the background.
     */
    override fun onResume() {
        super.onResume()
        updateCartBadge(RequestRegistry.cartRepository.totalQty)
    }

    /**
     * Event 41 carries the login state as a Boolean, and event 110 triggers a fresh read of the
     * cart total; other codes are ignored.
     */
    override fun eventArriving(event: BusEvent) {
        when (event.code) {
            41 -> updateCartStyle(event.data as Boolean)
            110 -> {
                val cartNum = RequestRegistry.cartRepository.totalQty
                updateCartBadge(cartNum)
            }
        }
    }

    /**
     * scrollToPositionWithOffset(0, 0) jumps straight to the first item, the header, and aligns it
     * with the top edge without animating.
     */
    private fun scrollRecyclerToTop() {
        val layoutManager = refresh_load_recycler_view.layoutManager as LinearLayoutManager
        layoutManager.scrollToPositionWithOffset(0, 0)
    }

    /**
     * A logged-in state gives a red badge with white text; otherwise the badge is green with
     * semi-transparent white text.
     */
    private fun updateCartStyle(isLoginStatus: Boolean) {
        if (isLoginStatus) {
            tv_toolbar_cart_num_point.setBackgroundResource(R.drawable.general_cart_num_red)
            tv_toolbar_cart_num_point.setTextColor(ContextCompat.getColor(this, R.color.white))
        } else {
            tv_toolbar_cart_num_point.setBackgroundResource(R.drawable.general_cart_num_green)
            tv_toolbar_cart_num_point.setTextColor(ContextCompat.getColor(this, R.color.white_80opacity))
        }
    }

    /**
     * A count of zero hides the badge, but its text is still updated through
     * Tools.getDisplayCartNum for every count.
     */
    private fun updateCartBadge(cartNum: Int) {
        if (cartNum == 0) {
            tv_toolbar_cart_num_point.visibility = View.GONE
        } else {
            tv_toolbar_cart_num_point.visibility = View.VISIBLE
        }
        tv_toolbar_cart_num_point.text = Tools.getDisplayCartNum(cartNum)
    }

    /**
     * The search tip is made visible here, and the search box opens product search with a null
     * argument.
     */
    private fun setupToolbarListeners() {
        ll_toolbar_backimg.setOnClickListener { onBackPressed() }

        tv_toolbar_search_tips.visibility = View.VISIBLE
        search_group.setOnClickListener {
            IntentNavigator(this).openSearchProduct(null)
        }

        rl_toolbar_menu.setOnClickListener { AlertDialogUtil.showToolBarPopMenu(it) }

        rl_toolbar_cart_group.setOnClickListener {
            IntentNavigator(this).openCart()
        }
    }
}
