/*
 * Catalog requests on the catalogApi service: listing categories, keyword search and per-category
 * product pages. Each call is handed to RequestManager.addRequest under the caller's tag. A
 * nullable filter map is flattened by toFilterQueryMap into "key[]" query entries, and an empty
 * HashMap is passed when no filters are given.
 */
package app.api

import app.http.ApiCallbacks
import app.http.ApiRequest
import app.http.RequestManager
import app.network.error.ApiServices
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.CategoryInfo
import com.pelnelia.android_v2.model.ProductCategoryData
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model.FilterInfo

class CategoryRequests : BaseRequests() {
    fun fetchCategories(
        requestTag: Any,
        categoryId: Int?,
        responseListener: ApiCallbacks.SuccessListener<BaseResponse<List<CategoryInfo>>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // A null categoryId calls getCatalogs, and any other id calls getCatalog with that id.
        // Both results are read as BaseResponse<List<CategoryInfo>>.
        RequestManager.addRequest(
            ApiRequest(
                if (categoryId == null) ApiServices.catalogApi()
                    .getCatalogs() else ApiServices.catalogApi()
                    .getCatalog(categoryId),
                responseListener, errorListener
            ),
            requestTag
        )
    }

    fun searchProducts(
        requestTag: Any,
        page: Int, perPage: Int, keyword: String?,
        filterMap: Map<out String?, List<String?>?>?,
        sortType: Int,
        responseListener: ApiCallbacks.SuccessListener<BaseResponse<FilterInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // A null filterMap sends no filter entries. For example, {"brand": ["a", "b"]} becomes
        // brand[]=a and brand[]=b alongside the page, perPage, keyword and sortType arguments.
        RequestManager.addRequest(
            ApiRequest(
                ApiServices.catalogApi().getCatalogFilterInfo(
                    page,
                    perPage,
                    keyword,
                    sortType,
                    if (filterMap != null) toFilterQueryMap(
                        filterMap
                    ) else HashMap<String, String>(),
                    "1"
                ),
                responseListener, errorListener
            ),
            requestTag
        )
    }

    fun fetchCategoryProducts(
        requestTag: Any,
        currentPage: Int, per_page: Int, sortBy: String?,
        filterMap: Map<out String?, List<String?>?>?,
        sortRule: Int,
        responseListener: ApiCallbacks.SuccessListener<BaseResponse<ProductCategoryData>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // Same shape as searchProducts but calls getCatalogProducts. Here sortBy is a String
        // passed alongside the Int sortRule, and the result is ProductCategoryData.
        RequestManager.addRequest(
            ApiRequest(
                ApiServices.catalogApi().getCatalogProducts(
                    currentPage, per_page, sortBy,
                    sortRule,
                    if (filterMap != null) toFilterQueryMap(
                        filterMap
                    ) else HashMap<String, String>(), "1"
                ),
                responseListener, errorListener
            ),
            requestTag
        )
    }
}
