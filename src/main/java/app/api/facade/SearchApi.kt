/*
 * Holds the current search query in LiveData and forwards search, suggestion, finder and history
 * requests to a single SearchApiRequest. The query is the only state: setQuery writes it and
 * observers read it. None of the request methods reads the query or writes it, so the caller
 * passes the search text to each call as q. release leaves the query in place. Apart from
 * setQuery, each method only passes its arguments and listeners through unchanged.
 */
package app.api.facade

import androidx.lifecycle.MutableLiveData
import app.api.SearchApiRequest
import app.http.ApiCallbacks.ErrorListener
import app.http.ApiCallbacks.SuccessListener
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.SearchHistory
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.product.search.SearchResponse
import com.pelnelia.android_v2.modules.product.search.module.finder.info.FinderInfo
import com.pelnelia.android_v2.modules.product.search.module.finder.info.FinderPrinterInfo
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model.FilterInfo

class SearchApi : Releasable {

    private val api = SearchApiRequest()
    /**
     * Has no value until setQuery is first called. The LiveData value setter requires the main
     * thread.
     */
    private val queryState = MutableLiveData<String>()

    /**
     * Exposes the mutable holder itself, so observers can also write the query directly instead of
     * going through setQuery.
     */
    val queryLiveData: MutableLiveData<String> get() = queryState

    /**
     * The query value is not cleared here, so it is kept after release.
     */
    override fun release() {
    }

    /**
     * Accepts null, and null is stored as the query value.
     */
    fun setQuery(value: String?) {
        queryState.value = value
    }

    /**
     * The success listener may be null, so a caller can start the clear without waiting for a
     * result.
     */
    fun clearHistory(
        requestTag: Any,
        listener: SuccessListener<BaseResponse<Any>>?,
        errorListener: ErrorListener?
    ) {
        api.clearSearchHistories(requestTag, listener, errorListener)
    }

    fun loadFinders(
        requestTag: Any,
        listener: SuccessListener<BaseResponse<List<FinderInfo>>>,
        errorListener: ErrorListener?
    ) {
        api.getFinderCategories(requestTag, listener, errorListener)
    }

    /**
     * Despite the method name, this calls getFinderModels with the brand id given as a String.
     */
    fun loadFindersByBrand(
        requestTag: Any,
        brandId: String,
        listener: SuccessListener<BaseResponse<List<FinderInfo>>>,
        errorListener: ErrorListener?
    ) {
        api.getFinderModels(requestTag, brandId, listener, errorListener)
    }

    /**
     * The model id is a String. It selects the printers returned for that model.
     */
    fun loadFinderPrinter(
        requestTag: Any,
        modelId: String,
        listener: SuccessListener<BaseResponse<FinderPrinterInfo>>,
        errorListener: ErrorListener?
    ) {
        api.getFinderPrinters(requestTag, modelId, listener, errorListener)
    }

    /**
     * limit may be null, and it is forwarded as null.
     */
    fun fetchHistory(
        requestTag: Any,
        ecomId: Int,
        limit: Int?,
        listener: SuccessListener<BaseResponse<List<SearchHistory>>>,
        errorListener: ErrorListener?
    ) {
        api.getSearchHistory(requestTag, ecomId, limit, listener, errorListener)
    }

    fun loadSuggestions(
        requestTag: Any,
        q: String,
        listener: SuccessListener<BaseResponse<List<String>>>,
        errorListener: ErrorListener?
    ) {
        api.getSearchSuggestions(requestTag, q, listener, errorListener)
    }

    /**
     * Takes the same arguments as searchProducts but calls searchProducts on the request object
     * and returns FilterInfo inside BaseResponse.
     */
    fun loadFilteredResults(
        requestTag: Any,
        q: String,
        brand: String?,
        lookUp: Map<String, List<String>>?,
        selectedFilters: String?,
        page: Int,
        pack: Int?,
        listener: SuccessListener<BaseResponse<FilterInfo>>,
        errorListener: ErrorListener?
    ) {
        api.searchProducts(requestTag, q, brand, lookUp, selectedFilters, page, pack, listener, errorListener)
    }

    /**
     * Calls getHotKeywords; ecomId may be null.
     */
    fun loadSearchTermsByCategory(
        requestTag: Any,
        ecomId: Int?,
        listener: SuccessListener<BaseResponse<List<String>>>,
        errorListener: ErrorListener?
    ) {
        api.getHotKeywords(requestTag, ecomId, listener, errorListener)
    }

    /**
     * Calls getPopularProducts, so no query text is sent.
     */
    fun loadSearchProducts(
        requestTag: Any,
        listener: SuccessListener<BaseResponse<List<StandardProduct>>>,
        errorListener: ErrorListener?
    ) {
        api.getPopularProducts(requestTag, listener, errorListener)
    }

    /**
     * Sends the whole given list in one call. The listener takes Any, without a BaseResponse
     * wrapper.
     */
    fun uploadHistory(
        requestTag: Any,
        histories: List<SearchHistory>,
        listener: SuccessListener<Any>,
        errorListener: ErrorListener?
    ) {
        api.saveSearchHistories(requestTag, histories, listener, errorListener)
    }

    /**
     * Calls searchResults rather than searchProducts on the request object, and the listener
     * receives a SearchResponse directly, without the BaseResponse wrapper.
     */
    fun searchProducts(
        requestTag: Any,
        q: String,
        brand: String?,
        lookUp: Map<String, List<String>>?,
        selectedFilters: String?,
        page: Int,
        pack: Int?,
        listener: SuccessListener<SearchResponse>,
        errorListener: ErrorListener?
    ) {
        api.searchResults(requestTag, q, brand, lookUp, selectedFilters, page, pack, listener, errorListener)
    }
}
