/*
 * Declares Retrofit endpoints for product search, search filter data, suggestions, search history,
 * and a printer finder. The finder narrows from brands to a brand's children to one selected
 * printer. Product search and its filter data call the same v5.9/search path with the same
 * parameters, and the filter call also sends output_filter_data.
 */
package app.api2

import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.SearchHistory
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.product.search.SearchResponse
import com.pelnelia.android_v2.modules.product.search.module.finder.info.FinderInfo
import com.pelnelia.android_v2.modules.product.search.module.finder.info.FinderPrinterInfo
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model.FilterInfo
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 搜索 API — 搜索、搜索建议、热门搜索、搜索历史、打印机查找等
 */
interface SearchApi {

    /**
     * When Kotlin callers omit the last two arguments, each defaults to 1, so
     * put_products_on_top=1 and output_filter_data=1 are sent. Each entry of body becomes its own
     * query parameter.
     */
    @GET("v5.9/search")
    fun getSearchProductFilter(
        @Query("q") keyword: String,
        @Query("sort_by") sortBy: String?,
        @QueryMap body: Map<String, String>,
        @Query("catalog_ids") catalogIds: String?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int?,
        @Query("put_products_on_top") putProductsOnTop: Int = 1,
        @Query("output_filter_data") outputFilterData: Int = 1
    ): Call<BaseResponse<FilterInfo>>

    /**
     * Same request as getSearchProductFilter but without output_filter_data. It replies with
     * SearchResponse unwrapped.
     */
    @GET("v5.9/search")
    fun searchProduct(
        @Query("q") keyword: String,
        @Query("sort_by") sortBy: String?,
        @QueryMap body: Map<String, String>,
        @Query("catalog_ids") catalogIds: String?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int?,
        @Query("put_products_on_top") putProductsOnTop: Int = 1
    ): Call<SearchResponse>

    @GET("v3.8/search/recommend_products")
    fun getRecommendProducts(): Call<BaseResponse<List<StandardProduct>>>

    @GET("v6.1/catalogs/printer_brands")
    fun getPrinterBrands(): Call<BaseResponse<List<FinderInfo>>>

    /**
     * Second step of the finder: a brand id, passed as a String path segment, returns that brand's
     * child entries.
     */
    @GET("v6.1/catalogs/{brandId}/printer_brand_children")
    fun getPrinterBrandChildren(
        @Path("brandId") brandId: String
    ): Call<BaseResponse<List<FinderInfo>>>

    /**
     * Final step: a model id returns a single FinderPrinterInfo.
     */
    @GET("v6.1/catalogs/{modelId}/selected_printer")
    fun getSelectedPrinter(
        @Path("modelId") modelId: String
    ): Call<BaseResponse<FinderPrinterInfo>>

    /**
     * A null size leaves the parameter out.
     */
    @GET("v3.8/search/recommend_keywords")
    fun getRecommendKeywords(
        @Query("size") size: Int?
    ): Call<BaseResponse<List<String>>>

    @GET("v3.8/search/autocomplete")
    fun getAutocomplete(
        @Query("q") query: String
    ): Call<BaseResponse<List<String>>>

    @GET("v3.8/search/histories")
    fun getSearchHistories(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int?
    ): Call<BaseResponse<List<SearchHistory>>>

    /**
     * Adding history replies with a bare Call<Any>, while clearing wraps Any in BaseResponse.
     */
    @POST("v3.8/search/histories")
    fun addSearchHistory(
        @Body body: RequestBody
    ): Call<Any>

    /**
     * Clears history with a body-less DELETE on the same path used to read and add history.
     */
    @DELETE("v3.8/search/histories")
    fun clearSearchHistories(): Call<BaseResponse<Any>>
}
