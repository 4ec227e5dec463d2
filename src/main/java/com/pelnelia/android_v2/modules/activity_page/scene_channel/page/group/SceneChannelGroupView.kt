/*
 * A two-column product list with a tab strip that has one tab per group from a
 * SceneChannelPageInfo. The list is built by joining each GroupListHelper's items after the
 * adapter's headers, with a featured-channels footer added at the end. Tab clicks push an outer
 * parent RecyclerView toward its end, select the tab and scroll the inner list to the group's
 * start; scrolling the inner list in turn selects the tab of the last group starting at or above
 * the first visible item. Group positions are recomputed from helper item counts on every call, so
 * helper items and adapter data must stay in step.
 */
package com.pelnelia.android_v2.modules.activity_page.scene_channel.page.group

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import nestedscroll.CartPopupListener
import com.google.android.material.tabs.TabLayout
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.model.home.HomeTabInfo
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.SceneChannelActivity
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.SceneChannelPageViewModel
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.group.info.SceneChannelFeaturedChannelsItemInfo
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.group.view.FeaturedChannelsView
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.info.SceneChannelPageInfo
import com.pelnelia.android_v2.modules.product.list.item.BigProductListItemView
import com.pelnelia.android_v2.modules.share.ui.customview.recyclerview.SmoothToTopGridLayoutManager
import com.pelnelia.android_v2.modules.share.util.AddToCartViewHelper
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.RLRecyclerView
import app.ui.binding.TabListBinding
import app.ui.binding.TwoTextBinding
import app.scenegroup.GroupListHelper
import kotlin.math.abs
import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.UpdateType
import app.home.group.GroupItemDecoration
import app.home.group.ProductAdapter

/**
 * The context must be a SceneChannelActivity, because every constructor calls initViews, which
 * casts it.
 */
class SceneChannelGroupView : RelativeLayout, CartPopupListener {

