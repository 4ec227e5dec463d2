/*
 * Declares Retrofit endpoints for a single store, each keyed by the storeId path segment: home
 * data, promotion banners, catalogs and their categories, related products and brands, and a
 * product list that can be paged, sorted and filtered. Every method returns an unexecuted Call
 * whose payload is wrapped in BaseResponse, and nothing is sent until the caller runs it.
 */
package app.api2

import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.CategoryInfo
import com.pelnelia.android_v2.model.ProductCategoryData
import com.pelnelia.android_v2.model.WaterfallsListInfo
import com.pelnelia.android_v2.modules.main.home.item.banner.model.BannerItemInfo2
import com.pelnelia.android_v2.modules.product.detail.module.related_brands.BrandsInfo
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model.FilterInfo
import com.pelnelia.android_v2.modules.store.model.StoreHomeInfo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface StoreApi {
    /* store */
    @GET("v5.1/stores/{storeId}")
    fun getStoreHome(@Path("storeId") storeId: Int): Call<BaseResponse<StoreHomeInfo>>

    /* banner */
    @GET("v5.1/stores/{storeId}/promotion_pictures")
    fun getPromotionBanners(@Path("storeId") storeId: Int): Call<BaseResponse<List<BannerItemInfo2>>>

    /* catalogs */
    @GET("v5.1/stores/{storeId}/catalogs")
    fun getCatalogs(@Path("storeId") storeId: Int): Call<BaseResponse<List<CategoryInfo>>>

    /* related products */
    @GET("v5.1/stores/{storeId}/related_products")
    fun getRelatedProducts(
        @Path("storeId") storeId: Int,
        @Query("catalog_id") catalogId: Int?
    ): Call<BaseResponse<WaterfallsListInfo>>

    /* related brands */
    @GET("v5.1/stores/{storeId}/related_brands")
    fun getRelatedBrands(@Path("storeId") storeId: Int): Call<BaseResponse<BrandsInfo>>

    /* products */
    @GET("v5.9/stores/{storeId}/products")
    fun getProducts(
        @Path("storeId") storeId: Int,
        @Query("catalog_id") catalogId: Int?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int?,
        @Query("sort_by") sortBy: String?,
        @QueryMap filters: Map<String, String>
    ): Call<BaseResponse<ProductCategoryData>>

    /* product filters */
    @GET("v5.9/stores/{storeId}/products?output_filter_data=1")
    fun getProductFilters(
        @Path("storeId") storeId: Int,
        @Query("catalog_id") catalogId: Int?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int?,
        @Query("sort_by") sortBy: String?,
        @QueryMap filters: Map<String, String>
    ): Call<BaseResponse<FilterInfo>>

    /* catalog categories */
    @GET("v5.1/stores/{storeId}/catalogs/{catalogId}")
    fun getCatalogCategories(
        @Path("storeId") storeId: Int,
        @Path("catalogId") catalogId: Int
    ): Call<BaseResponse<List<CategoryInfo>>>
}
