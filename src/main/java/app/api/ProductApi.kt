/*
 * Builds and queues the product detail, restock, recommendation and list requests through
 * productDetailApi, each wrapped with the caller's listeners in an ApiRequest and queued under the
 * caller's tag. buildListUrl is shared by the two list calls: it resolves a relative or absolute
 * api path against ApiConfig.ENDPOINT and appends filter, sort and paging query parameters.
 * getFilteredProducts then adds its own output flag before sending, while getWaterfalls sends the
 * built URL as is. The remaining methods forward ids or a URL straight to one service call.
 */
package app.api

import android.net.Uri
import config.ApiConfig
import app.http.ApiCallbacks.ErrorListener
import app.http.ApiCallbacks.SuccessListener
import app.http.ApiRequest
import app.http.RequestManager
import com.pelnelia.android_v2.model.ProductSkuInfo
import app.network.error.ApiServices
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.NewsFeedContentInfo
import com.pelnelia.android_v2.model.SKUSpecialOfferListInfo
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.model.WaterfallsListInfo
import com.pelnelia.android_v2.modules.product.detail.model.ProductDetailInfo
import com.pelnelia.android_v2.modules.product.detail.model.ProductDetailRecommendInfo
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model.FilterInfo
import com.pelnelia.android_v2.modules.share.util.Tools
import org.json.JSONException
import org.json.JSONObject

