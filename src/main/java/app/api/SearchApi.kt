/*
 * Builds search requests through ApiServices.searchApi(), covering history, autocomplete, hot
 * keywords, popular products, printer finder lookups and product searches. Each call is wrapped
 * with its listeners in an ApiRequest and registered with RequestManager under requestTag. The two
 * product searches share the same arguments and flatten the nested filter map into a string map
 * with the inherited toFilterQueryMap, but they call different service methods and deliver
 * different types. saveSearchHistories is the only method that sends a JSON body, which it builds
 * by serializing the list with the project's Gson parser.
 */
package app.api

import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.SearchHistory
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.product.search.SearchResponse
import com.pelnelia.android_v2.modules.product.search.module.finder.info.FinderInfo
import com.pelnelia.android_v2.modules.product.search.module.finder.info.FinderPrinterInfo
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model.FilterInfo
import com.pelnelia.android_v2.modules.share.util.MyGson
import app.http.ApiCallbacks.ErrorListener
import app.http.ApiCallbacks.SuccessListener
import app.http.ApiRequest
import app.http.RequestManager
import app.network.error.ApiServices
import org.json.JSONArray
import org.json.JSONObject

class SearchApiRequest : BaseRequests() {

    fun clearSearchHistories(requestTag: Any, l: SuccessListener<BaseResponse<Any>>?, e: ErrorListener?) {
        val call = ApiServices.searchApi().clearSearchHistories()
        val r = ApiRequest(call, l, e)
        RequestManager.addRequest(r, requestTag)
    }

    fun getFinderCategories(requestTag: Any, l: SuccessListener<BaseResponse<List<FinderInfo>>>, e: ErrorListener?) {
        // The finder uses three service calls: printer brands here, the children of a brand in
        // getFinderModels, and the printer for a model in getFinderPrinters. The string ids are
        // passed unchanged.
        val call = ApiServices.searchApi().getPrinterBrands()
        val r = ApiRequest(call, l, e)
        RequestManager.addRequest(r, requestTag)
    }

    fun getFinderModels(requestTag: Any, brandId: String, l: SuccessListener<BaseResponse<List<FinderInfo>>>, e: ErrorListener?) {
        val call = ApiServices.searchApi().getPrinterBrandChildren(brandId)
        val r = ApiRequest(call, l, e)
        RequestManager.addRequest(r, requestTag)
    }

    fun getFinderPrinters(requestTag: Any, modelId: String, l: SuccessListener<BaseResponse<FinderPrinterInfo>>, e: ErrorListener?) {
        val call = ApiServices.searchApi().getSelectedPrinter(modelId)
        val r = ApiRequest(call, l, e)
        RequestManager.addRequest(r, requestTag)
    }

    fun getSearchHistory(requestTag: Any, page: Int, pageSize: Int?, l: SuccessListener<BaseResponse<List<SearchHistory>>>, e: ErrorListener?) {
        // pageSize may be null and is passed on as null.
        val call = ApiServices.searchApi().getSearchHistories(page, pageSize)
        val r = ApiRequest(call, l, e)
        RequestManager.addRequest(r, requestTag)
    }

    /**
     * The key goes to the service as typed; Retrofit encodes it as a query value, so "ink cartridge"
     * is sent as "ink%20cartridge".
     */
    fun getSearchSuggestions(requestTag: Any, key: String, l: SuccessListener<BaseResponse<List<String>>>, e: ErrorListener?) {
        val call = ApiServices.searchApi().getAutocomplete(key)
        val r = ApiRequest(call, l, e)
        RequestManager.addRequest(r, requestTag)
    }

    fun searchProducts(requestTag: Any, key: String, price: String?, filter: Map<out String?, List<String?>?>?, orderBy: String?, page: Int, pageSize: Int?, l: SuccessListener<BaseResponse<FilterInfo>>, e: ErrorListener?) {
        // A null filter becomes an empty map. The service arguments run key, orderBy, filter,
        // price, page, pageSize, which differs from this method's parameter order.
        val filterQuery = filter?.let { toFilterQueryMap(it) } ?: HashMap()
        val call = ApiServices.searchApi().getSearchProductFilter(key, orderBy, filterQuery, price, page, pageSize)
        val r = ApiRequest(call, l, e)
        RequestManager.addRequest(r, requestTag)
    }

    fun getHotKeywords(requestTag: Any, pageSize: Int?, l: SuccessListener<BaseResponse<List<String>>>, e: ErrorListener?) {
        val call = ApiServices.searchApi().getRecommendKeywords(pageSize)
        val r = ApiRequest(call, l, e)
        RequestManager.addRequest(r, requestTag)
    }

    fun getPopularProducts(requestTag: Any, l: SuccessListener<BaseResponse<List<StandardProduct>>>, e: ErrorListener?) {
        val call = ApiServices.searchApi().getRecommendProducts()
        val r = ApiRequest(call, l, e)
        RequestManager.addRequest(r, requestTag)
    }

    fun saveSearchHistories(requestTag: Any, histories: List<SearchHistory>, l: SuccessListener<Any>, e: ErrorListener?) {
        val param = JSONObject()
        val gson = MyGson.gsonParser()
        try {
            // The Gson parser writes each SearchHistory, and the result is wrapped as
            // {"histories":[...]}. If that throws, the trace is printed and the request still goes
            // out with param as it stands. The success listener here is typed Any rather than a
            // BaseResponse.
            val historyJson = gson.toJson(histories)
            param.put("histories", JSONArray(historyJson))
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
        val call = ApiServices.searchApi().addSearchHistory(param.toJsonBody())
        val r = ApiRequest(call, l, e)
        RequestManager.addRequest(r, requestTag)
    }

    fun searchResults(requestTag: Any, key: String, price: String?, filter: Map<out String?, List<String?>?>?, orderBy: String?, page: Int, pageSize: Int?, l: SuccessListener<SearchResponse>, e: ErrorListener?) {
        val filterQuery = filter?.let { toFilterQueryMap(it) } ?: HashMap()
        // Arguments are handled as in searchProducts, but the success listener receives a
        // SearchResponse directly instead of a BaseResponse wrapper.
        val call = ApiServices.searchApi().searchProduct(key, orderBy, filterQuery, price, page, pageSize)
        val r = ApiRequest(call, l, e)
        RequestManager.addRequest(r, requestTag)
    }
}
