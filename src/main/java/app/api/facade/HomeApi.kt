/*
 * Forwards home and activity-page requests to a single ActivityPageApiRequest: banners,
 * new-arrival content and category products. Each method passes its arguments and both listeners
 * straight through and does nothing else. Results go only to the caller's listeners, and the class
 * keeps no state, which is why release is empty.
 */
package app.api.facade

import app.api.ActivityPageApiRequest
import app.http.ApiCallbacks.ErrorListener
import app.http.ApiCallbacks.SuccessListener
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.ProductCategoryData
import com.pelnelia.android_v2.modules.activity_page.new_arrival.foot.NewArrivalFootProductInfo
import com.pelnelia.android_v2.modules.activity_page.new_arrival.head.featured.info.NewArrivalFeaturedInfo
import com.pelnelia.android_v2.modules.main.home.item.banner.model.BannerItemInfo
import com.pelnelia.android_v2.modules.main.home.item.banner.model.BannerItemInfo2

class HomeApi : Releasable {

    /**
     * Every method below uses this instance.
     */
    private val api = ActivityPageApiRequest()

    fun loadBannerItems(
        requestTag: Any,
        listener: SuccessListener<BaseResponse<List<BannerItemInfo>>>,
        errorListener: ErrorListener?
    ) {
        api.getBannerItems(requestTag, listener, errorListener)
    }

    /**
     * Takes no activity id, unlike BrandCategoryApi.loadBannerItemsSecond, which returns the same
     * item type.
     */
    fun loadBannerItemsSecond(
        requestTag: Any,
        listener: SuccessListener<BaseResponse<List<BannerItemInfo2>>>,
        errorListener: ErrorListener?
    ) {
        api.getBannerItemsSecond(requestTag, listener, errorListener)
    }

    fun loadNewArrivalFeatured(
        requestTag: Any,
        listener: SuccessListener<BaseResponse<NewArrivalFeaturedInfo>>,
        errorListener: ErrorListener?
    ) {
        api.getNewArrivalFeatured(requestTag, listener, errorListener)
    }

    /**
     * All paging, sorting and filter arguments may be null, and they are forwarded as null; no
     * defaults are applied at this level.
     */
    fun loadProductCategory(
        requestTag: Any,
        categoryId: Int?,
        page: Int?,
        pageSize: Int?,
        sortType: Int?,
        sortBy: String?,
        brandId: Int?,
        filters: List<String>?,
        listener: SuccessListener<BaseResponse<ProductCategoryData>>,
        errorListener: ErrorListener?
    ) {
        api.getCategoryProducts(
            requestTag, categoryId, page, pageSize, sortType, sortBy, brandId, filters, listener, errorListener
        )
    }

    /**
     * page must be given, while pageSize and filtersJson may be null. filtersJson is passed as an
     * unparsed string.
     */
    fun loadNewArrivalFootProducts(
        requestTag: Any,
        sortBy: String?,
        page: Int,
        pageSize: Int?,
        filtersJson: String?,
        listener: SuccessListener<BaseResponse<NewArrivalFootProductInfo>>,
        errorListener: ErrorListener?
    ) {
        api.getNewArrivalFootProduct(requestTag, sortBy, page, pageSize, filtersJson, listener, errorListener)
    }

    /**
     * No cached state, so there is nothing to clear.
     */
    override fun release() {
    }
}
