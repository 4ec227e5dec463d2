/*
 * Declares Retrofit endpoints for product listings: best sellers, on-sale items, top-reviewed
 * items, catalog and topic banners, daily deals, a Plus recommendation, and the daily bonus. For
 * the bonus, GET reads it for a date and POST checks in. Best-seller and on-sale lists each come
 * in a product version and a filter-data version. The two versions share most query parameters,
 * and the filter version fixes output_filter_data=1 in its path. This lets one set of sort and
 * filter values load both the list and its filter options.
 */
package app.api2

import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.DailyDealData
import com.pelnelia.android_v2.model.ProductCategoryData
import com.pelnelia.android_v2.modules.day_bonus.model.DailyBonusCheckInInfo
import com.pelnelia.android_v2.modules.day_bonus.model.DailyBonusInfo
import com.pelnelia.android_v2.modules.main.account.view.plus_recommend.PlusRecommendInfo
import com.pelnelia.android_v2.modules.main.home.item.banner.model.CatalogBannerItemData
import com.pelnelia.android_v2.modules.product.list.topic_list.TopicProductBannerInfo
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model.FilterInfo
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 商品列表 API — 热销榜、折扣商品、好评商品、筛选、Banner、每日签到等
 */
interface ProductListApi {

    /**
     * Retrofit drops null scalar arguments. Each filters entry becomes a separate query parameter,
     * so an empty map adds nothing. putProductsOnTop is non-null and always sent.
     */
    @GET("v5.9/products/best_seller")
    fun getBestSellerProducts(
        @Query("store_id") storeId: Int?,
        @Query("page") page: Int?,
        @Query("per_page") perPage: Int?,
        @Query("sort_by") sortBy: String?,
        @QueryMap filters: Map<String, String>,
        @Query("special_prices") specialPrices: String?,
        @Query("put_products_on_top") putProductsOnTop: String
    ): Call<BaseResponse<ProductCategoryData>>

    /**
     * Retrofit appends the other parameters after the fixed output_filter_data=1. For example, a
     * null catalogId with page 2 gives on_sales?output_filter_data=1&page=2, followed by any other
     * non-null values.
     */
    @GET("v5.9/products/on_sales?output_filter_data=1")
    fun getOnSaleFilterData(
        @Query("catalog_id") catalogId: Int?,
        @Query("page") page: Int?,
        @Query("per_page") perPage: Int?,
        @Query("sort_by") sortBy: String?,
        @QueryMap filters: Map<String, String>,
        @Query("put_products_on_top") putProductsOnTop: String
    ): Call<BaseResponse<FilterInfo>>

    /**
     * Unlike getBestSellerProducts, this sends no store_id or special_prices.
     */
    @GET("v5.9/products/best_seller?output_filter_data=1")
    fun getBestSellerFilterData(
        @Query("page") page: Int?,
        @Query("per_page") perPage: Int?,
        @Query("sort_by") sortBy: String?,
        @QueryMap filters: Map<String, String>,
        @Query("put_products_on_top") putProductsOnTop: String
    ): Call<BaseResponse<FilterInfo>>

    /** 分类横幅 */
    @GET("v3.9/catalogs/{catalogId}/promotion_pictures")
    fun getCatalogBanners(
        @Path("catalogId") catalogId: Int?
    ): Call<BaseResponse<List<CatalogBannerItemData>>>

    /** 获取 Plus 会员推荐信息 */
    @GET("v7.6/common_plus_member_flash_pass")
    fun getPlusRecommend(): Call<BaseResponse<PlusRecommendInfo>>

    /** 获取 On Sale 专题商品列表 */
    @GET("v5.9/products/on_sales")
    fun getOnSaleProducts(
        @Query("catalog_id") catalogId: Int?,
        @Query("page") page: Int?,
        @Query("per_page") perPage: Int?,
        @Query("sort_by") sortBy: String?,
        @QueryMap filters: Map<String, String>,
        @Query("put_products_on_top") putProductsOnTop: String
    ): Call<BaseResponse<ProductCategoryData>>

    /** 获取 On Sale 专题 Banner 列表 */
    @GET("v7.0/promotion_pictures/on_sales")
    fun getOnSalePictures(): Call<BaseResponse<TopicProductBannerInfo>>

    /** 获取 Best Seller 专题 Banner 列表 */
    @GET("v7.0/promotion_pictures/best_seller")
    fun getBestSellerPictures(): Call<BaseResponse<TopicProductBannerInfo>>

    /** 获取好评商品列表 */
    @GET("v4.0/products/top_reviews")
    fun getTopReviewProducts(
        @Query("page") page: Int?,
        @Query("per_page") perPage: Int?,
        @Query("sort_by") sortBy: String?
    ): Call<BaseResponse<ProductCategoryData>>

    /** 获取每日精选 */
    @GET("v4.0/daily_deals")
    fun getDailyDeals(): Call<BaseResponse<DailyDealData>>

    /** 获取每日签到奖励信息 */
    @GET("v5.1/daily_bonuses")
    fun getDailyBonus(
        @Query("current_date") current_date: String?
    ): Call<BaseResponse<DailyBonusInfo>>

    /** 每日签到领取 */
    @POST("v5.1/daily_bonuses")
    fun checkInDailyBonus(
        @Body body: RequestBody
    ): Call<BaseResponse<DailyBonusCheckInInfo>>

}
