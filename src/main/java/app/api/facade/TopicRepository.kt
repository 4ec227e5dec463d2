/*
 * Forwards topic product-list, banner and filtered-search queries to one ProductListRequests
 * instance. Arguments, including nullable paging and sort values, go through unchanged, and
 * results go to the caller's listeners. The repository keeps no other state, and release does
 * nothing.
 */
package app.api.facade

import app.api.ProductListRequests
import app.http.ApiCallbacks
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.ProductCategoryData
import com.pelnelia.android_v2.modules.product.list.topic_list.TopicProductBannerInfo
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model.FilterInfo

class TopicRepository : Releasable {
    private val api: ProductListRequests = ProductListRequests()

    override fun release() {
    }

    /**
     * Calls fetchCategoryProductList. Null page, pageSize, brandId, filters or sortType are passed
     * on as null.
     */
    fun fetchTopicProducts(
        requestTag: Any,
        page: Int?, pageSize: Int?, brandId: String?, filters: Map<String, List<String>?>?,
        sortType: String?,
        listener: ApiCallbacks.SuccessListener<BaseResponse<ProductCategoryData>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        api.fetchCategoryProductList(
            requestTag, page, pageSize, brandId, filters, sortType,
            listener, errorListener
        )
    }

    fun fetchTopicBanner(
        requestTag: Any,
        listener: ApiCallbacks.SuccessListener<BaseResponse<TopicProductBannerInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        api.fetchTopicBanner(requestTag, listener, errorListener)
    }

    /**
     * Here the success listener itself may be null; it is passed to searchFilteredProducts as
     * given.
     */
    fun fetchFilteredProducts(
        requestTag: Any,
        page: Int?, pageSize: Int?, brandId: String?, filters: Map<String?, List<String?>?>?,
        sortType: String?,
        responseListener: ApiCallbacks.SuccessListener<BaseResponse<FilterInfo>>?,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        api.searchFilteredProducts(
            requestTag, page, pageSize, brandId, filters, sortType,
            responseListener, errorListener
        )
    }
}
