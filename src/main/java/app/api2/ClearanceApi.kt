/*
 * Declares Retrofit calls for the clearance banner, clearance products and clearance filter data.
 * Each nullable query argument is dropped from the URL when null.
 */
package app.api2

import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.ProductCategoryData
import com.pelnelia.android_v2.modules.product.list.topic_list.TopicProductBannerInfo
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model.FilterInfo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ClearanceApi {
    @GET("v7.2/promotion_pictures/clearance")
    fun getClearanceBanner(): Call<BaseResponse<TopicProductBannerInfo>>

    /**
     * prices is a single String sent under the key prices[], so it produces at most one prices[]
     * parameter, and a null drops it.
     */
    @GET("v7.2/clearance/products")
    fun getClearanceProducts(
        @Query("page") page: Int?,
        @Query("per_page") per: Int?,
        @Query("sort_by") sort_by: String?,
        @Query("prices[]") prices: String?,
        @Query("certain_price") certainPrice: String?,
        @QueryMap conditions: Map<String, String>
    ): Call<BaseResponse<ProductCategoryData>>

    /**
     * Takes the same arguments as getClearanceProducts but keeps output_filter_data=1 in the path
     * and decodes the reply as FilterInfo.
     */
    @GET("v7.2/clearance/products?output_filter_data=1")
    fun getClearanceFilterInfo(
        @Query("page") page: Int?,
        @Query("per_page") per: Int?,
        @Query("sort_by") sort_by: String?,
        @Query("prices[]") prices: String?,
        @Query("certain_price") certainPrice: String?,
        @QueryMap conditions: Map<String, String>
    ): Call<BaseResponse<FilterInfo>>
}
