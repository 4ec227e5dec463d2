/*
 * Declares Retrofit calls for the catalog tree, one catalog's products and that catalog's filter
 * data. The products call and the filter call take the same arguments and differ only by the fixed
 * output_filter_data=1 query and the reply type.
 */
package app.api2

import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.CategoryInfo
import com.pelnelia.android_v2.model.ProductCategoryData
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model.FilterInfo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CatalogApi {

    @GET("v3.9/catalogs")
    fun getCatalogs(): Call<BaseResponse<List<CategoryInfo>>>

    /**
     * The reply type is a list of CategoryInfo even though a single catalog id is requested.
     */
    @GET("v3.9/catalogs/{catalog_id}")
    fun getCatalog(@Path("catalog_id") id: Int): Call<BaseResponse<List<CategoryInfo>>>


    /**
     * catalog_id is nullable, but Retrofit rejects a null path value with an exception when the
     * request is built, so callers must supply an id. test is always sent as put_products_on_top.
     */
    @GET("v5.9/catalogs/{catalog_id}/products")
    fun getCatalogProducts(
        @Path("catalog_id") catalog_id: Int?,
        @Query("page") page: Int,
        @Query("sort_by") sort_by: String?,
        @Query("per_page") per: Int?,
        @QueryMap conditions: Map<String, String>,
        @Query("put_products_on_top") test: String
    ): Call<BaseResponse<ProductCategoryData>>

    /**
     * Same arguments as getCatalogProducts. The fixed output_filter_data=1 is kept and the other
     * parameters follow it, and the reply is decoded as FilterInfo.
     */
    @GET("v5.9/catalogs/{catalog_id}/products?output_filter_data=1")
    fun getCatalogFilterInfo(
        @Path("catalog_id") catalog_id: Int?,
        @Query("page") page: Int,
        @Query("sort_by") sort_by: String?,
        @Query("per_page") per: Int?,
        @QueryMap conditions: Map<String, String>,
        @Query("put_products_on_top") test: String
    ): Call<BaseResponse<FilterInfo>>

}
