/*
 * Shows a two-column product grid with a loading, empty and error view, a sort bar that can slide
 * up from the bottom, and a filter drawer that opens from the end edge. The host must call setup
 * first, then drive the screen by setting listState and the helper properties. Scroll, layout and
 * listState changes all go through updateStateViews. That method chooses whether the sort bar
 * container shows, and keeps a blank footer row as tall as the bar so the last products can scroll
 * clear of it. Sort and filter choices go to viewHelper, which stores them, and then
 * refreshListListener reloads the list.
 */
package com.pelnelia.android_v2.modules.share.waterfall.list_view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.product.list.item.BigProductListItemView
import com.pelnelia.android_v2.modules.share.ui.customview.SortByParam
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.BottomSortByView
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.FilterDrawerView
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model.FilterInfo
import com.pelnelia.android_v2.modules.share.util.AddToCartViewHelper
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.RLRecyclerView
import app.ui.binding.SortDrawerBinding
import app.recyclerview.loadmore.ListState
import app.spans.ScreenUtils

@Suppress("LeakingThis")
class ProductWaterfallView : RelativeLayout {
    /**
     * Only the superclass constructors run here, so no child views exist until setup inflates
     * them.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    /**
     * Assigned only in setup, so any member that reads it earlier, including the listState setter,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SortDrawerBinding

    private lateinit var adapter: WaterfallAdapter
    private lateinit var layoutManager: GridLayoutManager

    /**
     * Receives page requests from load-more, plus the chosen sort and the submitted filters,
     * before each refresh.
     */
    var viewHelper: ProductWaterfallPresenter? = null

    /**
     * Supplies the positions and filter state that drive the bar. While it is null, the bar stays
     * hidden in every list state.
     */
    var viewModelHelper: ProductWaterfallViewModel? = null

    var addToCartViewHelper: AddToCartViewHelper? = null

    interface RefreshListListener {
        fun onRefresh()
        fun onRetry()
    }

    var refreshListListener: RefreshListListener? = null

    /**
     * When set, scrollToPosition hands it the target and the grid manager instead of scrolling
     * itself.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    var onScrollToPotionListener: ((position: Int, layoutManager: GridLayoutManager) -> Unit)? = null

    /**
     * A blank full-width row kept at the end of the list. Its height is 1 px while the bar is
     * hidden and equals the bar's height while it shows.
     */
    private lateinit var sortByBarHolderFooter: View
    private fun getSortByBarHolderFooter(): View {
        val res = View(context)
        res.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        return res
    }

    /**
     * Null until the first show or hide decision. animateBottomBar applies that first decision
     * without animation and animates only later changes.
     */
    private var lastBottomBarVisible: Boolean? = null

    /**
     * The initial FIRST_LOADING value does not run this setter. EMPTY and ERROR leave the list's
     * own visibility unchanged.
     */
    var listState: ListState = ListState.FIRST_LOADING
        set(value) {
            field = value
            when (value) {
                ListState.EMPTY -> {
                    binding.load.showEmptyView(false)
                    binding.load.visibility = View.VISIBLE
                }
                ListState.ERROR -> {
                    binding.load.showLoadFailView()
                    binding.load.visibility = View.VISIBLE
                }
                ListState.FIRST_LOADING -> {
                    binding.lv.visibility = View.GONE
                    binding.load.visibility = View.GONE
                }
                ListState.NORMAL -> {
                    binding.lv.visibility = View.VISIBLE
                    binding.load.visibility = View.GONE
                }
            }
            updateStateViews()
        }

    /**
     * How far the filter bottom bar sits below its resting place while the drawer is closed. It is
     * read on the first slide, after setup.
     */
    private val drawerOffset: Int by lazy {
        Tools.getDimens(context, R.dimen.pd_50dp_2)
    }

