/*
 * Runs a product search screen: keyword suggestions, suggested search terms, paged keyword results
 * with filters and sort, and a secondary "you may like" group, all published to the UI through
 * LiveData. initGroups must run before anything that touches mainGroupHelper or
 * youMayLikeGroupHelper, because both are lateinit. It builds two helpers on the shared
 * productListViewModel, whose load-more callbacks call searchProduct and requestYouMayLike. Page 1
 * of a search records the keyword, saves history, reloads the filter options and sets the page
 * state, while later pages only append results. Each request kind carries its own RequestTag, so
 * it can be cancelled before a new one starts and in onCleared.
 */
package com.pelnelia.android_v2.modules.product.search

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.data_layer.network.base.RequestTag
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.domain_layer.SearchHistoryDomainLayer
import com.pelnelia.android_v2.model.SearchHistory
import com.pelnelia.android_v2.modules.product.search.module.finder.FinderSelectResult
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model.FilterInfo
import com.pelnelia.android_v2.modules.share.util.TimeFormatUtils
import com.pelnelia.android_v2.modules.share.util.Tools
import com.pelnelia.android_v2.modules.share.waterfall.list_view.ProductWaterfallViewModel
import com.pelnelia.android_v2.modules.share.waterfall.list_view.model.ProductWaterfallGroupLoadMoreInfo
import com.pelnelia.android_v2.modules.share.waterfall.list_view.model.SimpleWaterfallGroupTitleInfo
import app.http.RequestManager
import app.api.facade.RequestRegistry
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel
import app.product.waterfall.ProductListHelper
import app.paging.WaterfallCallback
import app.recyclerview.loadmore.ListState
import java.util.Date
import com.pelnelia.android_v2.model.StandardProduct

