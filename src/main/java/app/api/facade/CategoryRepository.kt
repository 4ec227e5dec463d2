/*
 * Forwards category, filter and category-product queries to one CategoryRequests instance. Each
 * method passes its arguments unchanged and leaves results and errors to the caller's listeners.
 * The repository keeps no state besides that request object.
 */
package app.api.facade

import app.api.CategoryRequests
import app.http.ApiCallbacks
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.CategoryInfo
import com.pelnelia.android_v2.model.ProductCategoryData
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model.FilterInfo

class CategoryRepository : Releasable {
    private val api: CategoryRequests = CategoryRequests()

    /**
     * Nothing to free: the repository caches no data. It only fulfils the Releasable contract.
     */
    override fun release() {
    }

    fun fetchCategories(
        requestTag: Any,
        parentId: Int?,
        responseListener: ApiCallbacks.SuccessListener<BaseResponse<List<CategoryInfo>>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        api.fetchCategories(requestTag, parentId, responseListener, errorListener)
    }

    /**
     * Sends the paging, query, filter and sort arguments to api.searchProducts, and the response
     * is typed as FilterInfo.
     */
    fun fetchFilters(
        requestTag: Any,
        page: Int,
        pageSize: Int,
        query: String?,
        filters: Map<String?, List<String>>?,
        sortType: Int,
        responseListener: ApiCallbacks.SuccessListener<BaseResponse<FilterInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        api.searchProducts(
            requestTag,
            page,
            pageSize,
            query,
            filters,
            sortType,
            responseListener,
            errorListener
        )
    }

    /**
     * Unlike fetchFilters, the filter map here accepts null value lists and null entries. It goes
     * to api.fetchCategoryProducts as given.
     */
    fun fetchProductCategory(
        requestTag: Any,
        page: Int,
        pageSize: Int,
        query: String?,
        filters: Map<String?, List<String?>?>?,
        sortType: Int,
        responseListener: ApiCallbacks.SuccessListener<BaseResponse<ProductCategoryData>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        api.fetchCategoryProducts(
            requestTag,
            page,
            pageSize,
            query,
            filters,
            sortType,
            responseListener,
            errorListener
        )
    }
}
