/*
 * Shows a store's products as a category tab strip above a two-column grid, with one group of
 * items per category and a related-products strip as the grid's footer. setDataInfo hands
 * categories to bindCategories, which builds one CategoryProductController per category, flattens
 * their items into the adapter and rebuilds the tabs in the same order. The controllers then
 * report changes through a listener, and the view patches the adapter list by looking each item up
 * in it. Tabs and grid follow each other both ways: a tap scrolls to the group's start, and
 * scrolling selects the group whose start is the last at or before the first visible item. That
 * second direction is paused while a programmatic smooth scroll is settling.
 */
package com.pelnelia.android_v2.modules.store.foot

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.CategoryInfo
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.model.WaterfallsListInfo
import com.pelnelia.android_v2.model.home.HomeTabInfo
import com.pelnelia.android_v2.modules.product.list.hor_list_item.HorProductListView
import com.pelnelia.android_v2.modules.product.list.item.BigProductListItemView
import com.pelnelia.android_v2.modules.share.ui.customview.recyclerview.SmoothToTopGridLayoutManager
import com.pelnelia.android_v2.modules.share.util.AddToCartViewHelper
import com.pelnelia.android_v2.modules.share.util.Tools
import com.pelnelia.android_v2.modules.store.StoreHomeViewModel
import com.zenravik.librlrecyclerview.recycler_view.RLRecyclerView
import app.ui.binding.TabListPageBinding
import app.ui.binding.TwoTextBinding
import app.api2.ApiUrls
import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.UpdateType
import app.navigation.IntentNavigator
import grouplist.GroupListAdapter
import grouplist.GridSpacingDecoration
import app.category.CategoryProductController
import nestedscroll.CartPopupListener
import kotlin.math.abs

class StoreHomeFootView : RelativeLayout, CartPopupListener {
    /**
     * Outer list that hosts this view; a tab tap first scrolls it toward this view's adapter
     * position, and a null value skips that step.
     */
    var parentRecyclerView: RecyclerView? = null
    var addToCartViewHelper: AddToCartViewHelper? = null
    /**
     * When nonzero, onMeasure forces exactly this height; 0 keeps the parent's height spec.
     */
    var viewHeight = 0
    /**
     * Given to every controller as its repository, and read for the retry reload and the store id
     * in the footer title click.
     */
    var viewModel: StoreHomeViewModel? = null
    private lateinit var binding: TabListPageBinding
    private lateinit var adapter: GroupListAdapter
    private lateinit var layoutManager: GridLayoutManager
    private lateinit var footView: HorProductListView
    /**
     * Index i here matches groupListHelperList[i], because bindCategories fills both in one loop
     * over the categories.
     */
    val tabsData: MutableList<HomeTabInfo> by lazy { createTabsList() }
    /**
     * Extra left padding, 10dp, applied only to the first tab.
     */
    private val tabPaddingEdge by lazy {
        computeTabPaddingEdge()
    }

    // True while the list is settling; tab syncing on scroll is skipped then
    private var scrolling = false
    /**
     * The order of this list is the order of the groups in the adapter, and getAdapterPosition
     * sums their sizes in this order.
     */
    private val groupListHelperList: MutableList<CategoryProductController> by lazy {
        createGroupList()
    }


    /**
     * Jumps the grid to the top without animation and selects the first tab, which also swaps that
     * tab's texts through TabSelectedListener.
     */
    override fun resetScroll() {
        (this.binding.recyclerView.layoutManager as GridLayoutManager?)
            ?.scrollToPositionWithOffset(0, 0)
        this.binding.tabLayout.getTabAt(0)?.apply {
            binding.tabLayout.selectTab(this)
        }
    }