    constructor(context: Context) : super(context) {
        initViews()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    /**
     * A non-null model hands its addToCartHelper to addToCartViewHelper, while null leaves that
     * helper unchanged. setPageInfo passes this field to each GroupListHelper, so set it before
     * calling setPageInfo.
     */
    var viewModel: SceneChannelPageViewModel? = null
        set(value) {
            field = value
            // 这里给 addToCartViewHelper 设置 viewModel
            value?.let {
                addToCartViewHelper.initViewModel(it.addToCartHelper)
            }
        }
    /**
     * When non-zero, onMeasure forces exactly this height in pixels; zero keeps the height spec
     * the parent offered.
     */
    var viewHeight: Int = 0
    /**
     * The outer list that tab clicks and scrollToTabPosition scroll toward its last item.
     */
    var parentRecyclerView: RecyclerView? = null
    private lateinit var binding: TabListBinding
    val tabsData: MutableList<HomeTabInfo> by lazy { createTabsList() }
    private val tabPaddingEdge: Int by lazy { computeTabPaddingEdge() }
    private lateinit var layoutManager: GridLayoutManager
    private lateinit var adapter: ProductAdapter
    private lateinit var footView: FeaturedChannelsView
    private val groupListHelperList: MutableList<GroupListHelper> by lazy { createGroupListHelperList() }
    /**
     * True only while the inner list settles without a drag before it, which is the case for
     * smoothScrollToGroup. onScrolled skips tab syncing then, so the clicked tab is not
     * overwritten mid-animation.
     */
    private var settling = false
    private lateinit var addToCartViewHelper: AddToCartViewHelper

    /**
     * Starts the outer smooth scroll and then selects the tab and scrolls the inner list at once,
     * without waiting for the outer scroll to finish.
     */
    private fun onTabClick(x: SceneChannelGroupView, i: Int, v: View) {
        x.parentRecyclerView?.let { parent ->
            // 如果可以继续向下滚动，那么这里就先继续向下滚动
            if (parent.canScrollVertically(1)) {
                // This return leaves onTabClick entirely, so no tab is selected when the outer
                // list has no adapter.
                val adapter = parent.adapter ?: return
                parent.smoothScrollToPosition(adapter.itemCount - 1)
            }
        }
        x.selectTab(i)
        x.smoothScrollToGroup(i)
    }

    private fun computeTabPaddingEdge() : Int {
        return Tools.dp2px(MyApp.getAppContext(), 10f)
    }

    private fun createTabsList() : MutableList<HomeTabInfo> {
        return mutableListOf()
    }

    private fun createGroupListHelperList() : MutableList<GroupListHelper> {
        return mutableListOf()
    }

    /**
     * Rebuilds every tab from scratch with view_tab. Both texts get the same label, and the
     * selection listener only swaps which of them is visible.
     */
    private fun setTabsData(list: List<HomeTabInfo>) {
        // 设置 tab 数据
        tabsData.clear()
        tabsData.addAll(list)

        // 重绘 tab
        binding.tlTab.removeAllTabs()
        val realCount = tabsData.size
        for (i in 0 until realCount) {
            val tab = binding.tlTab.newTab()
            tab.setCustomView(R.layout.view_tab)
            tab.customView?.let { tabView
                ->
                val tabBinding = TwoTextBinding.bind(tabView)
                tabBinding.dataValue.text = tabsData[i].text
                tabBinding.dataTitle.text = tabsData[i].text
                if (i == 0) {
                    // 第一个 tab 需要加一些 padding
                    tabBinding.root.setPadding(tabPaddingEdge, 0, tabBinding.root.paddingRight, 0)
                }
                // The listener captures index i, so tab order must match groupListHelperList order
                // for getGroupStartPosition(i) to reach the right group.
                tabBinding.root.setOnClickListener { view
                    ->
                    onTabClick(this@SceneChannelGroupView, i, view)
                }
            }
            binding.tlTab.addTab(tab)
        }
    }

    private fun initViews() {
        binding = TabListBinding.inflate(LayoutInflater.from(context), this@SceneChannelGroupView)
        run {
            // Assumes the TabLayout's first child is its LinearLayout tab strip;
            // SHOW_DIVIDER_MIDDLE draws dividers only between tabs, not at the ends.
            binding.tlTab.getChildAt(0).let { it as LinearLayout }.run {
                this.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                this.dividerDrawable = ContextCompat.getDrawable(this@SceneChannelGroupView.context, R.drawable.divider_drawable_sceneinfo_vertical)
                this.dividerPadding = Tools.dp2px(this@SceneChannelGroupView.context, 13f)
            }
        }
        // Throws ClassCastException unless the view's context is a SceneChannelActivity.
        val context = context as SceneChannelActivity
        addToCartViewHelper = AddToCartViewHelper(context, context)
        adapter = ProductAdapter().apply {
            addToCartClickListener = (object : BigProductListItemView.ProductClickListener {
                override fun onAddToCartClick(spuInfo: StandardProduct) {
                    // Reads the adapter property, which is assigned as soon as apply returns, so
                    // it is set before any click can arrive.
                    addToCartViewHelper.onAddToCartClick(adapter, spuInfo)
                }
            })
        }
        this@SceneChannelGroupView.context.let { con
            ->
            footView = FeaturedChannelsView(con)
            adapter.addFooterView(footView)
            // Two-column vertical grid; getItemPosition counts adapter positions in this list,
            // headers first.
            layoutManager = SmoothToTopGridLayoutManager(con, 2, GridLayoutManager.VERTICAL, false)
        }
        binding.rlList.let {
            it.layoutManager = layoutManager
            it.adapter = adapter

            // Add item decoration
            val itemDecoration = GroupItemDecoration()
            it.addItemDecoration(itemDecoration)
        }

        // Add listeners
        binding.tlTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            // INVISIBLE keeps the hidden text's space, so switching between the two texts does not
            // change the tab's size.
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.let {
                    val tabBinding = TwoTextBinding.bind(it)
                    tabBinding.dataTitle.visibility = View.VISIBLE
                    tabBinding.dataValue.visibility = View.INVISIBLE
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.let {
                    val tabBinding = TwoTextBinding.bind(it)
                    tabBinding.dataTitle.visibility = View.INVISIBLE
                    tabBinding.dataValue.visibility = View.VISIBLE
                }
            }
        })
        binding.rlList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var dragging = false

