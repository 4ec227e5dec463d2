/*
 * Declares Retrofit calls that fetch the brand list, one brand's product page and that brand's
 * filter data, all of them GET requests.
 */
package app.api2

import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.modules.brands.brands_list.info.ShopByBrandsPageInfo
import com.pelnelia.android_v2.modules.brands.detail.BrandsDetailInfo
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model.FilterInfo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface BrandsApi {

    @GET("v5.4/brands/brands")
    fun getBrandsList(): Call<BaseResponse<ShopByBrandsPageInfo>>

    /**
     * A null per or sort_by is left out of the URL, and each conditions entry adds one key=value
     * pair, so an empty map adds nothing.
     */
    @GET("v5.9/brands/{brandId}")
    fun getBrandDetail(
        @Path("brandId") brandId: Int,
        @Query("page") page: Int,
        @Query("per_page") per: Int?,
        @Query("sort_by") sort_by: String?,
        @QueryMap conditions: Map<String, String>
    ): Call<BaseResponse<BrandsDetailInfo>>

    /**
     * The path already holds output_filter_data=1 and Retrofit appends the other parameters after
     * it, so brandId 7, page 1 and per 20 give
     * v5.9/brands/7?output_filter_data=1&page=1&per_page=20 plus the conditions entries.
     */
    @GET("v5.9/brands/{brandId}?output_filter_data=1")
    fun getBrandFilterInfo(
        @Path("brandId") brandId: Int,
        @Query("page") page: Int,
        @Query("per_page") per: Int?,
        @Query("sort_by") sort_by: String?,
        @QueryMap conditions: Map<String, String>
    ): Call<BaseResponse<FilterInfo>>
}