    /**
     * Call once before any other member. Sort and filter stay hidden until the host enables them.
     */
    fun setup(myAdapter: WaterfallAdapter, itemDecoration: RecyclerView.ItemDecoration) {
        binding = SortDrawerBinding.inflate(LayoutInflater.from(context), this)

        adapter = myAdapter

        sortByBarHolderFooter = getSortByBarHolderFooter()
        adapter.addFooterView(sortByBarHolderFooter)

        adapter.setLoadMoreListener(object : WaterfallAdapter.OnLoadMoreListener {
            override fun onLoadMore(page: Int) {
                viewHelper?.requestPage(page)
            }
        })

        adapter.setAddToCartClickListener(object : BigProductListItemView.ProductClickListener {
            override fun onAddToCartClick(spuInfo: StandardProduct) {
                addToCartViewHelper?.onAddToCartClick(myAdapter, spuInfo)
            }
        })

        setSortByVisible(false)
        setFilterVisible(false)

        // Two columns, so each row holds two products.
        layoutManager = GridLayoutManager(context, 2)

        binding.lv.layoutManager = layoutManager
        binding.lv.addItemDecoration(itemDecoration)
        binding.lv.adapter = adapter

        // Re-checking on every scroll lets the bar slide in or out as the user nears the loaded or
        // preloaded rows.
        binding.lv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateStateViews()
            }
        })
        // Rows that come back after a sort or filter may fill the places the old rows had, which
        // calls no onScrolled, so the header's rule also runs after each layout of the list.
        binding.lv.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> updateStateViews() }

        Tools.initListTopView(context, binding.lv, null, binding.im)

        binding.bottomSortBar.setSortByList(SortByParam.values().toList())

        // The drawer takes 77% of the screen width, for example 1080 px gives (int) 831.6 = 831
        // px.
        binding.filterDrawer.layoutParams.width = (ScreenUtils.getScreenWidth(context) * 0.77f).toInt()
        binding.filterDrawer.bindBottomBarView(binding.filterBottomBar)
        binding.bottomSortBar.setOnSortByFilterSubmitListener(object : BottomSortByView.OnSortByFilterSubmitListener {
            override fun OnSortBySubmit(selected: SortByParam) {
                // The selection is stored first, so the refresh that follows already uses the new
                // sort.
                viewHelper?.applySortBy(selected)
                refreshListListener?.onRefresh()
            }

            override fun OnFilterClick() {
                openFilterDrawer()
            }
        })

        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                if (binding.filterBottomBar.visibility == View.GONE) {
                    binding.filterBottomBar.visibility = View.VISIBLE
                }
                // 根据抽屉偏移量设置底部栏的滚动偏移量
                val offset = (drawerOffset - drawerOffset * slideOffset).toInt()
                binding.filterBottomBar.scrollTo(0, -offset)
            }

            override fun onDrawerOpened(drawerView: View) {
                binding.filterBottomBar.scrollTo(0, 0)
            }

            override fun onDrawerClosed(drawerView: View) {
                // Hidden while closed, and made visible again by the first slide of the next
                // opening.
                binding.filterBottomBar.visibility = View.GONE
            }

            override fun onDrawerStateChanged(newState: Int) {
            }
        })

        binding.filterDrawer.setFilterViewClickListener(object : FilterDrawerView.FilterViewClickListener {
            override fun onCloseViewClick() {
                // 关闭筛选抽屉
                closeFilterDrawer()
            }

            override fun onFilterChecked(selectList: Map<String, List<String>>) {
                // Only reports the ticked values. Nothing is applied or reloaded until
                // onFilterEnter.
                refreshFilterListener?.onFilterChanged(selectList)
            }

            override fun onFilterEnter(selectList: Map<String, List<String>>) {
                viewHelper?.applyFilters(selectList)
                refreshListListener?.onRefresh()
                closeFilterDrawer()
            }
        })

        binding.load.setOnErrorButtonClickListener {
            refreshListListener?.onRetry()
        }
    }

    /**
     * Loaded once on first use and reused for every slide-in.
     */
    private val bottomSlideInAnim: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.anim_from_bottom_in)
    }

    /**
     * The bar stays visible while it slides out and turns GONE only when the animation ends.
     */
    private val bottomSlideOutAnim: Animation by lazy {
        val res = AnimationUtils.loadAnimation(context, R.anim.anim_from_bottom_out)
        res.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                binding.rl.visibility= View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
                binding.rl.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        res
    }

    val recyclerView: RLRecyclerView
        get() {
            return binding.lv
        }

    val topHolderGroup: RelativeLayout
        get() {
            return binding.rl3
        }

    /**
     * Falls back to SortByParam.DEFAULT when the bar has no selection.
     */
    val sortByInfo: SortByParam
        get() {
            return binding.bottomSortBar.sortByInfo ?: SortByParam.DEFAULT
        }

    private var sortByVisible: Boolean = false

    private var filterVisible: Boolean = false

    fun openFilterDrawer() {
        binding.drawerLayout.openDrawer(Gravity.END)
    }

    /**
     * Returns true only when the drawer was open and a close was started.
     */
    fun closeFilterDrawer(): Boolean {
        if (binding.drawerLayout.isDrawerOpen(Gravity.END)) {
            binding.drawerLayout.closeDrawer(Gravity.END)
            return true
        }
        return false
    }

    /**
     * Even when enabled, the filter button shows only if the drawer already holds filter data.
     */
    fun setFilterVisible(visible: Boolean) {
        filterVisible = visible
        if (!visible) {
            closeFilterDrawer()
            binding.bottomSortBar.showFilterView(false)
        } else {
            binding.bottomSortBar.showFilterView(binding.filterDrawer.hasData())
        }
    }

    /**
     * Hiding the sort option also closes an open sort list.
     */
    fun setSortByVisible(visible: Boolean) {
        sortByVisible = visible
        binding.bottomSortBar.showSortByView(visible)
        if (!visible) {
            binding.bottomSortBar.closeSortView()
        }
    }

    /**
     * Shows the bar only when rl1 is visible and the last visible position is more than one past
     * loadedPosition. For example, with loadedPosition 20 it needs lastVisible ≥ 22. If a preload
     * position exists and more pages remain, it also needs lastVisible ≤ preload + 3 and the last
     * fully visible position ≤ preload + 1. With preload 30, lastVisible 25 and last 24 show the
     * bar, but lastVisible 34 hides it.
     */
    private fun refreshBottomBarVisibility() {
        var show = false
        if (binding.rl1.visibility == View.VISIBLE) {
            val last = layoutManager.findLastCompletelyVisibleItemPosition()
            val lastVisible = layoutManager.findLastVisibleItemPosition()
            val _loadedPosition = viewModelHelper?.loadedPosition(adapter.getHeadersCount()) ?: -1
            show = _loadedPosition != -1 && lastVisible > _loadedPosition + 1
            if (show) {
                val _preloadPosition = viewModelHelper?.preloadPosition(adapter.getHeadersCount()) ?: -1
                val _hasMore = viewModelHelper?.hasMore ?: false
                if (_preloadPosition != -1 && _hasMore) {
                    show = lastVisible <= _preloadPosition + 3 && last <= _preloadPosition + 1
                }
            }
        }

        animateBottomBar(show)
    }

    /**
     * In every state except NORMAL, the bar shows only while some filter is selected. The cached
     * flag is updated too, so animateBottomBar compares against the real state.
     */
    private fun updateStateViews() {
        when (listState) {
            ListState.ERROR -> {
                binding.rl.visibility = if (viewModelHelper?.selectedFilters().isNullOrEmpty()) {
                    lastBottomBarVisible = false
                    View.GONE
                } else {
                    lastBottomBarVisible = true
                    View.VISIBLE
                }
            }
            ListState.EMPTY -> {
                binding.rl.visibility = if (viewModelHelper?.selectedFilters().isNullOrEmpty()) {
                    lastBottomBarVisible = false
                    View.GONE
                } else {
                    lastBottomBarVisible = true
                    View.VISIBLE
                }
            }
            ListState.FIRST_LOADING -> {
                binding.rl.visibility = if (viewModelHelper?.selectedFilters().isNullOrEmpty()) {
                    lastBottomBarVisible = false
                    View.GONE
                } else {
                    lastBottomBarVisible = true
                    View.VISIBLE
                }
            }
            ListState.NORMAL -> {
                // With filters on offer and some selected, the bar stays fixed on screen.
                // Otherwise it follows the scroll rule.
                if (viewModelHelper?.hasFilters() != true ||
                    viewModelHelper?.selectedFilters().isNullOrEmpty())
                    refreshBottomBarVisibility()
                else {
                    // measure(0, 0) passes UNSPECIFIED specs, which gives the bar a height before
                    // it has ever been laid out.
                    if (binding.rl.measuredHeight == 0) {
                        binding.rl.measure(0, 0)
                    }
                    val footerHeight = binding.rl.measuredHeight.coerceAtLeast(1)
                    // Requesting layout only when the height actually changes keeps the
                    // layout-change listener from looping.
                    if (sortByBarHolderFooter.layoutParams.height != footerHeight) {
                        sortByBarHolderFooter.layoutParams.height = footerHeight
                        sortByBarHolderFooter.requestLayout()
                    }
                    binding.rl.visibility = View.VISIBLE
                    lastBottomBarVisible = true
                }
            }
        }
    }

    interface RefreshFilterListener {
        fun onFilterChanged(selectList: Map<String, List<String>>)
    }

    fun scrollToPosition(position: Int) {
        // The property is read once into a local, so the null check and the call use the same
        // value.
        val lis = ::onScrollToPotionListener.get()
        if (lis == null) {
            // Puts the target row at the top edge of the list.
            layoutManager.scrollToPositionWithOffset(position, 0)
        } else {
            lis(position, layoutManager)
        }
    }

    var refreshFilterListener: RefreshFilterListener? = null

    fun clickImageView(){
        binding.im.performClick()
    }

    /**
     * Gates the scroll-driven rule. While rl1 is GONE, that rule always hides the bar, but the
     * fixed bar for selected filters still shows.
     */
    fun setBottomBarVisible(visible: Boolean) {
        binding.rl1.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Null or empty info clears the drawer and closes it. New data shows the filter button only if
     * filtering was enabled through setFilterVisible.
     */
    fun setFilterInfo(info: FilterInfo?) {
        if (info == null || info.filters.isEmpty()) {
            binding.bottomSortBar.showFilterView(false)
            binding.filterDrawer.clearFilterData()
            closeFilterDrawer()
        } else {
            binding.filterDrawer.initData(info)
            binding.bottomSortBar.showFilterView(filterVisible)
        }
    }

    /**
     * Replaces the full list of sort options set in setup.
     */
    fun setSortByList(sortByList: List<SortByParam>) {
        binding.bottomSortBar.setSortByList(sortByList)
    }

    /**
     * Each call adds another decoration and adds bottomMargin again to the bar's margin, so
     * repeated calls stack. The decoration pads only the last adapter position, letting the list
     * end above the raised bar.
     */
    fun setViewBottomMargin(bottomMargin: Int) {
        binding.lv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State

            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                if (position == adapter.itemCount -1) {
                    outRect.bottom += bottomMargin
                }
            }
        })

        val filterViewParams = binding.rl.layoutParams as LayoutParams
        filterViewParams.setMargins(
            filterViewParams.leftMargin,
            filterViewParams.topMargin,
            filterViewParams.rightMargin,
            filterViewParams.bottomMargin + bottomMargin
        )
    }

    fun selectSortBy(param: SortByParam) {
        binding.bottomSortBar.selectSortBy(param)
    }

    /**
     * Does nothing when the state is unchanged. If the bar still measures 0 px, the cached flag
     * stays as it was, so a later call tries again. The footer is resized first so the list can
     * scroll past the bar while it shows.
     */
    private fun animateBottomBar(show: Boolean) {
        if (lastBottomBarVisible != show) {

            if (binding.rl.measuredHeight == 0) {
                binding.rl.measure(0, 0)
            }
            if (binding.rl.measuredHeight != 0) {
                sortByBarHolderFooter.layoutParams.height =
                    if (show) binding.rl.measuredHeight else 1
                if (lastBottomBarVisible == null) {
                    binding.rl.visibility = if (show) View.VISIBLE else View.GONE
                } else {
                    // The bar is made visible before either animation, so the slide-in is drawn.
                    // The slide-out's listener hides the bar when it ends.
                    binding.rl.visibility = View.VISIBLE
                    binding.rl.startAnimation(if (show) bottomSlideInAnim else bottomSlideOutAnim)
                }
                lastBottomBarVisible = show
            }
        }
    }

    fun smoothScrollBy(dx: Int, dy: Int) {
        binding.lv.smoothScrollBy(dx, dy)
    }

}