    /**
     * With viewHeight 300, for example, the height spec becomes EXACTLY 300 whatever the parent
     * asked for.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (viewHeight != 0) {
            super.onMeasure(
                widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec(viewHeight, View.MeasureSpec.EXACTLY)
            )
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    constructor(context: Context) : super(context) {
        this.initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.initView()
    }

    val recyclerView: RLRecyclerView
        get() = binding.recyclerView

    /**
     * Drops the old controllers and rebuilds everything, so each call fully replaces the groups
     * and tabs.
     */
    fun bindCategories(list: List<CategoryInfo>) {
        groupListHelperList.clear()
        val tabs = mutableListOf<HomeTabInfo>()
        list.forEach { categoryInfo ->
            val controller = CategoryProductController()
            controller.repository = viewModel
            controller.load(context, categoryInfo)
            // Every callback goes to a helper that finds the item by equality in the adapter's
            // current list and ignores items it cannot find.
            controller.listener = object : CategoryProductController.Listener {
                override fun onItemLoading(item: Any) {
                    notifyItemChangedInternal(item)
                }

                override fun onItemsAdded(startItem: Any?, listItem: List<Any>) {
                    insertItems(startItem, listItem)
                }

                override fun onItemRemoved(item: Any) {
                    removeItemInternal(item)
                }
            }
            groupListHelperList.add(controller)
            tabs.add(HomeTabInfo(controller.categoryName))

        }
        // Runs after the loop, so the REFRESH_LIST update sees every group's items; the tabs are
        // set afterwards in the same order.
        updateAdapterList()
        setTabsData(tabs)
    }

    private fun showEmptyState() {
        this.binding.failLayout.showEmptyView(false)
        this.binding.failLayout.visibility = View.VISIBLE
    }

    /**
     * Always hides the loading overlay first; an empty list shows the empty view and leaves
     * previously bound groups and tabs as they were.
     */
    fun setDataInfo(categoryInfos: List<CategoryInfo>) {
        showLoading(false)
        if (categoryInfos.isEmpty()) {
            this.showEmptyState()
        } else {
            bindCategories(categoryInfos)
        }

    }

    private fun computeTabPaddingEdge(): Int {
        return Tools.dp2px(MyApp.getAppContext(), 10.0f)
    }

    /**
     * Selects only when the tab isn't already selected, so the frequent calls from onScrolled
     * don't re-fire the selection for the current tab.
     */
    private fun selectTab(tabIndex: Int) {

        binding.tabLayout.getTabAt(tabIndex)?.apply {
            if (!this.isSelected)
                binding.tabLayout.selectTab(this)
        }

    }

    private fun createTabsList(): MutableList<HomeTabInfo> {
        return ArrayList()
    }

    private fun createGroupList(): MutableList<CategoryProductController> {
        return ArrayList()
    }

    /**
     * Scrolls the outer list toward this view only while that list can still scroll down, then
     * selects the tab and scrolls the grid to its group.
     */
    private fun onTabClick(index: Int, view: View?) {
        val parentRecyclerView = parentRecyclerView
        if (parentRecyclerView != null) {
            if (parentRecyclerView.canScrollVertically(1)) {
                parentRecyclerView.smoothScrollToPosition(
                    parentRecyclerView.getChildAdapterPosition(
                        this
                    )
                )
            }
        }
        selectTab(index)
        scrollToTab(index)
    }

    /**
     * Counts header rows, then the sizes of every earlier group; with 0 headers and groups of 5
     * and 8 items, group 2 child 0 is 0 + 5 + 8 = 13.
     */
    private fun getAdapterPosition(groupIndex: Int, childIndex: Int): Int {
        var position: Int = adapter.getHeadersCount()
        for (index in 0 until groupIndex) {
            position += this.groupListHelperList[index].items.size
        }
        return position + childIndex
    }

    fun getGroupStartPosition(groupIndex: Int): Int {
        return getAdapterPosition(groupIndex, 0)
    }

    /**
     * Concatenates the groups' items in controller order; the footer is added by the adapter
     * itself and is not part of this list.
     */
    private fun updateAdapterList() {
        val items = mutableListOf<Any>()
        groupListHelperList.forEach { groupListHelper ->
            items.addAll(groupListHelper.items)
        }
        adapter.updateList(
            ListUpdate(
                UpdateType.REFRESH_LIST, items
            )
        )
    }

