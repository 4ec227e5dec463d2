/*
 * Forwards product requests to a single ProductApi instance: standard products, details,
 * recommendations, SKU offers, summaries, filtered lists, waterfalls, news feed and restock
 * alerts. Each method passes its request tag, arguments and listeners through unchanged and keeps
 * no state of its own, so release has nothing to clear. Success listeners are required, while
 * error listeners may be null.
 */
package app.api.facade

import app.api.ProductApi
import app.http.ApiCallbacks.ErrorListener
import app.http.ApiCallbacks.SuccessListener
import com.pelnelia.android_v2.model.ProductSkuInfo
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.NewsFeedContentInfo
import com.pelnelia.android_v2.model.SKUSpecialOfferListInfo
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.model.WaterfallsListInfo
import com.pelnelia.android_v2.modules.product.detail.model.ProductDetailInfo
import com.pelnelia.android_v2.modules.product.detail.model.ProductDetailRecommendInfo
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model.FilterInfo

class ProductRepository: Releasable {

    val productApi =
        ProductApi()

    fun fetchStandardProducts(requestTag: Any,
                              listener: SuccessListener<BaseResponse<List<StandardProduct>>>,
                              errorListener: ErrorListener?
    ) {
        productApi.getStandardProducts(requestTag, listener, errorListener)
    }

    /**
     * Empty because this class caches nothing; every result goes straight to the caller's
     * listener.
     */
    override fun release() {
    }

    fun fetchProductDetail(requestTag: Any, productId: Int,
                           listener: SuccessListener<BaseResponse<ProductDetailInfo>>,
                           errorListener: ErrorListener?
    ) {
        productApi.getProductDetail(requestTag, productId, listener, errorListener)
    }

    fun fetchProductRecommend(requestTag: Any, url: String,
                              listener: SuccessListener<BaseResponse<ProductDetailRecommendInfo>>,
                              errorListener: ErrorListener?
    ) {
        // The url is passed to getProductRecommendations unchanged; this class neither builds nor
        // checks it.
        productApi.getProductRecommendations(requestTag, url, listener, errorListener)
    }

    fun fetchSpecialOffers(requestTag: Any, skuId: Int,
                           listener: SuccessListener<BaseResponse<SKUSpecialOfferListInfo>>,
                           errorListener: ErrorListener?
    ){
        // Keyed by SKU id rather than product id, unlike the detail and summary calls.
        productApi.getSkuSpecialOffers(requestTag, skuId, listener, errorListener)
    }

    fun fetchProductSummary(requestTag: Any, productId: Int,
                      listener: SuccessListener<BaseResponse<ProductSkuInfo>>,
                      errorListener: ErrorListener?
    ){
        productApi.getProductSummary(requestTag, productId, listener, errorListener)
    }

    /**
     * Takes the same arguments as fetchWaterfalls. The two differ only in the ProductApi method
     * called and the response type, FilterInfo here. parameters, options and currentPage may be
     * null.
     */
    fun fetchFilteredProducts(requestTag: Any, api: String, parameters: String?,
                              options: Map<String, List<String>>?, sectionId: Int, currentPage: Int?,
                              listener: SuccessListener<BaseResponse<FilterInfo>>,
                              errorListener: ErrorListener?
    ) {
        productApi.getFilteredProducts(requestTag, api, parameters, options, sectionId,
            currentPage, listener, errorListener)
    }

    fun subscribeEmail(requestTag: Any, productId: Int, email: String,
                       listener: SuccessListener<BaseResponse<Any>>,
                       errorListener: ErrorListener?
    ) {
        // Forwards to subscribeRestockAlert. The response body type is Any, so callers get no
        // typed payload.
        productApi.subscribeRestockAlert(requestTag, productId, email, listener, errorListener)
    }

    fun fetchWaterfalls(requestTag: Any, api: String, parameters: String?,
                        options: Map<String, List<String>>?, sectionId: Int, currentPage: Int?,
                        listener: SuccessListener<BaseResponse<WaterfallsListInfo>>,
                        errorListener: ErrorListener?
    ) {
        // Same argument order as getFilteredProducts, but responses carry WaterfallsListInfo.
        productApi.getWaterfalls(requestTag, api, parameters, options, sectionId, currentPage,
            listener, errorListener)
    }

    fun fetchNewsFeed(requestTag: Any, sectionId: Int, currentPage: Int, mode: Int?,
                      listener: SuccessListener<BaseResponse<NewsFeedContentInfo>>,
                      errorListener: ErrorListener?
    ) {
        // Unlike the filtered and waterfall calls, currentPage is required here, while mode may be
        // null.
        productApi.getNewsFeed(requestTag, sectionId, currentPage, mode, listener, errorListener)
    }

}
