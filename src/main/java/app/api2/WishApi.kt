/*
 * Declares Retrofit endpoints for the wish list: adding, checking and removing products through
 * caller-built request bodies, and listing saved products by offset and page size.
 */
package app.api2

import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.MyFavoriteItemInfo
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Query

interface WishApi {
    /* add wish product */
    @POST("v2.7/wish_products")
    fun addWishProduct(@Body body: RequestBody): Call<BaseResponse<Any>>

    /* check wish products */
    @POST("v5.0/wish_products/check")
    fun checkWishProducts(@Body body: RequestBody): Call<BaseResponse<List<Int>>>

    /* remove wish products */
    @HTTP(method = "DELETE", path = "v2.7/wish_products", hasBody = true)
    fun removeWishProducts(@Body body: RequestBody): Call<BaseResponse<Any>>

    /* list wish products */
    @GET("v5.9/wish_products")
    fun getWishProducts(
        @Query("offset") offset: Int,
        @Query("per_page") perPage: Int
    ): Call<BaseResponse<List<MyFavoriteItemInfo>>>
}
