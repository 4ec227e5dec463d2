/*
 * Builds and queues the product-list and daily-bonus requests. Each method wraps one
 * productListApi service call, plus the caller's success and error listeners, in an ApiRequest and
 * hands it to RequestManager under the caller's tag. No method returns data; results reach the
 * caller only through those listeners. The list and filter calls first convert the optional filter
 * map with toFilterQueryMap, inherited from BaseRequests. Only the check-in call builds a JSON
 * body, and the two daily-bonus calls are the only ones that read SessionData.currentDate.
 */
package app.api

import config.ApiConfig
import app.http.ApiCallbacks.ErrorListener
import app.http.ApiCallbacks.SuccessListener
import app.http.ApiRequest
import app.http.RequestManager
import app.network.error.ApiServices
import session.SessionData
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.DailyDealData
import com.pelnelia.android_v2.model.ProductCategoryData
import com.pelnelia.android_v2.modules.day_bonus.model.DailyBonusCheckInInfo
import com.pelnelia.android_v2.modules.day_bonus.model.DailyBonusInfo
import com.pelnelia.android_v2.modules.main.account.view.plus_recommend.PlusRecommendInfo
import com.pelnelia.android_v2.modules.main.home.item.banner.model.CatalogBannerItemData
import com.pelnelia.android_v2.modules.product.list.topic_list.TopicProductBannerInfo
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model.FilterInfo
import com.pelnelia.android_v2.modules.share.util.ApiEncryptUtils
import org.json.JSONException
import org.json.JSONObject

class DailyApi : BaseRequests() {
    /**
     * 每日签到
     */
    fun checkInDailyBonus(
        requestTag: Any, responseListener: SuccessListener<BaseResponse<DailyBonusCheckInInfo>>,
        errorListener: ErrorListener?,
    ) {
        val body = JSONObject()
        try {
            // The timestamp goes in before the sign so that getSign sees it as part of the body it
            // is given.
            body.put("timestamp", ApiEncryptUtils.getUnixStamp())
            // The session date is sent only in debug mode and only when it is non-null; in any
            // other case the key is left out of the body.
            if (ApiConfig.isDebugMode()) {
                val currentDate = SessionData.currentDate
                if (currentDate != null) {
                    body.put("current_date", currentDate)
                }
            }
            // This line must stay last in the try block, because getSign receives the body as it
            // stands at this point, including timestamp and the optional current_date; moving it
            // earlier would sign a different set of fields.
            body.put("sign", ApiEncryptUtils.getSign(body))
        } catch (e: JSONException) {
            // If a put fails, the exception is printed and execution continues, so the request
            // below still goes out with whatever fields were added before the failure.
            e.printStackTrace()
        }

        // The body reaches the service only after passing through toJsonBody; ApiRequest just
        // pairs the service call with the two listeners.
        val request = ApiRequest(
            ApiServices.productListApi().checkInDailyBonus(toJsonBody(body)),
            responseListener, errorListener
        )
        // Queuing under requestTag is the only step that starts the exchange; building the
        // ApiRequest alone does nothing visible here.
        RequestManager.addRequest(request, requestTag)
    }

    /**
     * 主题列表横幅
     */
    fun getTopicProductBanner(
        requestTag: Any, listener: SuccessListener<BaseResponse<TopicProductBannerInfo>>,
        errorListener: ErrorListener?,
    ) {
        // The banner data comes from the getBestSellerPictures service call, with no parameters.
        val request = ApiRequest(
            ApiServices.productListApi().getBestSellerPictures(),
            listener, errorListener
        )
        RequestManager.addRequest(request, requestTag)
    }

    fun getProductFilter(
        requestTag: Any, page: Int?, pageSize: Int?, sortBy: String?, filterInfo: Map<out String?, List<String?>?>?,
        responseListener: SuccessListener<BaseResponse<FilterInfo>>, errorListener: ErrorListener?,
    ) {
        // A null filter map skips the conversion entirely, leaving filterParams null.
        val filterParams = if (filterInfo != null) toFilterQueryMap(filterInfo) else null
        // A null filterParams is replaced by an empty HashMap, so the service always receives a
        // map; the trailing argument is the fixed string "1" on every call.
        val request = ApiRequest(
            ApiServices.productListApi().getBestSellerFilterData(page, pageSize, sortBy, filterParams ?: HashMap(), "1"),
            responseListener, errorListener
        )
        RequestManager.addRequest(request, requestTag)
    }

    fun getProductCategories(
        requestTag: Any, seperatorId: Int?, page: Int?, pageSize: Int?,
        sortBy: String?, filterInfo: Map<out String?, List<String?>?>?, layoutPageType: String?,
        listener: SuccessListener<BaseResponse<ProductCategoryData>>, errorListener: ErrorListener?,
    ) {
        // The filter is converted the same way as in getProductFilter: null input gives null,
        // which becomes an empty map below.
        val filterParams = if (filterInfo != null) toFilterQueryMap(filterInfo) else null
        // layoutPageType and the nullable paging and sort values are forwarded unchanged, and "1"
        // is appended last as in the other filtered calls.
        val request = ApiRequest(
            ApiServices.productListApi().getBestSellerProducts(
                seperatorId, page, pageSize, sortBy, filterParams ?: HashMap(),
                layoutPageType, "1"
            ),
            listener, errorListener
        )
        RequestManager.addRequest(request, requestTag)
    }