class ProductApi : BaseRequests() {
    fun subscribeRestockAlert(
        requestTag: Any, productId: Int, email: String,
        listener: SuccessListener<BaseResponse<Any>>, errorListener: ErrorListener?,
    ) {
        // The body carries the productId parameter under the key "sku_id" together with the email;
        // if a put throws, the exception is printed and the request is still sent.
        val body = JSONObject()
        try {
            body.put("sku_id", productId)
            body.put("email", email)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val request = ApiRequest(
            ApiServices.productDetailApi().addInStockNotify(toJsonBody(body)),
            listener, errorListener
        )
        RequestManager.addRequest(request, requestTag)
    }

    /**
     * 获取标准商品列表
     */
    fun getStandardProducts(
        requestTag: Any, listener: SuccessListener<BaseResponse<List<StandardProduct>>>,
        errorListener: ErrorListener?,
    ) {
        // The list comes from the getCustomersAlsoBought service call, with no parameters.
        val request = ApiRequest(
            ApiServices.productDetailApi().getCustomersAlsoBought(),
            listener, errorListener
        )
        RequestManager.addRequest(request, requestTag)
    }

    fun getProductSummary(
        requestTag: Any,
        productId: Int,
        listener: SuccessListener<BaseResponse<ProductSkuInfo>>,
        errorListener: ErrorListener?,
    ) {
        // This call goes to getProductInfo, while getProductDetail below uses
        // getStandardProductDetail for the same productId.
        val request = ApiRequest(
            ApiServices.productDetailApi().getProductInfo(productId),
            listener, errorListener
        )
        RequestManager.addRequest(request, requestTag)
    }

    fun getProductDetail(
        requestTag: Any,
        productId: Int,
        listener: SuccessListener<BaseResponse<ProductDetailInfo>>,
        errorListener: ErrorListener?,
    ) {
        val request = ApiRequest(
            ApiServices.productDetailApi().getStandardProductDetail(productId),
            listener, errorListener
        )
        RequestManager.addRequest(request, requestTag)
    }

    fun getProductRecommendations(
        requestTag: Any, url: String,
        listener: SuccessListener<BaseResponse<ProductDetailRecommendInfo>>,
        errorListener: ErrorListener?,
    ) {
        // The url string is passed to the service without any of the processing that buildListUrl
        // applies.
        val request = ApiRequest(
            ApiServices.productDetailApi().getRecommendedProducts(url),
            listener, errorListener
        )
        RequestManager.addRequest(request, requestTag)
    }

    fun getSkuSpecialOffers(
        requestTag: Any, productId: Int,
        listener: SuccessListener<BaseResponse<SKUSpecialOfferListInfo>>,
        errorListener: ErrorListener?,
    ) {
        val request = ApiRequest(
            ApiServices.productDetailApi().getSpecialOffers(productId),
            listener, errorListener
        )
        RequestManager.addRequest(request, requestTag)
    }

    /**
     * 列表URL构造
     */
    fun buildListUrl(api: String, sortBy: String?, filterInfo: Map<String, List<String>>?, page: Int, pageSize: Int?): Uri.Builder {
        var trimmedApi = api
        // A full URL that already contains the endpoint is used unchanged; anything else is
        // treated as a path to append to the endpoint.
        val builder = if (api.contains(ApiConfig.ENDPOINT)) {
            Uri.parse(api).buildUpon()
        } else {
            if (api.contains("/api")) {
                // The check uses contains, but the cut always drops the first four characters. For
                // example, "/api/products" becomes "/products", which then resolves to ENDPOINT +
                // "/products".
                trimmedApi = api.substring(4)
            }
            Uri.parse(ApiConfig.ENDPOINT + trimmedApi).buildUpon()
        }

        // Filter parameters go first, then sort_by, then page and per_page; sort_by and per_page
        // are skipped when null.
        if (filterInfo != null) {
            Tools.appendFilterRequestInfo(builder, filterInfo)
        }
        if (sortBy != null) {
            builder.appendQueryParameter("sort_by", sortBy)
        }
        // page is always sent. For example, page 2, pageSize 20 and sortBy "new" add
        // "sort_by=new&page=2&per_page=20" after any filter parameters.
        builder.appendQueryParameter("page", page.toString())
        if (pageSize != null) {
            builder.appendQueryParameter("per_page", pageSize.toString())
        }
        // The builder is returned still open so callers can append more parameters before calling
        // toString.
        return builder
    }

    /**
     * 获取过滤后的产品列表
     */
    fun getFilteredProducts(
        requestTag: Any, api: String, sortBy: String?, filterInfo: Map<String, List<String>>?,
        page: Int, pageSize: Int?,
        listener: SuccessListener<BaseResponse<FilterInfo>>, errorListener: ErrorListener?,
    ) {
        val builder = buildListUrl(api, sortBy, filterInfo, page, pageSize)
        // This extra flag is the only difference from the URL that getWaterfalls builds for the
        // same arguments.
        builder.appendQueryParameter("output_filter_data", "1")
        val request = ApiRequest(
            ApiServices.productDetailApi().getFilterInfo(builder.toString()),
            listener, errorListener
        )
        RequestManager.addRequest(request, requestTag)
    }

    fun getWaterfalls(
        requestTag: Any, api: String, sortBy: String?, filterInfo: Map<String, List<String>>?,
        page: Int, pageSize: Int?,
        listener: SuccessListener<BaseResponse<WaterfallsListInfo>>, errorListener: ErrorListener?,
    ) {
        val builder = buildListUrl(api, sortBy, filterInfo, page, pageSize)
        // The built URL is sent as a string, with no parameters added beyond those from
        // buildListUrl.
        val request = ApiRequest(
            ApiServices.productDetailApi().getWaterfalls(builder.toString()),
            listener, errorListener
        )
        RequestManager.addRequest(request, requestTag)
    }

    fun getNewsFeed(
        requestTag: Any, filterType: Int, page: Int, seperatorId: Int?,
        listener: SuccessListener<BaseResponse<NewsFeedContentInfo>>,
        errorListener: ErrorListener?,
    ) {
        // seperatorId may be null; filterType and page are forwarded unchanged.
        val request = ApiRequest(
            ApiServices.productDetailApi().getNewsFeed(filterType, page, seperatorId),
            listener, errorListener
        )
        RequestManager.addRequest(request, requestTag)
    }
}
