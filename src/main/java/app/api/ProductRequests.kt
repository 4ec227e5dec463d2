/*
 * Brand requests on the brandsApi service: the brand list, a brand detail page and its filter
 * info. Each call goes straight to RequestManager.addRequest under the caller's tag. The two
 * per-topic calls pass identical arguments and differ only in endpoint and response type.
 */
package app.api

import app.http.ApiCallbacks
import app.http.ApiRequest
import app.http.RequestManager
import app.network.error.ApiServices
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.modules.brands.brands_list.info.ShopByBrandsPageInfo
import com.pelnelia.android_v2.modules.brands.detail.BrandsDetailInfo
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model.FilterInfo

class ProductRequests : BaseRequests() {

    fun requestBrandDetails(
        requestTag: Any,
        topicId: Int,
        sortBy: String?,
        filterInfo: Map<out String?, List<String?>?>?,
        currentPage: Int,
        perPage: Int?,
        listener: ApiCallbacks.SuccessListener<BaseResponse<BrandsDetailInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // topicId, currentPage, perPage and sortBy go to getBrandDetail in that order, which
        // differs from this method's parameter order. A null filterInfo becomes an empty map.
        RequestManager.addRequest(
            ApiRequest<BaseResponse<BrandsDetailInfo>>(
                ApiServices.brandsApi()
                    .getBrandDetail(
                        topicId, currentPage, perPage, sortBy,
                        if (filterInfo != null) toFilterQueryMap(
                            filterInfo
                        ) else HashMap<String, String>()
                    ),
                listener, errorListener
            ),
            requestTag
        )
    }

    fun requestShopByBrands(
        requestTag: Any,
        listener: ApiCallbacks.SuccessListener<BaseResponse<ShopByBrandsPageInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // Takes no query arguments, and the response is read as ShopByBrandsPageInfo.
        RequestManager.addRequest(
            ApiRequest<BaseResponse<ShopByBrandsPageInfo>>(
                ApiServices.brandsApi().getBrandsList(),
                listener,
                errorListener
            ),
                        requestTag
        )
    }

    fun requestProductList(
        requestTag: Any,
        topicId: Int,
        sortBy: String?,
        filterInfo: Map<out String?, List<String?>?>?,
        currentPage: Int,
        perPage: Int?,
        listener: ApiCallbacks.SuccessListener<BaseResponse<FilterInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // Sends the same arguments as requestBrandDetails, but to getBrandFilterInfo. The result
        // is FilterInfo, the same type the catalog and clearance searches return.
        RequestManager.addRequest(
            ApiRequest<BaseResponse<FilterInfo>>(
                ApiServices.brandsApi()
                    .getBrandFilterInfo(
                        topicId, currentPage, perPage, sortBy,
                        if (filterInfo != null) toFilterQueryMap(
                            filterInfo
                        ) else HashMap<String, String>()
                    ),
                listener, errorListener
            ),
                        requestTag
        )
    }
}