    fun getCatalogBanners(
        requestTag: Any, catalogId: Int, responseListener: SuccessListener<BaseResponse<List<CatalogBannerItemData>>>,
        errorListener: ErrorListener?,
    ) {
        // catalogId is a non-null Int and is forwarded as given.
        val request = ApiRequest(
            ApiServices.productListApi().getCatalogBanners(catalogId),
            responseListener, errorListener
        )
        RequestManager.addRequest(request, requestTag)
    }

    fun getDailyBonus(
        requestTag: Any, responseListener: SuccessListener<BaseResponse<DailyBonusInfo>>,
        errorListener: ErrorListener?,
    ) {
        // Unlike checkInDailyBonus, this call passes SessionData.currentDate whatever the debug
        // setting, and it may be null.
        val request = ApiRequest(
            ApiServices.productListApi().getDailyBonus(SessionData.currentDate),
            responseListener, errorListener
        )
        RequestManager.addRequest(request, requestTag)
    }

    fun getDailyDeals(
        requestTag: Any, responseListener: SuccessListener<BaseResponse<DailyDealData>>,
        errorListener: ErrorListener?,
    ) {
        val request = ApiRequest(
            ApiServices.productListApi().getDailyDeals(),
            responseListener, errorListener
        )
        RequestManager.addRequest(request, requestTag)
    }

    fun getCategoryFilter(
        requestTag: Any, page: Int?, pageSize: Int?, sortBy: String?, filterInfo: Map<out String?, List<String?>?>?,
        seperatorId: Int?, listener: SuccessListener<BaseResponse<FilterInfo>>,
        errorListener: ErrorListener?,
    ) {
        // The argument order differs from this method's signature: seperatorId goes third, before
        // sortBy, so changing either side means keeping the two orders matched.
        val filterParams = if (filterInfo != null) toFilterQueryMap(filterInfo) else null
        val request = ApiRequest(
            ApiServices.productListApi().getOnSaleFilterData(page, pageSize, seperatorId, sortBy, filterParams ?: HashMap(), "1"),
            listener, errorListener
        )
        RequestManager.addRequest(request, requestTag)
    }

    fun getCategoryProducts(
        requestTag: Any, page: Int?, pageSize: Int?, sortBy: String?, filterInfo: Map<out String?, List<String?>?>?,
        seperatorId: Int?, listener: SuccessListener<BaseResponse<ProductCategoryData>>,
        errorListener: ErrorListener?,
    ) {
        val filterParams = if (filterInfo != null) toFilterQueryMap(filterInfo) else null
        // This call is the products counterpart of getCategoryFilter: it has the same argument
        // order and empty-map fallback, but uses the getOnSaleProducts endpoint.
        val request = ApiRequest(
            ApiServices.productListApi().getOnSaleProducts(page, pageSize, seperatorId, sortBy, filterParams ?: HashMap(), "1"),
            listener, errorListener
        )
        RequestManager.addRequest(request, requestTag)
    }

    fun getTopicProductList(
        requestTag: Any, listener: SuccessListener<BaseResponse<TopicProductBannerInfo>>,
        errorListener: ErrorListener?,
    ) {
        // Despite this method's name, the data comes from the getOnSalePictures call and is typed
        // as TopicProductBannerInfo.
        val request = ApiRequest(
            ApiServices.productListApi().getOnSalePictures(),
            listener, errorListener
        )
        RequestManager.addRequest(request, requestTag)
    }

    fun getPlusRecommendations(
        requestTag: Any, listener: SuccessListener<BaseResponse<PlusRecommendInfo>>,
        errorListener: ErrorListener?,
    ) {
        // There are no parameters; the response is typed as PlusRecommendInfo.
        val request = ApiRequest(
            ApiServices.productListApi().getPlusRecommend(),
            listener, errorListener
        )
        RequestManager.addRequest(request, requestTag)
    }

    fun getCategoryProductsBySort(
        requestTag: Any, page: Int?, pageSize: Int?, layoutType: String?,
        responseListener: SuccessListener<BaseResponse<ProductCategoryData>>,
        errorListener: ErrorListener?,
    ) {
        // The data comes from getTopReviewProducts; page, pageSize and layoutType are forwarded
        // unchanged and may be null.
        val request = ApiRequest(
            ApiServices.productListApi().getTopReviewProducts(page, pageSize, layoutType),
            responseListener, errorListener
        )
        RequestManager.addRequest(request, requestTag)
    }
}
