/*
 * Forwards home-screen requests to a single HomeApiRequest client, passing tag, arguments and
 * listeners through unchanged. These cover banners and their products, the daily-deal banner, an
 * ad slot, the catalog, category products, the waterfall feed and whole-page data. Results and
 * errors arrive on the caller's listeners, and nothing is cached or converted here. release is
 * empty, so this facade has no state to reset.
 */
package app.api.facade

import app.api.HomeApiRequest
import app.http.ApiCallbacks
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.CatalogPageInfo
import com.pelnelia.android_v2.model.HighLineAd
import com.pelnelia.android_v2.model.ProductCategoryData
import com.pelnelia.android_v2.model.WaterfallsListInfo
import com.pelnelia.android_v2.model.home.HomePageData
import com.pelnelia.android_v2.modules.main.home.item.banner_hold_product.HomeBannerInfo
import com.pelnelia.android_v2.modules.main.home.item.banner_hold_product.HomeBannerProductInfo
import com.pelnelia.android_v2.modules.main.home.item.daily_deal.DailyDealsBannerInfo

class HomeRequests : Releasable {
    /**
     * There is one client per facade instance, shared by every method. It is the only state this
     * class holds.
     */
    private val apiClient = HomeApiRequest()

    /**
     * The body is empty, so releasing through the registry leaves this facade and its client
     * untouched.
     */
    override fun release() {
    }

    /**
     * 获取电商首页翻页产品banner
     */
    fun getDailyDealsBanner(
        requestTag: Any,
        responseListener: ApiCallbacks.SuccessListener<BaseResponse<DailyDealsBannerInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        apiClient.getDailyDealsBanner(requestTag, responseListener, errorListener)
    }

    /**
     * 获取HighLine广告
     */
    fun getHighLineAd(
        requestTag: Any,
        responseListener: ApiCallbacks.SuccessListener<HighLineAd?>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // Unlike the other calls, this success listener takes HighLineAd? directly instead of a
        // BaseResponse wrapper. The listener must therefore cope with a null value itself.
        apiClient.getHighLineAd(requestTag, responseListener, errorListener)
    }

    /**
     * 获取首页banner
     */
    fun getHomeBanners(
        requestTag: Any,
        responseListener: ApiCallbacks.SuccessListener<BaseResponse<List<HomeBannerInfo>>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        apiClient.getHomeBanners(requestTag, responseListener, errorListener)
    }

    /**
     * 获取首页banner商品
     */
    fun getHomeBannerProducts(
        requestTag: Any,
        sceneId: Int,
        responseListener: ApiCallbacks.SuccessListener<BaseResponse<HomeBannerProductInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // sceneId is a required Int and is forwarded directly after the tag.
        apiClient.getHomeBannerProduct(requestTag, sceneId, responseListener, errorListener)
    }

    /**
     * 获取电商首页产品目录
     */
    fun getHomeProductCategories(
        requestTag: Any,
        categoryId: Int?,
        page: Int?,
        sort: String?,
        status: Map<String, List<String>?>?,
        responseListener: ApiCallbacks.SuccessListener<BaseResponse<ProductCategoryData>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // categoryId, page and sort are nullable. The status map, whose value lists may also be
        // null, goes unchanged into the client's fifth argument slot, and nothing is defaulted
        // here.
        apiClient.getProductCategory(
            requestTag, categoryId, page, sort, status, responseListener,
            errorListener
        )
    }

    /**
     * 获取电商商品目录
     */
    fun getCatalogPage(
        requestTag: Any,
        responseListener: ApiCallbacks.SuccessListener<BaseResponse<CatalogPageInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        apiClient.getCatalogPage(requestTag, responseListener, errorListener)
    }

    /**
     * 获取瀑布流数据
     */
    fun getWaterfallsList(
        requestTag: Any,
        page: Int,
        pageSize: Int,
        responseListener: ApiCallbacks.SuccessListener<BaseResponse<WaterfallsListInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // page and pageSize are plain Ints, so callers must supply both. No bounds check is done
        // before forwarding.
        apiClient.getWaterfallsList(requestTag, page, pageSize, responseListener, errorListener)
    }

    /**
     * 获取首页数据
     */
    fun getHomePage(
        requestTag: Any,
        responseListener: ApiCallbacks.SuccessListener<BaseResponse<HomePageData>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        apiClient.getHomePageData(requestTag, responseListener, errorListener)
    }
}
