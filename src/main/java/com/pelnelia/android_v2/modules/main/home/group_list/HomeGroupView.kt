/*
 * Shows product groups in a two-column grid under a tab strip with one tab per group, and keeps
 * the selected tab and the scroll position in step in both directions. bindGroupInfo creates one
 * GroupListHelper per group, flattens their items into the adapter (with the optional repeat
 * banner after the first group) and rebuilds the tabs. Helpers later report load-more changes
 * through a listener that patches the adapter list in place. Group start positions are worked out
 * from the helpers' item counts and repeatBanner, not from the adapter list. Set viewModel before
 * bindGroupInfo, because each helper takes it as its data source when it is bound.
 */
package com.pelnelia.android_v2.modules.main.home.group_list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.UpdateType
import app.ui.binding.RecyclerTabsBinding
import app.ui.binding.TwoTextBinding
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.home.HomePageContent
import com.pelnelia.android_v2.model.home.HomePageData
import com.pelnelia.android_v2.model.home.HomeTabInfo
import com.pelnelia.android_v2.modules.main.home.HomeViewModel
import com.pelnelia.android_v2.modules.share.ui.customview.recyclerview.SmoothToTopGridLayoutManager
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.RLRecyclerView
import nestedscroll.CartPopupListener
import app.home.group2.GroupAdapter
import app.home.group2.GroupItemDecoration
import home.group.GroupListHelper
import kotlin.math.abs

class HomeGroupView : RelativeLayout, CartPopupListener {

    /**
     * Helpers in group order, so helper i, tab i and group i all match.
     */
    private val groupListHelperList: MutableList<GroupListHelper> by lazy { createList() }
    private lateinit var adapter: GroupAdapter
    private lateinit var layoutManager: GridLayoutManager
    val recyclerView: RLRecyclerView get() = binding.recyclerView
    private lateinit var binding: RecyclerTabsBinding
    /**
     * Outer list that contains this view; when it is set, a tab click first scrolls it toward this
     * view.
     */
    var parentRecyclerView: RecyclerView? = null
    val tabsData: MutableList<HomeTabInfo> by lazy { createTabsList() }
    private val tabPaddingEdge: Int by lazy { createTabPaddingEdge() }
    /**
     * Zero keeps normal measuring; any other value forces this exact height in onMeasure.
     */
    var viewHeight = 0
    /**
     * Added to the adapter as one item; it shifts every group after the first by one position.
     */
    private var repeatBanner: HomePageContent? = null
    var viewModel: HomeViewModel? = null

    /**
     * Shared between the scroll listener and onScrolled; while true, scrolling does not change the
     * selected tab.
     */
    private var isScrolling = false

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    /**
     * The cast is nullable, so with no layout manager only the tab reset happens.
     */
    override fun resetScroll() {
        (binding.recyclerView.layoutManager as GridLayoutManager?)?.scrollToPositionWithOffset(0, 0)
        binding.tabLayout.getTabAt(0)?.let { binding.tabLayout.selectTab(it) }
    }

    /**
     * Example: headersCount 1, group sizes 5 and 8, banner present; for groupIndex 2, i=0 gives
     * 1+5+1=7, i=1 gives 7+8=15, and position 0 returns 15.
     */
    private fun getAdapterPositionOfGroup(groupIndex: Int, position: Int): Int {
        var index = adapter.headersCount
        for (i in 0 until groupIndex) {
            index += groupListHelperList[i].items.size
            // The repeat banner sits right after the first group
            if (repeatBanner != null && i == 0)
                index++
        }
        index += position
        return index
    }

    fun getGroupPosition(groupPosition: Int): Int {
        return getAdapterPositionOfGroup(groupPosition, 0)
    }

    /**
     * With no groups the loop never runs, so the banner is not added either; REFRESH_LIST replaces
     * the whole list.
     */
    private fun rebuildAdapterList() {
        val adapterData = mutableListOf<Any>()
        for (i in 0 until groupListHelperList.size) {
            adapterData.addAll(groupListHelperList[i].items)
            if (repeatBanner != null && i == 0)
                adapterData.add(repeatBanner!!)
        }
        adapter.updateList(
            ListUpdate(
                UpdateType.REFRESH_LIST,
                adapterData
            )
        )
    }

