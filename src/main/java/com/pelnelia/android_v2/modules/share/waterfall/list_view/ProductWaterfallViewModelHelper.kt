/*
 * Builds one scrolling list out of fixed leading rows (items) followed by the rows of each product
 * group in productLists, with an optional recently-viewed group appended last. Every group reports
 * changes through onDataChanged, which calls rebuildDisplayItems; that method concatenates all
 * rows into a fresh list and posts it to listLiveData. The position helpers (positionOfGroup,
 * selectedIndex, preloadPosition) measure against that same concatenation. setHelpers has to run
 * before the group operations, because it fills productLists, picks the selected group and starts
 * the first loads. Filter counts, chosen filters, sort order and the reload state are kept
 * alongside for the screen to observe.
 */
package com.pelnelia.android_v2.modules.share.waterfall.list_view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.share.ui.customview.SortByParam
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model.FilterGroupInfo
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model.FilterGroupType
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model.FilterInfo
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model.FilterItemInfo
import com.pelnelia.android_v2.modules.share.util.AddToCartViewModelHelper
import com.pelnelia.android_v2.modules.share.waterfall.list_view.model.IProductWaterfallGroupTitleInfo
import com.pelnelia.android_v2.modules.share.waterfall.list_view.model.ProductWaterfallGroupLoadMoreInfo

