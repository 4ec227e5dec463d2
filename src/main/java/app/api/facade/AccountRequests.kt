/*
 * Forwards account, daily-bonus, deal, banner, topic and category product queries to a DailyApi
 * client, passing each caller's tag, arguments and listeners through unchanged. Results and errors
 * arrive later on the caller's listeners, and this class adds no caching, checks or conversion.
 * Its release is empty, so releasing it leaves the client and any pending calls untouched.
 */
package app.api.facade

import app.api.DailyApi
import app.http.ApiCallbacks
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.DailyDealData
import com.pelnelia.android_v2.model.ProductCategoryData
import com.pelnelia.android_v2.modules.day_bonus.model.DailyBonusCheckInInfo
import com.pelnelia.android_v2.modules.day_bonus.model.DailyBonusInfo
import com.pelnelia.android_v2.modules.main.account.view.plus_recommend.PlusRecommendInfo
import com.pelnelia.android_v2.modules.main.home.item.banner.model.CatalogBannerItemData
import com.pelnelia.android_v2.modules.product.list.topic_list.TopicProductBannerInfo
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model.FilterInfo

class AccountRequests : Releasable {
    /**
     * Created with the instance and never replaced. Every method below shares this one client, so
     * the facade holds no other state.
     */
    private val apiClient = DailyApi()

    /**
     * The body is empty, so a registry-wide release leaves this facade and its client exactly as
     * they were. Nothing here is cleared or cancelled.
     */
    override fun release() {
    }

    /**
     * 用户今日签到
     */
    fun getDailyBonusCheckIn(
        requestTag: Any,
        responseListener: ApiCallbacks.SuccessListener<BaseResponse<DailyBonusCheckInInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        apiClient.checkInDailyBonus(requestTag, responseListener, errorListener)
    }

    /**
     * Goes through the client's getTopicProductBanner. getTopicBannerProducts below yields the
     * same TopicProductBannerInfo type but uses a different client call, getTopicProductList.
     */
    fun getTopicProductBanner(
        requestAny: Any,
        listener: ApiCallbacks.SuccessListener<BaseResponse<TopicProductBannerInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        apiClient.getTopicProductBanner(requestAny, listener, errorListener)
    }

    /**
     * 获取推荐品类的筛选数据
     */
    fun getFilterInfo(
        requestTag: Any,
        typeId: Int?,
        type: Int?,
        sort: String?,
        filters: Map<String, List<String>?>?,
        responseListener: ApiCallbacks.SuccessListener<BaseResponse<FilterInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // Every filter argument is nullable and is forwarded as given, including a null filters
        // map or null lists inside it. No defaults are filled in here.
        apiClient.getProductFilter(
            requestTag,
            typeId,
            type,
            sort,
            filters,
            responseListener,
            errorListener
        )
    }

    /**
     * 加载推荐品类商品列表
     */
    fun getProductCategory(
        requestAny: Any,
        typeId: Int?,
        start: Int?,
        size: Int?,
        sort: String?,
        filters: Map<String, List<String>?>?,
        keyword: String?,
        listener: ApiCallbacks.SuccessListener<BaseResponse<ProductCategoryData>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // The paging window, start and size, and the keyword pass straight through. No range check
        // is done here, so a null or negative start reaches the client unchanged.
        apiClient.getProductCategories(
            requestAny,
            typeId,
            start,
            size,
            sort,
            filters,
            keyword,
            listener,
            errorListener
        )
    }

    /**
     * 获取首页轮播图顶部banner
     */
    fun getCatalogBanners(
        requestTag: Any,
        type: Int,
        responseListener: ApiCallbacks.SuccessListener<BaseResponse<List<CatalogBannerItemData>>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // type is the only non-nullable query argument here. The whole CatalogBannerItemData list
        // comes back inside one BaseResponse.
        apiClient.getCatalogBanners(requestTag, type, responseListener, errorListener)
    }

    /**
     * 用户获取签到信息
     */
    fun getDailyBonus(
        requestTag: Any,
        responseListener: ApiCallbacks.SuccessListener<BaseResponse<DailyBonusInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // Reads check-in status through getDailyBonus. getDailyBonusCheckIn above calls
        // checkInDailyBonus instead, with the same tag and listener pattern.
        apiClient.getDailyBonus(requestTag, responseListener, errorListener)
    }

    /**
     * 获取每日特惠数据
     */
    fun getDailyDeal(
        requestTag: Any,
        responseListener: ApiCallbacks.SuccessListener<BaseResponse<DailyDealData>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        apiClient.getDailyDeals(requestTag, responseListener, errorListener)
    }

    /**
     * 获取品类筛选数据
     */
    fun getFilteredProducts(
        requestTag: Any,
        typeId: Int?,
        start: Int?,
        sort: String?,
        filters: Map<String, List<String>?>?,
        size: Int?,
        listener: ApiCallbacks.SuccessListener<BaseResponse<FilterInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // Despite the name, the result is FilterInfo from the client's getCategoryFilter. Here
        // size follows filters, unlike in getProductCategory, so callers passing arguments by
        // position must keep this order.
        apiClient.getCategoryFilter(
            requestTag,
            typeId,
            start,
            sort,
            filters,
            size,
            listener,
            errorListener
        )
    }

    /**
     * 获取电商商品目录产品页
     */
    fun getProductCategoryPage(
        requestTag: Any,
        typeId: Int?,
        start: Int,
        sort: String?,
        filters: Map<String, List<String>?>?,
        size: Int?,
        listener: ApiCallbacks.SuccessListener<BaseResponse<ProductCategoryData>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // Takes the same argument order as getFilteredProducts, but start is a non-null Int and
        // the result is ProductCategoryData. Callers must supply a concrete start offset.
        apiClient.getCategoryProducts(
            requestTag,
            typeId,
            start,
            sort,
            filters,
            size,
            listener,
            errorListener
        )
    }

    /**
     * 获取某个主题详情
     */
    fun getTopicBannerProducts(
        requestAny: Any,
        listener: ApiCallbacks.SuccessListener<BaseResponse<TopicProductBannerInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        apiClient.getTopicProductList(requestAny, listener, errorListener)
    }

    /**
     * Plus会员推荐商品
     */
    fun getPlusRecommend(
        requestTag: Any,
        listener: ApiCallbacks.SuccessListener<BaseResponse<PlusRecommendInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        apiClient.getPlusRecommendations(requestTag, listener, errorListener)
    }

    /**
     * 获取某一品类的商品数据 商品列表
     */
    fun getProductCategoryList(
        requestTag: Any,
        typeId: Int?,
        start: Int?,
        sort: String?,
        responseListener: ApiCallbacks.SuccessListener<BaseResponse<ProductCategoryData>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // The narrowest product query here has no filters, size or keyword, only typeId, start and
        // sort.
        apiClient.getCategoryProductsBySort(
            requestTag,
            typeId,
            start,
            sort,
            responseListener,
            errorListener
        )
    }
}