            // Trace: DRAGGING sets dragging, so the following SETTLING yields settling false and
            // then clears dragging. A smoothScrollToPosition goes from IDLE to SETTLING with
            // dragging false, so settling becomes true until the next state change.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A settling phase that follows a drag is a fling and keeps tab sync active.
                settling = (newState == RecyclerView.SCROLL_STATE_SETTLING && !dragging)
                dragging = (newState == RecyclerView.SCROLL_STATE_DRAGGING)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // With no tabs there are no group starts to match.
                if (tabsData.isEmpty() || settling)
                    return

                // 根据当前现实出的有关组头的 item position 刷新 tab 状态
                val id = layoutManager.findFirstVisibleItemPosition()
                // Keeps the last group whose start is at or before the first visible item. With
                // one header and groups of 4 and 6, the starts are 1 and 5, so position 3 selects
                // tab 0 and 7 selects tab 1. Header positions fall back to tab 0.
                var bestItemIndex = 0
                for (i in 0 until tabsData.size) {
                    val itemPosition = getGroupStartPosition(i)
                    if (id >= itemPosition) {
                        bestItemIndex = i
                    }
                }
                selectTab(bestItemIndex)
            }
        })
    }

    /**
     * getTabAt returns null for an out-of-range index, and an already selected tab is skipped, so
     * the selection listener runs only on a real change.
     */
    private fun selectTab(i: Int) {
        val tab = binding.tlTab.getTabAt(i)
        if (tab != null && !tab.isSelected) {
            binding.tlTab.selectTab(tab)
        }
    }

    fun getRecyclerView() : RLRecyclerView = binding.rlList

    /**
     * Jumps without animation, so no settling phase begins. If the layout manager is null, only
     * the jump is skipped and tab 0 is still selected when it exists.
     */
    override fun resetScroll() {
        (binding.rlList.layoutManager as GridLayoutManager?)
            ?.scrollToPositionWithOffset(
                0,0
            )
        // 重置到第一项
        val tab = binding.tlTab.getTabAt(0)
        if (tab != null) {
            binding.tlTab.selectTab(tab)
        }
    }

    fun scrollToTabPosition(i: Int) {
        // Out-of-range indexes return without scrolling anything.
        if (i < 0 || i > binding.tlTab.getTabCount() - 1)
            return

        // Everything happens only when the outer list can still scroll down. If it is unset or
        // already at its end, this method does nothing, not even select the tab. The delayed block
        // then selects the tab and scrolls to the group.
        parentRecyclerView?.let { parent
            ->
            if (parent.canScrollVertically(1)) {
                // 首先滚动到底部
                parent.adapter?.let { adapter
                    ->
                    parent.scrollToPosition(adapter.itemCount - 1)
                    // 延迟一点再切换 tab 并滚动到分组
                    parent.postDelayed({
                        selectTab(i)
                        smoothScrollToGroup(i)
                    }, 250)
                }
            }
        }
    }

    /**
     * An EXACTLY spec makes the list lay out against viewHeight whatever height the parent
     * offered.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (viewHeight != 0) {
            // 如果已经设置了高度，就直接使用高度
            val height = MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY)
            super.onMeasure(widthMeasureSpec, height)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    fun getGroupStartPosition(i: Int) = getItemPosition(i, 0)

    /**
     * Position = headersCount + sizes of groups before i + j. For example, with 2 headers and
     * groups of 3 and 5, group 1 item 2 is 2+3+2 = 7. An i larger than the number of helpers
     * throws IndexOutOfBoundsException.
     */
    fun getItemPosition(i: Int, j:Int) : Int {
        // 获得指定 i 组，j 项的位置
        var result = adapter.headersCount
        for (x in 0 until i) {
            result += groupListHelperList[x].items.size
        }
        result += j
        return result
    }

    /**
     * footView is created in initViews, so this works any time after construction.
     */
    fun setFeaturedChannelsDataInfo(info: List<SceneChannelFeaturedChannelsItemInfo>) {
        footView.setDataInfo(info)
    }

    /**
     * Null groups leave the current list and tabs as they are, while an empty list clears both.
     * The adapter list is refreshed before the tabs are rebuilt, so tab indexes match groups that
     * are already in the list.
     */
    fun setPageInfo(info: SceneChannelPageInfo) {
        info.groups?.let { arrayList
            ->
            // 清除原有数据
            groupListHelperList.clear()
            // A local that shadows the tabsData property; setTabsData copies it into the property.
            val tabsData = mutableListOf<HomeTabInfo>()

            // 初始化 helper
            for (groupInfo in arrayList) {
                val helper = GroupListHelper()
                helper.setRepository(viewModel)
                helper.bind(context, groupInfo)
                helper.setListener(object : GroupListHelper.ItemListener {
                    override fun onItemChanged(item: Any?) {
                        refreshItem(item)
                    }
                    override fun onItemsInserted(startItem: Any?, listItem: MutableList<Any>?) {
                        // A null list of inserted items is ignored.
                        insertItemsAfter(startItem, listItem ?: return)
                    }
                    override fun onItemRemoved(item: Any?) {
                        removeItem(item)
                    }
                })
                groupListHelperList.add(helper)
                tabsData.add(HomeTabInfo(helper.title))
            }

            // 刷新列表
            updateAdapterList()

            // 更新 tab 选择项
            setTabsData(tabsData)
        }
    }

    /**
     * Flattens all helpers' items in group order and replaces the adapter data with a REFRESH_LIST
     * update.
     */
    fun updateAdapterList() {
        val newList = ArrayList<Any>()
        for (helper in groupListHelperList) {
            newList.addAll(helper.items)
        }
        adapter.updateList(ListUpdate(UpdateType.REFRESH_LIST, newList))
    }

    /**
     * Looks the item up by equals in the adapter's data; an item not in the list is ignored.
     */
    private fun refreshItem(item: Any?) {
        val list = adapter.listData
        val index = list.indexOf(item)
        if (index == -1)
            return
        adapter.notifyItemChanged(index)
    }

    /**
     * Inserts right after the first equal item and submits the whole copied list as a CHANGE_LIST
     * update; nothing happens if the anchor is missing.
     */
    private fun insertItemsAfter(item: Any?, listItem: List<Any>) {
        val list = adapter.listData.toMutableList()
        val index = list.indexOf(item)
        if (index == -1)
            return
        list.addAll(index + 1, listItem)
        adapter.updateList(ListUpdate(UpdateType.CHANGE_LIST, list))
    }

    private fun removeItem(item: Any?) {
        val list = adapter.listData.toMutableList()
        val index = list.indexOf(item)
        if (index == -1)
            return
        // remove drops the first equal element, which is the one indexOf found.
        list.remove(item)
        adapter.updateList(ListUpdate(UpdateType.CHANGE_LIST, list))
    }

    /**
     * When the target is more than 20 positions away, jumps to 20 positions short of it on the
     * near side and smooth-scrolls the rest, which bounds the animation. From first visible 100 to
     * target 10, it jumps to 30 and then smooth-scrolls; from 15 it only smooth-scrolls.
     */
    private fun smoothScrollToGroup(i: Int) {
        val itemPosition = getGroupStartPosition(i)
        val id = layoutManager.findFirstVisibleItemPosition()
        // 距离较远时先跳到目标附近，再平滑滚动
        if (abs(id - itemPosition) > 20) {
            if (id > itemPosition) {
                binding.rlList.scrollToPosition(itemPosition + 20)
            }else {
                binding.rlList.scrollToPosition(itemPosition - 20)
            }
        }
        binding.rlList.smoothScrollToPosition(itemPosition)
    }
}