import app.api.facade.RequestRegistry
import app.http.ApiCallbacks
import app.network.error.ErrorHandler
import app.paging.WaterfallCallback
import app.product.waterfall.ProductListHelper
import viewmodel.BaseViewModel
import viewmodel.SingleLiveEvent
import recentlyviewed.RecentlyViewedHelper
import app.recyclerview.loadmore.ListState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProductWaterfallViewModel(
    val viewModel: BaseViewModel,
    private val errorMsg: MutableLiveData<String>,
    val isLoading: MutableLiveData<Boolean>,
    private val addToCartErrorListener: ApiCallbacks.ErrorListener,
    private val enterEmailErrorListener: ApiCallbacks.ErrorListener,
) {
    /**
     * Declared as LiveData but backed by MutableLiveData, which the casts in rebuildDisplayItems,
     * refreshFilter and resetFilters depend on.
     */
    val listLiveData: LiveData<MutableList<Any>> by lazy { MutableLiveData<MutableList<Any>>() }
    val filterLiveData: LiveData<FilterInfo?> by lazy { MutableLiveData<FilterInfo?>() }
    val loadingVisibleLiveData: MutableLiveData<Boolean> by lazy { SingleLiveEvent<Boolean>() }
    /**
     * Set by applyFilters, cleared by resetFilters and read back through selectedFilters; keyed by
     * filter group key.
     */
    var filterParams: Map<String, List<String>>? = null
    val scrollPositionLiveData by lazy { MutableLiveData<Int>() }
    val listStateLiveData by lazy { MutableLiveData<ListState>() }
    val addToCartHelper by lazy {
        AddToCartViewModelHelper(
            viewModel,
            errorMsg,
            isLoading,
            addToCartErrorListener,
            enterEmailErrorListener
        )
    }

    val items by lazy { mutableListOf<Any>() }
    val productLists by lazy { mutableListOf<ProductListHelper>() }
    /**
     * First helper in setHelpers that has its title enabled; while null, isSelectedEmpty is true
     * and selectedIndex and preloadPosition give -1.
     */
    private var selectedHelper: ProductListHelper? = null
    /**
     * The setHelpers flag, while the selected group's pager can still load more pages.
     */
    var hasMore = true
        get() = field && selectedHelper?.hasMorePages() == true
    private var recentlyViewedHelper: RecentlyViewedHelper? = null
    private lateinit var recentlyViewedRequestListener: WaterfallCallback.LoadMoreCallback
    /**
     * Replaced by a new list on every rebuild, so a list already posted to listLiveData is not
     * changed afterwards.
     */
    private var displayItems: MutableList<Any> = mutableListOf()
    var sortBy = SortByParam.DEFAULT

    /**
     * Wires the new group's page requests to requestDataListener and its change events to
     * rebuildDisplayItems, so any page it receives re-posts the whole list.
     */
    fun createHelper(
        groupId: Int,
        pageSize: Int = 24,
        groupTitleInfo: IProductWaterfallGroupTitleInfo?,
        groupLoadMoreInfo: ProductWaterfallGroupLoadMoreInfo?,
        requestDataListener: WaterfallCallback.LoadMoreCallback,
        synchronized: Boolean,
        selected: Boolean,
        loadMoreProductsByScrolling: Boolean = true,
        hasNotLoadedMoreProducts: Boolean = true,
        showErrorDialog: Boolean = true,
    ): ProductListHelper {
        val helper = ProductListHelper(
            pageSize,
            groupId,
            selected,
            synchronized,
            hasNotLoadedMoreProducts,
            loadMoreProductsByScrolling
        ).apply {
            setLoaderCallback(requestDataListener)
            setCallback(object : ProductListHelper.ProductWaterfallGroupCallback {
                override fun onError(e: Throwable?) {
                    // A null throwable is dropped; a non-null one goes to ErrorHandler with the
                    // current user token, and showErrorDialog is passed through.
                    if (e != null) ErrorHandler.handle(viewModel,
                        e,
                        RequestRegistry.profileRepository.getUserToken(),
                        showErrorDialog,
                        true)
                }

                override fun onDataChanged() {
                    rebuildDisplayItems()
                }
            })
            bindTitleAndLoadMore(groupTitleInfo, groupLoadMoreInfo)
        }
        return helper
    }

    /**
     * Replaces all groups, then picks the selection, appends recently viewed, posts the list and
     * starts loading, in that order.
     */
    fun setHelpers(
        helpers: List<ProductListHelper>,
        showRecentlyViewed: Boolean = false,
        hasMore: Boolean = true,
    ) {
        productLists.clear()
        productLists.addAll(helpers)
        // Only the first titled helper is taken; if none has a title, selectedHelper keeps
        // whatever it held before.
        for (productWaterfallHelper in productLists) {
            if (productWaterfallHelper.hasTitleEnabled()) {
                selectedHelper = productWaterfallHelper
                break
            }
        }
        // Sets only the backing field; the getter still ANDs it with the selected group's
        // hasMorePages.
        this.hasMore = hasMore
        recentlyViewedRequestListener = object : WaterfallCallback.LoadMoreCallback {
            override fun request(requestCount: Int, perPage: Int, offset: Int?) {
                // The offset argument is not used; recently viewed pages are located by request
                // count and page size.
                loadRecentlyViewed(requestCount, perPage)
            }
        }
        // Added after the given helpers, so its rows always come last in displayItems.
        if (showRecentlyViewed) {
            val helper = RecentlyViewedHelper()
            helper.setLoaderCallback(recentlyViewedRequestListener)
            helper.setup()
            helper.setCallback(object : ProductListHelper.ProductWaterfallGroupCallback {
                // Errors from the recently viewed group are not reported anywhere.
                override fun onError(e: Throwable?) {
                }

                override fun onDataChanged() {
                    // No rebuild happens while recentlyViewedHelper is still unassigned.
                    recentlyViewedHelper?.let {
                        rebuildDisplayItems()
                    }
                }
            })
            productLists.add(helper)
            recentlyViewedHelper = helper
        }
        // Posted before any load, so titles and already held rows show first.
        rebuildDisplayItems()
        for (productWaterfallHelper in productLists) {
            // Only groups showing a load-more footer request a page here.
            if (productWaterfallHelper.isShowLoadMoreFooter()) {
                productWaterfallHelper.loadNextPage()
            }
        }
    }

    fun isSelectedEmpty(): Boolean {
        return selectedHelper?.contentItems?.isEmpty() ?: true
    }

    fun hasRecentlyViewed(): Boolean {
        // False when there is no recently viewed group or it has zero items.
        return recentlyViewedHelper != null && recentlyViewedHelper?.getItemCount() != 0
    }

    // Keys are the top-level group key followed by the option key, for every nesting level.
    private fun collectFilterCounts(
        filterCountMap: HashMap<String, Int>,
        topLevelKey: String,
        filterOptionInfo: FilterItemInfo,
    ) {
        // Group "color" with option "red" is stored under "colorred"; nested options with the same
        // key overwrite each other's count.
        filterCountMap[topLevelKey + filterOptionInfo.key] = filterOptionInfo.count
        for (childFilterOption in filterOptionInfo.options) {
            collectFilterCounts(filterCountMap, topLevelKey, childFilterOption)
        }
    }

    // Applies the collected counts to this option and every nested option below it.
    private fun applyFilterCounts(
        filterCountMap: HashMap<String, Int>,
        topLevelKey: String,
        selectedList: List<String>?,
        filterOptionInfo: FilterItemInfo,
    ) {
        // With selectedList ["red"], option "blue" gets -1 whatever its count; with no list, every
        // option takes its collected count, or 0 if the new filter lacks it.
        filterOptionInfo.count =
            if (selectedList != null && !selectedList.contains(filterOptionInfo.key)) -1 else filterCountMap[topLevelKey + filterOptionInfo.key]
                ?: 0
        for (childFilterOption in filterOptionInfo.options) {
            applyFilterCounts(filterCountMap, topLevelKey, selectedList, childFilterOption)
        }
    }

    /**
     * The first filter is stored as it is; later ones only copy total and counts into the filter
     * already shown, keeping its groups and options.
     */
    suspend fun refreshFilter(newFilter: FilterInfo?, selectedMap: Map<String, List<String>>?) {
        val oldFilterInfo = filterLiveData.value
        newFilter?.let {
            // Unknown group types are removed and nesting is computed before either branch uses
            // the new filter.
            removeUnknownGroups(it)
            FilterGroupInfo.calNestIngLevel(it)
        }
        if (oldFilterInfo == null) {
            (filterLiveData as MutableLiveData<FilterInfo?>).value = newFilter
            return
        }
        // A null filter leaves the current one unchanged.
        if (newFilter == null) {
            return
        }
        oldFilterInfo.total = newFilter.total
        val filterCountMap = hashMapOf<String, Int>()
        for (filterInfo in newFilter.filters) {
            for (filterOptionInfo in filterInfo.options) {
                collectFilterCounts(filterCountMap, filterInfo.key, filterOptionInfo)
            }
        }
        // Options outside the group's current selection are marked with -1.
        for (filterInfo in oldFilterInfo.filters) {
            val selectedList = selectedMap?.get(filterInfo.key)
            for (filterOptionInfo in filterInfo.options) {
                applyFilterCounts(filterCountMap, filterInfo.key, selectedList, filterOptionInfo)
            }
        }

        // The value is set on the main dispatcher because this suspend function may be running on
        // another thread.
        withContext(Dispatchers.Main) {
            (filterLiveData as MutableLiveData<FilterInfo?>).value = oldFilterInfo
        }
    }

    /**
     * Refreshes every titled group, not just the selected one.
     */
    fun updateSelected(id: Int? = null) {
        for (productWaterfallHelper in productLists) {
            if (productWaterfallHelper.hasTitleEnabled()) {
                productWaterfallHelper.refreshGroup(id)
            }
        }
    }

    fun refreshRecentlyViewed() {
        recentlyViewedHelper?.let {
            it.refreshGroup()
        }
    }

    /**
     * An explicit iterator is needed to remove entries while walking the list.
     */
    private fun removeUnknownGroups(filter: FilterInfo) {
        val iterator = filter.filters.iterator()
        while (iterator.hasNext()) {
            val group = iterator.next()
            if (!FilterGroupType.contains(group.type)) {
                iterator.remove()
            }
        }
    }

    fun updateFilter(groupId: Int, id: Int?) {
        for (productWaterfallHelper in productLists) {
            if (productWaterfallHelper.getGroupId() == groupId) {
                productWaterfallHelper.refreshGroup(id)
            }
        }
    }

    /**
     * requestTime is counted from 1, so request 3 with page size 24 starts at offset 48. It does
     * nothing when the user is not logged in or a request is already running.
     */
    fun loadRecentlyViewed(requestTime: Int, pageSize: Int) {
        if (!RequestRegistry.profileRepository.isLoggedIn) return
        if (isRequesting) return
        isRequesting = true
        RequestRegistry.recentlyViewedRepository.loadRecentlyViewed(
            viewModel,
            (requestTime - 1) * pageSize,
            pageSize,
            {
                // Cleared in both callbacks so the next page can be requested.
                isRequesting = false
                val data = it?.data
                if (data == null) {
                    recentlyViewedHelper?.onLoadError(null)
                } else {
                    recentlyViewedHelper?.apply {
                        val spuList = data.map { recent -> recent as StandardProduct }
                        val total = it?.meta?.pagination?.total ?: 0
                        // Missing pagination gives left 0, which marks the page as the last.
                        val left = it?.meta?.pagination?.left ?: 0
                        setTotalNum(total)
                        onLoadResult(spuList, left == 0)
                    }
                }
            },
            {
                isRequesting = false
                recentlyViewedHelper?.onLoadError(it)
            })
    }

    fun scrollTo(id: Int) {
        val position = positionOfGroup(id)
        // Unknown group ids leave the scroll position alone.
        if (position == -1) return
        scrollPositionLiveData.value = position
    }

    /**
     * Leading rows that sit before every group in the displayed list.
     */
    fun setItems(newItems: List<Any>) {
        items.clear()
        items.addAll(newItems)
        rebuildDisplayItems()
    }

    fun rebuildDisplayItems() {
        displayItems = mutableListOf()
        displayItems.addAll(items)
        for (productWaterfallHelper in productLists) {
            displayItems.addAll(productWaterfallHelper.getAllItems())
        }

        (listLiveData as MutableLiveData<MutableList<Any>>).value = displayItems
    }

    fun resetFilters() {
        sortBy = SortByParam.DEFAULT
        filterParams = null
        (filterLiveData as MutableLiveData<FilterInfo?>).value = null
    }

    fun refreshRecentlyViewedItems() {
        recentlyViewedHelper?.reset()
    }

    fun selectedIndex(): Int {
        selectedHelper?.let {
            // Looked up by indexOf, so the first matching element in displayItems decides the
            // index.
            if (it.getAllItems().isNotEmpty()) return displayItems.indexOf(it.getAllItems()[0])
        }
        return -1
    }

    fun recentlyViewedIndex(): Int {
        recentlyViewedHelper?.let {
            // Gives the position of the group's title row, and only when the group has content.
            if (it.contentItems.isNotEmpty()) {
                val item = it.getTitleInfo()
                if (item != null) return displayItems.indexOf(item)
            }
        }
        return -1
    }

    /**
     * With 2 leading items and a first group of 10 rows, the second group starts at 12. This
     * relies on getItemCount matching the rows that getAllItems adds.
     */
    fun positionOfGroup(id: Int): Int {
        var startPosition = items.size
        for (productWaterfallHelper in productLists) {
            if (productWaterfallHelper.getGroupId() == id) return startPosition
            startPosition += productWaterfallHelper.getItemCount()
        }
        return -1
    }

    /**
     * true asks the list to reload (at once, or when its screen next resumes), false drops that
     * wish; null once the reload has started.
     */
    val refreshState by lazy { MutableLiveData<Boolean?>() }
    val noMoreData by lazy { MutableLiveData<Boolean>() }

    /**
     * Both null and false count as no refresh.
     */
    fun shouldRefresh(): Boolean = refreshState.value == true

    fun cancelRefresh() {
        // A pending true becomes null; false is left as it is.
        if (refreshState.value == true) refreshState.value = null
    }

    /**
     * Empties every group and shows the first-loading state; the groups load their first page
     * again through refreshState.
     */
    fun resetList() {
        // Each group is emptied before the state change, so the rebuilt list starts without old
        // rows.
        for (productWaterfallHelper in productLists) {
            productWaterfallHelper.reset()
        }
        listStateLiveData.value = ListState.FIRST_LOADING
        refreshState.value = true
    }

    fun refresh() {
        // Cleared first so observers do not start a second reload.
        refreshState.value = null
        for (productWaterfallHelper in productLists) {
            productWaterfallHelper.refreshGroup()
        }
    }

    /**
     * The next page of the group whose load-more row was tapped.
     */
    fun loadPage(groupId: Int, offset: Int? = null) {
        for (productWaterfallHelper in productLists) {
            // Every group with a matching id loads; offset null leaves the choice to the helper.
            if (productWaterfallHelper.getGroupId() == groupId) productWaterfallHelper.loadNextPage(offset)
        }
    }

    fun applyFilters(filters: Map<String, List<String>>?) {
        filterParams = filters
    }

    fun applySortBy(selected: SortByParam) {
        sortBy = selected
    }

    fun selectedFilters(): Map<String, List<String>>? = filterParams

    /**
     * False before the first filter arrives or when all its groups were removed.
     */
    fun hasFilters(): Boolean = filterLiveData.value?.filters?.isNotEmpty() == true

    /**
     * Adapter position of the selected group's first row (its display index after the list's
     * [headers] header rows), or -1.
     */
    fun loadedPosition(headers: Int): Int = selectedIndex().let { if (it == -1) -1 else it + headers }

    /**
     * Adapter position of the selected group's last row (its load-more row while it has one), or -1.
     */
    fun preloadPosition(headers: Int): Int {
        val rows = selectedHelper?.getAllItems()
        if (rows.isNullOrEmpty()) return -1
        // A last row at display index 14 with 1 header gives 15.
        return displayItems.indexOf(rows[rows.size - 1]) + headers
    }

    /**
     * Set while a recently viewed request is in flight, so loadRecentlyViewed skips overlapping
     * calls.
     */
    private var isRequesting = false
    /**
     * The list's state under the name the screens' view models use.
     */
    val loading: MutableLiveData<ListState> get() = listStateLiveData
}