    /**
     * Writes the same text into both text views, because TabSelectedListener shows dataTitle on
     * the selected tab and dataValue on the others.
     */
    private fun setTabsData(list: List<HomeTabInfo>) {
        tabsData.clear()
        tabsData.addAll(list)
        binding.tabLayout.removeAllTabs()
        tabsData.indices.forEach { index ->
            val newTab = binding.tabLayout.newTab()
            newTab.setCustomView(R.layout.store_home_tab_item_layout)
            newTab.customView?.also { view ->
                val taBinding = TwoTextBinding.bind(view)
                taBinding.dataValue.text = this.tabsData[index].text
                taBinding.dataTitle.text = this.tabsData[index].text
                if (index == 0) {
                    taBinding.root.setPadding(
                        tabPaddingEdge,
                        0,
                        taBinding.root.paddingRight,
                        0
                    )
                }
                // The click goes through the custom view's root and captures this tab's index for
                // onTabClick.
                taBinding.root.setOnClickListener { v -> onTabClick(index, v) }
            }
            binding.tabLayout.addTab(newTab)
        }

    }


    /**
     * Inflates the layout into this view, then treats the TabLayout's first child as the
     * LinearLayout strip of tabs so it can draw a divider between them with 13dp padding.
     */
    private fun initView() {
        binding = TabListPageBinding.inflate(LayoutInflater.from(context), this)
        val tabLayoutChild = binding.tabLayout.getChildAt(0)

        val linearLayout: LinearLayout = tabLayoutChild as LinearLayout
        linearLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        linearLayout.dividerDrawable = ContextCompat.getDrawable(context, R.drawable.inset_line_1096)
        linearLayout.dividerPadding = Tools.dp2px(context, 13.0f)
        this.adapter = GroupListAdapter()

        this.footView = HorProductListView(context)
        footView.setTitle(context.getString(R.string.home_tag_see_all_txt))

        // The footer sits after all group items, so it never shifts the positions that
        // getAdapterPosition computes.
        adapter.addFooterView(footView)

        this.adapter.setAddToCartClickListener(object : BigProductListItemView.ProductClickListener {
            override fun onAddToCartClick(spuInfo: StandardProduct) {
                addToCartViewHelper?.onAddToCartClick(adapter, spuInfo)
            }
        })
        // Two spans, vertical orientation (1), not reversed.
        this.layoutManager = SmoothToTopGridLayoutManager(this.context, 2, 1, false)
        this.binding.recyclerView.layoutManager = this.layoutManager
        this.binding.recyclerView.adapter = this.adapter
        this.binding.recyclerView.addItemDecoration(
            GridSpacingDecoration()
        )
        this.binding.failLayout.setOnErrorButtonClickListener {
            onErrorRetry(it)
        }
        footView.onTitleClickListener = View.OnClickListener {
            onTitleClick(it)
        }
        this.binding.tabLayout.addOnTabSelectedListener(TabSelectedListener())
        this.binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Remembers whether the previous state was DRAGGING, so a fling that follows a drag is
            // not treated as a programmatic scroll.
            private var dragging = false

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only SETTLING of a programmatic smooth scroll counts; dragging, idle and the
                // fling that follows a drag leave tab syncing on.
                scrolling = newState == RecyclerView.SCROLL_STATE_SETTLING && !dragging
                dragging = newState == RecyclerView.SCROLL_STATE_DRAGGING
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // With groups starting at 0, 5 and 13 and the first visible item at 7, the loop
                // ends on tab 1, the last group whose start is at or before 7.
                if (!tabsData.isEmpty() && !scrolling) {
                    var tabIndex2: Int
                    tabIndex2 = 0
                    val findFirstVisibleItemPosition: Int =
                        layoutManager.findFirstVisibleItemPosition()
                    tabsData.indices.forEach { tabIndex ->
                        if (findFirstVisibleItemPosition >= getGroupStartPosition(tabIndex)) {
                            tabIndex2 = tabIndex
                        }
                    }
                    selectTab(tabIndex2)
                }
            }
        })
    }

    /**
     * Asks the view model to load the categories again; nothing happens when viewModel is null.
     */
    private fun onErrorRetry(it: View) {
        viewModel?.loadCategories()
    }

    /**
     * Opens a product list of the current store's related products, titled with the same text as
     * the footer; nothing opens when viewModel is null.
     */
    private fun onTitleClick(view: View) {
        viewModel?.also {
            IntentNavigator(context)
                .openSimpleProductList(
                    context.getString(R.string.home_tag_see_all_txt),
                    ApiUrls.relatedProductsUrl(it.storeId).toString(),
                    false,
                    false
                )
        }

    }

    /**
     * Redraws a single row in place; an item that is not in the list is ignored.
     */
    private fun notifyItemChangedInternal(loadingItem: Any?) {
        val index = adapter.getListData().indexOf(loadingItem)
        if (index == -1) return
        adapter.notifyItemChanged(index)
    }

    /**
     * Inserts the new items right after startItem as a CHANGE_LIST update; if startItem is not in
     * the list, nothing is inserted.
     */
    private fun insertItems(startItem: Any?, items: List<Any>) {
        val newList = adapter.getListData().toMutableList()
        val startIndex = newList.indexOf(startItem)
        if (startIndex == -1) return

        newList.addAll(startIndex + 1, items)
        adapter.updateList(ListUpdate(UpdateType.CHANGE_LIST, newList))
    }

    /**
     * Removes the item from a copy of the list and sends that copy as a CHANGE_LIST update; an
     * item that is not in the list changes nothing.
     */
    private fun removeItemInternal(loadingItem: Any?) {
        val newList = adapter.getListData().toMutableList()
        val index = newList.indexOf(loadingItem)
        if (index == -1) return

        newList.remove(loadingItem)
        adapter.updateList(ListUpdate(UpdateType.CHANGE_LIST, newList))
    }

    /**
     * The parameter holds a tab index and is shadowed by the group's computed start position. With
     * the first visible item at 50 and a target of 5, the gap is 45, so the grid jumps to 25 and
     * then smooth-scrolls to 5.
     */
    private fun scrollToTab(groupStartAdapterPosition: Int) {
        val groupStartAdapterPosition = getGroupStartPosition(groupStartAdapterPosition)
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // Jump near the target first so the smooth scroll stays short
        if (abs(firstVisibleItemPosition - groupStartAdapterPosition) > 20) {
            if (firstVisibleItemPosition > groupStartAdapterPosition) {
                this.binding.recyclerView.scrollToPosition(groupStartAdapterPosition + 20)
            } else {
                this.binding.recyclerView.scrollToPosition(groupStartAdapterPosition - 20)
            }
        }
        this.binding.recyclerView.smoothScrollToPosition(groupStartAdapterPosition)
    }

    /**
     * Shares failLayout with showLoading and the empty state, so passing false hides whichever of
     * those is currently showing.
     */
    fun showLoadFailed(loadFailed: Boolean) {
        if (loadFailed) {
            this.binding.failLayout.showLoadFailView()
            this.binding.failLayout.visibility = View.VISIBLE
        } else {
            this.binding.failLayout.visibility = View.GONE
        }
    }

    /**
     * Passing false hides failLayout entirely, including any fail or empty view it currently
     * shows.
     */
    fun showLoading(show: Boolean) {
        if (show) {
            this.binding.failLayout.showLoadingView()
            this.binding.failLayout.visibility = View.VISIBLE
        } else {
            this.binding.failLayout.visibility = View.GONE
        }
    }

    /**
     * Swaps the two text views of a tab's custom view, showing dataTitle when the tab is selected
     * and dataValue when it isn't; reselection does nothing.
     */
    class TabSelectedListener : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {}
        override fun onTabSelected(tab: TabLayout.Tab) {
            tab.customView?.also {
                val taBinding = TwoTextBinding.bind(it)
                taBinding.dataTitle.visibility = View.VISIBLE
                taBinding.dataValue.visibility = View.INVISIBLE
            }

        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            tab.customView?.also {
                val taBinding = TwoTextBinding.bind(it)
                taBinding.dataTitle.visibility = View.INVISIBLE
                taBinding.dataValue.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Fills only the footer strip with the given standard products; the grouped items stay as they
     * are.
     */
    fun setRelatedProductInfo(info: WaterfallsListInfo) {
        footView.setDataInfo(info.standardProducts)
    }
}
