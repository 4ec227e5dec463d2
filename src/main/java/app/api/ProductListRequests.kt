/*
 * Builds banner, filter-info and product-page requests on the clearanceApi service and enqueues
 * each under the caller's tag. The two list calls share one rule for the form filter. The value
 * equal to ApiFormType.VALUE_FORM_200's apiKey goes in the formFilterValue slot, and any other
 * value moves to formFilterSelectValue. Filter maps are flattened by toFilterQueryMap, with an
 * empty map used when none is given.
 */
package app.api

import app.http.ApiCallbacks
import app.http.ApiRequest
import app.pricefilter.ApiFormType
import app.network.error.ApiServices
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.ProductCategoryData
import com.pelnelia.android_v2.modules.product.list.topic_list.TopicProductBannerInfo
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model.FilterInfo

/**
 * Clearance product listing requests on the clearanceApi service.
 */
class ProductListRequests : BaseRequests() {

    fun fetchTopicBanner(
        requestTag: Any,
        listener: ApiCallbacks.SuccessListener<BaseResponse<TopicProductBannerInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // Takes no filter arguments. Only the tag and listeners vary between calls.
        ApiRequest<BaseResponse<TopicProductBannerInfo>>(
            ApiServices.clearanceApi().getClearanceBanner(),
            listener,
            errorListener
        ).enqueueRequest(requestTag)
    }

    fun searchFilteredProducts(
        requestTag: Any,
        page: Int?, perPage: Int?, keyword: String?,
        filterMap: Map<out String?, List<String?>?>?, formFilterValue: String?,
        listener: ApiCallbacks.SuccessListener<BaseResponse<FilterInfo>>?,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // Parameters are read-only, so a local var of the same name shadows the parameter, which
        // lets it be cleared below.
        var formFilterValue: String? = formFilterValue
        var formFilterSelectValue: String? = null
        // Worked cases: null leaves both values null. The VALUE_FORM_200 apiKey is sent as
        // formFilterValue with no select value. Any other string "x" is sent as
        // formFilterSelectValue = "x" with formFilterValue null. The service never receives both
        // set.
        if (formFilterValue != null) {
            if (formFilterValue == ApiFormType.VALUE_FORM_200.apiKey) {
                formFilterSelectValue = null
            } else {
                formFilterSelectValue = formFilterValue
                formFilterValue = null
            }
        }
        // page and perPage may be null and are passed through as is. A null filterMap sends an
        // empty map.
        ApiRequest(
            ApiServices.clearanceApi()
                .getClearanceFilterInfo(
                    page,
                    perPage,
                    keyword,
                    formFilterValue,
                    formFilterSelectValue,
                    if (filterMap != null) toFilterQueryMap(
                        filterMap
                    ) else HashMap<String, String>()
                ), listener, errorListener
        ).enqueueRequest(requestTag)
    }

    /**
     * Same form-filter split as searchFilteredProducts, but calls getClearanceProducts and expects
     * ProductCategoryData.
     */
    fun fetchCategoryProductList(
        requestTag: Any,
        page: Int?, perPage: Int?, keyword: String?,
        filterMap: Map<out String?, List<String?>?>?, formFilterValue: String?,
        listener: ApiCallbacks.SuccessListener<BaseResponse<ProductCategoryData>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        var formFilterValue: String? = formFilterValue
        var formFilterSelectValue: String? = null
        if (formFilterValue != null) {
            if (formFilterValue == ApiFormType.VALUE_FORM_200.apiKey) {
                formFilterSelectValue = null
            } else {
                formFilterSelectValue = formFilterValue
                formFilterValue = null
            }
        }
        ApiRequest(
            ApiServices.clearanceApi()
                .getClearanceProducts(
                    page, perPage, keyword, formFilterValue,
                    formFilterSelectValue,
                    if (filterMap != null) toFilterQueryMap(
                        filterMap
                    ) else HashMap<String, String>()
                ),
            listener, errorListener
        ).enqueueRequest(requestTag)
    }
}
