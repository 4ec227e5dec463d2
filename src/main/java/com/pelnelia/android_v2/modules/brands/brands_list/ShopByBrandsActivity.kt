/*
 * Shows brands grouped by letter in a RecyclerView, with a header view on top and a side alphabet
 * bar that both follows and drives the scroll position. initView builds the list, the item spacing
 * and both listeners, sets up the cart badge and click handlers, and then subscribes to the view
 * model's group list, featured brands and fail-flag LiveData. initData starts the load. The fail
 * layout starts out visible, so setLoadingVisible shows its loading view. A failed load then
 * switches it to the fail view, and a successful one hides it.
 */
package com.pelnelia.android_v2.modules.brands.brands_list

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.brands.brands_list.info.FeaturedBrandsInfo
import com.pelnelia.android_v2.modules.brands.brands_list.info.ShopByBrandsGroupListInfo
import com.pelnelia.android_v2.modules.brands.brands_list.view.AlphabetNavBarView
import com.pelnelia.android_v2.modules.brands.brands_list.view.head.ShopByBrandsHeadView
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.AlphabetListBinding
import event.BusEvent
import app.api.facade.RequestRegistry
import app.navigation.IntentNavigator
import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.UpdateType
import java.util.Locale

/**
 * 品牌字母列表页。
 */
class ShopByBrandsActivity : BaseActivityKT<AlphabetListBinding>() {

    private val viewModel: ShopByBrandsViewModel by viewModels()
    /**
     * Both spacings are worked out on first use inside the item decoration, as 10dp converted to
     * pixels by Tools.dp2px.
     */
    private val sideSpacingPx: Int by lazy { computeSideSpacing(this@ShopByBrandsActivity) }
    private val bottomSpacingPx: Int by lazy { computeBottomSpacing(this@ShopByBrandsActivity) }

    /**
     * These are assigned in initView, and the listeners and companion callbacks read them, so none
     * of those may run before initView.
     */
    private lateinit var adapter: ShopByBrandsAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var headView: ShopByBrandsHeadView

    /**
     * Picks one of two backgrounds for the cart count view. It is called with the login state at
     * start and with the Boolean payload of event 41.
     */
    private fun updateCartBackground(hasItems: Boolean) {
        if (hasItems) {
            binding.textOne.setBackgroundResource(R.drawable.circlechange)
        } else {
            binding.textOne.setBackgroundResource(R.drawable.border_action_cart_small)
        }
    }

    /**
     * A total quantity of zero hides the badge; any other total shows the count as formatted by
     * Tools.getDisplayCartNum.
     */
    private fun refreshCartBadge() {
        val registry = RequestRegistry
        if (registry.cartRepository.totalQty == 0) {
            binding.textOne.visibility = View.GONE
        } else {
            binding.textOne.visibility = View.VISIBLE
            binding.textOne.text = Tools.getDisplayCartNum(registry.cartRepository.totalQty)
        }
    }

    /**
     * true reveals the fail layout in its failure state; false hides it.
     */
    private fun showLoadState(show: Boolean) {
        if (show) {
            binding.failLayout.visibility = View.VISIBLE
            binding.failLayout.showLoadFailView()
        } else {
            binding.failLayout.visibility = View.GONE
        }
    }

