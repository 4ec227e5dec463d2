/*
 * Declares Retrofit GET calls for the new-arrivals screen: carousel banners, the product list,
 * handpicked items, channel products and small banners. Nullable query arguments are dropped when
 * null.
 */
package app.api2

import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.ProductCategoryData
import com.pelnelia.android_v2.modules.activity_page.new_arrival.foot.NewArrivalFootProductInfo
import com.pelnelia.android_v2.modules.activity_page.new_arrival.head.featured.info.NewArrivalFeaturedInfo
import com.pelnelia.android_v2.modules.main.home.item.banner.model.BannerItemInfo
import com.pelnelia.android_v2.modules.main.home.item.banner.model.BannerItemInfo2
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface NewArrivalApi {

    @GET("v5.5/new_arrivals_channels/carousel_pictures")
    fun getNewArrivalBanners(): Call<BaseResponse<List<BannerItemInfo>>>

    /**
     * Each element of conditions becomes its own parameter, so a list of "3" and "8" sends
     * property_ids[]=3&property_ids[]=8. A null list sends none, as do the other null arguments.
     */
    @GET("v3.9/products/new_arrivals")
    fun getNewArrivalProducts(
        @Query("catalog_id") catalog_id: Int?,
        @Query("store_id") store_id: Int?,
        @Query("page") page: Int?,
        @Query("per_page") per: Int?,
        @Query("sort_by") sort_by: String?,
        @Query("brand_id") brandId: Int?,
        @Query("property_ids[]") conditions: List<String>?
    ): Call<BaseResponse<ProductCategoryData>>

    //for Head Module
    @GET("v5.5/new_arrivals_channels/handpicked_products")
    fun getNewArrivalFeatured(): Call<BaseResponse<NewArrivalFeaturedInfo>>

    /**
     * Here catalog_id is a non-null String rather than an Int, and goldie is sent as
     * special_prices. Both are always present, while page and per may be omitted.
     */
    @GET("v5.5/new_arrivals_channels/products")
    fun getNewArrivalChannelProducts(
        @Query("catalog_id") catalog_id: String,
        @Query("special_prices") goldie: String,
        @Query("page") page: Int?,
        @Query("per_page") per: Int?
    ): Call<BaseResponse<NewArrivalFootProductInfo>>

    /**
     * Returns BannerItemInfo2, a different item type from the one getNewArrivalBanners uses.
     */
    @GET("v7.2/new_arrivals_channels/small_banners")
    fun getNewArrivalSmallBanners(): Call<BaseResponse<List<BannerItemInfo2>>>
}
