/*
 * Declares the Retrofit GET calls behind the home screen: ads, carousel banners and their
 * products, best sellers, new arrivals, deals and layout templates. Some replies are wrapped in
 * BaseResponse and one, HighLineAd, is decoded bare.
 */
package app.api2

import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.CatalogPageInfo
import com.pelnelia.android_v2.model.HighLineAd
import com.pelnelia.android_v2.model.ProductCategoryData
import com.pelnelia.android_v2.model.WaterfallsListInfo
import com.pelnelia.android_v2.model.home.HomePageData
import com.pelnelia.android_v2.modules.main.home.item.banner_hold_product.HomeBannerInfo
import com.pelnelia.android_v2.modules.main.home.item.banner_hold_product.HomeBannerProductInfo
import com.pelnelia.android_v2.modules.main.home.item.daily_deal.DailyDealsBannerInfo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface HomeApi {

    /**
     * The reply is decoded straight into HighLineAd, so there is no BaseResponse wrapper to
     * unwrap.
     */
    @GET("v4.1/hightline_ad")
    fun getHighlineAd(): Call<HighLineAd>

    /**
     * home page banner
     */
    @GET("v5.8/carousel_pictures")
    fun getHomeBanners(): Call<BaseResponse<List<HomeBannerInfo>>>

    /**
     * bannerId is a non-null Int and goes into the path, so one call returns the products of one
     * carousel picture.
     */
    @GET("v5.8/carousel_pictures/{bannerId}/products")
    fun getHomeBannerProducts(@Path("bannerId") bannerId: Int): Call<BaseResponse<HomeBannerProductInfo>>

    /**
     * page, per and sort_by are nullable and dropped when null, and conditions adds one pair per
     * entry. test is always sent as put_products_on_top.
     */
    @GET("v6.3/homepages/best_sellers")
    fun getBestSellers(
        @Query("page") page: Int?,
        @Query("per_page") per: Int?,
        @Query("sort_by") sort_by: String?,
        @QueryMap conditions: Map<String, String>,
        @Query("put_products_on_top") test: String
    ): Call<BaseResponse<ProductCategoryData>>

    /**
     * Unlike getBestSellers, page and per are non-null here, so both are always in the URL, and
     * the reply is WaterfallsListInfo rather than ProductCategoryData.
     */
    @GET("v6.3/homepages/new_arrivals")
    fun getHomeNewArrivals(
        @Query("page") page: Int,
        @Query("per_page") per: Int,
        @Query("put_products_on_top") test: String
    ): Call<BaseResponse<WaterfallsListInfo>>

    @GET("v4.0/catalogs/homepage")
    fun getHomepage(): Call<BaseResponse<CatalogPageInfo>>

    @GET("v5.3/deals_of_day")
    fun getDailyDeals(): Call<BaseResponse<DailyDealsBannerInfo>>

    /**
     * Returns HomePageData, which is wrapped in BaseResponse like the other calls except
     * getHighlineAd.
     */
    @GET("v5.0/configs/homepage_templates")
    fun getHomepageTemplates(): Call<BaseResponse<HomePageData>>

}