    private fun initViews() {
        binding = RecyclerTabsBinding.inflate(LayoutInflater.from(context), this)

        // The tab strip's first child holds the tab views, so the dividers are drawn between tabs.
        val linearLayout = binding.tabLayout.getChildAt(0) as LinearLayout
        linearLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        linearLayout.dividerDrawable = ContextCompat.getDrawable(context, R.drawable.xrs_divider)
        linearLayout.dividerPadding = Tools.dp2px(context, 13f)

        adapter = GroupAdapter()
        // Empty footer that keeps the last items clear of the bottom overlay
        val view = View(context)
        // This local value shadows the viewHeight property and only sizes the footer.
        val viewHeight =
            resources.getDimension(R.dimen.cart_view_height).toInt() + Tools.dp2px(context, 10f)
        view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, viewHeight)
        adapter.addFooterView(view)

        // Two spans per row, scrolling vertically.
        layoutManager = SmoothToTopGridLayoutManager(context, 2, RecyclerView.VERTICAL, false)

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setItemViewCacheSize(6)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(GroupItemDecoration())


        binding.tabLayout.addOnTabSelectedListener(TabSelectionListener())

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Records whether the previous state was a drag, so the next settling phase can be
            // told apart as a fling.
            private var dragging = false

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // While a smooth scroll settles, the tab selection is not synced to the scroll
                // position; a settling phase that follows a drag is a fling and keeps it synced
                isScrolling = newState == RecyclerView.SCROLL_STATE_SETTLING && !dragging
                dragging = newState == RecyclerView.SCROLL_STATE_DRAGGING
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (tabsData.isNotEmpty() && !isScrolling) {
                    // Picks the last group whose start is at or before the first visible item;
                    // with starts 1, 7 and 15 and first visible 10, tab 1 is selected.
                    val pos = layoutManager.findFirstVisibleItemPosition()
                    var position = 0
                    for (i in 0 until tabsData.size) {
                        if (pos >= getGroupPosition(i))
                            position = i
                    }
                    selectTab(position)
                }
            }
        })
    }

    /**
     * A selected tab shows its title text and an unselected one shows its value text; both hold
     * the same string. INVISIBLE keeps the hidden text's space, so the tab width stays the same.
     */
    class TabSelectionListener : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {

        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            val root = tab.customView
            root?.let {
                val binding = TwoTextBinding.bind(it)
                binding.dataTitle.visibility = View.VISIBLE
                binding.dataValue.visibility = View.INVISIBLE
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            val root = tab.customView
            root?.let {
                val binding = TwoTextBinding.bind(it)
                binding.dataTitle.visibility = View.INVISIBLE
                binding.dataValue.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Looks the item up by equality; if it is not in the list, nothing happens.
     */
    private fun refreshItem(item: Any?) {
        val oldList = adapter.listData
        val index = oldList.indexOf(item)
        if (index == -1)
            return
        adapter.notifyItemChanged(index)
    }

    /**
     * Works on a copy so the adapter can diff old against new; new items go directly after
     * startItem, and an unknown startItem means no change.
     */
    private fun insertItems(startItem: Any?, listItem: List<Any>) {
        val oldList = adapter.listData.toMutableList()
        val index = oldList.indexOf(startItem)
        if (index == -1)
            return
        oldList.addAll(index + 1, listItem)
        adapter.updateList(
            ListUpdate(
                UpdateType.CHANGE_LIST,
                oldList
            )
        )
    }

    /**
     * Clears and recreates every tab. Only the first tab gets the extra left edge padding.
     */
    private fun setTabsData(data: List<HomeTabInfo>) {
        tabsData.clear()
        tabsData.addAll(data)
        binding.tabLayout.removeAllTabs()
        for (i in 0 until tabsData.size) {
            val tab = binding.tabLayout.newTab()
            tab.setCustomView(R.layout.item_two_tex)
            tab.customView?.let {
                val itemBinding = TwoTextBinding.bind(it)
                itemBinding.dataValue.text = tabsData[i].text
                itemBinding.dataTitle.text = tabsData[i].text
                if (i == 0)
                    itemBinding.root.setPadding(
                        tabPaddingEdge,
                        0,
                        itemBinding.root.paddingRight,
                        0
                    )
                itemBinding.root.setOnClickListener { view ->
                    parentRecyclerView?.let {
                        // The outer list scrolls only while it can still move down, and it scrolls
                        // to this view's own position in it.
                        if (it.canScrollVertically(1))
                            it.smoothScrollToPosition(it.getChildAdapterPosition(this))
                    }
                    // Selects the tab directly because the smooth scroll sets isScrolling, which
                    // stops onScrolled from doing it.
                    selectTab(i)
                    scrollToGroup(i)
                }
            }
            binding.tabLayout.addTab(tab)
        }
    }

    /**
     * Removes the first equal element from a copy; an unknown item leaves the list unchanged.
     */
    private fun removeItem(item: Any?) {
        val oldList = adapter.listData.toMutableList()
        val index = oldList.indexOf(item)
        if (index == -1)
            return
        oldList.remove(item)
        adapter.updateList(
            ListUpdate(
                UpdateType.CHANGE_LIST,
                oldList
            )
        )
    }

    /**
     * Replaces all helpers, then rebuilds the adapter list and the tabs, so tab i again matches
     * group i.
     */
    fun bindGroupInfo(groupInfo: HomePageData.GroupInfo) {
        groupListHelperList.clear()
        val tabs = mutableListOf<HomeTabInfo>()
        repeatBanner = groupInfo.repeatBanner
        for (i in 0 until groupInfo.productGroups.size) {
            val info = groupInfo.productGroups[i]
            val groupListHelper = GroupListHelper()
            groupListHelper.dataSource = viewModel
            groupListHelper.bind(context, info)
            groupListHelper.listener = (object : GroupListHelper.GroupListHelperListener {
                override fun onLoadMoreChanged(item: Any?) {
                    refreshItem(item)
                }

                override fun onItemsInserted(startItem: Any?, listItem: List<Any>) {
                    insertItems(startItem, listItem)
                }

                override fun onLoadMoreRemoved(item: Any?) {
                    removeItem(item)
                }
            })
            groupListHelperList.add(groupListHelper)
            tabs.add(HomeTabInfo(groupListHelper.title))
        }
        rebuildAdapterList()
        setTabsData(tabs)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (viewHeight == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY)
            )
        }
    }

    /**
     * Does nothing for an out-of-range index, and skips tabs that are already selected so the
     * listener does not fire again.
     */
    private fun selectTab(pos: Int) {
        val tab = binding.tabLayout.getTabAt(pos)
        tab?.let {
            if (!tab.isSelected)
                binding.tabLayout.selectTab(tab)
        }
    }

    private fun scrollToGroup(position: Int) {
        val scrollPosition = getGroupPosition(position)
        val currentPosition = layoutManager.findFirstVisibleItemPosition()
        // Jump near the target first so the smooth scroll only covers a short distance
        if (abs(currentPosition - scrollPosition) > 20) {
            if (currentPosition > scrollPosition)
                binding.recyclerView.scrollToPosition(scrollPosition + 20)
            else
                binding.recyclerView.scrollToPosition(scrollPosition - 20)
        }
        binding.recyclerView.smoothScrollToPosition(scrollPosition)
    }

    companion object {
        private fun createList(): ArrayList<GroupListHelper> = ArrayList()

        private fun createTabsList(): ArrayList<HomeTabInfo> = ArrayList()

        /**
         * Uses the application context so the value can be computed lazily without the view's
         * context.
         */
        private fun createTabPaddingEdge(): Int = Tools.dp2px(MyApp.getAppContext(), 10f)
    }
}
