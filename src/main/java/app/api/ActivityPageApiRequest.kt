/*
 * Wraps the new-arrival endpoints of ApiServices.newArrivalApi() as callback-style calls. Each
 * method builds one call, pairs it with the caller's success listener and optional error listener
 * in an ApiRequest, and queues it under the caller's tag. Results reach the caller only through
 * those listeners, and nothing is returned or stored. The three banner and featured calls use the
 * inherited enqueueRequest, while the two product-list calls go to RequestManager.addRequest
 * directly.
 */
package app.api

import app.http.ApiCallbacks.ErrorListener
import app.http.ApiCallbacks.SuccessListener
import app.http.ApiRequest
import app.http.RequestManager
import app.network.error.ApiServices
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.ProductCategoryData
import com.pelnelia.android_v2.modules.activity_page.new_arrival.foot.NewArrivalFootProductInfo
import com.pelnelia.android_v2.modules.activity_page.new_arrival.head.featured.info.NewArrivalFeaturedInfo
import com.pelnelia.android_v2.modules.main.home.item.banner.model.BannerItemInfo
import com.pelnelia.android_v2.modules.main.home.item.banner.model.BannerItemInfo2

class ActivityPageApiRequest : BaseRequests() {
    fun getBannerItems(requestTag: Any, listener: SuccessListener<BaseResponse<List<BannerItemInfo>>>,
                       errorListener: ErrorListener?) {
        val baseCall = ApiServices.newArrivalApi().getNewArrivalBanners()
        enqueueRequest(ApiRequest(baseCall, listener, errorListener), requestTag)
    }

    /**
     * Works like getBannerItems but calls the small-banner endpoint, so the listener receives a
     * list of BannerItemInfo2 instead of BannerItemInfo.
     */
    fun getBannerItemsSecond(requestTag: Any, listener: SuccessListener<BaseResponse<List<BannerItemInfo2>>>,
                             errorListener: ErrorListener?) {
        val baseCall = ApiServices.newArrivalApi().getNewArrivalSmallBanners()
        enqueueRequest(ApiRequest(baseCall, listener, errorListener), requestTag)
    }

    fun getNewArrivalFeatured(requestTag: Any, listener: SuccessListener<BaseResponse<NewArrivalFeaturedInfo>>, errorListener: ErrorListener?) {
        val baseCall = ApiServices.newArrivalApi().getNewArrivalFeatured()
        enqueueRequest(ApiRequest(baseCall, listener, errorListener), requestTag)
    }

    /**
     * 获取分类商品列表
     *
     * @param requestTag
     * @param navId
     * @param page
     * @param pageSize
     * @param sort
     * @param queryKeyword
     * @param isHongKongProduct 为0时按null传给接口
     * @param attrList
     * @param listener
     * @param errorListener
     */
    fun getCategoryProducts(requestTag: Any, navId: Int?, page: Int?, pageSize: Int?, sort: Int?, queryKeyword: String?,
                            isHongKongProduct: Int?, attrList: List<String>?,
                            listener: SuccessListener<BaseResponse<ProductCategoryData>>, errorListener: ErrorListener?) {
        // Despite the method name, this calls the new-arrival product endpoint. Only
        // isHongKongProduct is rewritten: 0 becomes null, 1 stays 1 and null stays null. All other
        // arguments pass through unchanged and in signature order.
        val baseCall = ApiServices.newArrivalApi()
                .getNewArrivalProducts(navId, page, pageSize, sort, queryKeyword, if (isHongKongProduct == 0) null else isHongKongProduct, attrList)
        // Uses RequestManager.addRequest instead of the inherited enqueueRequest used by the
        // methods above.
        RequestManager.addRequest(ApiRequest(baseCall, listener, errorListener), requestTag)
    }

    fun getNewArrivalFootProduct(requestTag: Any, attrId: String?, page: Int, pageSize: Int?, sort: String?,
                                 listener: SuccessListener<BaseResponse<NewArrivalFootProductInfo>>, errorListener: ErrorListener?) {
        // Null attrId and sort are sent as empty strings, so the endpoint always receives both.
        // Its argument order is attrId, sort, page, pageSize, which differs from this method's
        // parameter order.
        val baseCall = ApiServices.newArrivalApi()
                .getNewArrivalChannelProducts(attrId ?: "", sort ?: "", page, pageSize)
        RequestManager.addRequest(ApiRequest(baseCall, listener, errorListener), requestTag)
    }

}