    override fun initView(bundle: Bundle?) {
        binding.imageThree.setOnClickListener { v -> onBackClick(this@ShopByBrandsActivity, v) }
        layoutManager = LinearLayoutManager(this@ShopByBrandsActivity, LinearLayoutManager.VERTICAL, false)
        binding.listView.layoutManager = layoutManager
        // Every row, the header included, gets the bottom and side spacing.
        binding.listView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.bottom = bottomSpacingPx
                outRect.left = sideSpacingPx
                outRect.right = sideSpacingPx
            }
        })
        adapter = ShopByBrandsAdapter()
        headView = ShopByBrandsHeadView(this@ShopByBrandsActivity)
        adapter.addHeaderView(headView)
        binding.listView.adapter = adapter
        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                var highlight: String? = null
                val pos = layoutManager.findFirstVisibleItemPosition()
                // Position 0 means the header is the first visible row. While its bottom edge is
                // still lower than groupTitleHeight pixels, the bar stays hidden. For example,
                // with groupTitleHeight 40, a bottom of 100 hides the bar and a bottom of 30 shows
                // it.
                if (pos == 0 && headView.isInitialized && headView.bottom > headView.groupTitleHeight) {
                    // Visibility is checked first so that each scroll callback does not write the
                    // same value again.
                    if (binding.navBar.visibility != View.GONE) {
                        binding.navBar.visibility = View.GONE
                    }
                } else {
                    if (binding.navBar.visibility != View.VISIBLE) {
                        binding.navBar.visibility = View.VISIBLE
                    }
                }
                // Subtracting the header count turns a list position into a data index: with one
                // header, position 3 gives index 2. Position -1 or the header leaves the highlight
                // null.
                if (pos >= adapter.headersCount) {
                    val dataPos = pos - adapter.headersCount
                    if (dataPos < adapter.realItemCount) {
                        highlight = adapter.getListData()[dataPos].title
                    }
                }
                binding.navBar.setHighLight(highlight)
            }
        })
        binding.navBar.navBarTouchListener = (object : AlphabetNavBarView.OnLetterSelectedListener {
            override fun onLetterSelected(letter: String?): Boolean {
                if (letter == null) {
                    return false
                }
                // Scans the groups in order and jumps to the first whose uppercased title matches
                // the letter. It returns false for a null letter or when no group matches.
                for (i in 0 until adapter.getListData().size) {
                    val item = adapter.getListData()[i]
                    // Locale.ROOT keeps the case conversion independent of the device language.
                    if (item.title.uppercase(Locale.ROOT) == letter) {
                        // The header count is added back to turn the data index into a list
                        // position, and offset 0 places the group at the top.
                        layoutManager.scrollToPositionWithOffset(i + adapter.headersCount, 0)
                        return true
                    }
                }
                return false
            }
        })

        // The initial cart background follows the login state.
        updateCartBackground(RequestRegistry.profileRepository.isLoggedIn)
        refreshCartBadge()

        binding.imageOne.setOnClickListener { v -> showFilterMenu(v) }
        binding.panelOne.setOnClickListener { v -> onCartClick(this@ShopByBrandsActivity, v) }
        binding.failLayout.setOnErrorButtonClickListener { v -> onRetryClick(this@ShopByBrandsActivity, v) }
        observeViewModel()
        // Made visible before data arrives so that the loading indicator appears inside this
        // layout.
        binding.failLayout.visibility = View.VISIBLE
    }

    /**
     * While the fail layout is on screen, a loading request uses its loading view instead of the
     * base behaviour.
     */
    override fun setLoadingVisible(visible: Boolean) {
        if (binding.failLayout.visibility == View.VISIBLE && visible) {
            binding.failLayout.showLoadingView()
        } else {
            super.setLoadingVisible(visible)
        }
    }

    override fun initData() {
        viewModel.loadData()
    }

    public override fun eventArriving(event: BusEvent) {
        // 41：购物车图标背景；110：购物车数量
        when (event.code) {
            // Event 41 must carry a Boolean payload for this cast to hold.
            41 -> updateCartBackground(event.data as Boolean)
            110 -> refreshCartBadge()
        }
    }

    public override fun isEventBusEnabled(): Boolean = true

    override fun onResume() {
        super.onResume()
        // Reads the cart total again whenever the screen comes back to the front.
        refreshCartBadge()
    }

    override fun createBinding(): AlphabetListBinding = AlphabetListBinding.inflate(layoutInflater)

    companion object {
        @JvmStatic
        fun onBackClick(activity: ShopByBrandsActivity, v: View) {
            activity.finish()
        }

        @JvmStatic
        fun showFilterMenu(v: View) {
            AlertDialogUtil.showToolBarPopMenu(v)
        }

        @JvmStatic
        fun onCartClick(activity: ShopByBrandsActivity, v: View) {
            IntentNavigator(activity).openCart()
        }

        @JvmStatic
        fun onRetryClick(activity: ShopByBrandsActivity, v: View) {
            // The fail layout stays visible, so the reload shows its loading view.
            activity.binding.failLayout.showLoadingView()
            activity.initData()
        }

        @JvmStatic
        fun computeBottomSpacing(activity: ShopByBrandsActivity): Int {
            return Tools.dp2px(activity, 10f)
        }

        @JvmStatic
        fun computeSideSpacing(activity: ShopByBrandsActivity): Int {
            return Tools.dp2px(activity, 10f)
        }

        @JvmStatic
        fun onLoadStateChanged(activity: ShopByBrandsActivity, loading: Boolean?) {
            if (loading == null) {
                return
            }
            activity.showLoadState(loading)
        }

        @JvmStatic
        fun onFeaturedBrandsChanged(activity: ShopByBrandsActivity, featuredBrands: List<FeaturedBrandsInfo>?) {
            // The list is passed through even when null.
            activity.headView.setFeatureBrandsListInfo(featuredBrands)
        }

        @JvmStatic
        fun onAdapterListChanged(activity: ShopByBrandsActivity, items: List<ShopByBrandsGroupListInfo>?) {
            if (items == null) {
                return
            }
            activity.adapter.updateList(ListUpdate(UpdateType.REFRESH_LIST, items))
        }
    }

    fun observeViewModel() {
        // After the base wiring, the three observers follow this activity's lifecycle.
        observeViewModel(viewModel)
        viewModel.groupListData.observe(this@ShopByBrandsActivity) { items ->
            onAdapterListChanged(this@ShopByBrandsActivity, items)
        }
        viewModel.featuredBrandsData.observe(this@ShopByBrandsActivity) { featuredBrands ->
            onFeaturedBrandsChanged(this@ShopByBrandsActivity, featuredBrands)
        }
        viewModel.loadFailState.observe(this@ShopByBrandsActivity) { failed ->
            onLoadStateChanged(this@ShopByBrandsActivity, failed)
        }
    }
}