class SearchProductViewModel internal constructor(application: Application) :
    BaseViewModel(application) {
    /**
     * RequestManager.cancelAll uses these tags to drop pending requests of one kind, so a new
     * search, suggestion or filter request can cancel only its own predecessor.
     */
    private val autoCompleteRequestTag: RequestTag =
        RequestTag("auto_complete_list_request_tag")
    private val searchProductRequestTag: RequestTag =
        RequestTag("search_product_request_tag")
    private val searchFilterRequestTag: RequestTag =
        RequestTag("search_product_filter_request_tag")
    /**
     * Page-state codes written in this class are 0 (init, and a redirect response), 1 (page-1
     * search without finder ids), 2 (resetSearch) and 3 (page-1 search with finder ids). Like the
     * other lazy fields typed as LiveData, it is written by casting back to MutableLiveData.
     */
    val pageStateLiveData: LiveData<Int> by lazy {
        MutableLiveData<Int>()
    }
    val autoCompleteLiveData: LiveData<AutoCompleteInfo> by lazy {
        MutableLiveData<AutoCompleteInfo>()
    }
    val searchLoadingLiveData: LiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    val searchWordsLoadingLiveData: LiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    val searchWordsLiveData: LiveData<MutableList<String>> by lazy {
        MutableLiveData<MutableList<String>>()
    }
    val emptyLiveData: LiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    /**
     * Unlike the fields above, this and hasResultLiveData are exposed as MutableLiveData, so code
     * outside this class can write them too.
     */
    val redirectLinkLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    val hasResultLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    /**
     * Every page requested through the main group's load-more callback uses this keyword, so it
     * must hold the current search; page 1 of searchProduct sets it, and clearSearchKeyword
     * empties it.
     */
    var searchKeyword = ""
    /**
     * Overwritten by every search response that carries data, so it reflects the most recent page
     * loaded.
     */
    var showInkTonerFinder = false
        private set

    /**
     * The finder's selected ids are read at request time and sent with both the search and the
     * filter requests.
     */
    val finderViewModel: FinderSelectionHolder by lazy { FinderSelectionHolder(this) }
    val searchHistoryList: MutableLiveData<List<SearchHistory>>
        get() = SearchHistoryDomainLayer.historyLiveData
    private var lastKeyword: String? = null
    /**
     * Shares this view model's message and loading LiveData; the init block reads it, so it is
     * created during construction rather than on first use.
     */
    val productListViewModel: ProductWaterfallViewModel by lazy {
        ProductWaterfallViewModel(
            this,
            message,
            loading,
            createErrorListener(true, true, false),
            createErrorListener()
        )
    }
    /**
     * Reading this before initGroups has run throws UninitializedPropertyAccessException, because
     * mainGroupHelper is lateinit.
     */
    val isResultEmpty: Boolean
        get() = mainGroupHelper.contentItems.isEmpty()
    private lateinit var mainGroupHelper: ProductListHelper
    private lateinit var youMayLikeGroupHelper: ProductListHelper

    init {
        (pageStateLiveData as MutableLiveData<Int>).value = 0
        productListViewModel.loading.value = ListState.NORMAL
    }

    fun refreshYouMayLike() {
        youMayLikeGroupHelper.refreshGroup()
    }

    /**
     * Cancels any pending suggestion request first. The result pairs the keyword with its
     * suggestions, so an observer can match them to the text they were requested for; null is
     * posted on missing data or failure.
     */
    fun requestAutoComplete(keyWord: String) {
        cancelAutoCompleteRequest()
        RequestRegistry.searchRepository.loadSuggestions(
            autoCompleteRequestTag,
            keyWord,
            { response: BaseResponse<List<String>>? ->
                if (response?.data != null) {
                    val autoCompleteInfo = AutoCompleteInfo()
                    autoCompleteInfo.keyword = keyWord
                    autoCompleteInfo.keywordList = response.data!!
                    (autoCompleteLiveData as MutableLiveData<AutoCompleteInfo>).value = autoCompleteInfo
                } else {
                    (autoCompleteLiveData as MutableLiveData<AutoCompleteInfo>).value = null
                }
            },
            { t: Throwable ->
                (autoCompleteLiveData as MutableLiveData<AutoCompleteInfo>).value = null
            }
        )
    }

    /**
     * The loading flag is reset in both callbacks. emptyLiveData becomes true when a non-empty
     * list arrives; otherwise it is true only if a previously stored list exists and is empty. For
     * example, a failure with no stored list yields false.
     */
    fun requestSearchWords() {
        (searchWordsLoadingLiveData as MutableLiveData<Boolean>).value = true
        RequestRegistry.searchRepository.loadSearchTermsByCategory(
            this,
            null,
            { response: BaseResponse<List<String>>? ->
                (searchWordsLoadingLiveData as MutableLiveData<Boolean>).value = false
                val WordsList =
                    if (response != null) response.data else null
                if (WordsList != null && WordsList.isNotEmpty()) {
                    (searchWordsLiveData as MutableLiveData<MutableList<String>>).value = WordsList.toMutableList()
                    (emptyLiveData as MutableLiveData<Boolean>).setValue(true)
                } else {
                    val value = searchWordsLiveData.value
                    (emptyLiveData as MutableLiveData<Boolean>).setValue(value?.isEmpty() == true)
                }
            },
            { t: Throwable ->
                (searchWordsLoadingLiveData as MutableLiveData<Boolean>).value = false
                val value = searchWordsLiveData.value
                (emptyLiveData as MutableLiveData<Boolean>).setValue(value?.isEmpty() == true)
            }
        )
    }

    /**
     * Page 1 starts a new search: it stores the keyword, shows loading, saves history and reloads
     * the filter options using the current filter params. Every page then cancels earlier search
     * and suggestion requests and clears the shown suggestions.
     */
    private fun searchProduct(keyword: String, page: Int, pageSize: Int) {
        if (page == 1) {
            searchKeyword = keyword
            loading.value = true
            saveSearchHistory(searchKeyword)
            requestSearchProductFilter(productListViewModel.filterParams)
        }
        // The finder ids are read once, so the page-state choice made later matches the ids that
        // were actually sent.
        val ids =
            finderViewModel.selectResultLiveData().value?.selectModel?.ids
        cancelSearchRequest()
        cancelAutoCompleteRequest()
        (autoCompleteLiveData as MutableLiveData<AutoCompleteInfo>).value = null
        (searchLoadingLiveData as MutableLiveData<Boolean>).value = true
        RequestRegistry.searchRepository.searchProducts(
            searchProductRequestTag,
            searchKeyword,
            ids,
            productListViewModel.filterParams,
            productListViewModel.sortBy.requestName,
            page,
            pageSize,
            { response: SearchResponse? ->
                loading.value = false
                (searchLoadingLiveData as MutableLiveData<Boolean>).value = false
                if (page == 1) {
                    // A redirect link on page 1 short-circuits everything else: the list is
                    // emptied, the page state returns to 0 and the link is published.
                    if (response?.redirectLink?.isNotEmpty() == true) {
                        mainGroupHelper.reset()
                        (pageStateLiveData as MutableLiveData<Int>).value = 0
                        redirectLinkLiveData.value = response.redirectLink
                        hasResultLiveData.value = true
                        return@searchProducts
                    }
                }
                // Missing data is handled like a failure. On page 1 the list is also emptied and
                // marked ERROR, and onLoadError(null) lets the helper finish the failed page.
                if (response?.data == null) {
                    if (page == 1) {
                        mainGroupHelper.reset()
                        productListViewModel.loading.value = ListState.ERROR
                    }
                    mainGroupHelper.onLoadError(null)
                    return@searchProducts
                }
                if (page == 1) {
                    val totalItemNum = response.getTotalItemNum()
                    if (totalItemNum != null) {
                        mainGroupHelper.setTotalNum(totalItemNum.toInt())
                    }
                }
                showInkTonerFinder = response.showInkTonerFinder
                // Null entries are dropped before the products reach the helper, so the page may
                // hold fewer items than pageSize.
                val products = response.data!!.filterNotNull()
                mainGroupHelper.onLoadResult(
                    products,
                    response.isLastPage()
                )
                if (page == 1) {
                    productListViewModel.loadingVisibleLiveData.value = true
                }
                lastKeyword = keyword
                if (page == 1) {
                    val filterSelectMap = productListViewModel.filterParams
                    // EMPTY is shown only when active filters produced nothing. With filters
                    // {brand=[x]} and 0 products, the list is EMPTY and hasResultLiveData is left
                    // unchanged. With no filters and 0 products, the list is NORMAL and
                    // hasResultLiveData becomes false.
                    if (products.isEmpty() && filterSelectMap != null && !filterSelectMap.isEmpty()) {
                        productListViewModel.loading.value = ListState.EMPTY
                    } else {
                        productListViewModel.loading.value = ListState.NORMAL
                    }
                    val hasData = !products.isEmpty()
                    if (filterSelectMap == null || filterSelectMap.isEmpty()) {
                        hasResultLiveData.setValue(hasData)
                    }
                    (pageStateLiveData as MutableLiveData<Int>).value =
                        if (ids != null) 3 else 1
                }
            },
            { t: Throwable ->
                (searchLoadingLiveData as MutableLiveData<Boolean>).value = false
                loading.value = false
                if (page == 1) {
                    mainGroupHelper.reset()
                    productListViewModel.loading.value = ListState.ERROR
                }
                mainGroupHelper.onLoadError(t)
            }
        )
    }

    /**
     * Always requests page 1 with 24 items, using the current keyword, finder ids and sort.
     * Failures are ignored because no error callback is passed, and a missing body leaves the
     * filters as they were.
     */
    fun requestSearchProductFilter(selectMap: Map<String, List<String>>?) {
        cancelFilterRequest()
        val ids =
            finderViewModel.selectResultLiveData().value?.selectModel?.ids
        RequestRegistry.searchRepository.loadFilteredResults(
            searchFilterRequestTag,
            searchKeyword,
            ids,
            selectMap,
            productListViewModel.sortBy.requestName,
            1,
            24,
            { response: BaseResponse<FilterInfo>? ->
                if (response?.data != null) {
                    // refreshFilter runs in a coroutine tied to this view model, so it is
                    // abandoned when the view model is cleared.
                    viewModelScope.launch {
                        productListViewModel.refreshFilter(response.data, selectMap)
                    }
                }
            },
            null
        )
    }

    /**
     * Results are passed as the last page, so the group loads only once. An empty or failed
     * response leaves the group unchanged.
     */
    private fun requestYouMayLike() {
        RequestRegistry.searchRepository.loadSearchProducts(
            this,
            { response: BaseResponse<List<StandardProduct>>? ->
                val data =
                    if (response != null) response.data else null
                if (data != null && data.isNotEmpty()) {
                    youMayLikeGroupHelper.onLoadResult(
                        data.toMutableList(),
                        true
                    )
                }
            },
            null
        )
    }

    /**
     * Empty keywords are never stored. Longer ones are cut to 100 characters, so a 130-character
     * keyword is saved as its first 100. The timestamp is the current time, formatted by
     * TimeFormatUtils.
     */
    private fun saveSearchHistory(content: String) {
        if (content.isEmpty()) {
            return
        }
        val searchDate: String = TimeFormatUtils.dateToString(Date())
        val searchHistory = SearchHistory()
        searchHistory.content = content
        if (searchHistory.content.length > 100) {
            searchHistory.content =
                searchHistory.content.substring(0, 100)
        }
        searchHistory.searched_at = searchDate
        SearchHistoryDomainLayer.addHistory(searchHistory)
    }

    /**
     * The list is emptied before page state 2 is published, because the screen reloads it as soon
     * as it sees that state.
     */
    fun resetSearch() {
        // Filters are cleared along with the list, so the reload that state 2 triggers starts
        // unfiltered.
        productListViewModel.resetFilters()
        mainGroupHelper.reset()
        (pageStateLiveData as MutableLiveData<Int>).value = 2
    }

    fun clearSearchKeyword() {
        searchKeyword = ""
        // The keyword is emptied first, so any load this refresh starts through the main group's
        // callback searches with an empty keyword.
        mainGroupHelper.refreshGroup()
    }

    fun clearSearchResult() {
        // Filters and the finder selection are cleared before the refresh, so the next search
        // request sends no filter params and no ids.
        productListViewModel.resetFilters()
        finderViewModel.clearSelection()
        mainGroupHelper.refreshGroup()
    }

    fun cancelAutoCompleteRequest() {
        RequestManager.cancelAll(autoCompleteRequestTag)
    }

    fun cancelFilterRequest() {
        RequestManager.cancelAll(searchFilterRequestTag)
    }

    /**
     * All three request kinds are cancelled so that no callback writes to this view model's
     * LiveData after it is cleared.
     */
    override fun onCleared() {
        cancelFilterRequest()
        cancelAutoCompleteRequest()
        cancelSearchRequest()
        super.onCleared()
    }

    fun cancelSearchRequest() {
        RequestManager.cancelAll(searchProductRequestTag)
    }

    /**
     * The suggestions are cleared at once; cancelling the pending request keeps a late response
     * from showing them again.
     */
    fun clearAutoComplete() {
        (autoCompleteLiveData as MutableLiveData<AutoCompleteInfo>).setValue(null)
        cancelAutoCompleteRequest()
    }

    fun clearHistory() {
        // searchHistoryList reads SearchHistoryDomainLayer.historyLiveData, so whatever this call
        // produces shows up there.
        SearchHistoryDomainLayer.fetchRemoteHistory()
    }

    fun clearSearchHistory() {
        SearchHistoryDomainLayer.clearAllHistory()
    }

    fun clearYouMayLike() {
        youMayLikeGroupHelper.reset()
    }

    /**
     * The main group is created first at index 0 and the "you may like" group at index 1, each
     * with page size 24, and they are registered in that order. Only the main group gets load-more
     * info, and only the second gets a title.
     */
    fun initGroups() {
        mainGroupHelper = productListViewModel.createHelper(
            0,
            24,
            null,
            ProductWaterfallGroupLoadMoreInfo(),
            object : WaterfallCallback.LoadMoreCallback {
                override fun request(page: Int, pageSize: Int, extra: Int?) {
                    // The page and page size come from the helper, but the keyword is always the
                    // stored searchKeyword.
                    searchProduct(searchKeyword, page, pageSize)
                }
            },
            true,
            true,
            false
        )
        val youMayLike = Tools.getString(R.string.you_may_like)
        youMayLikeGroupHelper = productListViewModel.createHelper(
            1,
            24,
            SimpleWaterfallGroupTitleInfo(youMayLike),
            null,
            object : WaterfallCallback.LoadMoreCallback {
                override fun request(page: Int, pageSize: Int, extra: Int?) {
                    // The page arguments are ignored; every call sends the same request.
                    requestYouMayLike()
                }
            },
            false,
            false,
            false
        )
        val groupHelpers: MutableList<ProductListHelper> = ArrayList()
        groupHelpers.add(mainGroupHelper)
        groupHelpers.add(youMayLikeGroupHelper)
        productListViewModel.setHelpers(groupHelpers, true, false)
    }

    companion object

}
